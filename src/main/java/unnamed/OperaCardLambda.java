/*
 * Builds the Compose UI for opera-related screens as a three-argument function, and variant picks
 * what it draws. Variant 0 draws a card with a cover image, a gradient, a genre icon, a text
 * column and badges. Variant 1 draws a row with a shape and two animated text blocks, variant 2
 * draws a close-and-share button bar, and any other variant draws a share/theater/info action row.
 * The constructors fill the generic first, second and third fields and the enabled flag, and
 * invoke casts them back to the types each branch expects. Each branch either emits its layout
 * nodes through the Composer or skips the current group, then returns Unit.
 */
package unnamed;

import android.widget.ImageView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.Juzhong;
import com.telnovan.huangmei.data.model.Opera;

/**
 * Holds one composable body's inputs; the three Object fields change meaning per variant, and a
 * variant paired with the wrong field types makes invoke throw ClassCastException.
 */
public final class OperaCardLambda implements ComposeFunction {
    /**
     * 0 selects the card, 1 the shape row, 2 the close/share buttons, and every other value falls
     * to the default action row.
     */
    public final int variant;
    public final Object first;
    /**
     * Per variant: shows the progress indicator in the card, drives visibility of both animated
     * texts in variant 1, is forwarded to the buttons in variant 2, and shows the share label in
     * the default branch.
     */
    public final boolean enabled;
    public final Object second;
    public final Object third;

