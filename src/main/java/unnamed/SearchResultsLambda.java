/*
 * Renders the shared items list with the shared action, using one composable body for each
 * caseIndex. The bodies are an item list, a padded lazy list, keyword chips, a full-width grid,
 * accent pill texts, bracketed term pills, and artist sections for any other index. Each case
 * reads the composer's change bits first and skips to the group end when nothing needs redrawing.
 * Click lambdas are cached in the composer's remembered values and rebuilt only when the action or
 * their item changes. p1 is unused, p2 is the composer and p3 is the changed bitmask.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.SearchKeyword;

import java.util.List;

public final class SearchResultsLambda implements ComposeFunction {
    /**
     * Picks the branch in invoke: the values 0 to 5 each have their own layout, and every other
     * value falls through to the section layout.
     */
    public final int caseIndex;
    /**
     * Its element type depends on caseIndex: SearchKeyword in case 2, SearchKeywordItem in case 4
     * and String in case 5, while the other cases pass the list on as it is.
     */
    public final List items;
    public final Function1 action;

    /**
     * The arguments come in the order index, action, list, which differs from the order of the
     * fields.
     */
    public SearchResultsLambda(int i, Function1 function1, List list) {
        this.caseIndex = i;
        this.items = list;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object empty = ComposerDefaults.empty;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Function1 action = this.action;
        List items = this.items;
        ComposerState composer = (ComposerState) p2;
        int changed = (Integer) p3;
        // Skip the body when nothing changed since the last composition
        boolean mustRun = (changed & 0x11) != 16;
        // mustRun is false only when changed & 0x11 is exactly 16: a changed value of 16 gives
        // false, while 17, 1 or 0 give true.
        switch (this.caseIndex) {
            case 0:
                if (composer.shouldExecute(changed & 1, mustRun)) {
                    Layouts.itemList(items, action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute(changed & 1, mustRun)) {
                    PaddingSpec padding = new PaddingSpec(5.0F, 5.0F, 5.0F, 5.0F);
                    // A change to either the list instance or the action forces a new
                    // ListContentLambda; otherwise the remembered one is reused across
                    // recompositions.
                    boolean invalid = composer.changedInstance(items) | composer.changed(action);
                    Object content = composer.rememberedValue();
                    // The empty sentinel means no value has been remembered yet, as on the first
                    // composition.
                    if (invalid || content == empty) {
                        content = new ListContentLambda(5, action, items);
                        composer.updateRememberedValue(content);
                    }
                    LazyLists.lazyList(null, null, padding, null, null, null, false, null, (Function1) content, composer, 384, 507);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute(changed & 1, mustRun)) {
                    // Each keyword reads and, when needed, updates its own remembered value in
                    // list order, so only the click lambda of a changed keyword or action is
                    // rebuilt.
                    for (SearchKeyword keyword : (List<SearchKeyword>) items) {
                        boolean invalid = composer.changed(action) | composer.changedInstance(keyword);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new ScopedLambda(action, 24, keyword);
                            composer.updateRememberedValue(onClick);
                        }
                        KeywordChips.keywordChip(keyword, Clickables.clickable(modifier, false, null, (Action) onClick, 15), composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute(changed & 1, mustRun)) {
                    // The grid fills the full width with 5 units of padding around it.
                    ItemGrids.itemGrid(items, Layouts.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 5.0F), action, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if (composer.shouldExecute(changed & 1, mustRun)) {
                    for (SearchKeywordItem item : (List<SearchKeywordItem>) items) {
                        String label = item.text;
                        long color = ColorValues.onAccent;
                        long fontSize = TextUnits.sp(14);
                        // The chip gets 2 units of outer padding, the accent colour from resources
                        // and corners rounded at 20; clickable then wraps this background with 16
                        // by 5 inner padding, so the tap area covers the coloured pill.
                        UiModifier background = Backgrounds.background(Layouts.padding(modifier, 2.0F),
                                ResourceColors.colorResource(composer, R.color.colorAccent), Shapes.rounded(20.0F));
                        boolean invalid = composer.changed(action) | composer.changed(item);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new KeywordClickLambda(action, 11, item);
                            composer.updateRememberedValue(onClick);
                        }
                        Texts.text(label, Layouts.paddingSymmetric(Clickables.clickable(background, false, null, (Action) onClick, 15), 16.0F, 5.0F),
                                color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                if (composer.shouldExecute(changed & 1, mustRun)) {
                    for (String term : (List<String>) items) {
                        // Formats the term and places it between the two bracket characters.
                        String label = StringJoin.concat("\u300a", TitleFormat.format(term), "\u300b");
                        long color = ColorValues.onAccent;
                        long fontSize = TextUnits.sp(14);
                        UiModifier padded = Layouts.padding(modifier, 2.0F);
                        boolean invalid = composer.changed(action) | composer.changed(term);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new TermClickLambda(action, term, 4);
                            composer.updateRememberedValue(onClick);
                        }
                        // Unlike case 4, clickable is applied to the padded modifier before the
                        // background, and the inner padding is set per side as 16, 5, 16, 5.
                        Texts.text(label,
                                Layouts.paddingEach(Backgrounds.background(Clickables.clickable(padded, false, null, (Action) onClick, 15),
                                        ResourceColors.colorResource(composer, R.color.colorAccent), Shapes.rounded(20.0F)), 16.0F, 5.0F, 16.0F, 5.0F),
                                color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(changed & 1, mustRun)) {
                    // Covers every caseIndex outside 0 to 5.
                    ArtistSections.section(items, action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
