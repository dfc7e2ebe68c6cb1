/*
 * Equality needs a TypedEquals argument, and ValueBase's equality must also hold.
 */
package unnamed;

public final class TypedEquals extends ValueBase {
   @Override
   public final boolean equals(Object other) {
      return other instanceof TypedEquals && super.equals(other);
   }
}
