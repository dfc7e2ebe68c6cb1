/*
 * Slider sizes taken from SliderTokens, plus two composables. drawSlider sets up defaults, theme
 * colors and remembered drag state. drawTrack lays out the track and the thumb as two nested
 * nodes, colored by the enabled and dragging state. Each composable opens a restart group and
 * registers an update block with its own arguments, so recomposition can call it again on its own.
 */
package unnamed;

public abstract class SliderDefaults {

    public static final float smallThumbSize = SliderTokens.smallThumbSize;
    public static final float mediumThumbSize = SliderTokens.mediumThumbSize;
    public static final float largeThumbSize = SliderTokens.largeThumbSize;
    public static final float fullThumbSize = SliderTokens.fullThumbSize;
    /**
     * Half the gap between the full and small thumb sizes. For example, a full size of 20 and a
     * small size of 4 give 8.
     */
    public static final float halfTrackRange = (fullThumbSize - smallThumbSize) / 2f;

    public static final NoOpCallback emptyCallbacks = new NoOpCallback(0);

    public static final void drawSlider(boolean isDragging, Function1 onValueChange, Modifier modifier, boolean enabled, SliderColors colors, ComposeScope composeScope, int i, int i2) {
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(-263339167);
        // The dragging bits are always computed here and ORed onto i: 4 means changed and 2 means
        // unchanged.
        int i3 = i | (composer.changed(isDragging) ? 4 : 2);
        // onValueChange is compared only when the caller left mask 48 empty. 28032 then sets fixed
        // bits for the other parameter slots.
        i3 = ((i & 48) == 0 ? i3 | (composer.changedInstance(onValueChange) ? 32 : 16) : i3) | 28032;
        int colorsFlag;
        // Bit 32 of i2 means colors takes its default. In that case the slot is marked 65536
        // without comparing, because the value will come from the theme.
        if ((i2 & 32) == 0) {
            colorsFlag = composer.changedValue(colors) ? 131072 : 65536;
        } else {
            colorsFlag = 65536;
        }
        int i4 = i3 | colorsFlag | 1572864;
        if (composer.shouldExecute(i4 & 1, (599187 & i4) != 599186)) {
            composer.startDefaults();
            Modifier companion = EmptyModifier.INSTANCE;
            // When bit 1 is set and the composer reports its defaults as valid, the earlier
            // default values are kept. In every other case modifier and enabled are set to
            // EmptyModifier and true, whatever the caller passed.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((i2 & 32) != 0) {
                    // -458753 is ~458752 (65536+131072+262144), which clears the colors slot so it
                    // no longer reports a comparison.
                    i4 = i4 & -458753;
                }
            } else {
                if ((i2 & 32) != 0) {
                    ValueHolder valueHolder = SliderTokenResolver.ThemeKey;
                    SliderTheme sliderTheme = (SliderTheme) composer.consume(valueHolder);
                    colors = sliderTheme.cachedColors;
                    long alphaMask = sliderTheme.alphaMask;
                    // Colors are built once for each theme object and stored in cachedColors, so
                    // later slider calls reuse them.
                    if (colors == null) {
                        long unspecified;
                        float alphaTokenFloat;
                        // Normal colors come straight from tokens. Each disabled color takes its
                        // token color, applies its alpha token, then combines the result with the
                        // theme's alphaMask through ContextRunner.tint. Two slots take the
                        // unspecified color.
                        colors = new SliderColors(
                                SliderTokenResolver.resolve(sliderTheme, SliderTokens.thumbColor),
                                SliderTokenResolver.resolve(sliderTheme, SliderTokens.thumbDisabledColor),
                                unspecified = ColorOps.unspecified,
                                SliderTokenResolver.resolve(sliderTheme, SliderTokens.trackActiveColor),
                                SliderTokenResolver.resolve(sliderTheme, SliderTokens.trackInactiveColor),
                                SliderTokenResolver.resolve(sliderTheme, SliderTokens.tickActiveColor),
                                SliderTokenResolver.resolve(sliderTheme, SliderTokens.tickInactiveColor),
                                SliderTokenResolver.resolve(sliderTheme, SliderTokens.tickDisabledColor),
                                ContextRunner.tint(ColorOps.withAlpha(SliderTokenResolver.resolve(sliderTheme, SliderTokens.thumbColorToken), SliderTokens.thumbAlphaToken), alphaMask),
                                ContextRunner.tint(ColorOps.withAlpha(SliderTokenResolver.resolve(sliderTheme, SliderTokens.trackColorToken), alphaTokenFloat = SliderTokens.alphaToken), alphaMask),
                                unspecified,
                                ContextRunner.tint(ColorOps.withAlpha(SliderTokenResolver.resolve(sliderTheme, SliderTokens.inactiveTrackColorToken), SliderTokens.inactiveTrackAlphaToken), alphaMask),
                                ContextRunner.tint(ColorOps.withAlpha(SliderTokenResolver.resolve(sliderTheme, SliderTokens.disabledTrackColorToken), SliderTokens.disabledTrackAlphaToken), alphaMask),
                                ContextRunner.tint(ColorOps.withAlpha(SliderTokenResolver.resolve(sliderTheme, SliderTokens.activeTickColorToken), alphaTokenFloat), alphaMask),
                                ContextRunner.tint(ColorOps.withAlpha(SliderTokenResolver.resolve(sliderTheme, SliderTokens.inactiveTickColorToken), alphaTokenFloat), alphaMask),
                                ContextRunner.tint(ColorOps.withAlpha(SliderTokenResolver.resolve(sliderTheme, SliderTokens.disabledTickColorToken), SliderTokens.disabledTickAlphaToken), alphaMask));
                        sliderTheme.cachedColors = colors;
                    }
                    i4 = i4 & -458753;
                }
                modifier = companion;
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceableGroup(1768604058);
            // The FlowCollectorImpl is created on first composition and stored in the slot. Later
            // recompositions get the same instance back, so drag state survives.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerKt.Empty) {
                rememberedValue = new FlowCollectorImpl();
                composer.updateRememberedValue(rememberedValue);
            }
            KeyedValue keyedValue = (KeyedValue) rememberedValue;
            composer.endReplaceableGroup(false);
            // With a null onValueChange, companion stays EmptyModifier and no pointer input is
            // added.
            if (onValueChange != null) {
                IndicationSpec indication = ToggleIndication.DEFAULT;
                companion = SizeModifierElementKt.pointerInput(isDragging, keyedValue, enabled, new DragGestureDetector(2), onValueChange);
            }
            float fF0;
            float fF1;
            // The flag packing moves bits into drawTrack's layout. (i4 << 3) & 112 turns the
            // dragging bits 2/4 into 16/32. ((i4 >> 6) & 7168) turns the colors bits 65536/131072
            // into 1024/2048. 384 fills the enabled slot, so drawTrack doesn't compare enabled
            // again.
            drawTrack(LayoutUtils.sized(modifier.then(companion)).then(new SizeModifierElement(fF0 = largeThumbSize, fF1 = fullThumbSize, fF0, fF1, false)), isDragging, enabled, colors, keyedValue, ThemeColors.colorOf(SliderTokens.thumbShapeToken, composer), composer, ((i4 >> 6) & 7168) | ((i4 << 3) & 112) | 384 | 24576);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The update block holds the current arguments, including any defaults set above.
            recomposeScopeEndRestartGroup.updateBlock = new SliderScopeUpdate(isDragging, onValueChange, modifier, enabled, colors, i, i2, 1);
        }
    }

    public static final void drawTrack(Modifier modifier, boolean z, boolean enabled, SliderColors colors, SliderValueHolder state, ShapeSpec shape, ComposeScope composeScope, int i) {
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(-670917213);
        int i2;
        // Each parameter slot left at zero by the caller is filled from the composer's comparison:
        // the lower bit means unchanged and the higher bit means changed.
        if ((i & 6) == 0) {
            i2 = (composer.changedValue(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(enabled) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedValue(colors) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changedValue(state) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.changedValue(shape) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(i2 & 1, (599187 & i2) != 599186)) {
            // Colors are picked by enabled first, then z. Enabled with z gives the active color,
            // enabled without z gives the inactive color, and when disabled the two disabled
            // variants are chosen the same way.
            long j = enabled ? z ? colors.trackActiveColor : colors.trackInactiveColor : z ? colors.trackDisabledActiveColor : colors.trackDisabledInactiveColor;
            long j2 = enabled ? z ? colors.thumbActiveColor : colors.thumbInactiveColor : z ? colors.thumbDisabledActiveColor : colors.thumbDisabledInactiveColor;
            ShapeSpec shapeSpec = ThemeColors.colorOf(SliderTokens.trackShapeToken, composer);
            float f = SliderTokens.trackSpacing;
            long jStickPart = enabled ? z ? colors.tickActiveColor : colors.tickInactiveColor : z ? colors.tickDisabledActiveColor : colors.tickDisabledInactiveColor;
            // A border of trackSpacing width in the tick color is applied first, then a background
            // in the track color, both using the track shape.
            Modifier modifier2 = ComposerHelper.background(SelectionFactory.border(modifier, f, jStickPart, shapeSpec), j, shapeSpec);

            MeasurePolicy measurePolicyMeasurePolicy = IconLayout.measurePolicy(Theme.trackAlignment, false);
            int i3 = ComposeKt.currentKeyHash(composer);
            SavedState savedState = composer.currentCompositionLocalScope();
            Modifier modifierComposed = ResultKt.composed(composer, modifier2);

            // On first composition a new node is created. On later passes the existing node is
            // reused and only its properties are updated.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            if (inserting) {
                composer.createNode(Dimensions2.NodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.updateNode(composer, Theme.measurePolicySetter, measurePolicyMeasurePolicy);
            ComposerHelper.updateNode(composer, Theme.localMapSetter, savedState);
            ItemKeyFactory keyHashSetter = Theme.keyHashSetter;
            // The key hash is written only when the node is new or the stored hash differs, which
            // avoids repeated writes.
            if (composer.inserting || !ComposeKt.keysEqual(composer.rememberedValue(), i3)) {
                CommonUtils.setAndApply(i3, composer, i3, keyHashSetter);
            }
            ComposerHelper.updateNode(composer, Theme.modifierSetter, modifierComposed);

            EmptyModifier companion = EmptyModifier.INSTANCE;
            AlignmentSpec thumbAlignment = Theme.thumbAlignment;
            // The thumb is aligned inside the track box and moves with a DragModifier over the
            // shared state and a fast spatial spring. It is draggable with padding of half the
            // track height.
            Modifier modifierLoadImage = DragModifiers.draggable(Box.Default.align(companion, thumbAlignment).then(new DragModifier(state, z, SizeModifierElementKt.motionSpec(SpringSpecs.FastSpatial, composer))), state, Spacing.paddingFor(SliderTokens.trackHeight / 2.0f, 4, 0L, false));
            // The thumb background uses the caller's shape, not the track shape.
            Modifier modifier3 = ComposerHelper.background(modifierLoadImage, j2, shape);
            MeasurePolicy measurePolicyMeasurePolicy2 = IconLayout.measurePolicy(Theme.thumbContentAlignment, false);
            int i4 = ComposeKt.currentKeyHash(composer);
            SavedState savedState2 = composer.currentCompositionLocalScope();
            Modifier modifierComposed2 = ResultKt.composed(composer, modifier3);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Dimensions2.NodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.updateNode(composer, Theme.measurePolicySetter, measurePolicyMeasurePolicy2);
            ComposerHelper.updateNode(composer, Theme.localMapSetter, savedState2);
            if (composer.inserting || !ComposeKt.keysEqual(composer.rememberedValue(), i4)) {
                CommonUtils.setAndApply(i4, composer, i4, keyHashSetter);
            }
            ComposerHelper.updateNode(composer, Theme.modifierSetter, modifierComposed2);

            // After an empty group, the two closing calls end the thumb node and then the track
            // node, in reverse order of opening.
            composer.startReplaceableGroup(1236071411);
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeEndRestartGroup = composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The update block keeps the original flags i so a restart repeats the same
            // comparisons.
            recomposeScopeEndRestartGroup.updateBlock = new DrawTrackUpdate(modifier, z, enabled, colors, state, shape, i);
        }
    }
}
