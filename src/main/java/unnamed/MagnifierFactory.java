/*
 * Builds platform Magnifier instances wrapped in PlatformMagnifier, converting dp values and the
 * packed size to pixels through the given Density.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory instance = new MagnifierFactory();

    @Override // unnamed.MagnifierProvider
    public final MagnifierHandle create(View view, boolean legacyMagnifierImplementation, long j, float f, float elevationDp, boolean clippingEnabled, Density density, float defaultZoom) {
        // The legacy path uses the plain constructor and ignores size, corner radius, elevation,
        // zoom and clipping.
        if (legacyMagnifierImplementation) {
            return new PlatformMagnifier(new Magnifier(view));
        }
        long size = density.toPxSize(j);
        float fDpToPx = density.dpToPx(f);
        float fDpToPx2 = density.dpToPx(elevationDp);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // 9205357640488583168L marks an unspecified size.
        if (size != 9205357640488583168L) {
            // The packed size holds the width's float bits in the high 32 bits and the height's in
            // the low 32; each is rounded to a whole pixel count.
            builder.setSize(AnimatorListenerBase.roundToInt(Float.intBitsToFloat((int) (size >> 32))), AnimatorListenerBase.roundToInt(Float.intBitsToFloat((int) (size & 4294967295L))));
        }
        // A NaN input skips its setter, leaving the builder's default in place.
        if (!Float.isNaN(fDpToPx)) {
            builder.setCornerRadius(fDpToPx);
        }
        if (!Float.isNaN(fDpToPx2)) {
            builder.setElevation(fDpToPx2);
        }
        if (!Float.isNaN(defaultZoom)) {
            builder.setInitialZoom(defaultZoom);
        }
        builder.setClippingEnabled(clippingEnabled);
        Magnifier magnifierBuild = builder.build();
        return new PlatformMagnifier(magnifierBuild);
    }

    @Override // unnamed.MagnifierProvider
    public final boolean isSupported() {
        return true;
    }
}
