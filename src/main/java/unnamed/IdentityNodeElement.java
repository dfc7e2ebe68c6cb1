/*
 * A stateless singleton element that creates a fresh IdentityNode each time and changes nothing on
 * update.
 */
package unnamed;

public final class IdentityNodeElement extends ModifierElement {
   public static final IdentityNodeElement INSTANCE = new IdentityNodeElement();

   public IdentityNodeElement() {
   }

   /**
    * Identity equality and identityHashCode agree, so an instance is equal only to itself.
    */
   public final boolean equals(Object other) {
      return other == this;
   }

   @Override
   public final ModifierNode create() {
      return new IdentityNode();
   }

   @Override
   public final void update(ModifierNode node) {
      // Only checks the node type
      IdentityNode identityNode = (IdentityNode)node;
   }

   public final int hashCode() {
      return System.identityHashCode(this);
   }
}
