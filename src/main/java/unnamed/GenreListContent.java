/*
 * Acts as a two-argument composable function whose behaviour is fixed by kind, which each
 * constructor sets. Kind 0 emits a column with a rounded background. The column holds a close icon
 * button that calls onClose and a height-bounded scrolling column that lays out the genres in rows
 * with clickable items. Kind 1 passes the four stored values to AudioComposeUtils.showListDialog.
 * Every layout node follows the same order: start a replace group, create or reuse the node, set
 * measure policy, local map, key hash and modifier, emit children, then end the group.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Genre;

import java.util.List;

public final class GenreListContent implements Function2 {
    public final List genres;
    public final Function0 onClose;
    public final Function1 onGenreClick;
    public final Function1 onGenreSelected;
    public final int kind;

    /**
     * Selects kind 0, the inline list layout.
     */
    public GenreListContent(Function0 onClose, List genres, Function1 onGenreClick, Function1 onGenreSelected) {
        kind = 0;
        this.onClose = onClose;
        this.genres = genres;
        this.onGenreClick = onGenreClick;
        this.onGenreSelected = onGenreSelected;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object scopeObject, Object flagsObject) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ItemKeyFactory itemKeyFactory = Theme.setModifier;
                ItemKeyFactory itemKeyFactory2 = Theme.setCompositeKeyHash;
                ItemKeyFactory itemKeyFactory3 = Theme.setLocalMap;
                ItemKeyFactory itemKeyFactory4 = Theme.setMeasurePolicy;
                ComposeScope composeScope = (ComposeScope) scopeObject;
                int changedFlags = (Integer) flagsObject;
                UiComposer composer = (UiComposer) composeScope;
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 2 pass (0, false) and flags 3 pass (1, true). When it
                // returns false, the whole body is skipped through skipToGroupEnd.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    long backgroundColor = ColorDefaults.surfaceColor;
                    RoundedShape roundedShape = ShapeDefaults2.rounded(10.0f);
                    Modifier background = ComposerHelper.background(BaseModifier.INSTANCE, backgroundColor, roundedShape);
                    TypographyDefaults typographyDefaults = ComposeSupport.columnArrangement;
                    HorizontalAlignment alignment = Theme.columnAlignment;
                    RememberedState columnPolicy = RememberUtils.columnMeasurePolicy(typographyDefaults, alignment, composer, 0);
                    int hashCode = Long.hashCode(composer.compositionKey);
                    LocalValueMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier composed = ModifierUtils.composed(composer, background);
                    PaddingDefaults.COMPANION.getClass();
                    NodeFactory nodeFactory = Dimensions2.nodeFactory;
                    composer.startReplaceGroup();
                    // A new node is created from nodeFactory while the composer is inserting;
                    // otherwise the node already at this position is reused. The four setters that
                    // follow run in both cases, so a reused node receives current values.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The same four Theme slots (measure policy, local map, key hash and modifier)
                    // are set again for the scroll column and for each row.
                    ComposerHelper.set(composer, itemKeyFactory4, columnPolicy);
                    ComposerHelper.set(composer, itemKeyFactory3, currentCompositionLocalMap);
                    CommonUtils.bindPair(hashCode, composer, itemKeyFactory2, composer);
                    ComposerHelper.set(composer, itemKeyFactory, composed);
                    IconPainter closeIcon = ActivityScopeProvider.rememberIcon(R$drawable.ic_close_round, 0, composer);
                    long primaryColor = ColorResources.colorResource(composer, R.color.colorPrimary);
                    IconButtonStyle color = new IconButtonStyle(primaryColor, 5);
                    HorizontalAlignment closeAlignment = Theme.closeButtonAlignment;
                    // The close button is aligned by Theme.closeButtonAlignment, sized 57, made
                    // clickable with onClose as its action, padded by 10 and tinted with the
                    // primary color through IconButtonStyle.
                    AudioComposeUtils.drawIconButton(closeIcon, "关闭", Checks.padding(ComposableLayout.clickable(LayoutUtils.size(new AlignedModifier(closeAlignment), 57.0f), false, null, this.onClose, 15), 10.0f), null, null, 0.0f, color, composer, 56, 56);
                    // LayoutUtils.heightIn gets 0 and 420 as bounds before the scroll behaviour is
                    // added.
                    Modifier verticalScrollable = OperaCard.verticalScrollable(LayoutUtils.heightIn(BaseModifier.INSTANCE, 0.0f, 420.0f, 1), OperaCard.rememberWindowInsets(composer), false, 14);
                    RememberedState scrollColumnPolicy = RememberUtils.columnMeasurePolicy(typographyDefaults, alignment, composer, 0);
                    int hashCode2 = Long.hashCode(composer.compositionKey);
                    LocalValueMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                    Modifier composed2 = ModifierUtils.composed(composer, verticalScrollable);
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, itemKeyFactory4, scrollColumnPolicy);
                    ComposerHelper.set(composer, itemKeyFactory3, currentCompositionLocalMap2);
                    CommonUtils.bindPair(hashCode2, composer, itemKeyFactory2, composer);
                    ComposerHelper.set(composer, itemKeyFactory, composed2);
                    // The rows sit in a replace group with a fixed key, which the endGroup(false)
                    // after the loop closes.
                    composer.startReplaceGroupKey(-37089083);
                    int rowIndex = 0;
                    // Lays the genres out in rows of three.
                    for (Object rowObject : CollectionUtils.chunked(this.genres, 3)) {
                        // chunked returns lists of 3 with the remainder in the last list; for
                        // example, 7 genres give rows of 3, 3 and 1, and an empty list gives no
                        // rows.
                        int nextRowIndex = rowIndex + 1;
                        // A negative index can only come from int overflow, and
                        // DrawUtils.throwIndexOverflow reports it; throw null ends that path. The
                        // column index below uses the same guard.
                        if (rowIndex < 0) {
                            DrawUtils.throwIndexOverflow();
                            throw null;
                        }
                        List row = (List) rowObject;
                        Modifier rowModifier = LayoutUtils.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
                        // Each row is a full-width node built with the same create-or-reuse order
                        // as the columns.
                        ValueHolder rowPolicy = ComposeValueCache.rememberValue(ComposeSupport.rowArrangement, Theme.rowAlignment, composer, 0);
                        int hashCode3 = Long.hashCode(composer.compositionKey);
                        LocalValueMap currentCompositionLocalMap3 = composer.currentCompositionLocalMap();
                        Modifier composed3 = ModifierUtils.composed(composer, rowModifier);
                        PaddingDefaults.COMPANION.getClass();
                        composer.startReplaceGroup();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, itemKeyFactory4, rowPolicy);
                        ComposerHelper.set(composer, itemKeyFactory3, currentCompositionLocalMap3);
                        CommonUtils.bindPair(hashCode3, composer, itemKeyFactory2, composer);
                        ComposerHelper.set(composer, itemKeyFactory, composed3);
                        composer.startReplaceGroupKey(784963424);
                        int columnIndex = 0;
                        for (Object item : row) {
                            int nextColumnIndex = columnIndex + 1;
                            if (columnIndex < 0) {
                                DrawUtils.throwIndexOverflow();
                                throw null;
                            }
                            Genre genre = (Genre) item;
                            Modifier itemModifier = ItemPadding.weight(BaseModifier.INSTANCE, 1.0f);
                            Function1 clickHandler = this.onGenreClick;
                            // The click listener is remembered per slot and rebuilt only when
                            // onGenreClick, the row index or the column index changed, or when
                            // nothing is stored yet. For example, the second genre of the third
                            // row gets GenreClickListener(2, 1, 0, onGenreClick).
                            boolean changed = composer.changed(clickHandler) | composer.changed(rowIndex) | composer.changed(columnIndex);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == CompositionDefaults.EMPTY) {
                                rememberedValue = new GenreClickListener(rowIndex, columnIndex, 0, clickHandler);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // Each item has weight 1 and calls the remembered listener on click;
                            // onGenreSelected is passed on to GenreItem.
                            ComposeKt.GenreItem(genre, ComposableLayout.clickable(itemModifier, false, null, (Function0) rememberedValue, 15), this.onGenreSelected, composer, 0);
                            columnIndex = nextColumnIndex;
                        }
                        composer.endGroup(false);
                        composer.startReplaceGroupKey(784979101);
                        // Fills an incomplete last row with spacers.
                        int size = 3 - row.size();
                        for (int spacerIndex = 0; spacerIndex < size; spacerIndex++) {
                            AudioComposeUtils.drawSpacer(composer, ItemPadding.weight(BaseModifier.INSTANCE, 1.0f));
                        }
                        composer.endGroup(false);
                        // The two endGroup(false) calls close the keyed item and spacer groups,
                        // and endGroup(true) closes the row node opened by startReplaceGroup.
                        composer.endGroup(true);
                        rowIndex = nextRowIndex;
                    }
                    // Closes, in reverse order of opening, the keyed row group, the scroll column
                    // node and the outer column node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    // Taken when shouldExecute returns false, so none of the nodes above is
                    // touched.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ComposeScope composeScope2 = (ComposeScope) scopeObject;
                ((Integer) flagsObject).intValue();
                // In kind 1 the passed flags are unboxed but ignored, and the changed flags are
                // derived from 1.
                AudioComposeUtils.showListDialog(this.genres, this.onClose, this.onGenreClick, this.onGenreSelected, composeScope2, ComposeFlags.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * The trailing int is not read; this constructor only selects kind 1.
     */
    public GenreListContent(List genres, Function0 onClose, Function1 onGenreClick, Function1 onGenreSelected, int i) {
        kind = 1;
        this.genres = genres;
        this.onClose = onClose;
        this.onGenreClick = onGenreClick;
        this.onGenreSelected = onGenreSelected;
    }
}
