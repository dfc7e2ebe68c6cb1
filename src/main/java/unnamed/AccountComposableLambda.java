/*
 * Packs four composable bodies into one ComposeFunction, with kind choosing which body invoke runs
 * and value, extra and flag carrying its inputs. Kind 0 lays out an account column. The column
 * holds a row with an optional circular avatar, a title and a vocal string, then either a duration
 * or a gathering badge. Kind 1 draws an info icon and, when flag is set, a second share icon. Kind
 * 2 lays out a column of share buttons whose actions are remembered in the composition. Every
 * other kind builds and returns a scrollable Modifier from a swipe state instead of Unit.
 */
package unnamed;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Acc;

public final class AccountComposableLambda implements ComposeFunction {

    /**
     * Selects the branch in invoke: 0, 1 and 2 each have a case, and every other value falls to
     * the swipe modifier branch.
     */
    public final int kind;
    /**
     * First input of the chosen branch: an Acc for kind 0, a Function0 for kind 1, a Function1 for
     * kind 2 and a SwipeState otherwise. invoke casts it without checking, so a mismatched value
     * throws ClassCastException there.
     */
    public final Object value;
    /**
     * Second input: the String handed to the avatar image, the share click handler, the share
     * StateHolder or the InteractionSource, depending on kind.
     */
    public final Object extra;
    /**
     * Per-kind switch: shows the gathering badge instead of the duration, adds the extra share
     * icon or button, or enables scrolling.
     */
    public final boolean flag;

    /**
     * Always builds kind 0. acc may be null, in which case every text shows as an empty string and
     * no avatar is drawn.
     */
    public AccountComposableLambda(Acc acc, String str, boolean z) {
        this.kind = 0;
        this.value = acc;
        this.extra = str;
        this.flag = z;
    }

    /**
     * Takes kind as its second parameter, between value and extra, so callers must keep this
     * order; any kind above 2 selects the swipe modifier branch.
     */
    public AccountComposableLambda(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.value = obj;
        this.flag = z;
        this.extra = obj2;
    }

