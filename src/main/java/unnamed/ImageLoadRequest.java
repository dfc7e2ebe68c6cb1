/*
 * Update block that copies one set of image-load parameters onto a RemoteImageView. When the cache
 * key changes, it moves the view's entry in ViewCache. It then assigns the description, source,
 * fade, circle flag, aspect ratio, scale type, and placeholder and error resources. Finally it
 * unpacks the target size and asks the view to act on its current size.
 */
package unnamed;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageLoadRequest implements Function1 {
    public final ImageView.ScaleType scaleType;
    public final String key;
    public final Float aspectRatio;
    public final ResultHolder size;
    public final String description;
    public final Object source;
    public final boolean circle;
    public final boolean fadeIn;
    public final int placeholderRes;
    public final int errorRes;

    public ImageLoadRequest(String key, String description, Object source, boolean fadeIn, boolean circle, Float aspectRatio, ImageView.ScaleType scaleType, int placeholderRes, int errorRes, ResultHolder size) {
        this.key = key;
        this.description = description;
        this.source = source;
        this.fadeIn = fadeIn;
        this.circle = circle;
        this.aspectRatio = aspectRatio;
        this.scaleType = scaleType;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        RemoteImageView view = (RemoteImageView) obj;
        String key = this.key;
        view.getClass();
        // Cache bookkeeping runs only when the key changes, so repeated updates with the same key
        // leave ViewCache untouched. The old key is released before the new one is registered, and
        // a null new key only releases.
        if (!ComposeKt.areEqual(view.cacheKey, key)) {
            String previousKey = view.cacheKey;
            if (previousKey != null) {
                ViewCache.releaseView(view, previousKey);
            }
            if (key != null) {
                // The cache holds the view weakly, so this entry does not keep the view alive.
                ViewCache.cache.put(key, new WeakReference(view));
            }
            view.cacheKey = key;
        }
        view.setContentDescription(this.description);
        view.source = this.source;
        view.fadeIn = this.fadeIn;
        view.circle = this.circle;
        view.aspectRatio = this.aspectRatio;
        ImageView.ScaleType scaleType = this.scaleType;
        // A null scale type fails here with NullPointerException, before it is assigned.
        scaleType.getClass();
        view.scaleType = scaleType;
        view.placeholderRes = this.placeholderRes;
        view.errorRes = this.errorRes;
        ResultHolder size = this.size;
        // The size packs width in the high 32 bits and height in the low 32 bits. For example,
        // packed 0x0000006400000032 gives width 100 and height 50.
        view.targetWidth = (int) (((PackedIntSize) size.getValue()).packedValue >> 32);
        view.targetHeight = (int) (((PackedIntSize) size.getValue()).packedValue & 4294967295L);
        // Called last, so the view sees every field set above.
        view.onSizeReady(view.getWidth(), view.getHeight());
        return Unit.a;
    }
}
