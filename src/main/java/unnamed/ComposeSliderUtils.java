/*
 * Builds a slider in Jetpack Compose through a chain of composables. SliderContainer fills in a
 * remembered KeyedValue, wraps thumb and track content as composable lambdas and calls
 * SliderTrackLayout. SliderTrackLayout remembers a SliderState and pushes the current value and
 * callbacks into it. SliderThumbLayout resolves its defaults, and SliderContent emits one layout
 * node holding a thumb box and a track box. Each composable folds per-argument change flags into
 * an int, lets the composer skip its body, and hands the composer a restart block holding its
 * arguments so it can rerun alone; snapToNearestStop is a standalone helper picking the closest of
 * several stops.
 */
package unnamed;

public abstract class ComposeSliderUtils {
    public static final float DefaultTrackHeight;
    public static final float DefaultThumbWidth;
    /**
     * Two floats packed into one long by SizeFactory.packFloatPair: the thumb width first, then
     * SliderDefaults.TrackInset.
     */
    public static final long DefaultSize;
    public static final float MaxSliderValue;
    public static final float MinSliderValue;
    public static final ValueHolder DefaultShape;

    static {
        // DefaultThumbWidth is assigned before DefaultSize because DefaultSize reads it, and Java
        // rejects reading a blank static final before it is definitely assigned.
        DefaultThumbWidth = SliderDefaults.ThumbWidth;
        DefaultTrackHeight = SliderDefaults.TrackHeight;
        DefaultSize = SizeFactory.packFloatPair(DefaultThumbWidth, SliderDefaults.TrackInset);
        // result not used
        SizeFactory.packFloatPair(SliderDefaults.TrackInset, DefaultThumbWidth);
        MaxSliderValue = 6.0f;
        MinSliderValue = 2.0f;
        DefaultShape = new ValueHolder(IntMinFunction.INSTANCE);
    }

