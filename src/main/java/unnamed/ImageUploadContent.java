/*
 * Composable content lambda with two modes, chosen by the constructor. The twelve-argument
 * constructor builds an image upload form, and the thirteen-argument one forwards its captured
 * values to SingleInsertBatchBuilder2.bindSplashView. In form mode, invoke reads the view model
 * and several shared states and emits a scrolling column of nested layout nodes: a card, an image
 * preview box, a caption, text fields, choice chips, a type label, an action button and a consent
 * switch. Each input is wired to a callback remembered per view model. The generic Object fields
 * serve both modes with different types, so each branch casts them back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.User;

public final class ImageUploadContent implements Function2 {
    // 0 renders the image upload form, 1 forwards to the splash view content
    public final int state;
    /**
     * These seven Object fields change type with the mode. In form mode they hold the view model,
     * shared states and the selected Bitmap. In splash mode they hold the splash view, image view,
     * two texts, the rating state and the fifth to seventh actions.
     */
    public final Object callbackA;
    public final Object callbackB;
    public final Object bitmap;
    public final Object userState;
    public final Object extra;
    public final Object owner;
    public final Object target;
    public final Object label;
    /**
     * In form mode these are the pick, remove, preview and confirm handlers; in splash mode they
     * are the first to fourth actions.
     */
    public final Callback0 onPick;
    public final Callback0 onRemove;
    public final Callback0 onPreview;
    public final Callback0 onConfirm;

    /**
     * Form-mode constructor. invoke later reads target as the card color state, label as the
     * selected-image info, extra as the form state and callbackB as the second-field flag. It
     * reads userState as the current user and callbackA as the button tint.
     */
    public ImageUploadContent(UploadViewModel owner, Callback0 onPick, Callback0 onRemove, Callback0 onPreview, SharedState target, Callback0 onConfirm, Bitmap bitmap, BooleanState label, BooleanState extra, BooleanState callbackB, BooleanState userState, SharedState callbackA) {
        this.state = 0;
        this.owner = owner;
        this.onPick = onPick;
        this.onRemove = onRemove;
        this.onPreview = onPreview;
        this.target = target;
        this.onConfirm = onConfirm;
        this.bitmap = bitmap;
        this.label = label;
        this.extra = extra;
        this.callbackB = callbackB;
        this.userState = userState;
        this.callbackA = callbackA;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (this.state) {
            case 0: {
                Unit result = Unit.INSTANCE;
                UploadViewModel vm = (UploadViewModel) this.owner;
                SharedState previewImage = (SharedState) this.target;
                Bitmap selected = (Bitmap) this.bitmap;
                SharedState uploadState = (SharedState) this.label;
                SharedState privacyState = (SharedState) this.extra;
                BooleanState showSecondTag = (BooleanState) this.callbackB;
                SharedState currentUserState = (SharedState) this.userState;
                SharedState tintState = (SharedState) this.callbackA;
                Composer scopeComposer = (Composer) scope;
                int flags = (Integer) changed;
                // The low two bits of flags decide pausable. For example, flags 6 gives 6 & 3 = 2,
                // so pausable is false and executeBit is 0, while flags 1 gives pausable true and
                // executeBit 1. shouldExecute weighs both, and when it returns false the body is
                // skipped.
                boolean pausable = (flags & 3) != 2;
                int executeBit = flags & 1;
                ComposerImpl composer = (ComposerImpl) scopeComposer;
                if (composer.shouldExecute(executeBit, pausable)) {
                    FillModifier fillModifier = LayoutUtils.fillMaxSize;
                    // Root column: it fills the screen, paints the background_gray color and
                    // scrolls vertically using the state from rememberWindowInsets.
                    Modifier contentModifier = VerticalScrollKt.verticalScrollable(ComposerHelper.provides(fillModifier, ColorResources.colorOf(composer, R.color.background_gray), ColorResources.fallback), VerticalScrollKt.rememberWindowInsets(composer), false, 14);
                    Typography subtitle2 = Theme.typography;
                    RememberedState selectionState = RememberUtils.columnPolicy(ComposeSupport.verticalArrangement, subtitle2, composer, 48);
                    // Every node below repeats the same sequence: read the composite key hash and
                    // the local scope, materialize the modifier, and call startNode. It then
                    // creates the node or reuses it, and sets policy, locals, hash and modifier
                    // through the four updater keys. Each startNode is matched by a later
                    // endReplaceableGroup(true).
                    int compositeHash = Long.hashCode(composer.compositeKeyHash);
                    SavedState compositionScope = composer.currentCompositionLocalScope();
                    Modifier base = ResultKt.materialize(composer, contentModifier);
                    ArrangementDefaults.defaults.getClass();
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeFactory nodeFactory = Dimensions2.nodeFactory;
                    // inserting is true while the node is being composed for the first time, so it
                    // must be created. On recomposition, the existing node is reused instead.
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    UpdaterKey setPolicy = Theme.keyRemember;
                    ComposerHelper.set(composer, setPolicy, selectionState);
                    UpdaterKey setLocals = Theme.keyLocal;
                    ComposerHelper.set(composer, setLocals, compositionScope);
                    Integer hashValue = compositeHash;
                    UpdaterKey setHash = Theme.keyHash;
                    ComposerHelper.set(composer, setHash, hashValue);
                    ComposerHelper.finish(composer);
                    UpdaterKey setModifier = Theme.keyModifier;
                    ComposerHelper.set(composer, setModifier, base);
                    ComposableLambda previewContent = Dispatchers.titleContent;
                    // Card slots: the shared title lambda, plus lambdas wrapping onRemove and
                    // onPreview. The integer keys give each lambda a fixed group identity across
                    // recompositions.
                    ComposableLambda previewImagePainter = ComposableLambdaKt.composableLambda(-160677798, new ContentLambda(this.onRemove, 7, (byte) 0), composer);
                    ComposableLambda previewOverlay = ComposableLambdaKt.composableLambda(1498435139, new UiContentLambda(13, this.onPreview), composer);
                    float elevation = CardDefaults.elevation;
                    // The card container color is read from the target state, so a new value there
                    // recolors the card on the next recomposition. All three content colors use
                    // ColorValue.contentDefault, which the action button reuses further down.
                    long cardContainer = ((ColorValue) previewImage.getValue()).value;
                    long cardContent = ColorValue.contentDefault;
                    CardComposables.Card(previewContent, null, previewImagePainter, previewOverlay, 0.0f, null, CardDefaults.cardColors(cardContainer, cardContent, cardContent, cardContent, composer, 34), composer, 3462, 178);
                    BaseModifier baseModifier = BaseModifier.INSTANCE;
                    // Padded preview box laid out with Theme.alignment; it holds a 150-sized box
                    // that centers the image.
                    Modifier previewPadding = Padding.padding(baseModifier, 10.0f);
                    BoxAlignment alignment = Theme.alignment;
                    MeasurePolicy previewPolicy = BoxLayout.boxPolicy(alignment, false);
                    int hash = Long.hashCode(composer.compositeKeyHash);
                    SavedState previewScope = composer.currentCompositionLocalScope();
                    Modifier preview = ResultKt.materialize(composer, previewPadding);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, setPolicy, previewPolicy);
                    ComposerHelper.set(composer, setLocals, previewScope);
                    NodeHelpers.setCompositeHash(hash, composer, setHash, composer);
                    ComposerHelper.set(composer, setModifier, preview);
                    // The whole 150-sized box is clickable and calls onConfirm, whether or not an
                    // image has been chosen.
                    Modifier previewContainer = ClickableLayout.clickable(LayoutUtils.sizeIn(baseModifier, 150.0f), false, null, this.onConfirm, 15);
                    MeasurePolicy stackPolicy = BoxLayout.boxPolicy(Theme.centerAlignment, false);
                    int stackHash = Long.hashCode(composer.compositeKeyHash);
                    SavedState stackScope = composer.currentCompositionLocalScope();
                    Modifier stackModifier = ResultKt.materialize(composer, previewContainer);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, setPolicy, stackPolicy);
                    ComposerHelper.set(composer, setLocals, stackScope);
                    NodeHelpers.setCompositeHash(stackHash, composer, setHash, composer);
                    ComposerHelper.set(composer, setModifier, stackModifier);
                    // Two consecutive groups draw either the gray placeholder (no bitmap) or the
                    // selected bitmap. Each branch opens a group with its own key, and the branch
                    // that draws nothing still opens and closes one, so the slot layout matches on
                    // both paths.
                    if (selected == null) {
                        composer.startReplaceableGroup(-1754106169);
                        AudioComposeUtils.drawIconButton(ActivityScopeProvider.painterResource(R$drawable.ic_gray_512, 0, composer), "\u9009\u62e9\u56fe\u7247", fillModifier, null, ImageScale.previewScale, 0.0f, null, composer, 25016, 104);
                    } else {
                        composer.startReplaceableGroup(-1769613702);
                    }
                    // Each image group is closed before the next starts. The two
                    // endReplaceableGroup(true) calls after them close the centered box and then
                    // the preview box.
                    composer.endReplaceableGroup(false);
                    if (selected == null) {
                        composer.startReplaceableGroup(-1753733302);
                    } else {
                        composer.startReplaceableGroup(-1753733301);
                        AudioComposeUtils.drawBitmapItem(new BitmapItem(selected), "\u9009\u62e9\u56fe\u7247", fillModifier, composer, 25008);
                    }
                    composer.endReplaceableGroup(false);
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(true);
                    // Caption under the preview. With a selected image, it combines height, width
                    // and the size in kilobytes. For example, sizeBytes 204800 gives 204800 / 1024
                    // = 200 followed by k. Integer division drops the remainder, so an image under
                    // 1024 bytes shows 0k.
                    SelectedImage selectedImage = (SelectedImage) uploadState.getValue();
                    String imageMeta;
                    if (selectedImage != null) {
                        int metaHeight = selectedImage.height;
                        int metaWidth = selectedImage.width;
                        imageMeta = ArgPacker.concat(selectedImage.sizeBytes / 1024, "k", UrlBuilder.concat(metaHeight, metaWidth, "[\u56fe\u7247\u4fe1\u606f] \u9ad8\u5ea6:", " \u5bbd\u5ea6:", "\u5927\u5c0f:"));
                    } else {
                        // Without a selected image, the caption is a fixed prompt instead.
                        imageMeta = "\u8bf7\u70b9\u51fb\u4e0a\u65b9\u56fe\u7247\u8fdb\u884c\u4e0a\u4f20";
                    }
                    long metaColor = ColorResources.colorOf(composer, R.color.gray_dark);
                    long metaSize = ContextRunner.sp(12);
                    TextComposables.Text(imageMeta, Padding.padding(baseModifier, 10.0f), metaColor, metaSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262120);
                    // Row for the first text field and a weighted box. Both get weight 1, so they
                    // split the row width equally.
                    Modifier inputsArea = Padding.paddingValues(LayoutUtils.fillMaxWidth(baseModifier, 1.0f), 10.0f, 0.0f, 10.0f, 10.0f, 2);
                    HorizontalArrangement inputRowArrangement = ComposeSupport.horizontalArrangement;
                    VerticalAlignment inputRowAlignment = Theme.verticalAlignment;
                    RowMeasurePolicy inputRowPolicy = RowKt.rowPolicy(inputRowArrangement, inputRowAlignment, composer, 0);
                    int inputHash = Long.hashCode(composer.compositeKeyHash);
                    SavedState inputScope = composer.currentCompositionLocalScope();
                    Modifier inputModifier = ResultKt.materialize(composer, inputsArea);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, setPolicy, inputRowPolicy);
                    ComposerHelper.set(composer, setLocals, inputScope);
                    NodeHelpers.setCompositeHash(inputHash, composer, setHash, composer);
                    ComposerHelper.set(composer, setModifier, inputModifier);
                    // Each callback is remembered and rebuilt only when vm changed or nothing was
                    // stored yet (EmptyState.EMPTY), so recompositions with the same view model
                    // reuse it. The OwnerAction index tells them apart: 1 for the first field, 2
                    // for the second, 3 for the description and 0 for the switch.
                    String representText = ((UploadState) privacyState.getValue()).firstText;
                    boolean firstChanged = composer.changed(vm);
                    Object firstTextCallback = composer.rememberedValue();
                    StyleConfig emptyState = EmptyState.EMPTY;
                    if (firstChanged || firstTextCallback == emptyState) {
                        firstTextCallback = new OwnerAction(vm, 1);
                        composer.updateRememberedValue(firstTextCallback);
                    }
                    SelectionFactory.textField(representText, (ClickCallback) firstTextCallback, "\u56fe\u4e2d\u4eba\u7269", Weights.weight(baseModifier, 1.0f), false, composer, 384, 16);
                    Modifier typeRowModifier = Weights.weight(baseModifier, 1.0f);
                    MeasurePolicy typePolicy = BoxLayout.boxPolicy(alignment, false);
                    int typeHash = Long.hashCode(composer.compositeKeyHash);
                    SavedState typeScope = composer.currentCompositionLocalScope();
                    Modifier typeModifier = ResultKt.materialize(composer, typeRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, setPolicy, typePolicy);
                    ComposerHelper.set(composer, setLocals, typeScope);
                    NodeHelpers.setCompositeHash(typeHash, composer, setHash, composer);
                    ComposerHelper.set(composer, setModifier, typeModifier);
                    // showSecondTag chooses between a second text field and an add button, each
                    // inside its own keyed group. The add button's ClickHandler captures only
                    // showSecondTag, so it is remembered on first composition and not keyed on vm.
                    if (((Boolean) showSecondTag.getValue()).booleanValue()) {
                        composer.startReplaceableGroup(775443252);
                        String secondTagText = ((UploadState) privacyState.getValue()).secondText;
                        boolean secondChanged = composer.changed(vm);
                        Object secondTextCallback = composer.rememberedValue();
                        if (secondChanged || secondTextCallback == emptyState) {
                            secondTextCallback = new OwnerAction(vm, 2);
                            composer.updateRememberedValue(secondTextCallback);
                        }
                        SelectionFactory.textField(secondTagText, (ClickCallback) secondTextCallback, "\u56fe\u4e2d\u4eba\u72692", null, false, composer, 384, 24);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(775804247);
                        Painter addTagIcon = ActivityScopeProvider.painterResource(R$drawable.add_green_72, 0, composer);
                        Modifier addTagModifier = LayoutUtils.sizeIn(baseModifier, 40.0f);
                        Object addTagCallback = composer.rememberedValue();
                        if (addTagCallback == emptyState) {
                            addTagCallback = new ClickHandler(showSecondTag, 6);
                            composer.updateRememberedValue(addTagCallback);
                        }
                        AudioComposeUtils.drawIconButton(addTagIcon, "\u6dfb\u52a0", ClickableLayout.clickable(addTagModifier, false, null, (Callback0) addTagCallback, 15), null, null, 0.0f, null, composer, 56, 120);
                        composer.endReplaceableGroup(false);
                    }
                    // Closes the weighted box, then the input row.
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(true);
                    composer.startReplaceableGroup(-149954066);
                    composer.endReplaceableGroup(false);
                    String descriptionText = ((UploadState) privacyState.getValue()).descriptionText;
                    // Full-width description field with padding and a height constraint of 100
                    // through heightIn; its callback is the OwnerAction with index 3.
                    Modifier descriptionModifier = LayoutUtils.heightIn(Padding.paddingValues(LayoutUtils.fillMaxWidth(baseModifier, 1.0f), 10.0f, 0.0f, 10.0f, 10.0f, 2), 100.0f, 0.0f, 2);
                    boolean descChanged = composer.changed(vm);
                    Object descriptionCallback = composer.rememberedValue();
                    if (descChanged || descriptionCallback == emptyState) {
                        descriptionCallback = new OwnerAction(vm, 3);
                        composer.updateRememberedValue(descriptionCallback);
                    }
                    SelectionFactory.textField(descriptionText, (ClickCallback) descriptionCallback, "\u56fe\u7247\u63cf\u8ff0", descriptionModifier, false, composer, 28032, 0);
                    // A divider, 1 wide and colored line_gray with horizontal padding 10,
                    // separates the text fields from the type chips.
                    DividerKt.divider(Padding.paddingHorizontal(baseModifier, 10.0f, 0.0f, 2), 1.0f, ColorResources.colorOf(composer, R.color.line_gray), composer, 54, 0);
                    Modifier imageTypeRowModifier = Padding.padding(LayoutUtils.fillMaxWidth(baseModifier, 1.0f), 5.0f);
                    RowMeasurePolicy imageTypePolicy = RowKt.rowPolicy(inputRowArrangement, inputRowAlignment, composer, 0);
                    int imageTypeHash = Long.hashCode(composer.compositeKeyHash);
                    SavedState imageTypeScope = composer.currentCompositionLocalScope();
                    Modifier imageTypeModifier = ResultKt.materialize(composer, imageTypeRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, setPolicy, imageTypePolicy);
                    ComposerHelper.set(composer, setLocals, imageTypeScope);
                    NodeHelpers.setCompositeHash(imageTypeHash, composer, setHash, composer);
                    ComposerHelper.set(composer, setModifier, imageTypeModifier);
                    // The two chips behave as a radio pair on tabIndex: 1 selects the fans chip
                    // and 0 selects the other one. Taps go through OwnerToggle indexes 0 and 1.
                    // Any other tabIndex value leaves both unselected.
                    String fansLabel = ContextRunner.stringResource(composer, R.string.fans_moment);
                    boolean fansSelected = ((UploadState) privacyState.getValue()).tabIndex == 1;
                    boolean fansChanged = composer.changed(vm);
                    Object fansCallback = composer.rememberedValue();
                    if (fansChanged || fansCallback == emptyState) {
                        fansCallback = new OwnerToggle(vm, 0);
                        composer.updateRememberedValue(fansCallback);
                    }
                    SelectionFactory.chip(fansLabel, fansSelected, (Callback0) fansCallback, null, composer, 0, 8);
                    boolean ticketSelected = ((UploadState) privacyState.getValue()).tabIndex == 0;
                    boolean ticketChanged = composer.changed(vm);
                    Object ticketCallback = composer.rememberedValue();
                    if (ticketChanged || ticketCallback == emptyState) {
                        ticketCallback = new OwnerToggle(vm, 1);
                        composer.updateRememberedValue(ticketCallback);
                    }
                    SelectionFactory.chip("\u540d\u5bb6\u5267\u7167", ticketSelected, (Callback0) ticketCallback, Padding.paddingValues(baseModifier, 20.0f, 0.0f, 0.0f, 0.0f, 14), composer, 3078, 0);
                    composer.endReplaceableGroup(true);
                    // The type text follows the same tabIndex: 1 shows image_type_fans, and any
                    // other value shows image_type_artist.
                    String typeLabel = ContextRunner.stringResource(composer, ((UploadState) privacyState.getValue()).tabIndex == 1 ? R.string.image_type_fans : R.string.image_type_artist);
                    long typeColor = ColorResources.colorOf(composer, R.color.gray_dark);
                    long typeSize = ContextRunner.sp(14);
                    Typography labelTypography = Theme.labelTypography;
                    TextComposables.Text(typeLabel, Padding.padding(Padding.paddingValues(new ColorPainter(labelTypography), 5.0f, 0.0f, 0.0f, 0.0f, 14), 5.0f), typeColor, typeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);
                    // The privacy row appears only when the user state holds a user. Otherwise a
                    // group keyed -149954066 is opened, so the endReplaceableGroup(false) after
                    // the branch has a group to close on both paths.
                    User currentUser = (User) currentUserState.getValue();
                    if (currentUser != null) {
                        composer.startReplaceableGroup(-129373476);
                        Modifier statusRowModifier = Padding.padding(LayoutUtils.fillMaxWidth(baseModifier, 1.0f), 5.0f);
                        RowMeasurePolicy statusRowPolicy = RowKt.rowPolicy(inputRowArrangement, inputRowAlignment, composer, 0);
                        int statusHash = Long.hashCode(composer.compositeKeyHash);
                        SavedState statusScope = composer.currentCompositionLocalScope();
                        Modifier statusRowMod = ResultKt.materialize(composer, statusRowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, setPolicy, statusRowPolicy);
                        ComposerHelper.set(composer, setLocals, statusScope);
                        NodeHelpers.setCompositeHash(statusHash, composer, setHash, composer);
                        ComposerHelper.set(composer, setModifier, statusRowMod);
                        // The anonymous and uploader chips are complementary: exactly one of them
                        // is selected, driven by the anonymous flag, with OwnerToggle indexes 2
                        // and 3.
                        boolean anonymousSelected = ((UploadState) privacyState.getValue()).anonymous;
                        boolean anonChanged = composer.changed(vm);
                        Object anonCallback = composer.rememberedValue();
                        if (anonChanged || anonCallback == emptyState) {
                            anonCallback = new OwnerToggle(vm, 2);
                            composer.updateRememberedValue(anonCallback);
                        }
                        SelectionFactory.chip("\u533f\u540d\u53d1\u5e03", anonymousSelected, (Callback0) anonCallback, null, composer, 6, 8);
                        // The uploader label reads vm.currentUser, not the user state tested
                        // above. It becomes empty when that user or its display name is null.
                        User currentUserInfo = (User) vm.currentUser.getValue();
                        String userLabel;
                        if (currentUserInfo != null) {
                            String displayName = currentUserInfo.getDisplayName();
                            if (displayName != null) {
                                userLabel = "\u4e0a\u4f20\u8005:".concat(displayName);
                            } else {
                                userLabel = "";
                            }
                        } else {
                            userLabel = "";
                        }
                        boolean userSelected = !((UploadState) privacyState.getValue()).anonymous;
                        boolean userChanged = composer.changed(vm);
                        Object userCallback = composer.rememberedValue();
                        if (userChanged || userCallback == emptyState) {
                            userCallback = new OwnerToggle(vm, 3);
                            composer.updateRememberedValue(userCallback);
                        }
                        SelectionFactory.chip(userLabel, userSelected, (Callback0) userCallback, Padding.paddingValues(baseModifier, 20.0f, 0.0f, 0.0f, 0.0f, 14), composer, 3072, 0);
                        composer.endReplaceableGroup(true);
                    } else {
                        composer.startReplaceableGroup(-149954066);
                    }
                    composer.endReplaceableGroup(false);
                    PaddingValues actionPadding = ImageDefaults.defaultPadding;
                    // Button colors take the tintState value with contentDefault for content. The
                    // button fills the width at height 50 with padding 10 and calls onPick.
                    long addColorValue = ((ColorValue) tintState.getValue()).value;
                    IconColors addColors = ImageDefaults.colors(addColorValue, cardContent, composer, 12);
                    Modifier addButtonModifier = LayoutUtils.height(Padding.padding(LayoutUtils.fillMaxWidth(baseModifier, 1.0f), 10.0f), 50.0f);
                    ComposableLambda buttonContent = Dispatchers.buttonContent;
                    TabRowLayout.button(this.onPick, addButtonModifier, false, null, addColors, null, null, null, buttonContent, composer, 805306416, 492);
                    Modifier copyRowModifier = LayoutUtils.fillMaxWidth(baseModifier, 1.0f);
                    RowMeasurePolicy copyRowPolicy = RowKt.rowPolicy(inputRowArrangement, Theme.rowAlignment, composer, 48);
                    int copyHash = Long.hashCode(composer.compositeKeyHash);
                    SavedState copyScope = composer.currentCompositionLocalScope();
                    Modifier copyRowMod = ResultKt.materialize(composer, copyRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, setPolicy, copyRowPolicy);
                    ComposerHelper.set(composer, setLocals, copyScope);
                    NodeHelpers.setCompositeHash(copyHash, composer, setHash, composer);
                    ComposerHelper.set(composer, setModifier, copyRowMod);
                    // Consent row: the switch mirrors the legal flag and reports changes through
                    // OwnerAction index 0, followed by a fixed gray notice at 12 sp.
                    boolean legalSelected = ((UploadState) privacyState.getValue()).legal;
                    boolean legalChanged = composer.changed(vm);
                    Object legalCallback = composer.rememberedValue();
                    if (legalChanged || legalCallback == emptyState) {
                        legalCallback = new OwnerAction(vm, 0);
                        composer.updateRememberedValue(legalCallback);
                    }
                    SwitchKt.Switch(legalSelected, (ClickCallback) legalCallback, Padding.paddingValues(baseModifier, 10.0f, 0.0f, 0.0f, 0.0f, 14), false, null, composer, 384, 56);
                    TextComposables.Text("\u4e0a\u4f20\u7684\u56fe\u7247\u65e0\u8fdd\u89c4\u4fe1\u606f\u4e0d\u6d89\u53ca\u9690\u79c1\u53ca\u7248\u6743\u95ee\u9898", null, ColorResources.colorOf(composer, R.color.gray), ContextRunner.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262122);
                    // Closes the consent row and then the root column opened first.
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(true);
                } else {
                    // When shouldExecute returns false, the whole group is skipped and what it
                    // emitted earlier stays in place.
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                // Splash mode unpacks the fields in the order the second constructor stored them
                // and passes them on, with the flag value from Dispatchers.flags.
                Unit result = Unit.INSTANCE;
                SplashView splash = (SplashView) this.owner;
                ImageView view = (ImageView) this.target;
                String primaryText = (String) this.label;
                SmileRatingState ratingState = (SmileRatingState) this.extra;
                String secondaryText = (String) this.userState;
                Callback0 fifthAction = (Callback0) this.callbackA;
                Callback0 sixthAction = (Callback0) this.bitmap;
                Callback0 seventhAction = (Callback0) this.callbackB;
                Composer composer = (Composer) scope;
                int bitmask = Dispatchers.flags(196609);
                SingleInsertBatchBuilder2.bindSplashView(splash, view, primaryText, ratingState, secondaryText, this.onPick, this.onRemove, this.onPreview, this.onConfirm, fifthAction, sixthAction, seventhAction, composer, bitmask);
                return result;
            }
        }
    }

    /**
     * Splash-mode constructor. The first to fourth actions go into onPick to onConfirm, and the
     * fifth to seventh into callbackA, bitmap and callbackB, matching the casts in the default
     * branch of invoke.
     */
    public ImageUploadContent(SplashView splashView, ImageView imageView, String primaryText, SmileRatingState ratingState, String secondaryText, Callback0 firstAction, Callback0 secondAction, Callback0 thirdAction, Callback0 fourthAction, Callback0 fifthAction, Callback0 sixthAction, Callback0 seventhAction, int flags) {
        this.state = 1;
        this.owner = splashView;
        this.target = imageView;
        this.label = primaryText;
        this.extra = ratingState;
        this.userState = secondaryText;
        this.onPick = firstAction;
        this.onRemove = secondAction;
        this.onPreview = thirdAction;
        this.onConfirm = fourthAction;
        this.callbackA = fifthAction;
        this.bitmap = sixthAction;
        this.callbackB = seventhAction;
    }
}