    /**
     * obj is the layout scope or the incoming Modifier, obj2 the composer and obj3 the boxed
     * change flags. Kinds 0 to 2 return Unit, while the default kind returns the Modifier it
     * builds.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
        EmptyMarker empty = SlotMarkers.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.extra;
        boolean z = this.flag;
        Object obj4 = this.value;
        boolean z2 = true;

        switch (i) {
            case 0: {
                Acc acc = (Acc) obj4;
                String str = (String) obj5;
                ColumnScope columnScope = (ColumnScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int flags = (Integer) obj3;
                columnScope.getClass();
                // Looks at bits 0 and 4 of flags: exactly 16 means changed is false, while 17 or 0
                // give true. shouldExecute combines this with bit 0 to decide between running the
                // body and skipping to the group end.
                boolean changed = (flags & 0x11) != 16;
                int skipBit = flags & 1;
                Composer c1 = (Composer) scope;
                if (c1.shouldExecute(skipBit, changed)) {
                    EmptyModifier root = EmptyModifier.INSTANCE;
                    // The outer column fills the width and is padded by 10.
                    Modifier columnModifier = LayoutModifiers.padding(SizeModifiers.fillMaxWidth(root, 1.0F), 10.0F);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, LayoutConstants.ALIGN_START, c1, 0);
                    int keyHash = Long.hashCode(c1.compoundKeyHash);
                    CompositionLocals locals = c1.currentCompositionLocalScope();
                    Modifier materialized = ComposeUi.materialize(c1, columnModifier);
                    UiNodeHolder.COMPANION.getClass();
                    // Creates a node while the composer is inserting and reuses the current one
                    // otherwise. The setters that follow then push measure policy, locals, key
                    // hash and modifier onto that node, in that order.
                    c1.startNode();
                    if (c1.inserting) {
                        c1.createNode(constructor);
                    } else {
                        c1.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                    ComposeSupport.setNodeValue(c1, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = LayoutConstants.SET_LOCALS;
                    ComposeSupport.setNodeValue(c1, setLocals, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
                    ComposeSupport.setNodeValue(c1, setKeyHash, boxedKeyHash);
                    ComposeSupport.updateKeyHash(c1);
                    NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                    ComposeSupport.setNodeValue(c1, setModifier, materialized);
                    VerticalAlignment rowAlignment = LayoutConstants.ALIGN_CENTER_VERTICALLY;
                    // The inner row centres its children vertically and is emitted the same way as
                    // the column, except that the key hash goes through applyKeyHash.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, rowAlignment, c1, 48);
                    int rowKeyHash = Long.hashCode(c1.compoundKeyHash);
                    CompositionLocals rowLocals = c1.currentCompositionLocalScope();
                    Modifier rowModifier = ComposeUi.materialize(c1, root);
                    c1.startNode();
                    if (c1.inserting) {
                        c1.createNode(constructor);
                    } else {
                        c1.useNode();
                    }
                    ComposeSupport.setNodeValue(c1, setMeasurePolicy, rowPolicy);
                    ComposeSupport.setNodeValue(c1, setLocals, rowLocals);
                    KeyHashSupport.applyKeyHash(rowKeyHash, c1, setKeyHash, c1);
                    ComposeSupport.setNodeValue(c1, setModifier, rowModifier);
                    String avatar;
                    if (acc != null) {
                        avatar = acc.getAvatar();
                    } else {
                        avatar = null;
                    }
                    // A null account, a null avatar and an empty avatar all end as an empty
                    // string, which selects the branch with no image.
                    if (avatar == null) {
                        avatar = "";
                    }
                    if (avatar.length() > 0) {
                        // Each branch opens a replace group with its own key, and the
                        // endNode(false) below closes whichever one ran, so the groups after it
                        // keep one structure with or without an avatar.
                        c1.startReplaceGroup(-1796833951);
                        // The image is 50 in size, clipped to a circle and given a 1-wide white
                        // circular border; extra is passed through as a later image argument.
                        Modifier modifierL = SizeModifiers.size(LayoutModifiers.paddingEdges(root, 0.0F, 0.0F, 10.0F, 0.0F, 11), 50.0F);
                        RoundedShape circle = Shapes.CIRCLE;
                        UiKit.asyncImage(avatar, Borders.border(ComposeSupport.clip(modifierL, circle), 1.0F, Colors.WHITE, circle), null, null, false, true, null, 0, 0, str,
                                c1, 196608, 476);
                    } else {
                        c1.startReplaceGroup(-1799061301);
                    }
                    c1.endNode(false);
                    String title;
                    if (acc != null) {
                        title = acc.getTitle();
                    } else {
                        title = null;
                    }
                    // Title, vocal string and duration each fall back to an empty string when the
                    // account or the field is null, so their texts are always emitted.
                    String titleText = title == null ? "" : title;
                    TextViews.text(titleText, new WeightModifier(1.0F, true), 0L, ComposeKit.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, c1, 24576, 0, 262124);
                    String vocalString;
                    if (acc != null) {
                        vocalString = acc.getVocalString();
                    } else {
                        vocalString = null;
                    }
                    TextViews.text(vocalString == null ? "" : vocalString, null, 0L, ComposeKit.sp(14), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c1, 24576, 0, 262126);
                    // With flag false, the duration shows in gray_dark at 12sp with padding 10.
                    // With flag true, the gathering string shows in white at 14sp on a logo_blue
                    // rounded background of radius 20, padded by 5.
                    if (!z) {
                        c1.startReplaceGroup(-1796065399);
                        String duration;
                        if (acc != null) {
                            duration = acc.getDuration();
                        } else {
                            duration = null;
                        }
                        TextViews.text(duration == null ? "" : duration, LayoutModifiers.padding(root, 10.0F), ColorResources.colorResource(c1, R.color.gray_dark),
                                ComposeKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c1,
                                24624, 0, 262120);
                        c1.endNode(false);
                    } else {
                        c1.startReplaceGroup(-1795764203);
                        TextViews.text(ComposeKit.stringResource(c1, R.string.gathering),
                                LayoutModifiers.padding(ComposeSupport.background(root, ColorResources.colorResource(c1, R.color.logo_blue), Shapes.rounded(20.0F)), 5.0F), Colors.WHITE, ComposeKit.sp(14),
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c1, 24960, 0,
                                262120);
                        c1.endNode(false);
                    }
                    // Closes the row and then the column, in reverse order of the two startNode
                    // calls above.
                    c1.endNode(true);
                    c1.endNode(true);
                } else {
                    // Reached when shouldExecute returns false; nothing is emitted and Unit is
                    // still returned.
                    c1.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                // Kind 1: value is the info click handler, and extra is the share click handler,
                // which is used only when flag is true.
                final Function0 function0 = (Function0) obj4;
                final Function0 function02 = (Function0) obj5;
                final RowScope rowScope = (RowScope) obj;
                ComposeScope scope = (ComposeScope) obj2;
                int i2 = (Integer) obj3;

                rowScope.getClass();

                // Same skip test as kind 0, on bits 0 and 4 of the flags.
                boolean changed = (i2 & 0x11) != 16;
                final Composer composer = (Composer) scope;

                if (composer.shouldExecute(i2 & 1, changed)) {
                    Painter playlistImagePainter = Painters.painterResource(R$drawable.ic_info, 0, composer);
                    EmptyModifier root = EmptyModifier.INSTANCE;
                    // The info image is always drawn, padded by 12 and clickable with function0.
                    BasicViews.image(playlistImagePainter, "\u8bf4\u660e", Clickables.clickable(LayoutModifiers.padding(root, 12.0F), false, null, function0, 15), null, null, 0.0F, null, composer,
                            56, 120);

                    // The optional share image has its own replace group, keyed apart from the
                    // empty branch, and endNode(false) closes whichever group was opened.
                    if (z) {
                        composer.startReplaceGroup(1930467352);
                        BasicViews.image(Painters.painterResource(R$drawable.ic_wechat_white, 0, composer), "\u5fae\u4fe1\u5206\u4eab",
                                LayoutModifiers.padding(Clickables.clickable(root, false, null, function02, 15), 12.0F), null, null, 0.0F, null, composer, 56, 120);
                    } else {
                        composer.startReplaceGroup(1915341398);
                    }
                    composer.endNode(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Kind 2 has no skip check: the flags are only unboxed, so the share column is
                // emitted on every call.
                final Function1 function1 = (Function1) obj4;
                final StateHolder shareState = (StateHolder) obj5;
                final ContentScope contentScope = (ContentScope) obj;
                final ComposeScope c2 = (ComposeScope) obj2;
                ((Integer) obj3).getClass();
                contentScope.getClass();
                HorizontalAlignment alignment = LayoutConstants.ALIGN_CENTER_HORIZONTALLY;
                Modifier columnModifier = LayoutModifiers.paddingEdges(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F, 12.0F, 7);
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, alignment, c2, 48);
                Composer hashComposer = (Composer) c2;
                int iHashCode = Long.hashCode(hashComposer.compoundKeyHash);
                CompositionLocals locals = hashComposer.currentCompositionLocalScope();
                Modifier materialized = ComposeUi.materialize(c2, columnModifier);
                UiNodeHolder.COMPANION.getClass();
                final Composer c3 = (Composer) c2;
                c3.startNode();
                if (c3.inserting) {
                    c3.createNode(constructor);
                } else {
                    c3.useNode();
                }
                ComposeSupport.setNodeValue(c2, LayoutConstants.SET_MEASURE_POLICY, columnPolicy);
                ComposeSupport.setNodeValue(c2, LayoutConstants.SET_LOCALS, locals);
                Integer boxedKeyHash = iHashCode;
                ComposeSupport.setNodeValue(c2, LayoutConstants.SET_KEY_HASH, boxedKeyHash);
                ComposeSupport.updateKeyHash(c2);
                ComposeSupport.setNodeValue(c2, LayoutConstants.SET_MODIFIER, materialized);
                int icQq = R$drawable.ic_qq;
                // Each action is rebuilt only when the composer reports function1 as changed or
                // the slot still holds the empty marker; otherwise the remembered ShareAction is
                // reused. The codes 1 to 5 tell the buttons apart, and all of them share function1
                // and shareState.
                boolean qqChanged = c3.changed(function1);
                Object qqAction = c3.rememberedValue();
                if (qqChanged || qqAction == empty) {
                    qqAction = new ShareAction(function1, shareState, 1);
                    c3.updateRememberedValue(qqAction);
                }
                ShareButtons.shareButton(icQq, 6, c2, (Function0) qqAction, "qq\u5206\u4eab");
                // The video button exists only when flag is true. Its replace group keeps the
                // remembered slots of the wechat, moments and resource buttons aligned either way.
                if (z) {
                    c3.startReplaceGroup(1764806747);
                    int icTv = R$drawable.ic_tv_black_24dp;
                    boolean videoChanged = c3.changed(function1);
                    Object videoAction = c3.rememberedValue();
                    if (videoChanged || videoAction == empty) {
                        videoAction = new ShareAction(function1, shareState, 2);
                        c3.updateRememberedValue(videoAction);
                    }
                    ShareButtons.shareButton(icTv, 6, c2, (Function0) videoAction, "\u67e5\u770b\u5531\u6bb5\u89c6\u9891");
                } else {
                    c3.startReplaceGroup(1750876928);
                }
                c3.endNode(false);
                // The wechat and moments labels come from string resources, while the other labels
                // are literals.
                String wechatLabel = ComposeKit.stringResource(c2, R.string.wechat);
                int icWechat = R$drawable.ic_wechat_38;
                boolean wechatChanged = c3.changed(function1);
                Object wechatAction = c3.rememberedValue();
                if (wechatChanged || wechatAction == empty) {
                    wechatAction = new ShareAction(function1, shareState, 3);
                    c3.updateRememberedValue(wechatAction);
                }
                ShareButtons.shareButton(icWechat, 0, c2, (Function0) wechatAction, wechatLabel);
                String momentLabel = ComposeKit.stringResource(c2, R.string.wechat_moment);
                int icMoments = R$drawable.ic_moments;
                boolean momentChanged = c3.changed(function1);
                Object momentAction = c3.rememberedValue();
                if (momentChanged || momentAction == empty) {
                    momentAction = new ShareAction(function1, shareState, 4);
                    c3.updateRememberedValue(momentAction);
                }
                ShareButtons.shareButton(icMoments, 0, c2, (Function0) momentAction, momentLabel);
                int icCrop = R$drawable.ic_crop_original_black_24dp;
                boolean resourceChanged = c3.changed(function1);
                Object resourceAction = c3.rememberedValue();
                if (resourceChanged || resourceAction == empty) {
                    resourceAction = new ShareAction(function1, shareState, 5);
                    c3.updateRememberedValue(resourceAction);
                }
                ShareButtons.shareButton(icCrop, 6, c2, (Function0) resourceAction, "\u76f8\u5173\u8d44\u6e90");
                // Closes the column node opened above.
                c3.endNode(true);
                return unit;
            }
            default: {
                // Default kind: value is a SwipeState, extra an InteractionSource and obj the
                // incoming Modifier; the result is a new scrollable Modifier, not Unit.
                final SwipeState swipeState = (SwipeState) obj4;
                MutableState orientationState = swipeState.orientation;
                InteractionSource interactionSource = (InteractionSource) obj5;
                Modifier modifier = (Modifier) obj;
                ComposeScope scope = (ComposeScope) obj2;
                ((Integer) obj3).getClass();
                Composer c4 = (Composer) scope;

                c4.startReplaceGroup(-2137546592);
                // isRtl is 1 only when the current layout direction is right-to-left.
                int isRtl = c4.consume(UiLocals.LAYOUT_DIRECTION) == LayoutDirection.Rtl ? 1 : 0;

                // False only for a horizontal orientation under right-to-left layout; a vertical
                // orientation gives true even under RTL. The value is passed as the fourth
                // scrollable argument.
                boolean zOrientationEquals = (Orientation) orientationState.getValue() == Orientation.Vertical || isRtl == 0;

                // The swipe callback is recreated when swipeState changes and then wrapped by
                // rememberUpdated, so the holder always reaches the newest callback.
                boolean swipeChanged = c4.changed(swipeState);
                Object okXSwipe = c4.rememberedValue();

                if (swipeChanged || okXSwipe == empty) {
                    okXSwipe = new SwipeCallback(swipeState, 24);
                    c4.updateRememberedValue(okXSwipe);
                }
                StateHolder callbackState = LayoutModifiers.rememberUpdated((Function1) okXSwipe, c4);
                Object okXSwipe3 = c4.rememberedValue();

                // The scrollable state is created once, when the slot is empty, and is never
                // re-keyed. It still uses the current callback because it reads it through
                // callbackState.
                if (okXSwipe3 == empty) {
                    DeltaCallback deltaCallback = new DeltaCallback(callbackState, 26);
                    DefaultScrollableState state = new DefaultScrollableState(deltaCallback);
                    c4.updateRememberedValue(state);
                    okXSwipe3 = state;
                }
                ScrollableState scrollableState = (ScrollableState) okXSwipe3;
                // The non-short-circuit | makes both changed calls run every time; the connection
                // is rebuilt when either the scrollable state or the swipe state changed.
                boolean iChanged = c4.changed(scrollableState) | c4.changed(swipeState);
                Object okXSwipe2 = c4.rememberedValue();
                if (iChanged || okXSwipe2 == empty) {
                    okXSwipe2 = new ScrollConnection(scrollableState, swipeState);
                    c4.updateRememberedValue(okXSwipe2);
                }

                // Scrolling is enabled only when flag is true and maxOffset is not 0. For example,
                // flag true with maxOffset 0 gives false, while flag true with maxOffset 120 gives
                // true.
                Modifier result = ScrollModifiers.scrollable((ScrollConnection) okXSwipe2, (Orientation) orientationState.getValue(),
                        !z || swipeState.maxOffset.floatValue() == 0.0F ? false : z2, zOrientationEquals, interactionSource);
                // Closes the replace group opened at the start of this branch.
                c4.endNode(false);
                return result;
            }
        }
    }
}
