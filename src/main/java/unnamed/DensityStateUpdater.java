/*
 * Runs one of several callbacks, picked by the index given at construction, that store
 * density-converted sizes in a shared ResultHolder. Most indices take a LayoutBounds, convert the
 * low 32-bit half of its packed size from pixels with pxToDp, and store the result as an
 * AnimationValueFloat. Index 6 converts a PackedSize from dp to pixels and stores it as a
 * PixelSize. Index 7 builds a magnifier modifier whose size callback is a new updater with index 6
 * over the same density and holder, so the size the magnifier reports lands in the state this
 * instance writes.
 */
package unnamed;

import android.os.Build;

public final class DensityStateUpdater implements ClickCallback {
    public final int index;
    public final k61 density;
    /**
     * Shared with the nested updater created in case 7, so both write the same holder.
     */
    public final ResultHolder state;

    public DensityStateUpdater(k61 density, ResultHolder mutableState, int i) {
        this.index = i;
        this.density = density;
        this.state = mutableState;
    }

    @Override // unnamed.ClickCallback
    public final Object invoke(Object obj) {
        int i = this.index;
        sk6 unit = sk6.INSTANCE;
        ResultHolder mutableState = this.state;
        k61 density = this.density;
        switch (i) {
            case 0:
                LayoutBounds bounds = (LayoutBounds) obj;
                bounds.getClass();
                // Only the low 32 bits of the packed size are taken as the pixel count and the
                // high half is dropped. Cases 1 to 5, 8 and the default branch repeat these same
                // steps.
                float width = density.pxToDp((int) (bounds.size() & 4294967295L));
                // The holder is written only when areEqual finds the new value different, so an
                // unchanged measurement leaves the stored object in place.
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width)) {
                    mutableState.setValue(new AnimationValueFloat(width));
                }
                return unit;
            case 1:
                LayoutBounds bounds2 = (LayoutBounds) obj;
                bounds2.getClass();
                float width2 = density.pxToDp((int) (bounds2.size() & 4294967295L));
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width2)) {
                    mutableState.setValue(new AnimationValueFloat(width2));
                }
                return unit;
            case 2:
                LayoutBounds bounds3 = (LayoutBounds) obj;
                bounds3.getClass();
                float width3 = density.pxToDp((int) (bounds3.size() & 4294967295L));
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width3)) {
                    mutableState.setValue(new AnimationValueFloat(width3));
                }
                return unit;
            case 3:
                LayoutBounds bounds4 = (LayoutBounds) obj;
                bounds4.getClass();
                float width4 = density.pxToDp((int) (bounds4.size() & 4294967295L));
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width4)) {
                    mutableState.setValue(new AnimationValueFloat(width4));
                }
                return unit;
            case 4:
                LayoutBounds bounds5 = (LayoutBounds) obj;
                bounds5.getClass();
                float width5 = density.pxToDp((int) (bounds5.size() & 4294967295L));
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width5)) {
                    mutableState.setValue(new AnimationValueFloat(width5));
                }
                return unit;
            case 5:
                LayoutBounds bounds6 = (LayoutBounds) obj;
                bounds6.getClass();
                float width6 = density.pxToDp((int) (bounds6.size() & 4294967295L));
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width6)) {
                    mutableState.setValue(new AnimationValueFloat(width6));
                }
                return unit;
            case 6:
                PackedSize it = (PackedSize) obj;
                // Each dimension is converted to pixels. The first goes in the high 32 bits and
                // the second, masked to 32 bits, in the low half, so a negative value cannot
                // sign-extend over the first; for example, 10 and 20 pack to (10 << 32) | 20.
                long size = (((long) density.dpToPx(PackedSize.width(it.packed))) << 32) | (density.dpToPx(PackedSize.height(it.packed)) & 4294967295L);
                mutableState.setValue(new PixelSize(size));
                return unit;
            case 7:
                Callback0 callback = (Callback0) obj;
                CallbackAdapter adapter = new CallbackAdapter(11, callback);
                DensityStateUpdater sizeUpdater = new DensityStateUpdater(density, mutableState, 6);
                Object result;
                // When magnifiers are unsupported, StateErrors.raise is called with the message,
                // and null is returned if raise returns normally.
                if (MagnifierSupport.isSupported()) {
                    // API level 28 exactly gets the legacy factory, and every other supported
                    // level gets the default one.
                    MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? LegacyMagnifierFactory.INSTANCE : DefaultMagnifierFactory.INSTANCE;
                    result = MagnifierSupport.isSupported() ? new MagnifierElement(adapter, sizeUpdater, factory) : EmptyModifier.INSTANCE;
                } else {
                    StateErrors.raise("Magnifier is only supported on API level 28 and higher.");
                    result = null;
                }
                return result;
            case 8:
                LayoutBounds bounds7 = (LayoutBounds) obj;
                bounds7.getClass();
                float width7 = density.pxToDp((int) (bounds7.size() & 4294967295L));
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width7)) {
                    mutableState.setValue(new AnimationValueFloat(width7));
                }
                return unit;
            default:
                LayoutBounds bounds8 = (LayoutBounds) obj;
                bounds8.getClass();
                float width8 = density.pxToDp((int) (bounds8.size() & 4294967295L));
                if (!AnimationValueFloat.areEqual(((AnimationValueFloat) mutableState.getValue()).value, width8)) {
                    mutableState.setValue(new AnimationValueFloat(width8));
                }
                return unit;
        }
    }
}
