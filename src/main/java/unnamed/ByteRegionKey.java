/*
 * Equality key made of a kind, a byte array and an offset/length pair. equals and hashCode both
 * use all four fields, so instances work as hash map keys.
 */
package unnamed;

import java.util.Arrays;

public final class ByteRegionKey {
   public final int kind;
   public final byte[] data;
   public final int offset;
   public final int length;

   public ByteRegionKey(int kind, byte[] data, int offset, int length) {
      this.kind = kind;
      this.data = data;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ByteRegionKey.class == other.getClass()) {
         ByteRegionKey that = (ByteRegionKey)other;
         if (this.kind != that.kind) {
            return false;
         } else if (this.offset != that.offset) {
            return false;
         } else if (this.length != that.length) {
            return false;
         } else {
            // Compares the whole arrays, not just the offset-to-length slice. Two keys with the
            // same slice but different bytes elsewhere are unequal.
            return Arrays.equals(this.data, that.data);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the standard 31-multiplier combination over the same fields as equals, which keeps
      // hash codes consistent with equality.
      int result = this.kind * 31 + Arrays.hashCode(this.data);
      result = result * 31 + this.offset;
      result = result * 31 + this.length;
      return result;
   }
}
