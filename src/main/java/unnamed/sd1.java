/*
 * Wraps an x52 as a jw3 element. g creates an rd1 node holding the function and h stores it into
 * an existing node. Equality compares the wrapped function by identity, while hashCode uses its
 * own hashCode.
 */
package unnamed;

final class sd1 extends jw3 {
   public final x52 a;

   public sd1(x52 a) {
      this.a = a;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof sd1) {
         x52 own = this.a;
         x52 theirs = ((sd1)other).a;
         if (own == theirs) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final dw3 g() {
      rd1 node = new rd1();
      node.o = this.a;
      return node;
   }

   @Override
   public final int hashCode() {
      return this.a.hashCode();
   }

   @Override
   public final void h(dw3 node) {
      rd1 target = (rd1)node;
      target.o = this.a;
   }
}
