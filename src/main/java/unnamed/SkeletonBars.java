/*
 * Both composables follow the Compose runtime's calling convention: a changed int carries the
 * caller's per-argument bits, a default mask marks arguments to replace, and a dirty int built
 * from them decides whether the body can be skipped. ProfileSpacer fills in its defaults, frames
 * the modifier to a size and hands off to GradientBox, which clips and paints an empty Spacer.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

/**
 * The loading skeletons' bars, moved out of ProfileComposables (whose other pieces stay out of the
 * build): a box clipped to a rounded rectangle and filled with a two-color gradient. Each
 * composable opens a restart group, runs or skips its body, then registers its own restart.
 */
public final class SkeletonBars {
    private SkeletonBars() {
    }

    /**
     * Default gradient colors, built once from raw ARGB values and used wherever GradientBox or
     * GradientBackground is told to take its defaults.
     */
    public static final long gradientStartColor = ColorKt.Color(4293322470L);
    public static final long gradientEndColor = ColorKt.Color(1442840575);

    /**
     * Draws a modifier clipped to a rounded rectangle and filled with a two-color gradient;
     * changed carries per-parameter stability bits and defaultMask marks the arguments to replace
     * with defaults.
     */
    public static final void GradientBox(float radius, int changed, int defaultMask, long topColor, long bottomColor, Composer composer, Modifier modifier) {
        Composer composer2 = composer.startRestartGroup(1540779533);
        int dirty;
        // The modifier is compared only when bits 1 and 2 of changed are both 0; otherwise the
        // caller's flags are trusted.
        if ((changed & 6) == 0) {
            // Each argument has a slot in which the low bit means same as last time and the next
            // bit means changed: modifier uses 2 and 4, radius 16 and 32, top color 128 and 256,
            // bottom color 1024 and 2048.
            dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Bits 2, 4 and 8 of defaultMask request the default radius, top color and bottom color.
        int radiusDefault = defaultMask & 2;
        if (radiusDefault != 0) {
            // A defaulted argument sets both bits of its slot, 48 here, and still counts as
            // unchanged below because that test only looks at the low bit.
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.changed(radius) ? 32 : 16;
        }
        int topDefault = defaultMask & 4;
        if (topDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer2.changed(topColor) ? 256 : 128;
        }
        int bottomDefault = defaultMask & 8;
        if (bottomDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer2.changed(bottomColor) ? 2048 : 1024;
        }

        // 1171 covers the force bit and the low bit of each slot; 1170 means every slot is
        // unchanged, so the body is skipped.
        if (composer2.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {

            final float borderRadius = 4f;

            // Defaults are put in only when the body runs, so a skipped call keeps the values
            // passed in.
            if (radiusDefault != 0) {
                radius = borderRadius;
            }

            if (topDefault != 0) {
                topColor = gradientStartColor;
            }

            if (bottomDefault != 0) {
                bottomColor = gradientEndColor;
            }

            // Rounded shape with the requested corner radius.
            final Shape customRoundedShape = Shapes.roundedCorners(radius);

            final Modifier clippedModifier = ClipKt.clip(modifier, customRoundedShape);
            clippedModifier.getClass();

            Modifier clippedModifier1 = ModifierSupport.drawBrush(clippedModifier, new GradientBrush(topColor, bottomColor));
            // Spacer has no content of its own, so the painted area is exactly what the modifier
            // gives it, and callers must size the modifier.
            SpacerKt.Spacer(clippedModifier1, composer2, 0);

        }

        else {
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed, and then no restart lambda
        // is stored.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the original changed and defaultMask, so defaults are
            // applied again on every restart.
            final float radiusArg = radius;
            final long topArg = topColor;
            final long bottomArg = bottomColor;
            // changed | 1 sets the force bit, so a restart runs the body instead of skipping it.
            endRestartGroup.updateScope((c, ch) -> { GradientBox(radiusArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask, topArg, bottomArg, c, modifier); return Unit.INSTANCE; });
        }
    }

    public static final void ProfileSpacer(float width, float height, float radius, Modifier modifier, Composer composer, int changed, int defaultMask) {
        Composer composer2 = composer.startRestartGroup(51344358);
        // Mask bit 4 requests the default radius of 4 and bit 8 the base modifier; width and
        // height always come from the caller.
        int radiusDefault = defaultMask & 4;
        int dirty;
        if (radiusDefault != 0) {
            dirty = changed | 384;
        } else if ((changed & 384) == 0) {
            dirty = (composer2.changed(radius) ? 256 : 128) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultMask & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer2.changed(modifier) ? 2048 : 1024;
        }
        if (composer2.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (radiusDefault != 0) {
                radius = 4f;
            }
            if (modifierDefault != 0) {
                // Modifier.Companion is the empty modifier, so a defaulted call frames a bare
                // Modifier.
                modifier = Modifier.Companion;
            }
            // Moves the radius change bits into GradientBox's radius slot.
            int radiusFlags = dirty >> 3 & 112;
            // Mask 12 makes the gradient use the default colors; the size comes from framing the
            // modifier to width by height.
            GradientBox(radius, radiusFlags, 12, 0L, 0L, composer2, LayoutUtils.frame(modifier, width, height));
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final float radiusArg = radius;
            final Modifier modifierArg = modifier;
            // The restart passes the already defaulted radius and modifier together with the
            // original mask, which applies the same defaults again.
            endRestartGroup.updateScope((c, ch) -> { ProfileSpacer(width, height, radiusArg, modifierArg, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask); return Unit.INSTANCE; });
        }
    }
}
