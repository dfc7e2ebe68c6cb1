/*
 * Bitmap transformation that returns a bitmap already within width by height unchanged and
 * otherwise hands it and the pool to ug6.b. Its cache key is the fixed class-name bytes written
 * into the digest, and all instances are equal with one fixed hash.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import java.security.MessageDigest;

public final class se0 extends r30 {
   public static final byte[] b = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(fw2.a_5);

   @Override
   public final void b(MessageDigest digest) {
      digest.update(b);
   }

   @Override
   public final Bitmap c(p30 pool, Bitmap bitmap, int width, int height) {
      Paint paint = ug6.a;
      boolean fits;
      // A 100 by 50 bitmap with a 200 by 200 target is returned as is.
      if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
         fits = true;
      } else {
         fits = false;
      }

      if (fits) {
         boolean verbose = Log.isLoggable("TransformationUtils", 2);
         return bitmap;
      } else {
         boolean verbose = Log.isLoggable("TransformationUtils", 2);
         return ug6.b(pool, bitmap, width, height);
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof se0;
   }

   @Override
   public final int hashCode() {
      return -670243078;
   }
}
