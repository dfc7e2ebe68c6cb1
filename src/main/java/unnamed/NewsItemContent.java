/*
 * Composable item content with three layouts chosen by variant. Variant 0 draws the FocusNews at a
 * lazy-list index, variant 1 draws a FocusNews for a looping pager page, and any other value draws
 * an HmPic for a page inside a box layout node. Each path stores its click action in the composer
 * and rebuilds it only when the inputs that action captures change, so other recompositions reuse
 * the same lambda. Every path returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.model.HmPic;

import java.util.List;

public final class NewsItemContent implements ComposeFunction4 {
    public final int variant;
    public final List items;
    public final Function1 onClick;

    public NewsItemContent(int variant, Function1 onClick, List items) {
        this.variant = variant;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        EmptyMarker empty = MessageTemplateProgress.EMPTY;
        switch (this.variant) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = (Integer) indexArg;
                ComposeScope scope = (ComposeScope) composerArg;
                int flags = (Integer) flagsArg;
                // getClass() acts as a null check: a null scope throws NullPointerException.
                itemScope.getClass();
                // When the caller has not already settled whether the index changed (bits 16 and
                // 32 both clear), it is worked out here: 32 if changed, 16 if not.
                if ((flags & 48) == 0) {
                    flags |= ((Composer) scope).changedInt(index) ? 32 : 16;
                }
                Composer composer = (Composer) scope;
                // The item is drawn when shouldSkip returns true. With bits 16 and 128 set and bit
                // 0 clear, flags & 145 equals 144, so the second argument is false.
                if (composer.shouldSkip(flags & 1, (flags & 145) != 144)) {
                    FocusNews focusNews = (FocusNews) this.items.get(index);
                    Modifier modifier = TabRowLayout.wrapWithShape(companion);
                    // (flags & 112) == 32 means the index changed, so a fresh click action is
                    // built for the new position.
                    boolean changed = composer.changed(this.onClick) | composer.changedInstance(this.items) | (flags & 112) == 32;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new NewsListClickAction(this.onClick, this.items, index, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    FocusNewsItem.render(focusNews, ComposableLayout.clickable(modifier, false, null, (Function0) rememberedValue, 15), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PageItemScope pageScope = (PageItemScope) scopeArg;
                int page = (Integer) indexArg;
                ComposeScope scope = (ComposeScope) composerArg;
                ((Integer) flagsArg).getClass();
                pageScope.getClass();
                // The pager loops, so the page number wraps around the list.
                FocusNews focusNews = (FocusNews) this.items.get(page % this.items.size());
                Composer composer = (Composer) scope;
                // Unlike variant 0, this action depends on the FocusNews instance itself. This
                // path has no skip check, so its body runs on every invocation.
                boolean changed = composer.changed(this.onClick) | composer.changedInstance(focusNews);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ClickHandler(this.onClick, 23, focusNews);
                    composer.updateRememberedValue(rememberedValue);
                }
                AnimationSpecFactory.create(focusNews, (Function0) rememberedValue, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                BoxScope boxScope = (BoxScope) scopeArg;
                int page = (Integer) indexArg;
                ComposeScope scope = (ComposeScope) composerArg;
                int flags = (Integer) flagsArg;
                boxScope.getClass();
                if ((flags & 48) == 0) {
                    flags |= ((Composer) scope).changedInt(page) ? 32 : 16;
                }
                Composer composer = (Composer) scope;
                if (composer.shouldSkip(flags & 1, (flags & 145) != 144)) {
                    Modifier modifier = TabRowLayout.wrapWithShape(companion);
                    BoxLayoutPolicy measurePolicy = IconLayout.boxMeasurePolicy(Theme.TopStart, false);
                    int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SlotWriter currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ResultKt.materializeModifier(composer, modifier);
                    UiNode.COMPANION.getClass();
                    // Opens a reusable layout node: a new one is created while inserting on first
                    // composition and the existing one is reused afterwards. composer.end(true)
                    // below closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(KantoRegion.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The node receives its measure policy, composition locals and key hash, and
                    // after applyPending its materialized modifier.
                    ComposerHelper.set(composer, Theme.KindTwo, measurePolicy);
                    ComposerHelper.set(composer, Theme.KindOne, currentCompositionLocalMap);
                    Integer keyHash = currentCompositeKeyHash;
                    ComposerHelper.set(composer, Theme.SetCompositeKeyHash, keyHash);
                    ComposerHelper.applyPending(composer);
                    ComposerHelper.set(composer, Theme.KindThree, materialized);
                    // The page indexes the list directly, without the modulo used by variant 1, so
                    // it must be below the list size.
                    HmPic hmPic = (HmPic) this.items.get(page);
                    String objectId = ((HmPic) this.items.get(page)).getObjectId();
                    String sharedKey = null;
                    // A null object id leaves the shared key null; otherwise an id "42" becomes
                    // "hero_pic_42".
                    if (objectId != null) {
                        sharedKey = "hero_pic_".concat(objectId);
                    }
                    boolean changed = composer.changed(this.onClick) | (flags & 112) == 32;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PicClickAction(page, 7, this.onClick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    TabRowLayout.drawPicItem(hmPic, sharedKey, (Function0) rememberedValue, composer, 0);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
