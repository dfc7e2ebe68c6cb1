/*
 * Holds every argument of an ImageRenderer.render call so it can be run later as a function of a
 * ComposeScope and an Integer. Each invoke repeats the render with the stored values and returns
 * Unit.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageLoadInvoker implements Function2 {
    public final Object source;
    public final Modifier options;
    public final String cacheKey;
    public final ImageView.ScaleType scaleType;
    public final boolean fadeIn;
    public final boolean skipMemory;
    public final Float aspectRatio;
    public final int width;
    public final int height;
    public final String transform;
    public final int flags;
    public final int priority;

    public ImageLoadInvoker(Object obj, Modifier modifier, String str, ImageView.ScaleType scaleType, boolean z, boolean z2, Float f, int i, int i2, String str2, int i3, int i4) {
        this.source = obj;
        this.options = modifier;
        this.cacheKey = str;
        this.scaleType = scaleType;
        this.fadeIn = z;
        this.skipMemory = z2;
        this.aspectRatio = f;
        this.width = i;
        this.height = i2;
        this.transform = str2;
        this.flags = i3;
        this.priority = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the stored flags before Dispatchers.updateChangedFlags converts
        // them for the nested call. For example, stored 6 becomes 7 before conversion.
        int changedFlags = Dispatchers.updateChangedFlags(this.flags | 1);
        ImageRenderer.render(this.source, this.options, this.cacheKey, this.scaleType, this.fadeIn, this.skipMemory, this.aspectRatio, this.width, this.height, this.transform, composeScope, changedFlags, this.priority);
        return Unit.INSTANCE;
    }
}
