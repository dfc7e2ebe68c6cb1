/*
 * Pooled lookup key for bitmaps built from a size and a Bitmap.Config, where keys are equal only
 * when both match; release hands the key back to the pool that owns it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolKey implements PooledKey {
   /**
    * size and config are mutable and both feed hashCode, so changing them while the key sits in a
    * hash-based map leaves it in the wrong bucket.
    */
   public int size;
   public Bitmap.Config config;
   public final FactoryHolder pool;

   public BitmapPoolKey(FactoryHolder pool) {
      this.pool = pool;
   }

   @Override
   public final void release() {
      this.pool.offer(this);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof BitmapPoolKey) {
         if (this.size == ((BitmapPoolKey)other).size) {
            if (Equality.same(this.config, ((BitmapPoolKey)other).config)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Example: size 4 with a null config gives 4 * 31 + 0 = 124.
      int base = this.size * 31;
      Bitmap.Config config = this.config;
      int configHash;
      if (config != null) {
         configHash = config.hashCode();
      } else {
         configHash = 0;
      }

      return base + configHash;
   }

   @Override
   public final String toString() {
      return SizeConfigFormatter.format(this.size, this.config);
   }
}
