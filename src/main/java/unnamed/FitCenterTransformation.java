/*
 * Glide bitmap transformation that delegates resizing to ug6.b with the pool, the source bitmap
 * and the target size. Instances hold no state: equals accepts any FitCenterTransformation,
 * hashCode is a constant and the digest always receives the same ID bytes, so all instances are
 * interchangeable.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends r30 {
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(fw2.a_5);

    @Override
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public final Bitmap c(p30 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ug6.b(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