    /**
     * Entry composable taking the value f, the callback function1, a modifier, the flag z (which
     * SliderContent later uses to decide whether pointer input is attached), a range, a finish
     * callback, an interaction source and an optional KeyedValue; the trailing int carries the
     * caller's change flags.
     */
    public static final void SliderContainer(float f, Function1 function1, Modifier modifier, boolean z, FloatRange floatRange,
                                              Function0 function0, InteractionSource interactionSource, KeyedValue keyedValue,
                                              ComposeScope composeScope, int i) {
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(-202044027);
        // Each checked argument adds one of two flag values, the larger when the composer reports
        // it changed and the smaller otherwise; the plain constants OR'ed in fill other slots
        // without any check.
        int i3 = i | (composer.changed(f) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128) | 0xC00
                | (composer.changed(floatRange) ? 16384 : 8192) | 0x30000
                | (composer.changedInstance(function0) ? 1048576 : 524288)
                | (composer.changed(interactionSource) ? 8388608 : 4194304) | 0x6000000;
        boolean z2 = true;
        KeyedValue keyedValue2;
        // The body runs unless the composer may skip; the second argument is true whenever the
        // masked flags differ from the fixed comparison value. On a skip the caller's z and
        // keyedValue are kept so the restart block captures them.
        if (composer.shouldExecute(i3 & 1, (0x2492493 & i3) != 38347922)) {
            composer.startDefaults();
            // With the caller's low bit set and defaults still valid, the default-computation
            // group is skipped and the caller's z and keyedValue are used as given.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                z2 = z;
                keyedValue2 = keyedValue;
            } else {
                // rememberedValue gives EmptyState.EMPTY on the first composition, so a
                // DefaultKeyedValue is created and stored once and the same instance comes back on
                // every later pass.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == EmptyState.EMPTY) {
                    rememberedValue = new DefaultKeyedValue();
                    composer.updateRememberedValue(rememberedValue);
                }
                keyedValue2 = (KeyedValue) rememberedValue;
            }
            composer.endDefaults();
            // Thumb and track content become composable lambdas that SliderContent invokes inside
            // its child nodes; both capture z2 and interactionSource, and the thumb also captures
            // keyedValue2.
            StyleConfig composableLambda = ComposableLambdaKt.composableLambda(
                    308249025, new ThumbContent(keyedValue2, interactionSource, z2), composer);
            StyleConfig composableLambda2 = ComposableLambdaKt.composableLambda(
                    -1843234110, new TrackContent(z2, interactionSource), composer);
            int i4 = i3 >> 6;
            // The flags are re-packed for SliderTrackLayout: some slots are copied straight from
            // i3, others shifted right by 6 to reach the callee's slot positions, and constants
            // fill the slots of the two new lambdas. The range's flag goes in the second flag
            // word.
            SliderTrackLayout(f, function1, modifier, z2, function0, interactionSource, keyedValue2,
                    composableLambda, composableLambda2, floatRange, composer,
                    i3 & 0xE | 0x36000030 | i3 & 0x380 | 0xC00 | 0xE000 & i4 | i4 & 0x70000 | 0xD80000,
                    i3 >> 12 & 0xE);
        } else {
            composer.skipToGroupEnd();
            z2 = z;
            keyedValue2 = keyedValue;
        }
        // A non-null scope gets a SliderContainerBlock that re-invokes this composable with the
        // same arguments, using z2 and keyedValue2 in place of z and keyedValue.
        ScopeUpdate h = composer.endRestartGroup();
        if (h != null) {
            h.block = new SliderContainerBlock(f, function1, modifier, z2, floatRange, function0, interactionSource, keyedValue2, i);
        }
    }

    /**
     * Remembers a SliderState for the value and range, refreshes its callbacks and value on every
     * run of the body, and hands it with the two content lambdas to SliderThumbLayout.
     */
    public static final void SliderTrackLayout(float f, Function1 function1, Modifier modifier, boolean z, Function0 function0,
                                                InteractionSource interactionSource, KeyedValue keyedValue, StyleConfig styleConfig,
                                                StyleConfig styleConfig2, FloatRange floatRange, ComposeScope composeScope, int i, int i2) {
        int i3;
        int i4;
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(985901935);
        // Each argument is checked with the composer only when the caller left its slot at zero; a
        // non-zero slot is copied as is, so flags SliderContainer already computed are not checked
        // twice.
        if ((i & 6) == 0) {
            i3 = (composer.changed(f) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changedInstance(function1) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changed(z) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.changedInstance(function0) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composer.changed(interactionSource) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i3 |= composer.changed(keyedValue) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            // This slot is filled by checking the constant 0, not a parameter; its flag later
            // helps decide whether the SliderState is recreated.
            i3 |= composer.changed(0) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i3 |= composer.changedInstance(styleConfig) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i3 |= composer.changedInstance(styleConfig2) ? 536870912 : 268435456;
        }
        // floatRange no longer fits in i, so its flag lives in the second word i2/i4.
        if ((i2 & 6) == 0) {
            i4 = i2 | (composer.changed(floatRange) ? 4 : 2);
        } else {
            i4 = i2;
        }
        // Skipping needs both words to look unchanged: the body runs when i3's masked flags differ
        // from the comparison value or when the low two bits of i4 are not 2.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x12492493) != 306783378 || (i4 & 3) != 2)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The state is rebuilt when the slot filled by composer.changed(0) holds 8388608, or
            // when floatRange counts as changed, either from its bits in i4 or from a fresh
            // composer.changed check. A new f alone never rebuilds it.
            boolean changed = (i3 & 0x1C00000) == 8388608
                    | ((i4 & 0xE ^ 6) > 4 && composer.changed(floatRange) || (i4 & 6) == 4);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == EmptyState.EMPTY) {
                rememberedValue = new SliderState(f, function0, floatRange);
                composer.updateRememberedValue(rememberedValue);
            }
            SliderState sliderState = (SliderState) rememberedValue;
            // Assigned on every run so a reused state always calls the latest lambdas, not those
            // captured when it was created.
            sliderState.onChangeFinished = function0;
            sliderState.onValueChange = function1;
            // The constructor saw f only when the state was created, so each run feeds the current
            // f in through setValueFraction.
            sliderState.setValueFraction(f);
            int i10 = i3 >> 9;
            // Re-packs i3 by shifting and masking into SliderThumbLayout's slot layout; null goes
            // in the interaction source position.
            SliderThumbLayout(sliderState, modifier, z, null, keyedValue, styleConfig, styleConfig2, composer,
                    i3 >> 3 & 0x3F0 | i3 >> 6 & 0xE000 | 0x70000 & i10 | i10 & 0x380000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate h = composer.endRestartGroup();
        if (h != null) {
            h.block = new SliderTrackLayoutBlock(f, function1, modifier, z, function0, interactionSource, keyedValue,
                    styleConfig, styleConfig2, floatRange, i, i2);
        }
    }

    /**
     * Computes defaults with the composer and forwards the state, modifier, z, keyedValue and both
     * content lambdas to SliderContent.
     */
    public static final void SliderThumbLayout(SliderState sliderState, Modifier modifier, boolean z,
            InteractionSource interactionSource, KeyedValue keyedValue, StyleConfig styleConfig, StyleConfig styleConfig2,
            ComposeScope composeScope, int i) {
        int i2;
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(409861960);
        if ((i & 6) == 0) {
            i2 = i | (composer.changedInstance(sliderState) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(z) ? 256 : 128;
        }
        // This slot always gets 1024; no composer check is made for the interaction source.
        if ((i & 3072) == 0) {
            i2 |= 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changed(keyedValue) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changedInstance(styleConfig) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changedInstance(styleConfig2) ? 1048576 : 524288;
        }
        InteractionSource tr1;
        if (composer.shouldExecute(i2 & 1, (0x92493 & i2) != 599186)) {
            composer.startDefaults();
            int i4;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the 0x1C00 slot before the flags are shifted and forwarded, in both
                // branches.
                i4 = i2 & ~0x1C00;
                tr1 = interactionSource;
            } else {
                // When defaults are computed, tr1 comes from MaterialDefaults.colors on the
                // palette read from ColorPalettes.LOCAL_PALETTE; tr1 goes only into the restart
                // block, never to SliderContent.
                MaterialDefaults defaults = MaterialDefaults.INSTANCE;
                tr1 = MaterialDefaults.colors((ColorPalette) composer.consume(ColorPalettes.LOCAL_PALETTE));
                i4 = i2 & ~0x1C00;
            }
            composer.endDefaults();
            int i3 = i4 >> 3;
            SliderContent(modifier, sliderState, z, keyedValue, styleConfig, styleConfig2, composer,
                    i4 & 0x380 | (i3 & 0xE | i4 << 3 & 0x70) | i3 & 0x1C00 | 0xE000 & i3 | i3 & 0x70000);
        } else {
            composer.skipToGroupEnd();
            tr1 = interactionSource;
        }
        ScopeUpdate h = composer.endRestartGroup();
        if (h != null) {
            h.block = new SliderThumbLayoutBlock(sliderState, modifier, z, tr1, keyedValue, styleConfig, styleConfig2, i, 2);
        }
    }

    /**
     * Emits one layout node holding two child boxes: the thumb, tagged SliderPart.THUMB and moved
     * by a remembered offset lambda, and the track, tagged SliderPart.TRACK. A remembered
     * SliderStateUpdate is the node's measure policy; styleConfig fills the thumb box and
     * styleConfig2 the track box, both given the state.
     */
    public static final void SliderContent(Modifier modifier, SliderState sliderState, boolean z, KeyedValue keyedValue,
            StyleConfig styleConfig, StyleConfig styleConfig2, ComposeScope composeScope, int i) {
        Animatable2 animatable2 = sliderState.value;
        FloatRange floatRange = sliderState.valueRange;
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(898172835);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(sliderState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(keyedValue) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(styleConfig) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changedInstance(styleConfig2) ? 131072 : 65536;
        }
        boolean z2 = false;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x12493) != 74898)) {
            // Stores the layout direction on the state each run; z2 becomes true only for a
            // horizontal slider under RTL, so a vertical slider never gets it.
            boolean isRtl = composer.consume(CompositionLocalError.layoutDirection) == MeasureScope.Rtl;
            sliderState.isRtl = isRtl;
            Orientation orientation = sliderState.orientation;
            if (orientation == Orientation.Horizontal && isRtl) {
                z2 = true;
            }
            BaseModifier companion = BaseModifier.INSTANCE;
            // Pointer input is attached only when z is true; otherwise the bare companion modifier
            // takes its place.
            Modifier rawModifier = z ? SuspendModifiers.pointerModifier(companion, sliderState, keyedValue,
                    new SuspendPointerHandler(sliderState, 3)) : companion;
            Orientation orientation2 = sliderState.orientation;
            boolean booleanValue = (Boolean) sliderState.pressed.getValue();
            // The Function3 callback is remembered per SliderState instance and rebuilt only when
            // a different state object arrives.
            boolean changed = composer.changedInstance(sliderState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == EmptyState.EMPTY) {
                rememberedValue = new SliderCallbackLambda(sliderState, null);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier createModifier = ModifierUtils.createModifier(companion, sliderState,
                    orientation2, z, keyedValue, booleanValue, (Function3) rememberedValue, z2, 32);
            // The thumb child is tagged THUMB so the measure policy can find it; vertical and
            // horizontal sliders use different layout helpers.
            Modifier thumbModifier = orientation == Orientation.Vertical
                    ? LayoutUtils.verticalLayout(ComposeKt.withLayoutId(companion, SliderPart.THUMB))
                    : LayoutUtils.horizontalLayout(ComposeKt.withLayoutId(companion, SliderPart.THUMB));
            FloatPropertyKey propertyKey = AnimationSpecs.DEFAULT;
            Modifier then = modifier.then(IdentityNodeElement.INSTANCE);
            // The first two sizeIn arguments swap with orientation: horizontal passes
            // DefaultThumbWidth then DefaultTrackHeight, vertical the reverse. Semantics and an
            // orientation-dependent spec are chained on after.
            Modifier spec = SpecFactory.withSemantics(
                    LayoutUtils.sizeIn(then,
                        orientation == Orientation.Vertical ? DefaultTrackHeight : DefaultThumbWidth,
                        orientation == Orientation.Vertical ? DefaultThumbWidth : DefaultTrackHeight,
                        0.0f, 0.0f, 12), false, new SliderSemanticsLambda(z, sliderState))
                    .then(orientation == Orientation.Vertical ? DefaultSpecs2.endSpec : DefaultSpecs2.startSpec);
            float fraction = animatable2.getFraction();
            // The action callbacks get their own FloatRange copy of the bounds, while
            // SliderSemantics below gets the state's range object.
            FloatRange floatRange1 = new FloatRange(floatRange.start, floatRange.end);
            Modifier spec2 = SpecFactory.withSemantics(spec, true, new ActionCallbacks(fraction, floatRange1, 2));
            Modifier draggable = MapUtils.withInteraction(spec2, z, keyedValue);
            float fraction2 = animatable2.getFraction();
            Modifier from = SliderSemanticsModifier.attach(draggable,
                    new SliderSemantics(z, sliderState.onValueChange, floatRange, z2, fraction2, sliderState.onChangeFinished));
            // Chain order: sizing and semantics first, then pointer input, then the modifier from
            // createModifier.
            Modifier rawModifier2 = from.then(rawModifier).then(createModifier);
            boolean changed2 = composer.changedInstance(sliderState);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == EmptyState.EMPTY) {
                rememberedValue2 = new SliderStateUpdate(sliderState, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 measurePolicy = (Function2) rememberedValue2;
            int currentCompositeKeyHash = ComposeKt.currentCompositeKeyHash(composer);
            CompositionLocalScope jl = composer.currentCompositionLocalScope();
            Modifier rawModifier3 = ComposedModifiers.resolveModifier(composer, rawModifier2);
            ContentShape.Companion.getClass();
            // The outer node is created while inserting and reused otherwise. Its measure policy,
            // locals, key hash and modifier are set while it is open, and the two children below
            // nest inside it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(CornerSize.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, Theme.setMeasurePolicy, measurePolicy);
            ComposerHelper.set(composer, Theme.setLocalScope, jl);
            // The composite key hash is written only on insertion or when it differs from the
            // stored one, so an unchanged node gets no redundant update.
            if (composer.inserting || !ComposeKt.sameKey(composer.rememberedValue(), currentCompositeKeyHash)) {
                CommonUtils.setAndApply(currentCompositeKeyHash, composer, currentCompositeKeyHash, Theme.setKeyHash);
            }
            ComposerHelper.set(composer, Theme.setModifier, rawModifier3);
            boolean changed3 = composer.changedInstance(sliderState);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == EmptyState.EMPTY) {
                rememberedValue3 = new ThumbOffsetLambda(sliderState, 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Modifier offsetModifier = OffsetModifiers.offset(thumbModifier, (Function1) rememberedValue3);
            Alignment alignment = Theme.defaultAlignment;
            Function2 thumbPolicy = BoxLayouts.boxMeasurePolicy(alignment, false);
            int currentCompositeKeyHash2 = ComposeKt.currentCompositeKeyHash(composer);
            CompositionLocalScope jl2 = composer.currentCompositionLocalScope();
            Modifier rawModifier4 = ComposedModifiers.resolveModifier(composer, offsetModifier);
            // The thumb node opens while the outer node is still open, so it becomes the outer
            // node's first child.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(CornerSize.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, Theme.setMeasurePolicy, thumbPolicy);
            ComposerHelper.set(composer, Theme.setLocalScope, jl2);
            if (composer.inserting || !ComposeKt.sameKey(composer.rememberedValue(), currentCompositeKeyHash2)) {
                CommonUtils.setAndApply(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, Theme.setKeyHash);
            }
            ComposerHelper.set(composer, Theme.setModifier, rawModifier4);
            // i3 is sliderState's flag moved to the first slot, shared by both content calls; each
            // call adds its own lambda's flag from i2.
            int i3 = i2 >> 3 & 0xE;
            styleConfig.invoke(sliderState, composer, Integer.valueOf(i2 >> 9 & 0x70 | i3));
            // Closing the thumb node here makes the track node its sibling rather than its child.
            composer.endNode(true);
            Modifier withLayoutId = ComposeKt.withLayoutId(companion, SliderPart.TRACK);
            Function2 trackPolicy = BoxLayouts.boxMeasurePolicy(alignment, false);
            int currentCompositeKeyHash3 = ComposeKt.currentCompositeKeyHash(composer);
            CompositionLocalScope jl3 = composer.currentCompositionLocalScope();
            Modifier rawModifier5 = ComposedModifiers.resolveModifier(composer, withLayoutId);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(CornerSize.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, Theme.setMeasurePolicy, trackPolicy);
            ComposerHelper.set(composer, Theme.setLocalScope, jl3);
            if (composer.inserting || !ComposeKt.sameKey(composer.rememberedValue(), currentCompositeKeyHash3)) {
                CommonUtils.setAndApply(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, Theme.setKeyHash);
            }
            ComposerHelper.set(composer, Theme.setModifier, rawModifier5);
            styleConfig2.invoke(sliderState, composer, Integer.valueOf(i3 | i2 >> 12 & 0x70));
            composer.endNode(true);
            // This last endNode closes the outer node opened before both children; leaving it out
            // would leave the node tree unbalanced.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate h = composer.endRestartGroup();
        if (h != null) {
            h.block = new SliderContentBlock(modifier, sliderState, z, keyedValue, styleConfig, styleConfig2, i);
        }
    }

    /**
     * Maps each stop through MathUtils.lerp between start and end and returns the mapped value
     * closest to f. Example: if the stops map to 0, 5 and 10 and f is 6, the distances are 6, 1
     * and 4, so 5 is returned.
     */
    public static final float snapToNearestStop(float f, float[] stops, float start, float end) {
        // With no stops, f is returned unchanged.
        if (stops.length == 0) {
            return f;
        }
        float bestStop = stops[0];
        float bestDistance = Math.abs(MathUtils.lerp(start, end, bestStop) - f);
        for (int i = 1; i < stops.length; i++) {
            float stop = stops[i];
            float distance = Math.abs(MathUtils.lerp(start, end, stop) - f);
            // The comparison is strict, so on a tie the earlier stop wins.
            if (Float.compare(bestDistance, distance) > 0) {
                bestDistance = distance;
                bestStop = stop;
            }
        }
        return MathUtils.lerp(start, end, bestStop);
    }
}