    /**
     * Card constructor: variant 0 with the opera, the text used as the image description, and a
     * holder whose value is read as a PlayerState.
     */
    public OperaCardLambda(Opera first, String second, boolean enabled, MutableResultHolder third) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
    }

    // Renders one of four composable bodies, chosen by variant.
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Fields are copied to locals once; the node factory and Unit are shared by all four
        // branches.
        int variant = this.variant;
        NodeFactory nodeFactory = Dimensions2.nodeFactory;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Read only by variant 2, where it becomes the value of changed when the flags test fails.
        boolean fallback = false;
        switch (variant) {
            case 0:
                {
                    Opera opera = (Opera) first;
                    String description = (String) second;
                    ResultHolder playerHolder = (ResultHolder) third;
                    ConditionalInput input = (ConditionalInput) o1;
                    int flags = (Integer) o2;
                    // changed is false only when bit 4 of flags is set and bit 0 is clear: flags
                    // 16 gives 16 & 0x11 = 16, so changed is false, while flags 17 gives 17 and
                    // changed is true.
                    boolean changed = (flags & 0x11) != 16;
                    Composer composer = (Composer) input;
                    // When shouldRun declines, the whole card is skipped through skipCurrentGroup
                    // instead of being emitted again.
                    if (composer.shouldRun(flags & 1, changed)) {
                        DividerKey fillModifier = LayoutUtils.defaultColors;
                        FileDownload topStart = Theme.topStart;
                        // Every layout node here follows one sequence: compute its measure policy,
                        // hash, locals and modifier, start a reusable node, create or reuse it,
                        // then set the four values under the Theme keys; each node is closed later
                        // by endGroup(true), so these calls must stay paired.
                        MeasurePolicy outerPolicy = IconLayout.createPolicy(topStart, false);
                        int outerHash = Long.hashCode(composer.groupKeyHash);
                        SavedState outerLocals = composer.currentCompositionLocalMap();
                        Modifier outerModifier = ResultKt.resolveModifierScoped(composer, fillModifier);
                        composer.startReusableNode();
                        // A node is created only while the composer is inserting; on recomposition
                        // the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeKey policyKey = Theme.measurePolicyKey;
                        ComposerHelper.setValue(composer, policyKey, outerPolicy);
                        NodeKey localsKey = Theme.localMapKey;
                        ComposerHelper.setValue(composer, localsKey, outerLocals);
                        Integer hashValue = outerHash;
                        NodeKey hashKey = Theme.compositeHashKey;
                        ComposerHelper.setValue(composer, hashKey, hashValue);
                        ComposerHelper.applyUpdate(composer);
                        NodeKey modifierKey = Theme.modifierKey;
                        ComposerHelper.setValue(composer, modifierKey, outerModifier);
                        BaseModifier base = BaseModifier.INSTANCE;
                        // Inner box fixed at 200 by 120 that holds the cover image and its
                        // gradient overlay.
                        Modifier sizedModifier = LayoutUtils.sizeOf(base, 200.0F, 120.0F);
                        MeasurePolicy imagePolicy = IconLayout.createPolicy(topStart, false);
                        int imageHash = Long.hashCode(composer.groupKeyHash);
                        SavedState imageLocals = composer.currentCompositionLocalMap();
                        Modifier imageModifier = ResultKt.resolveModifierScoped(composer, sizedModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.setValue(composer, policyKey, imagePolicy);
                        ComposerHelper.setValue(composer, localsKey, imageLocals);
                        CommonUtils.bindPair(imageHash, composer, hashKey, composer);
                        ComposerHelper.setValue(composer, modifierKey, imageModifier);
                        String headerPic;
                        // With no opera the image URL stays null; an opera with no header picture
                        // gets an empty string instead.
                        if (opera != null) {
                            headerPic = opera.headerPic;
                            // CDN-hosted covers get cropped to the card size unless already transformed.
                            if (headerPic == null || !StringExtKt.containsText(headerPic, "images.opera-cdn.example", false)
                                    || StringExtKt.containsText(headerPic, "?imageView2", false)) {
                                if (headerPic == null) {
                                    headerPic = "";
                                }
                            } else {
                                // Only this branch appends the crop query, to a new string, so
                                // opera.headerPic itself is not altered; other hosts and URLs
                                // already carrying imageView2 pass through unchanged.
                                headerPic = headerPic.concat("?imageMogr2/gravity/North/thumbnail/600x360^/crop/600x360");
                            }
                        } else {
                            headerPic = null;
                        }
                        // The description constructor argument reaches the UI only here, passed to
                        // loadImage along with the cover URL.
                        AnimationSpecFactory.loadImage(headerPic, fillModifier, null, null, false, false, 0.4F, 0, 0, description, composer, 1572912, 444);
                        // Two-stop gradient, first color to second, applied as a brush on the fill
                        // modifier and drawn over the cover.
                        ColorValue[] gradientColors = new ColorValue[2];
                        long transparentColor = ContextRunner.intColor(16777215);
                        gradientColors[0] = new ColorValue(transparentColor);
                        long opaqueColor = ContextRunner.longColor(4294967295L);
                        gradientColors[1] = new ColorValue(opaqueColor);
                        IconLayout.renderBackground(ComposerHelper.withBrush(fillModifier, ObjectPool.createFrom(AppUtils.listOf(gradientColors))), composer, 6);
                        // Closes the 200 by 120 image box; the outer box stays open for the icon,
                        // the text column and the badges.
                        composer.endGroup(true);
                        int iconRes;
                        // A nonzero juzhong wins over vTune: juzhong 2 yields -1 and an unknown
                        // juzhong yields 0, and the iconRes > 0 test below treats both as no icon.
                        if (opera != null) {
                            int juzhong = opera.getJuzhong();
                            String vTune = opera.getVTune();
                            if (juzhong != 0) {
                                if (juzhong == 2) {
                                    iconRes = -1;
                                } else {
                                    Juzhong found = Juzhong.Companion.find(juzhong);
                                    if (found != null) {
                                        iconRes = found.getImageRes();
                                    } else {
                                        iconRes = 0;
                                    }
                                }
                            } else if (vTune != null) {
                                // vTune is trimmed before matching, so surrounding spaces do not
                                // block a match; two of the six labels map to the same drawable,
                                // and any other text gives 0.
                                switch (StringExtKt.trimToString(vTune).toString()) {
                                    case "弹戏":
                                        iconRes = R$drawable.vt_tanxi;
                                        break;
                                    case "昆腔":
                                        iconRes = R$drawable.vt_kunqiang;
                                        break;
                                    case "灯戏":
                                        iconRes = R$drawable.vt_dengxi;
                                        break;
                                    case "灯调":
                                        iconRes = R$drawable.vt_dengxi;
                                        break;
                                    case "胡琴":
                                        iconRes = R$drawable.vt_huqin;
                                        break;
                                    case "高腔":
                                        iconRes = R$drawable.vt_gaoqiang;
                                        break;
                                    default:
                                        iconRes = 0;
                                        break;
                                }
                            } else {
                                iconRes = 0;
                            }
                        } else {
                            iconRes = 0;
                        }
                        AlignmentFactory alignments = AlignmentFactory.INSTANCE;
                        // The icon and no-icon cases start replace groups with different keys, so
                        // the composer can tell the two shapes apart; endGroup(false) closes
                        // whichever one was started.
                        if (iconRes > 0) {
                            composer.startReplaceGroup(1164859225);
                            // The label is vTune when juzhong is 0, otherwise the juzhong name;
                            // the icon is sized 100 by 50 at the bottom end and passed through
                            // GestureMath.alpha with 0.3.
                            AudioComposeUtils.drawIconButton(ActivityScopeProvider.loadPainter(iconRes, 0, composer),
                                    opera != null && opera.getJuzhong() == 0 ? opera.getVTune()
                                    : opera != null ? opera.getJuzhongName() : null,
                                    GestureMath.alpha(LayoutUtils.sizeOf(alignments.align(base, Theme.bottomEnd), 100.0F, 50.0F), 0.3F), null, ProfileDefaults.colorProvider, 0.0F, null, composer,
                                    24584, 104);
                        } else {
                            composer.startReplaceGroup(1161372841);
                        }
                        composer.endGroup(false);
                        // Text column: its modifier starts from the fill modifier with 150 as the
                        // first padding value, and its policy comes from rememberStateHolder with
                        // Theme.centerVertically.
                        Modifier columnPadding = Checks.paddingFourSidesOrDefault(fillModifier, 150.0F, 0.0F, 0.0F, 0.0F, 14);
                        MemoryBlock columnPolicy = RememberUtils.rememberStateHolder(ComposeSupport.saverKey, Theme.centerVertically, composer, 54);
                        int columnHash = Long.hashCode(composer.groupKeyHash);
                        SavedState columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnModifier = ResultKt.resolveModifierScoped(composer, columnPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.setValue(composer, policyKey, columnPolicy);
                        ComposerHelper.setValue(composer, localsKey, columnLocals);
                        CommonUtils.bindPair(columnHash, composer, hashKey, composer);
                        ComposerHelper.setValue(composer, modifierKey, columnModifier);
                        // Title row inside the column, padded by 3, holding the title and, when
                        // enabled, a progress indicator.
                        Modifier rowPadding = Checks.padding(base, 3.0F);
                        HorizontalAlignment centerHorizontally = Theme.centerHorizontally;
                        ValueHolder rowPolicy = ComposeValueCache.rememberValue(ComposeSupport.defaultKey, centerHorizontally, composer, 48);
                        int rowHash = Long.hashCode(composer.groupKeyHash);
                        SavedState rowLocals = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ResultKt.resolveModifierScoped(composer, rowPadding);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.setValue(composer, policyKey, rowPolicy);
                        ComposerHelper.setValue(composer, localsKey, rowLocals);
                        CommonUtils.bindPair(rowHash, composer, hashKey, composer);
                        ComposerHelper.setValue(composer, modifierKey, rowModifier);
                        String title;
                        if (opera != null) {
                            title = opera.getTitle();
                        } else {
                            title = null;
                        }
                        // A null opera or title is drawn as an empty string, so the title text
                        // node is always emitted.
                        TextLabel.drawText(title == null ? "" : title, null, 0L, ContextRunner.textSize(18), null, TextStyleDefaults.emphasis, null, 0L, null, null, 0L, 2,
                                false, 1, 0, null, null, composer, 1597440, 24960, 241582);
                        if (enabled) {
                            composer.startReplaceGroup(115826694);
                            // The holder's current value is read on each composition and cast to
                            // PlayerState; its playing field is passed to the indicator.
                            TimeoutRunner.drawProgressIndicator(((PlayerState) playerHolder.getValue()).playing, Checks.paddingFourSidesOrDefault(base, 5.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0.0F, 0.0F, 0.0F,
                                    composer, 48, 60);
                        } else {
                            composer.startReplaceGroup(111033443);
                        }
                        composer.endGroup(false);
                        // Closes the title row; the column stays open for the artist and genre
                        // lines.
                        composer.endGroup(true);
                        String artist;
                        if (opera != null) {
                            artist = opera.artist;
                        } else {
                            artist = null;
                        }
                        TextLabel.drawText(artist == null ? "" : artist, Checks.padding(base, 3.0F), ColorResources.resolveThemeColor(composer, R.color.gray_dark), ContextRunner.textSize(16),
                                null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 24624, 24960,
                                241640);
                        String displayGenre;
                        if (opera != null) {
                            displayGenre = opera.getDisplayGenre();
                        } else {
                            displayGenre = null;
                        }
                        if (displayGenre == null) {
                            displayGenre = "";
                        }
                        // The genre line is emitted only for non-empty text, so a null opera, a
                        // null genre and an empty genre all leave it out.
                        if (displayGenre.length() > 0) {
                            composer.startReplaceGroup(-2074358439);
                            TextLabel.drawText(displayGenre, Checks.paddingFourSidesOrDefault(base, 0.0F, 5.0F, 0.0F, 2.0F, 5), ColorResources.resolveThemeColor(composer, R.color.gray),
                                    ContextRunner.textSize(13), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                                    24624, 24960, 241640);
                        } else {
                            composer.startReplaceGroup(-2079842401);
                        }
                        composer.endGroup(false);
                        // Closes the text column; the outer box is still open.
                        composer.endGroup(true);
                        // Play/excerpt pill at the bottom start on a rounded background, shown
                        // only when the opera reports that its play name should be shown.
                        if (opera != null && opera.shouldShowPlayName()) {
                            composer.startReplaceGroup(1167316626);
                            String playAndExcerptName = opera.getPlayAndExcerptName();
                            TextLabel.drawText(playAndExcerptName == null ? "" : playAndExcerptName,
                                    Checks.paddingFourSides(ComposerHelper.backgroundWith(Checks.paddingFourSidesOrDefault(alignments.align(base, Theme.bottomStart), 5.0F, 0.0F, 0.0F, 2.0F, 6), ContextRunner.longColor(2281701376L),
                                    ShapeDefaults2.roundedCorner(40.0F)), 8.0F, 3.0F, 8.0F, 3.0F), ColorValue.lightText, ContextRunner.textSize(14), null, null, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120);
                        } else {
                            composer.startReplaceGroup(1161372841);
                        }
                        composer.endGroup(false);
                        // A null opera passes type 0 to the badge, which sits at the top end with
                        // height 70.
                        TypeBadge.show(opera != null ? opera.type : 0, LayoutUtils.height(alignments.align(base, Theme.topEnd), 70.0F), null, 0.0F, 0.0F, 0L, composer, 0,
                                60);
                        // Closes the outer box opened at the start of this branch.
                        composer.endGroup(true);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 1:
                {
                    // Variant 1 reads the fields as a Shape and two strings; enabled controls
                    // whether both text blocks are shown.
                    Shape shape = (Shape) first;
                    String title = (String) second;
                    String subtitle = (String) third;
                    ConditionalInput input = (ConditionalInput) o1;
                    int flags = (Integer) o2;
                    boolean changed = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    Composer composer = (Composer) input;
                    if (composer.shouldRun(skipBit, changed)) {
                        BaseModifier base = BaseModifier.INSTANCE;
                        Modifier rowModifier = LayoutUtils.fraction(base, 1.0F).align(LayoutUtils.Center);
                        HorizontalAlignment centerHorizontally = Theme.centerHorizontally;
                        ValueHolder rowPolicy = ComposeValueCache.rememberValue(ComposeSupport.defaultKey, centerHorizontally, composer, 48);
                        int rowHash = Long.hashCode(composer.groupKeyHash);
                        SavedState rowLocals = composer.currentCompositionLocalMap();
                        Modifier resolvedModifier = ResultKt.resolveModifierScoped(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.setValue(composer, Theme.measurePolicyKey, rowPolicy);
                        ComposerHelper.setValue(composer, Theme.localMapKey, rowLocals);
                        Integer hashValue = rowHash;
                        ComposerHelper.setValue(composer, Theme.compositeHashKey, hashValue);
                        ComposerHelper.applyUpdate(composer);
                        ComposerHelper.setValue(composer, Theme.modifierKey, resolvedModifier);
                        // The ShapeLambda is rebuilt only when the shape changed or nothing was
                        // remembered yet; otherwise the stored instance is passed to render again.
                        boolean shapeChanged = composer.changed(shape);
                        Object remembered = composer.rememberedValue();
                        if (shapeChanged || remembered == ComposerKt.Empty) {
                            remembered = new ShapeLambda(shape, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposableLayout.render((Function1) remembered, LayoutUtils.height(Checks.paddingFourSidesOrDefault(base, 10.0F, 0.0F, 0.0F, 0.0F, 14), 50.0F), null, composer, 48, 4);
                        ProgressConfig weightConfig = new ProgressConfig(1.0F, true);
                        ComposableLambda titleContent = ComposableLambdaKt.composableLambda(-1001033177, new TextBlockLambda(title, 8), composer);
                        boolean visible = this.enabled;
                        // Both blocks share the visibility flag; they differ in the 60 and 160
                        // timing values, and only the first gets the weight config.
                        ProgressSection.showAnimated(visible, 60L, weightConfig, titleContent, composer, 3120, 0);
                        ProgressSection.showAnimated(visible, 160L, null, ComposableLambdaKt.composableLambda(-1558126754, new TextBlockLambda(subtitle, 9), composer), composer, 3120, 4);
                        composer.endGroup(true);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    // Variant 2 hands everything to drawCloseAndShareButtons: the image view,
                    // enabled, a fixed 480 and both actions.
                    ImageView view = (ImageView) first;
                    Function0 firstAction = (Function0) second;
                    Function0 secondAction = (Function0) third;
                    ConditionalInput input = (ConditionalInput) o1;
                    int flags = (Integer) o2;
                    // Same test as in the other branches, written with fallback; since fallback is
                    // false, changed is false exactly when flags & 0x11 equals 16.
                    boolean changed = (flags & 0x11) != 16 ? true : fallback;
                    int skipBit = flags & 1;
                    Composer composer = (Composer) input;
                    if (composer.shouldRun(skipBit, changed)) {
                        TabRowLayout.drawCloseAndShareButtons(view, this.enabled, 480.0F, firstAction, secondAction, composer, 384);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            default:
                {
                    // Default branch: three click handlers; the share label appears only when
                    // enabled, while the theater label and the info icon are always drawn.
                    Function0 onShare = (Function0) first;
                    Function0 onTheater = (Function0) second;
                    Function0 onInfo = (Function0) third;
                    ConditionalInput input = (ConditionalInput) o1;
                    int flags = (Integer) o2;
                    boolean changed = (flags & 0x11) != 16;
                    int skipBit = flags & 1;
                    Composer composer = (Composer) input;
                    if (composer.shouldRun(skipBit, changed)) {
                        BaseModifier base = BaseModifier.INSTANCE;
                        if (enabled) {
                            composer.startReplaceGroup(-1532918171);
                            String shareLabel = ContextRunner.stringResource(composer, R.string.share);
                            long shareColor = ColorValue.lightText;
                            TextLabel.drawText(shareLabel, ComposableLayout.clickable(Checks.paddingFourSidesOrDefault(base, 0.0F, 0.0F, 16.0F, 0.0F, 11), false, null, onShare, 15), shareColor, 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262136);
                        } else {
                            // The empty replace group keeps the group structure matching the share
                            // case, so endGroup(false) always has a group to close.
                            composer.startReplaceGroup(-1549027600);
                        }
                        composer.endGroup(false);
                        String theaterLabel = ContextRunner.stringResource(composer, R.string.theater);
                        long theaterColor = ColorValue.lightText;
                        TextLabel.drawText(theaterLabel, ComposableLayout.clickable(Checks.paddingFourSidesOrDefault(base, 0.0F, 0.0F, 16.0F, 0.0F, 11), false, null, onTheater, 15), theaterColor, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 262136);
                        // The info icon has a literal content description, and its clickable area
                        // is padded by 12.
                        AudioComposeUtils.drawIconButton(ActivityScopeProvider.loadPainter(R$drawable.ic_info, 0, composer), "信息",
                                ComposableLayout.clickable(Checks.padding(base, 12.0F), false, null, onInfo, 15), null, null, 0.0F, null, composer, 56, 120);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor: the caller picks the variant and must pass field types matching that
     * branch.
     */
    public OperaCardLambda(ImageView view, boolean enabled, Object second, Object third, int variant) {
        this.variant = variant;
        first = view;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    /**
     * Action-row constructor; variant 3 is handled by the default branch.
     */
    public OperaCardLambda(boolean enabled, Function0 first, Function0 second, Function0 third) {
        variant = 3;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
