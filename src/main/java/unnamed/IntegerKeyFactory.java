/*
 * SpecFactory keyed by one int. create ignores its owner and returns a new IntegerKeyProduced for
 * the key. Two factories are equal exactly when their keys match, and the key itself is the hash
 * code.
 */
package unnamed;

public final class IntegerKeyFactory implements SpecFactory {
   public final int key;

   public IntegerKeyFactory(int key) {
      this.key = key;
   }

   @Override
   public final Produced create(SpecOwner owner) {
      return new IntegerKeyProduced(this.key);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof IntegerKeyFactory ? ((IntegerKeyFactory)other).key == this.key : false) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.key;
   }
}
