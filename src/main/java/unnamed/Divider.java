/*
 * Draws animated Compose progress indicators on a Canvas: a spinning circular arc, a linear bar
 * driven by a progress lambda, and four staggered pulsing bars, plus helpers that paint an arc or
 * a horizontal segment. Each composable derives per-parameter dirty bits and resolves defaults
 * between startDefaults and endDefaults. It then remembers a draw lambda that is rebuilt only when
 * its inputs change, and leaves an update block holding its arguments for restarts.
 */
package unnamed;

public abstract class Divider {
    /**
     * Rise easing for every PulseIndicator bar.
     */
    public static final Easing fastEasing = Easings.FAST;
    /**
     * Eases the sweep's return from 0.87 to 0.1 after the 3000 ms keyframe.
     */
    public static final Easing slowEasing = Easings.SLOW;

    public static final void CircularIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize, ComposeScope composeScope, int changedFlags, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composeScope;
        composerImpl.startRestartGroup(333154241);
        // Dirty slots are modifier bits 1 to 3, color 4 to 6, strokeWidth 7 to 9 and trackColor 10
        // to 12. In each slot the low bit means unchanged and the next bit means changed, so a
        // changed modifier adds 4 and an unchanged one adds 2. Slots already set in changedFlags
        // are kept.
        int dirty = (changedFlags & 6) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changedFlags : changedFlags;
        if ((changedFlags & 48) == 0) {
            dirty |= (defaultFlags & 2) == 0 && composerImpl.changed(color) ? 32 : 16;
        }
        int strokeWidthDefault = defaultFlags & 4;
        if (strokeWidthDefault != 0) {
            // A defaulted strokeWidth gets both slot bits, 384, so it never reads as changed (256)
            // below.
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= composerImpl.changed(strokeWidth) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= (defaultFlags & 8) == 0 && composerImpl.changed(trackColor) ? 2048 : 1024;
        }
        // 221184 is 24576 plus 196608, both bits of the strokeCap slot (13, 14) and the gapSize
        // slot (16, 17); neither is change-checked, since defaults overwrite them.
        int flags = dirty | 221184;
        // 74898 is the unchanged bit of all six slots and 74899 adds bit 0, so the test is true
        // when bit 0 is set or any slot is changed or unknown.
        if (composerImpl.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            composerImpl.startDefaults();
            // Defaults are not recomputed in this branch. -113 clears bits 4 to 6 and -7169 clears
            // bits 10 to 12, which empties the defaulted color and trackColor slots so they are
            // compared below.
            if ((changedFlags & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                if ((defaultFlags & 2) != 0) {
                    flags &= -113;
                }
                if ((defaultFlags & 8) != 0) {
                    flags &= -7169;
                }
            } else {
                // strokeCap and gapSize become 1 and 4 here whatever the caller passed; the others
                // change only when their defaultFlags bit (2, 4 or 8) is set.
                if ((defaultFlags & 2) != 0) {
                    color = ThemeColors.resolveColor(ThemeColorKeys.PRIMARY, composerImpl);
                    flags &= -113;
                }
                if (strokeWidthDefault != 0) {
                    strokeWidth = 4.0f;
                }
                if ((defaultFlags & 8) != 0) {
                    trackColor = DefaultColors.TRACK;
                    flags &= -7169;
                }
                strokeCap = 1;
                gapSize = 4.0f;
            }
            composerImpl.endDefaults();
            // The width goes from dp to pixels through LocalDensity, so 4 dp is 8 px at density 2.
            Stroke stroke = new Stroke(((Density) composerImpl.consume(CompositionLocalError.LocalDensity)).dpToPx(strokeWidth), 0.0f, strokeCap, 0, 26);
            InfiniteTransition infiniteTransition = ContextRunner.rememberInfiniteTransition(null, composerImpl, 1);
            // Rotates from 0 to 1080 degrees every 6000 ms with linear easing, which is 180
            // degrees per second.
            AnimatedFloat globalRotation = ContextRunner.animateFloat(infiniteTransition, 0.0f, 1080.0f, AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(6000, 2, EasingFunctions.LINEAR), null, 0L, 6), null, composerImpl, 4536, 8);
            KeyframesBuilder rotationKeyframes = new KeyframesBuilder();
            new SpecBlock(24).invoke(rotationKeyframes);
            AnimatedFloat additionalRotation = ContextRunner.animateFloat(infiniteTransition, 0.0f, 360.0f, AnimationSpecs.infiniteRepeatable(new KeyframesSpec(rotationKeyframes), null, 0L, 6), null, composerImpl, 4536, 8);
            KeyframesBuilder sweepKeyframes = new KeyframesBuilder();
            // The sweep fraction rises from 0.1 to 0.87 by 3000 ms and falls back to 0.1 at 6000
            // ms, once per cycle.
            sweepKeyframes.durationMillis = 6000;
            sweepKeyframes.at(Float.valueOf(0.87f), 3000).easing = slowEasing;
            sweepKeyframes.at(Float.valueOf(0.1f), 6000);
            AnimatedFloat progressSweep = ContextRunner.animateFloat(infiniteTransition, 0.1f, 0.87f, AnimationSpecs.infiniteRepeatable(new KeyframesSpec(sweepKeyframes), null, 0L, 6), null, composerImpl, 4536, 8);
            Modifier sizeDp = LayoutUtils.sizeDp(SpecFactory.withSpec(modifier, true, new SpecBlock(25)), 40.0f);
            // Colors are compared only when their slot is unknown. For trackColor, (flags & 7168)
            // ^ 3072 is 3072 for slot 0, which is above 2048, but it is 2048 for unchanged 1024
            // and 1024 for changed 2048; the changed case is caught by (flags & 3072) == 2048
            // instead. strokeWidth counts only when its slot is exactly 256.
            boolean changed = composerImpl.changed(progressSweep) | (flags & 896) == 256 | composerImpl.changed(globalRotation) | composerImpl.changed(additionalRotation)
                    | ((((flags & 7168) ^ 3072) > 2048 && composerImpl.changed(trackColor)) || (flags & 3072) == 2048) | composerImpl.changedInstance(stroke)
                    | ((((flags & 112) ^ 48) > 32 && composerImpl.changed(color)) || (flags & 48) == 32);
            Object rememberedValue = composerImpl.rememberedValue();
            // ComposerKt.Empty marks that nothing is remembered yet; otherwise the previous draw
            // lambda is reused unless an input changed.
            if (changed || rememberedValue == ComposerKt.Empty) {
                rememberedValue = new CircularIndicatorCanvas(progressSweep, strokeCap, gapSize, strokeWidth, globalRotation, additionalRotation, trackColor, stroke, color);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ComposeKt.Canvas(sizeDp, (Function1) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The update block gets the resolved values, since the parameters were reassigned,
        // together with the original changedFlags and defaultFlags.
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new CircularIndicatorUpdate(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, changedFlags, defaultFlags);
        }
    }

    /**
     * Linear bar whose drawing follows a progress lambda. When defaults are evaluated, the
     * caller's indicatorDrawer is replaced by a remembered TrackColorCanvas keyed on color, and
     * strokeCap and gapSize become 1 and 4.
     */
    public static final void IndicatorWithContent(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Function1 indicatorDrawer, ComposeScope composeScope, int changedFlags, int defaultFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composeScope;
        composerImpl.startRestartGroup(-339970038);
        // The progress, modifier and color slots are always computed here: progress by instance (4
        // or 2), modifier as 32 or 16, and color as 256 or 128, with color compared only when
        // defaultFlags bit 4 is clear.
        int dirty = (composerImpl.changedInstance(progress) ? 4 : 2) | changedFlags | (composerImpl.changed(modifier) ? 32 : 16) | ((defaultFlags & 4) == 0 && composerImpl.changed(color) ? 256 : 128);
        if ((changedFlags & 3072) == 0) {
            dirty |= (defaultFlags & 8) == 0 && composerImpl.changed(trackColor) ? 2048 : 1024;
        }
        // 745472 adds both bits of the strokeCap and gapSize slots and the unchanged bit 19
        // (524288) of the indicatorDrawer slot.
        int flags = dirty | 745472;
        // 599186 is the unchanged bit of all seven slots.
        if (composerImpl.shouldExecute(flags & 1, (599187 & flags) != 599186)) {
            composerImpl.startDefaults();
            ComposerKt$Empty$1 empty = ComposerKt.Empty;
            int resolvedFlags;
            if ((changedFlags & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                if ((defaultFlags & 4) != 0) {
                    flags &= -897;
                }
                // -3670017 clears bits 19 to 21, the drawer slot; -897 and -7169 empty the
                // defaulted color and trackColor slots.
                resolvedFlags = ((defaultFlags & 8) != 0 ? flags & (-7169) : flags) & (-3670017);
            } else {
                if ((defaultFlags & 4) != 0) {
                    color = ThemeColors.resolveColor(ThemeColorKeys.PRIMARY, composerImpl);
                    flags &= -897;
                }
                if ((defaultFlags & 8) != 0) {
                    trackColor = ThemeColors.resolveColor(ThemeColorKeys.SECONDARY, composerImpl);
                    flags &= -7169;
                }
                boolean colorChanged = (((flags & 896) ^ 384) > 256 && composerImpl.changed(color)) || (flags & 384) == 256;
                Object rememberedDrawer = composerImpl.rememberedValue();
                if (colorChanged || rememberedDrawer == empty) {
                    rememberedDrawer = new TrackColorCanvas(color, 3);
                    composerImpl.updateRememberedValue(rememberedDrawer);
                }
                indicatorDrawer = (Function1) rememberedDrawer;
                resolvedFlags = flags & (-3670017);
                strokeCap = 1;
                gapSize = 4.0f;
            }
            composerImpl.endDefaults();
            // The progress slot came from changedInstance, so 4 means a new lambda instance. The
            // spec and canvas below are keyed on this remembered wrapper.
            boolean progressChanged = (resolvedFlags & 14) == 4;
            Object rememberedProgress = composerImpl.rememberedValue();
            if (progressChanged || rememberedProgress == empty) {
                rememberedProgress = new IndicatorFunction0(4, progress);
                composerImpl.updateRememberedValue(rememberedProgress);
            }
            Function0 progressBlock = (Function0) rememberedProgress;
            Modifier endModifier = modifier.then(DefaultSpecs2.endSpec);
            boolean blockChanged = composerImpl.changed(progressBlock);
            Object rememberedSpec = composerImpl.rememberedValue();
            if (blockChanged || rememberedSpec == empty) {
                rememberedSpec = new IndicatorFunction1(5, progressBlock);
                composerImpl.updateRememberedValue(rememberedSpec);
            }
            Modifier sizeDpMinMax = LayoutUtils.sizeDpMinMax(SpecFactory.withSpec(endModifier, true, (Function1) rememberedSpec), 240.0f, 4.0f);
            boolean changed = composerImpl.changed(progressBlock)
                    | ((((resolvedFlags & 7168) ^ 3072) > 2048 && composerImpl.changed(trackColor)) || (resolvedFlags & 3072) == 2048)
                    | ((((resolvedFlags & 896) ^ 384) > 256 && composerImpl.changed(color)) || (resolvedFlags & 384) == 256)
                    | composerImpl.changed(indicatorDrawer);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new IndicatorWithContentCanvas(strokeCap, gapSize, progressBlock, trackColor, color, indicatorDrawer);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ComposeKt.Canvas(sizeDpMinMax, (Function1) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new IndicatorWithContentUpdate(progress, modifier, color, trackColor, strokeCap, gapSize, indicatorDrawer, changedFlags, defaultFlags);
        }
    }

    /**
     * Four staggered pulsing bars with no defaultFlags. When defaults are evaluated, color and
     * trackColor come from the theme's primary and secondary keys, and strokeCap and gapSize
     * become 1 and 4 whatever was passed.
     */
    public static final void PulseIndicator(float gapSize, int strokeCap, int changedFlags, long color, long trackColor, ComposeScope composeScope, Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composeScope;
        composerImpl.startRestartGroup(567589233);
        // 27792 is 16 plus 128 plus 3072 plus 24576: the unchanged bit of slots two and three and
        // both bits of slots four and five. 9362 is the unchanged bit of all five slots.
        int flags = changedFlags | 27792;
        if (composerImpl.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            composerImpl.startDefaults();
            if ((changedFlags & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                color = ThemeColors.resolveColor(ThemeColorKeys.PRIMARY, composerImpl);
                trackColor = ThemeColors.resolveColor(ThemeColorKeys.SECONDARY, composerImpl);
                strokeCap = 1;
                gapSize = 4.0f;
            }
            composerImpl.endDefaults();
            InfiniteTransition infiniteTransition = ContextRunner.rememberInfiniteTransition(null, composerImpl, 1);
            // In each 1750 ms cycle the bars rise over 0 to 1000, 250 to 1250, 650 to 1500 and 900
            // to 1750 ms. At 900 ms the first bar is nearly done and the fourth is just starting.
            KeyframesBuilder firstKeyframes = new KeyframesBuilder();
            firstKeyframes.durationMillis = 1750;
            // The assignment both sets fastEasing on this rise and keeps it in easing for the
            // other bars.
            Easing easing = (Easing) (firstKeyframes.at(Float.valueOf(0.0f), 0).easing = fastEasing);
            firstKeyframes.at(Float.valueOf(1.0f), 1000);
            AnimatedFloat firstPulse = ContextRunner.animateFloat(infiniteTransition, 0.0f, 1.0f, AnimationSpecs.infiniteRepeatable(new KeyframesSpec(firstKeyframes), null, 0L, 6), null, composerImpl, 4536, 8);
            KeyframesBuilder secondKeyframes = new KeyframesBuilder();
            secondKeyframes.durationMillis = 1750;
            secondKeyframes.at(Float.valueOf(0.0f), 250).easing = easing;
            secondKeyframes.at(Float.valueOf(1.0f), 1250);
            AnimatedFloat secondPulse = ContextRunner.animateFloat(infiniteTransition, 0.0f, 1.0f, AnimationSpecs.infiniteRepeatable(new KeyframesSpec(secondKeyframes), null, 0L, 6), null, composerImpl, 4536, 8);
            KeyframesBuilder thirdKeyframes = new KeyframesBuilder();
            thirdKeyframes.durationMillis = 1750;
            thirdKeyframes.at(Float.valueOf(0.0f), 650).easing = easing;
            thirdKeyframes.at(Float.valueOf(1.0f), 1500);
            AnimatedFloat thirdPulse = ContextRunner.animateFloat(infiniteTransition, 0.0f, 1.0f, AnimationSpecs.infiniteRepeatable(new KeyframesSpec(thirdKeyframes), null, 0L, 6), null, composerImpl, 4536, 8);
            KeyframesBuilder fourthKeyframes = new KeyframesBuilder();
            fourthKeyframes.durationMillis = 1750;
            fourthKeyframes.at(Float.valueOf(0.0f), 900).easing = easing;
            fourthKeyframes.at(Float.valueOf(1.0f), 1750);
            AnimatedFloat fourthPulse = ContextRunner.animateFloat(infiniteTransition, 0.0f, 1.0f, AnimationSpecs.infiniteRepeatable(new KeyframesSpec(fourthKeyframes), null, 0L, 6), null, composerImpl, 4536, 8);
            Modifier sizeDpMinMax = LayoutUtils.sizeDpMinMax(SpecFactory.withSpec(modifier.then(DefaultSpecs2.endSpec), true, new SpecBlock(25)), 240.0f, 4.0f);
            boolean changed = composerImpl.changed(firstPulse) | composerImpl.changed(trackColor) | composerImpl.changed(secondPulse) | composerImpl.changed(color) | composerImpl.changed(thirdPulse) | composerImpl.changed(fourthPulse);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == ComposerKt.Empty) {
                Object pulseIndicatorCanvas = new PulseIndicatorCanvas(strokeCap, gapSize, firstPulse, trackColor, secondPulse, color, thirdPulse, fourthPulse);
                composerImpl.updateRememberedValue(pulseIndicatorCanvas);
                rememberedValue = pulseIndicatorCanvas;
            }
            ComposeKt.Canvas(sizeDpMinMax, (Function1) rememberedValue, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PulseIndicatorUpdate(gapSize, strokeCap, changedFlags, color, trackColor, modifier);
        }
    }

    /**
     * Insets the arc by half the stroke, so a 40 px wide canvas with a 4 px stroke gives top-left
     * 2,2 and a size of 36 by 36. Only the width is read, so the box is square.
     */
    public static final void drawCircularIndicator(DrawScope drawScope, float startAngle, float sweepAngle, long color, Stroke stroke) {
        float halfWidth = stroke.width / 2.0f;
        float diameter = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 2.0f * halfWidth;
        // top-left offset and size are packed as two floats in one long
        DrawScope.drawArc(drawScope, color, startAngle, sweepAngle,
                ((long) Float.floatToRawIntBits(halfWidth) << 32) | (Float.floatToRawIntBits(halfWidth) & 4294967295L),
                ((long) Float.floatToRawIntBits(diameter) << 32) | (Float.floatToRawIntBits(diameter) & 4294967295L), 0.0f, stroke, 832);
    }

    /**
     * Fractions scale the width and are mirrored in RTL: width 200 with 0.2 and 0.5 gives x 40 to
     * 100 in LTR and 100 to 160 in RTL.
     */
    public static final void drawIndicatorTrack(DrawScope drawScope, float startFraction, float endFraction, long color, float strokeWidth, int strokeCap) {
        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        float centerY = height / 2.0f;
        int ltr = drawScope.getLayoutDirection() == MeasureScope.Ltr ? 1 : 0;
        float startX = (ltr != 0 ? startFraction : 1.0f - endFraction) * width;
        float endX = (ltr != 0 ? endFraction : 1.0f - startFraction) * width;
        // Cap value 0, or a box taller than wide, draws unclamped, even when the fractions are
        // equal.
        if (strokeCap == 0 || height > width) {
            DrawScope.drawLine(drawScope, color, ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L),
                    ((long) Float.floatToRawIntBits(endX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), strokeWidth, 0, 496);
            return;
        }
        // keep rounded caps inside the bounds
        float halfStroke = strokeWidth / 2.0f;
        // endBound starts as the largest allowed x and then becomes the clamped end. Width 200
        // with stroke 8 turns fractions 0 and 1 into x 4 and 196.
        float endBound = width - halfStroke;
        if (startX < halfStroke) {
            startX = halfStroke;
        }
        if (startX > endBound) {
            startX = endBound;
        }
        if (endX < halfStroke) {
            endX = halfStroke;
        }
        if (!(endX > endBound)) {
            endBound = endX;
        }
        if (Math.abs(endFraction - startFraction) > 0.0f) {
            DrawScope.drawLine(drawScope, color, ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L),
                    ((long) Float.floatToRawIntBits(endBound) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L), strokeWidth, strokeCap, 480);
        }
    }
}
