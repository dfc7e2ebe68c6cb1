/*
 * Item callback for lazy lists, invoked with an item scope, an index, a composer and change flags.
 * Kind 0 renders an opera card; any other kind renders a video card for the item at that index.
 * Both branches follow the same steps. They derive changed bits, ask shouldExecute whether to
 * compose, and remember a per-item state keyed on the item's id and image. They then remember a
 * ClickLambda keyed on onItemClick, the item and that state, and emit a card whose body is a
 * composable lambda.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

public final class ListItemLambda implements GestureCallback {
    public final int kind;
    /**
     * The element type must match kind: Opera for kind 0, HmVideo otherwise. The index from the
     * caller is passed straight to get without a bounds check.
     */
    public final List items;
    public final Function2 onItemClick;

    public ListItemLambda(int i, Function2 function2, List list) {
        this.kind = i;
        this.items = list;
        this.onItemClick = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        List items = this.items;
        EmptyMarker2 emptyMarker2 = EmptyState.value;
        Function2 function2 = this.onItemClick;
        switch (i) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                ComposeContext composeContext = (ComposeContext) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int size;
                // When the caller left the mask-6 bits unset, they are filled from the scope
                // check: 4 if it changed, 2 if not. The mask-48 bits are filled the same way for
                // the index, using 32 and 16.
                if ((intValue2 & 6) == 0) {
                    size = intValue2 | (((Composer) composeContext).changed(itemScope) ? 4 : 2);
                } else {
                    size = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    size |= ((Composer) composeContext).changedInt(intValue) ? 32 : 16;
                }
                Composer composer2 = (Composer) composeContext;
                // The second argument is false only when the bits under mask 147 equal exactly
                // 146. That happens with flags such as 146: scope unchanged (2), index unchanged
                // (16), plus bit 128. Any "changed" bit makes it true.
                if (composer2.shouldExecute(size & 1, (size & 147) != 146)) {
                    Opera opera = (Opera) items.get(intValue);
                    // Each branch opens its own replace group with a distinct key, and the
                    // endReplaceGroup below closes it.
                    composer2.startReplaceGroup(-1656420120);
                    boolean keysChanged = composer2.changed(opera.getObjectId()) | composer2.changed(opera.avatar);
                    Object remembered = composer2.rememberedValue();
                    // A fresh state, created from null, replaces the remembered one when the
                    // opera's id or avatar changes, or when the slot still holds the EmptyState
                    // marker.
                    if (keysChanged || remembered == emptyMarker2) {
                        remembered = Checks.createState(null);
                        composer2.updateRememberedValue(remembered);
                    }
                    BooleanState booleanState = (BooleanState) remembered;
                    StateFlow stateFlow = OperaPlayerState.flow;
                    BooleanState initial = Coroutines.collectAsState(OperaPlayerState.initial, composer2);
                    // isCurrent is true when this opera matches the current entry of the player
                    // state collected just above.
                    boolean isCurrent = OperaPlayerState.isCurrent(opera, ((PlayerState) initial.getValue()).getCurrent());
                    CornerShape shape = ShapeFactory.rounded(8.0f);
                    CardColors colors = OperaCard.cardColors(ColorPalette.defaultColor, composer2, 6);
                    AlphaSet alphaSet = OperaCard.cardElevation(4.0f, 62);
                    Modifier modifier = LayoutUtils.withSize(Checks.padding(companion, 3.0f), 120.0f);
                    boolean clickChanged = composer2.changed(function2) | composer2.changedInstance(opera) | composer2.changed(booleanState);
                    Object onClick = composer2.rememberedValue();
                    if (clickChanged || onClick == emptyMarker2) {
                        onClick = new ClickLambda(function2, opera, booleanState);
                        composer2.updateRememberedValue(onClick);
                    }
                    TimeoutRunner.card((Callback0) onClick, modifier, false, shape, colors, alphaSet, ComposableLambdaKt.composableLambda(2074482600, new OperaContentLambda(opera, booleanState, isCurrent, initial), composer2), composer2, 100663344, 196);
                    composer2.endReplaceGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ItemScope itemScope2 = (ItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                ComposeContext composeContext2 = (ComposeContext) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int size2;
                if ((intValue4 & 6) == 0) {
                    size2 = intValue4 | (((Composer) composeContext2).changed(itemScope2) ? 4 : 2);
                } else {
                    size2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    size2 |= ((Composer) composeContext2).changedInt(intValue3) ? 32 : 16;
                }
                Composer composer4 = (Composer) composeContext2;
                if (composer4.shouldExecute(size2 & 1, (size2 & 147) != 146)) {
                    HmVideo hmVideo = (HmVideo) items.get(intValue3);
                    composer4.startReplaceGroup(-1991659224);
                    boolean keysChanged2 = composer4.changed(hmVideo.getObjectId()) | composer4.changed(hmVideo.getCoverImage());
                    Object remembered2 = composer4.rememberedValue();
                    if (keysChanged2 || remembered2 == emptyMarker2) {
                        remembered2 = Checks.createState(null);
                        composer4.updateRememberedValue(remembered2);
                    }
                    BooleanState booleanState2 = (BooleanState) remembered2;
                    int videoWidth = hmVideo.getWidth();
                    float width;
                    // Keeps the video's aspect ratio at a fixed height of 150. For example,
                    // 1920×1080 gives 1920*150/1080 ≈ 266.7. A zero dimension, or exactly one
                    // negative dimension, makes the product non-positive, and 240 is used instead.
                    if (hmVideo.getHeight() * videoWidth > 0) {
                        width = (hmVideo.getWidth() * 150.0f) / hmVideo.getHeight();
                    } else {
                        width = 240.0f;
                    }
                    String coverUrl;
                    // The cover source depends on the cover image. With no cover image, a query
                    // suffix on the video URL is used. A cover on the matched image host gets a
                    // resize query carrying pixel sizes. Any other cover is used unchanged. Each
                    // case opens and closes its own group key.
                    if (hmVideo.getCoverImage().length() == 0) {
                        composer4.startReplaceGroup(-1991293363);
                        composer4.endReplaceGroup(false);
                        coverUrl = ResultFailure.concat(hmVideo.getUrl(), "?vframe/png/offset/5");
                    } else if (Strings.startsWith(hmVideo.getCoverImage(), "http://image.cdn.example/", false)) {
                        composer4.startReplaceGroup(-1991138549);
                        LocalKey densityKey = Locals.density;
                        // Converts the width and the fixed 150 height to pixels with the current
                        // density, truncated to int. For example, density 2.0 turns 266.7 into 533
                        // and 150 into 300.
                        int pixelWidth = (int) ((Density) composer4.consume(densityKey)).toPx(width);
                        int pixelHeight = (int) ((Density) composer4.consume(densityKey)).toPx(150.0f);
                        coverUrl = hmVideo.getCoverImage() + "?imageView2/1/w/" + pixelWidth + "/h/" + pixelHeight;
                        composer4.endReplaceGroup(false);
                    } else {
                        composer4.startReplaceGroup(-1990860820);
                        composer4.endReplaceGroup(false);
                        coverUrl = hmVideo.getCoverImage();
                    }
                    CornerShape shape2 = ShapeFactory.rounded(0.0f);
                    CardColors colors2 = OperaCard.cardColors(ColorPalette.defaultColor, composer4, 6);
                    AlphaSet alphaSet2 = OperaCard.cardElevation(2.0f, 62);
                    Modifier modifier2 = Checks.padding(companion, 5.0f);
                    boolean clickChanged2 = composer4.changed(function2) | composer4.changedInstance(hmVideo) | composer4.changed(booleanState2);
                    Object onClick2 = composer4.rememberedValue();
                    if (clickChanged2 || onClick2 == emptyMarker2) {
                        onClick2 = new ClickLambda(function2, hmVideo, booleanState2, 3);
                        composer4.updateRememberedValue(onClick2);
                    }
                    TimeoutRunner.card((Callback0) onClick2, modifier2, false, shape2, colors2, alphaSet2, ComposableLambdaKt.composableLambda(-839439117, new VideoCardContent(width, booleanState2, coverUrl, hmVideo), composer4), composer4, 100663344, 196);
                    composer4.endReplaceGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
