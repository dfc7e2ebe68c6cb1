/*
 * Produces a square, circular bitmap. The source is scaled to cover a square whose side is the
 * smaller requested dimension, centred, and drawn into a new bitmap after a circle, all under a
 * shared lock. A source whose config is neither RGBA_F16 nor ARGB_8888 is first copied into an
 * ARGB_8888 bitmap, and that copy is passed to pool.g afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCropTransform extends r30 {
   /**
    * Fed into the digest by b, so keys built from it identify this transform; changing the string
    * changes those keys.
    */
   public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(fw2.a_5);

   @Override
   public final void b(MessageDigest digest) {
      digest.update(ID);
   }

   @Override
   public final Bitmap c(p30 pool, Bitmap source, int outWidth, int outHeight) {
      int size = Math.min(outWidth, outHeight);
      float sizeF = (float)size;
      float radius = sizeF / 2.0F;
      int sourceWidth = source.getWidth();
      int sourceHeight = source.getHeight();
      // Taking the larger ratio makes the scaled image cover the whole square. Example: a 100x80
      // output and a 200x100 source give size 80 and scale max(0.4, 0.8) = 0.8. The scaled image
      // is 160x80 with left -40 and top 0, so 40 pixels fall outside on each side.
      float scale = Math.max(sizeF / (float)sourceWidth, sizeF / (float)sourceHeight);
      float scaledWidth = (float)sourceWidth * scale;
      float scaledHeight = (float)sourceHeight * scale;
      float left = (sizeF - scaledWidth) / 2.0F;
      float top = (sizeF - scaledHeight) / 2.0F;
      RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
      Bitmap.Config rgbaF16 = Bitmap.Config.RGBA_F16;
      Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
      Bitmap.Config safeConfig;
      if (rgbaF16.equals(source.getConfig())) {
         safeConfig = rgbaF16;
      } else {
         safeConfig = argb8888;
      }

      // Only an RGBA_F16 or ARGB_8888 source is drawn directly; any other config is first redrawn
      // into a same-size copy.
      Bitmap toTransform;
      if (safeConfig.equals(source.getConfig())) {
         toTransform = source;
      } else {
         toTransform = pool.q(source.getWidth(), source.getHeight(), safeConfig);
         Canvas copyCanvas = new Canvas(toTransform);
         copyCanvas.drawBitmap(source, 0.0F, 0.0F, null);
      }

      Bitmap.Config outConfig = argb8888;
      if (rgbaF16.equals(source.getConfig())) {
         outConfig = rgbaF16;
      }

      Bitmap result = pool.q(size, size, outConfig);
      result.setHasAlpha(true);
      // The lock surrounds every use of the shared ug6 paints in this method, so two calls never
      // draw with them at the same time.
      Lock lock = ug6.d;
      lock.lock();

      try {
         Canvas canvas = new Canvas(result);
         // The circle is drawn before the bitmap, so the bitmap is drawn with ug6.c over the
         // circle already in the result.
         canvas.drawCircle(radius, radius, radius, ug6.b);
         canvas.drawBitmap(toTransform, null, destRect, ug6.c);
         // Detaches result from the canvas before the lock is released.
         canvas.setBitmap(null);
      } finally {
         lock.unlock();
      }

      if (!toTransform.equals(source)) {
         pool.g(toTransform);
      }

      return result;
   }

   /**
    * All instances compare equal, and the constant hashCode keeps that consistent.
    */
   @Override
   public final boolean equals(Object other) {
      return other instanceof CircleCropTransform;
   }

   @Override
   public final int hashCode() {
      return 1101716364;
   }
}
