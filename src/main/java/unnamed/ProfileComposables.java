/*
 * Composable functions that lay out profile-screen pieces from cards (TimeoutRunner.card),
 * gradient bars (SkeletonBars.GradientBox) and spacers, all following one composer protocol. Each
 * function opens a group with its own integer key, then decides from bits of i, and for
 * ProfileStats and ProfileCard from whether modifier changed, whether to emit content or call
 * skipToGroupEnd. Functions that build layouts by hand start a node, create it or reuse it
 * depending on inserting, fill four slots, add children and close every node with endNode. Each
 * one ends by attaching a ProfileUpdate or ProfileStatsUpdate, built from modifier, i and a
 * per-function integer, to the restart scope.
 */
package unnamed;

public abstract class ProfileComposables {
    /**
     * Emits one full-width card padded 5 on all sides, with 12-corner rounding, primary colors, a
     * 4-wide default stroke and RangeUtils.headerContent as its body; the modifier parameter is
     * not read on this path.
     */
    public static final void ProfileHeader(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(441393912);
        // OR-ing in 6 forces bits 1 and 2, so (dirty & 3) != 2 reduces to bit 0 of i: i = 0 gives
        // dirty 6, dirty & 3 = 2 and false; i = 1 gives 7, then 3, and true.
        int dirty = i | 6;
        // When shouldExecute returns false nothing is emitted and the else branch calls
        // skipToGroupEnd instead.
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final long c = ColorTokens.primary;
            final Modifier opacity = LayoutUtils.fillMaxWidth(base, 1.0f);
            final Shape defaultShape = Shapes.roundedCorners(12f);
            final CardColors defaultCardColors = OperaCard.colorsOf(c, composer2, 6);
            final CardAppearance defaultCardAppearance = OperaCard.defaultStroke(4f, 62);
            TimeoutRunner.card(TapHandler.padAll(opacity, 5f), defaultShape, defaultCardColors, defaultCardAppearance, RangeUtils.headerContent, composer2, 196608, 16);
            // Reassigning modifier to base means the restart block below is built with
            // BaseModifier.instance on this path, while the skip path keeps the caller's value.
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        // Pairs with startReplaceableGroup at the top of the function; a null result means no
        // block is stored.
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // ProfileUpdate receives modifier, the original i and 14; each ProfileUpdate call in
            // this class passes a different third value, covering 0 through 17.
            endRestartGroup.block = new ProfileUpdate(modifier, i, 14);
        }
    }
    /**
     * Same flow as ProfileHeader, but the full-width card goes through padSymmetric with 20 and
     * 10, uses 8-corner rounding, an 8-wide stroke and RangeUtils.buttonContent.
     */
    public static final void ProfileButton(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1349558822);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final long categoryColor = ColorTokens.primary;
            final Modifier fraction = LayoutUtils.fillMaxWidth(base, 1.0f);
            final Shape shape = Shapes.roundedCorners(8f);
            final CardColors perspectiveValues = OperaCard.colorsOf(categoryColor, composer2, 6);
            final CardAppearance effectValues = OperaCard.defaultStroke(8f, 62);
            TimeoutRunner.card(TapHandler.padSymmetric(fraction, 20f, 10f), shape, perspectiveValues, effectValues, RangeUtils.buttonContent, composer2, 196608, 16);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 9);
        }
    }

    /**
     * Builds a layout node by hand instead of using a card: the node's slot A holds a remembered
     * StateHolder, and its two children are a weighted gradient bar and a spacer.
     */
    public static final void ProfileDetails(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(806414302);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final Modifier h4spacers = TapHandler.padAll(base, 6f);
            // The StateHolder from rememberValue, keyed on Theme.stateKey, becomes the node's slot
            // A value below.
            final StateHolder rememberedDelegateNormal = RememberUtils.rememberValue(ComposeSupport.stateFactory, Theme.stateKey, composer2, 0);
            // Long.hashCode folds the 64-bit composite key to an int by XOR-ing its two halves, so
            // 0x1_00000002L gives 3; the result is stored in slot C.
            final int compositionKey = Long.hashCode(composer2.compositeKey);
            final SavedState localMap = composer2.currentCompositionLocals();
            final Modifier newComposed = ModifierSupport.materialize(composer2, h4spacers);
            // getClass() here only acts as a null check on PaddingDefaults.instance; its result is
            // dropped.
            PaddingDefaults.instance.getClass();

            // Every startNode in this class is matched by an endNode(true) before the branch ends;
            // createNode with the factory runs only while inserting, otherwise useNode takes the
            // existing node.
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(Dimensions2.nodeFactory);
            } else {
                composer2.useNode();
            }
            // Slots A, B and C are set before beginUpdate and slot D, the materialized modifier,
            // after it; every outer node in this class uses this same order.
            ComposerHelper.set(composer2, Theme.keySlotA, rememberedDelegateNormal);
            ComposerHelper.set(composer2, Theme.keySlotB, localMap);
            ComposerHelper.set(composer2, Theme.keySlotC, Integer.valueOf(compositionKey));
            ComposerHelper.beginUpdate(composer2);
            ComposerHelper.set(composer2, Theme.keySlotD, newComposed);
            // Child bar: padded 10, full width, then weight 1.5 applied last, so it wraps the
            // padded and widened modifier.
            final Modifier h1weighted = CoroutineUtils.weight(LayoutUtils.fillMaxWidth(TapHandler.padAll(base, 10f), 1.0f), 1.5f);
            SkeletonBars.GradientBox(12f, 54, 12, 0L, 0L, composer2, h1weighted);
            // A ColorPainter built from Theme.typography serves as the spacer's modifier.
            final Modifier h3spacer = new ColorPainter(Theme.typography);
            final float paddingTop = 16f;
            final float paddingBottom = 120f;
            // Only the first two floats, 120 and 16, differ from the 140 and 18 that ProfileFooter
            // passes for its spacer.
            SkeletonBars.ProfileSpacer(paddingBottom, paddingTop, 0f, h3spacer, composer2, 54, 4);
            // Closes the single node opened above.
            composer2.endNode(true);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 3);
        }
    }

    /**
     * Unlike most functions here, this one lays its content out inside the caller's modifier: an
     * outer centered box holding a fill-parent gradient bar and an inner start-aligned box with a
     * background, padding and a spacer.
     */
    public static final void ProfileStats(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(303394024);
        int dirty;
        // Only when neither bit 1 nor bit 2 of i is set does changed(modifier) add a bit: 2 if
        // unchanged, 4 if changed. With i = 0, an unchanged modifier gives dirty 2 and (dirty & 3)
        // != 2 is false; a changed one gives 4, so the test is true.
        if ((i & 6) == 0) {
            dirty = (composer2.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final BiasAlignment center = Theme.centerAlignment;
            // boxMeasure with center alignment and false becomes the outer node's slot A value.
            final MeasurePolicy centerMeasure = IconLayout.boxMeasure(center, false);
            final int compositionKey = Long.hashCode(composer2.compositeKey);
            final SavedState localMap = composer2.currentCompositionLocals();
            final Modifier newComposed = ModifierSupport.materialize(composer2, modifier);
            PaddingDefaults.instance.getClass();

            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(Dimensions2.nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposerHelper.set(composer2, Theme.keySlotA, centerMeasure);
            ComposerHelper.set(composer2, Theme.keySlotB, localMap);
            ComposerHelper.set(composer2, Theme.keySlotC, Integer.valueOf(compositionKey));
            ComposerHelper.beginUpdate(composer2);
            ComposerHelper.set(composer2, Theme.keySlotD, newComposed);
            // fillParent on BoxLayout.instance sizes the first child against the outer box; its
            // GradientBox gets 0 as the first float and 48 as the second argument.
            final Modifier wrapModifier = BoxLayout.instance.fillParent();
            final float sizeScale = 0f;
            SkeletonBars.GradientBox(sizeScale, 48, 12, 0L, 0L, composer2, wrapModifier);
            final BiasAlignment startAlignment = Theme.startAlignment;
            // The inner box starts from BaseModifier.instance, not the caller's modifier, aligned
            // to Theme.startAlignment and widened to full width.
            final Modifier padding = LayoutUtils.fillMaxWidth(BoxLayout.instance.align(BaseModifier.instance, startAlignment), 1.0f);
            // A separate local color, not the gradient default (SkeletonBars.gradientEndColor), for this
            // background.
            final long gradientEndColor = QuoteVerse.fromLong(2281701376L);
            final Shape horizontalRTL = ColorResources.defaultShape;
            final Modifier h1background = ComposerHelper.background(padding, gradientEndColor, horizontalRTL);
            // padLtrb receives 10, 10, 80 and 10 in that order, so only the third value is 80.
            final float bottom = 10f, right = 80f;
            final float top = 10f;
            final float end = 10f;
            final Modifier h1padded = TapHandler.padLtrb(h1background, end, top, right, bottom);
            final BiasAlignment horizontalRTL2 = Theme.centerAlignment;
            final MeasurePolicy centerMeasure2 = IconLayout.boxMeasure(horizontalRTL2, false);
            final int compositionKey2 = Long.hashCode(composer2.compositeKey);
            final SavedState localMap2 = composer2.currentCompositionLocals();
            final Modifier h2materialized = ModifierSupport.materialize(composer2, h1padded);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(Dimensions2.nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposerHelper.set(composer2, Theme.keySlotA, centerMeasure2);
            ComposerHelper.set(composer2, Theme.keySlotB, localMap2);
            // For the inner node, applyCompositeKey takes the place of the separate slot C set and
            // beginUpdate used for the outer node.
            NodeUpdates.applyCompositeKey(compositionKey2, composer2, Theme.keySlotC, composer2);
            ComposerHelper.set(composer2, Theme.keySlotD, h2materialized);
            SkeletonBars.ProfileSpacer(140f, 12f, 0f, null, composer2, 54, 12);
            // Two endNode calls: the first closes the inner box, the second the outer one;
            // removing either leaves a node open.
            composer2.endNode(true);
            composer2.endNode(true);
        } else {
            composer2.skipToGroupEnd();

        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // This function uses ProfileStatsUpdate, with 2 and a zero byte, instead of
            // ProfileUpdate; modifier is never reassigned, so the caller's modifier goes into it
            // on both paths.
            endRestartGroup.block = new ProfileStatsUpdate(modifier, i, 2, (byte) 0);
        }
    }

    /**
     * Card padded 8 with ColorResources.defaultShape, primary colors, no appearance and
     * RangeUtils.badgeContent.
     */
    public static final void ProfileBadge(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(1797909851);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final long sl2 = ColorTokens.primary;
            final Modifier opacityOp = LayoutUtils.fillMaxWidth(base, 1.0f);
            final float offsetX1 = 8f;
            final Modifier modPaddedAll = TapHandler.padAll(opacityOp, offsetX1);
            final Shape checkBoxTrue = ColorResources.defaultShape;
            final CardColors background = OperaCard.colorsOf(sl2, composer2, 6);
            final CardAppearance callerSymbol = null;
            final StartRestartGroup startGroup = RangeUtils.badgeContent;
            // Across the card calls here, 196656 appears only with ColorResources.defaultShape and
            // 196608 otherwise, while the last argument is 16 with a stroke, 24 with a null
            // appearance and 26 where the shape is null as well.
            final int int8 = 196656;
            final int int18 = 24;
            TimeoutRunner.card(modPaddedAll, checkBoxTrue, background, callerSymbol, startGroup, composer2, int8, int18);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 17);
        }
    }

    /**
     * Same as ProfileBadge except for padding 3, RangeUtils.dividerContent, its group key and
     * restart value 16.
     */
    public static final void ProfileDivider(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(226339937);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final long sl3 = ColorTokens.primary;
            final Modifier opacityOp = LayoutUtils.fillMaxWidth(base, 1.0f);
            final Modifier dividerModifier = TapHandler.padAll(opacityOp, 3f);
            final Shape shapeOrPadding = ColorResources.defaultShape;
            final CardColors colors = OperaCard.colorsOf(sl3, composer2, 6);
            final CardAppearance lineOrBorder = null;
            final StartRestartGroup dividerContent = RangeUtils.dividerContent;
            final int padding2x = 196656;
            final int layoutSymbol = 24;
            TimeoutRunner.card(dividerModifier, shapeOrPadding, colors, lineOrBorder, dividerContent, composer2, padding2x, layoutSymbol);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 16);
        }
    }

    /**
     * Builds two nested hand-made nodes: an outer one, with a remembered StateHolder, holding a
     * 200-wide gradient bar, and an inner padded one, with a remembered animation in slot A,
     * holding a 4 by 32 bar and a spacer.
     */
    public static final void ProfileSummary(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1911020959);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final Modifier h1fillMax = LayoutUtils.fillMaxWidth(base, 1.0f);
            final StateHolder luminanceContrast = RememberUtils.rememberValue(ComposeSupport.stateFactory, Theme.stateKey, composer2, 0);
            final int contrastColors = Long.hashCode(composer2.compositeKey);
            final SavedState rippleAlpha = composer2.currentCompositionLocals();
            final Modifier rippleEffect = ModifierSupport.materialize(composer2, h1fillMax);
            PaddingDefaults.instance.getClass();

            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(Dimensions2.nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposerHelper.set(composer2, Theme.keySlotA, luminanceContrast);
            ComposerHelper.set(composer2, Theme.keySlotB, rippleAlpha);
            ComposerHelper.set(composer2, Theme.keySlotC, Integer.valueOf(contrastColors));
            ComposerHelper.beginUpdate(composer2);
            ComposerHelper.set(composer2, Theme.keySlotD, rippleEffect);
            final Modifier widthBar = LayoutUtils.width(LayoutUtils.fillMaxWidth(TapHandler.padSymmetricFlags(base, 5f, 5f, 5f, 0f, 8), 1.0f), 200f);
            final float rippleRadius = 8f;
            final float cornerRadius = rippleRadius;
            SkeletonBars.GradientBox(cornerRadius, 54, 12, 0L, 0L, composer2, widthBar);
            final AnimationKey animationValue = Theme.animationKey;
            final Modifier fractionWidth = LayoutUtils.fillMaxWidth(base, 1.0f);
            final Modifier animatedPadding = TapHandler.padSymmetricFlags(fractionWidth, 0f, 5f, 0f, 10f, 5);
            // rememberAnimation with Theme.animationKey and 48 supplies the inner node's slot A
            // value, in place of the StateHolder the outer node uses.
            final AnimationState progressRing = AnimationStates.rememberAnimation(ComposeSupport.animatorFactory, animationValue, composer2, 48);
            final int progressLines = Long.hashCode(composer2.compositeKey);
            final SavedState borderAlpha = composer2.currentCompositionLocals();
            final Modifier padRatio = ModifierSupport.materialize(composer2, animatedPadding);

            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(Dimensions2.nodeFactory);
            } else {
                composer2.useNode();
            }

            ComposerHelper.set(composer2, Theme.keySlotA, progressRing);
            ComposerHelper.set(composer2, Theme.keySlotB, borderAlpha);

            NodeUpdates.applyCompositeKey(progressLines, composer2, Theme.keySlotC, composer2);

            ComposerHelper.set(composer2, Theme.keySlotD, padRatio);

            // frame gives this bar 4 and 32 after a padding of 10 in the first position.
            final Modifier widthAnimatedFixed = LayoutUtils.frame(TapHandler.padSymmetricFlags(base, 10f, 0f, 0f, 0f, 14), 4f, 32f);
            final float widthAnimatedTrack = 2f;

            SkeletonBars.GradientBox(widthAnimatedTrack, 54, 12, 0L, 0L, composer2, widthAnimatedFixed);
            // This spacer call passes 3126 where the other ProfileSpacer calls pass 54, with a
            // padded base modifier as its last object argument.
            SkeletonBars.ProfileSpacer(110f, 18f, 0f, TapHandler.padSymmetricFlags(base, 8f, 0f, 0f, 0f, 14), composer2, 3126, 4);

            // First endNode closes the inner node, second the outer, mirroring the two startNode
            // calls.
            composer2.endNode(true);
            composer2.endNode(true);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();

        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 7);
        }
    }

    /**
     * Card padded 10, then given width 500, with 12-corner rounding, a 20-wide stroke and
     * RangeUtils.actionContent.
     */
    public static final void ProfileAction(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(647895546);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final long sl4 = ColorTokens.primary;
            final Modifier opacityOp = LayoutUtils.fillMaxWidth(base, 1.0f);
            final float padAmount = 10f;
            final Modifier dividerAlignEnd = LayoutUtils.width(TapHandler.padAll(opacityOp, padAmount), 500f);
            final Shape shapeSize = Shapes.roundedCorners(12f);
            final CardColors colors = OperaCard.colorsOf(sl4, composer2, 6);
            final CardAppearance content = OperaCard.defaultStroke(20f, 62);
            final StartRestartGroup finalContent = RangeUtils.actionContent;
            final int int8 = 196608;
            final int int19 = 16;

            TimeoutRunner.card(dividerAlignEnd, shapeSize, colors, content, finalContent, composer2, int8, int19);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 4);
        }
    }

    /**
     * Emits no card or node, only one GradientBox: 40 as the first float, 48 as the second
     * argument, on a modifier padded 3 and framed to 108 and 240.
     */
    public static final void ProfileBanner(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-68000234);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final float radiusOut = 40f;
            final Modifier content = TapHandler.padAll(base, 3f);
            final Modifier h2gradient = LayoutUtils.frame(content, 108f, 240f);
            SkeletonBars.GradientBox(radiusOut, 48, 12, 0L, 0L, composer2, h2gradient);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 0);
        }
    }

    /**
     * Card padded 3 with height 120, 8-corner rounding, a 4-wide stroke and
     * RangeUtils.captionContent.
     */
    public static final void ProfileCaption(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-493696600);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final float halfPad = 3f;
            final float maxHeight = 120f;
            final Modifier heightLimitedContent = LayoutUtils.height(TapHandler.padAll(base, halfPad), maxHeight);

            final Shape sharpShape = Shapes.roundedCorners(8f);
            final long secondaryColor = ColorTokens.primary;
            final CardColors sharpColors = OperaCard.colorsOf(secondaryColor, composer2, 6);

            final CardAppearance sharpBorder = OperaCard.defaultStroke(4f, 62);

            final StartRestartGroup quoteSection = RangeUtils.captionContent;

            final int endPadding3d = 196608;
            final int startOffsetE = 16;
            TimeoutRunner.card(heightLimitedContent, sharpShape, sharpColors, sharpBorder, quoteSection, composer2, endPadding3d, startOffsetE);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 13);
        }
    }

    /**
     * Card padded 10 with 8-corner rounding and no appearance; its content is a ContentLambda(4)
     * passed through rememberLambda with key 684648854 instead of a shared RangeUtils field.
     */
    public static final void ProfileTitle(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-664391388);
        int dirty = i | 6;
        // This test masks with 19 instead of 3, adding bit 4: dirty & 19 is 2 | (i & 1) | (i &
        // 16). i = 16 gives 18 and false; i = 0 gives 2 and i = 17 gives 19, both true.
        if (composer2.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            final Modifier base = BaseModifier.instance;
            final float aspectRatioVal = 8f;

            final Modifier cardModifier = TapHandler.padAll(base, 10f);

            final Shape sharpRoundedShape = Shapes.roundedCorners(aspectRatioVal);

            final long cardBackgroundColor = ColorTokens.primary;
            final CardColors cardColorScheme = OperaCard.colorsOf(cardBackgroundColor, composer2, 6);

            final CardAppearance noFixedContent = null;
            final StartRestartGroup sectionHeaderContent = LambdaFactory.rememberLambda(684648854, new ContentLambda(4), composer2);

            final int paddingHorizontal3 = 196608;
            final int maxLinesFallback = 24;

            TimeoutRunner.card(cardModifier, sharpRoundedShape, cardColorScheme, noFixedContent, sectionHeaderContent, composer2, paddingHorizontal3, maxLinesFallback);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 11);
        }
    }

    /**
     * Same node layout as ProfileDetails, with a full-width parent padded 6; its children are a
     * 500-wide bar padded 10 and a spacer with 140 and 18.
     */
    public static final void ProfileFooter(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1616642504);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final Modifier sizedColumn = LayoutUtils.fillMaxWidth(base, 1.0f);
            final Modifier padded = TapHandler.padAll(sizedColumn, 6f);

            final StateHolder keyState = RememberUtils.rememberValue(ComposeSupport.stateFactory, Theme.stateKey, composer2, 0);

            final int compositionKey = Long.hashCode(composer2.compositeKey);

            final SavedState currentLocals = composer2.currentCompositionLocals();
            final Modifier materializedModifier = ModifierSupport.materialize(composer2, padded);

            PaddingDefaults.instance.getClass();
            composer2.startNode();
            // The node factory is read into a local before the inserting check and is only passed
            // on when a node is created.
            final CornerSize shape = Dimensions2.nodeFactory;

            if (composer2.inserting) {
                composer2.createNode(shape);
            } else {
                composer2.useNode();
            }

            ComposerHelper.set(composer2, Theme.keySlotA, keyState);
            ComposerHelper.set(composer2, Theme.keySlotB, currentLocals);

            final Integer keyId = Integer.valueOf(compositionKey);
            ComposerHelper.set(composer2, Theme.keySlotC, keyId);
            ComposerHelper.beginUpdate(composer2);
            ComposerHelper.set(composer2, Theme.keySlotD, materializedModifier);

            final Modifier scaledWidth = LayoutUtils.width(TapHandler.padAll(LayoutUtils.fillMaxWidth(base, 1.0f), 10f), 500f);

            final float h1barHeight = 12f;
            SkeletonBars.GradientBox(h1barHeight, 54, 12, 0L, 0L, composer2, scaledWidth);

            final PainterResource painter = Theme.typography;
            // The spacer's modifier is a ColorPainter from Theme.typography with a padding of 6 in
            // the second position.
            final Modifier contentLayout = TapHandler.padSymmetricFlags(new ColorPainter(painter), 0f, 6f, 0f, 0f, 13);

            SkeletonBars.ProfileSpacer(140f, 18f, 0f, contentLayout, composer2, 54, 4);

            composer2.endNode(true);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 2);
        }
    }

    /**
     * Same card layout as ProfileBadge, but padded 5 and using RangeUtils.iconContent.
     */
    public static final void ProfileIcon(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1871766747);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final long errorColor = ColorTokens.primary;
            final Modifier errorIcon = LayoutUtils.fillMaxWidth(base, 1.0f);
            final float paddingNav = 5f;
            final Modifier errorFrame = TapHandler.padAll(errorIcon, paddingNav);

            final Shape microShape = ColorResources.defaultShape;

            final CardColors actionColors = OperaCard.colorsOf(errorColor, composer2, 6);

            final CardAppearance navBarInfo = null;
            final StartRestartGroup helperRailText = RangeUtils.iconContent;

            final int composerGuideY = 196656;
            final int visualCueH = 24;

            TimeoutRunner.card(errorFrame, microShape, actionColors, navBarInfo, helperRailText, composer2, composerGuideY, visualCueH);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 12);
        }
    }

    /**
     * The only card here built on the caller's modifier: full width then width 600, 16-corner
     * rounding and a fixed color converted by QuoteVerse.fromLong instead of ColorTokens.primary.
     */
    public static final void ProfileCard(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1689409123);
        // changed(modifier) is always consulted here, with no check of i: for i = 0 an unchanged
        // modifier gives dirty 2, so (dirty & 3) != 2 is false, and a changed one gives 4, making
        // it true; with i = 2 the test is false either way.
        int dirty = (composer2.changed(modifier) ? 4 : 2) | i;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final float maxCardWidth = 600f;
            final float cornerRadius = 16f;
            final long cardColor = 4280361249L;

            final Modifier cardSized = LayoutUtils.width(LayoutUtils.fillMaxWidth(modifier, 1.0f), maxCardWidth);
            final Shape roundedCard = Shapes.roundedCorners(cornerRadius);

            final CardColors colorScheme = OperaCard.colorsOf(QuoteVerse.fromLong(cardColor), composer2, 6);

            final CardAppearance optionalTitle = null;
            final StartRestartGroup contentLambda = RangeUtils.cardContent;

            final int contentPaddingBase = 196608;
            final int actionRowPadding = 24;

            // modifier is not reassigned, so the restart block receives the caller's modifier.
            TimeoutRunner.card(cardSized, roundedCard, colorScheme, optionalTitle, contentLambda, composer2, contentPaddingBase, actionRowPadding);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 10);
        }
    }

    /**
     * Card padded 3 at full width, then width 120, with 12-corner rounding, no appearance and
     * RangeUtils.labelContent.
     */
    public static final void ProfileLabel(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(2078253692);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier base = BaseModifier.instance;
            final float framePadding = 3f;
            final float labelWidth = 120f;

            final Modifier labelFrame = TapHandler.padAll(LayoutUtils.fillMaxWidth(base, 1.0f), framePadding);
            final Modifier labelFixed = LayoutUtils.width(labelFrame, labelWidth);

            final float labelRadius = 12f;
            final Shape labelShape = Shapes.roundedCorners(labelRadius);

            final long labelColor = ColorTokens.primary;
            final CardColors labelColors = OperaCard.colorsOf(labelColor, composer2, 6);

            final CardAppearance labelWrapper = null;
            final StartRestartGroup labelContent = RangeUtils.labelContent;

            final int labelPadding = 196608;
            final int labelMaxHeight = 24;

            TimeoutRunner.card(labelFixed, labelShape, labelColors, labelWrapper, labelContent, composer2, labelPadding, labelMaxHeight);
            modifier = base;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 5);
        }
    }

    /**
     * Three levels: an outer node with a remembered StateHolder, an inner centered box 350 wide,
     * and inside it a 300-wide bar plus a 70-wide card with 40-corner rounding and a 10-wide
     * stroke.
     */
    public static final void ProfileChart(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(1445889307);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // modifier becomes BaseModifier.instance before anything else, so every modifier in
            // this branch and the restart block start from it.
            modifier = BaseModifier.instance;
            final Modifier chartFrame = TapHandler.padAll(LayoutUtils.fillMaxWidth(modifier, 1.0f), 6f);
            final StateHolder mergedKey = RememberUtils.rememberValue(ComposeSupport.stateFactory, Theme.stateKey, composer2, 0);

            final int baseKey = Long.hashCode(composer2.compositeKey);
            final SavedState keyParts = composer2.currentCompositionLocals();
            final Modifier combinedModifier = ModifierSupport.materialize(composer2, chartFrame);

            PaddingDefaults.instance.getClass();

            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(Dimensions2.nodeFactory);
            } else {
                composer2.useNode();
            }

            ComposerHelper.set(composer2, Theme.keySlotA, mergedKey);
            ComposerHelper.set(composer2, Theme.keySlotB, keyParts);
            ComposerHelper.set(composer2, Theme.keySlotC, Integer.valueOf(baseKey));
            ComposerHelper.beginUpdate(composer2);
            ComposerHelper.set(composer2, Theme.keySlotD, combinedModifier);

            Modifier fullWidth = LayoutUtils.width(LayoutUtils.fillMaxWidth(modifier, 1.0f), 350f);
            final MeasurePolicy boxPolicy = IconLayout.boxMeasure(Theme.centerAlignment, false);
            final int boxBaseKey = Long.hashCode(composer2.compositeKey);
            final SavedState boxLocals = composer2.currentCompositionLocals();
            final Modifier boxCombined = ModifierSupport.materialize(composer2, fullWidth);

            composer2.startNode();

            if (composer2.inserting) {
                composer2.createNode(Dimensions2.nodeFactory);
            } else {
                composer2.useNode();
            }

            ComposerHelper.set(composer2, Theme.keySlotA, boxPolicy);
            ComposerHelper.set(composer2, Theme.keySlotB, boxLocals);

            NodeUpdates.applyCompositeKey(boxBaseKey, composer2, Theme.keySlotC, composer2);
            ComposerHelper.set(composer2, Theme.keySlotD, boxCombined);

            Modifier barWidth = LayoutUtils.width(TapHandler.padAll(LayoutUtils.fillMaxWidth(modifier, 1.0f), 10f), 300f);
            final float barRadius = 12f;

            SkeletonBars.GradientBox(barRadius, 54, 12, 0L, 0L, composer2, barWidth);

            final BiasAlignment startAlign = Theme.startAlignment;
            // The card aligns to Theme.startAlignment inside the box and gets padSymmetricFlags
            // with 30, 0, 30, 20 and 2 before width 70.
            Modifier alignedContent = TapHandler.padSymmetricFlags(LayoutUtils.fillMaxWidth(BoxLayout.instance.align(modifier, startAlign), 1.0f), 30f, 0f, 30f, 20f, 2);

            final float knobWidth = 70f;
            TimeoutRunner.card(LayoutUtils.width(alignedContent, knobWidth), Shapes.roundedCorners(40f), OperaCard.colorsOf(ColorTokens.primary, composer2, 6), OperaCard.defaultStroke(10f, 62), RangeUtils.chartContent, composer2, 196608, 16);

            // Closes the inner box, then the outer node.
            composer2.endNode(true);
            composer2.endNode(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 8);
        }
    }

    /**
     * Card like ProfileIcon, padded 5 with ColorResources.defaultShape, no appearance and
     * RangeUtils.tagContent.
     */
    public static final void ProfileTag(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1275832981);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier tagHelper = BaseModifier.instance;
            final Modifier tagOpacity = LayoutUtils.fillMaxWidth(tagHelper, 1.0f);

            final Modifier tagPadded = TapHandler.padAll(tagOpacity, 5f);

            final Shape tagShape = ColorResources.defaultShape;

            final CardColors tagColors = OperaCard.colorsOf(ColorTokens.primary, composer2, 6);

            final CardAppearance tagContent = null;
            final StartRestartGroup tagRenderer = RangeUtils.tagContent;

            final int tagPadding = 196656;
            final int tagAnchorBias = 24;
            TimeoutRunner.card(tagPadded, tagShape, tagColors, tagContent, tagRenderer, composer2, tagPadding, tagAnchorBias);
            modifier = tagHelper;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 15);
        }
    }

    /**
     * Clips the caller's modifier to Shapes.rectangle, draws a GradientBrush from
     * SkeletonBars.gradientStartColor to gradientEndColor on it and passes the result to
     * IconLayout.draw.
     */
    public static final void GradientBackground(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1650397328);
        // No bits are forced here, so the test reads i directly: i = 0 gives 0 != 2, true; i = 2
        // gives false; i = 3 gives true.
        if (composer2.shouldExecute(i & 1, (i & 3) != 2)) {
            final Shape defaultRectangle = Shapes.rectangle;
            final long topMiddle = SkeletonBars.gradientStartColor;
            final long topTrailing = SkeletonBars.gradientEndColor;
            final Modifier clipBackground = ComposerHelper.clip(modifier, defaultRectangle);
            // getClass() throws if clip returned null, before drawBrush receives it.
            clipBackground.getClass();
            final Modifier applyGradientModifier = ModifierSupport.drawBrush(clipBackground, new GradientBrush(topMiddle, topTrailing));
            IconLayout.draw(applyGradientModifier, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        final RecomposeScope gradientScope = composer2.endRestartGroup();
        if (gradientScope != null) {
            gradientScope.block = new ProfileUpdate(modifier, i, 1);
        }
    }

    /**
     * Card padded 5 with a null shape and null appearance, primary colors and
     * RangeUtils.hintContent; its last argument is 26, unlike the 16 or 24 used elsewhere.
     */
    public static final void ProfileHint(Modifier modifier, ComposeScope composer, int i) {
        Composer composer2 = (Composer) composer;
        composer2.startReplaceableGroup(-1116393357);
        int dirty = i | 6;
        if (composer2.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            final Modifier hintBase = BaseModifier.instance;
            final Modifier hintFraction = LayoutUtils.fillMaxWidth(hintBase, 1.0f);

            final Modifier hintPadded = TapHandler.padAll(hintFraction, 5f);

            final Shape optionalShape = null;

            final CardColors hintHighlight = OperaCard.colorsOf(ColorTokens.primary, composer2, 6);

            final CardAppearance hintBorder = null;
            final StartRestartGroup hintLabel = RangeUtils.hintContent;

            final int hintMargin = 196608;
            final int hintStart = 26;
            TimeoutRunner.card(hintPadded, optionalShape, hintHighlight, hintBorder, hintLabel, composer2, hintMargin, hintStart);
            modifier = hintBase;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProfileUpdate(modifier, i, 6);
        }
    }
}
