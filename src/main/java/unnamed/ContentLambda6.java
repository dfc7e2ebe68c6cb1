/*
 * Packs several composable calls into one two-argument callback: a kind number picks the branch,
 * and up to four captured objects fill fixed slots. Each typed constructor stores its arguments in
 * the slot that its branch in invoke reads, so the storing order and the reading order must stay
 * matched. Most branches call one composable with arg0 as the compose scope. Kind 1 builds a box
 * node inline: it runs the content, then renders a menu whose click handler toggles the shared
 * observable value.
 */
package unnamed;

import android.widget.ImageView;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.HmVideo;

import java.util.List;

public final class ContentLambda6 implements Callback2 {
    /**
     * The meaning of each of the four slots depends on kind. For example, slot 0 is an Artist for
     * kind 0 but the expanded flag for kind 1.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    /**
     * This value selects the branch in invoke. Kinds 0, 3, 4 and 5 are reachable only through the
     * generic constructor.
     */
    public final int kind;

    public ContentLambda6(int arity, int kind, Object captured0, Object captured1, Object captured2, Object captured3) {
        this.kind = kind;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Modifier goes to slot 1 and expanded to slot 0, because case 1 reads them from those slots.
     */
    public ContentLambda6(UiModifier modifier, ObservableValue expanded, ComposableBlock content, MenuBox menu) {
        this.kind = 1;
        this.captured1 = modifier;
        this.captured0 = expanded;
        this.captured2 = content;
        this.captured3 = menu;
    }

    /**
     * The url is stored in slot 3, because case 2 reads it from there. The changed argument is not
     * stored.
     */
    public ContentLambda6(String url, List paths, ImageView imageView, Callback0 onClick, int changed) {
        this.kind = 2;
        this.captured3 = url;
        this.captured0 = paths;
        this.captured1 = imageView;
        this.captured2 = onClick;
    }

    public ContentLambda6(HmPic pic, String title, Callback0 firstAction, Callback0 secondAction, int changed) {
        this.kind = 6;
        this.captured0 = pic;
        this.captured3 = title;
        this.captured1 = firstAction;
        this.captured2 = secondAction;
    }

    /**
     * Kind 7 has no case of its own and is handled by the default branch.
     */
    public ContentLambda6(HmVideo video, UiModifier modifier, String title, Callback0 onClick, int changed) {
        this.kind = 7;
        this.captured0 = video;
        this.captured1 = modifier;
        this.captured3 = title;
        this.captured2 = onClick;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // Every branch returns the same Unit value.
        UnitValue done = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                // This branch and the other delegating branches ignore arg1 and pass
                // changedFlags(1) as the change flags.
                ComposableLayout.artistItem(
                        (Artist) captured0,
                        (UiModifier) captured1,
                        (ArtistItemStyle) captured2,
                        (String) captured3,
                        (ComposeScope) arg0,
                        ComposeFlags.changedFlags(1)
                );
                return done;
            case 1: {
                UiModifier modifier = (UiModifier) captured1;
                ObservableValue expanded = (ObservableValue) captured0;
                ComposableBlock content = (ComposableBlock) captured2;
                MenuBox menuStyle = (MenuBox) captured3;
                ComposeScope scope = (ComposeScope) arg0;
                int changed = (Integer) arg1;
                // These come from the low two bits of changed. A value of 2 gives dirty false and
                // force 0, which lets shouldExecute skip the block. A value of 3 gives dirty true
                // and force 1.
                boolean dirty = (changed & 3) != 2;
                int force = changed & 1;
                ComposeScopeImpl composeScope = (ComposeScopeImpl) scope;
                if (composeScope.shouldExecute(force, dirty)) {
                    // Remembered values are read by position. This read and the later one for the
                    // click handler must keep their order on every run, or each would get the
                    // other's object.
                    Object o = composeScope.rememberedValue();
                    SentinelValue empty = ComposerDefaults.EMPTY;
                    if (o == empty) {
                        o = new ValueSetter(expanded, 1);
                        composeScope.updateRememberedValue(o);
                    }
                    UiModifier fullSizeModifier = ComposeKt.withCallback(modifier, (Callback1) o);
                    LayoutPolicy rowPolicy = IconLayout.boxPolicy(Theme.topStart, true);
                    int hash = Long.hashCode(composeScope.compoundKeyHash);
                    LocalValueMap snapshot = composeScope.currentLocals();
                    UiModifier combinedModifier = ModifierUtils.materialize(composeScope, fullSizeModifier);

                    PaddingDefaults.Companion.getClass();
                    // Starting a reusable node must be balanced by end(true) after the menu is
                    // rendered. A new node is created only while inserting; otherwise the existing
                    // node is reused.
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(Dimensions2.NODE_FACTORY);
                    } else {
                        composeScope.useNode();
                    }

                    ComposerHelper.set(composeScope, Theme.setMeasurePolicy, rowPolicy);
                    ComposerHelper.set(composeScope, Theme.setLocalMap, snapshot);

                    Integer hashInt = hash;
                    ComposerHelper.set(composeScope, Theme.setKeyHash, hashInt);
                    ComposerHelper.applyKeyHash(composeScope);
                    ComposerHelper.set(composeScope, Theme.setModifier, combinedModifier);

                    // The content runs inside the node after its measure policy, locals, key hash
                    // and modifier have been set.
                    content.invoke(composeScope, Integer.valueOf(0));

                    Object clickHandler = composeScope.rememberedValue();
                    if (clickHandler == empty) {
                        clickHandler = new StateToggle(expanded, 3);
                        composeScope.updateRememberedValue(clickHandler);
                    }
                    menuStyle.render((Callback0) clickHandler, composeScope, 6);
                    composeScope.end(true);
                } else {
                    // When the group is skipped, none of the remembered values are read and the
                    // node is not touched.
                    composeScope.skipToGroupEnd();
                }
                return done;
            }
            case 2:
                SharedHelpers.imageGallery(
                        (String) captured3,
                        (List) captured0,
                        (ImageView) captured1,
                        (Callback0) captured2,
                        (ComposeScope) arg0,
                        ComposeFlags.changedFlags(1)
                );
                return done;
            case 3:
                ModifierUtils.popupContent(
                        (Callback0) captured0,
                        (UiModifier) captured1,
                        (PopupPosition) captured2,
                        (PopupOptions) captured3,
                        (ComposeScope) arg0,
                        ComposeFlags.changedFlags(1)
                );
                return done;
            case 4:
                MaterialThemeWrapper.apply(
                        (ColorSpec) captured0,
                        (ShapeSpec) captured1,
                        (TypographySpec) captured2,
                        (ComposableBlock) captured3,
                        (ComposeScope) arg0,
                        ComposeFlags.changedFlags(1)
                );
                return done;
            case 5:
                ColorResources.picItem(
                        (HmPic) captured0,
                        (Callback1) captured1,
                        (Callback1) captured2,
                        (Callback1) captured3,
                        (ComposeScope) arg0,
                        ComposeFlags.changedFlags(1)
                );
                return done;
            case 6:
                CoroutineUtils.picDetail(
                        (HmPic) captured0,
                        (String) captured3,
                        (Callback0) captured1,
                        (Callback0) captured2,
                        (ComposeScope) arg0,
                        ComposeFlags.changedFlags(1)
                );
                return done;
            default:
                VideoComposables.videoItem(
                        (HmVideo) captured0,
                        (UiModifier) captured1,
                        (String) captured3,
                        (Callback0) captured2,
                        (ComposeScope) arg0,
                        ComposeFlags.changedFlags(1)
                );
                return done;
        }
    }
}
