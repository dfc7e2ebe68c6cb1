/*
 * Element that creates or updates a ModifierNode2 so it points at the given ScrollState2 with
 * enabled set to true.
 */
package unnamed;

final class ScrollStateElement extends ModifierElement {
   public final ScrollState2 source;

   public ScrollStateElement(ScrollState2 source) {
      this.source = source;
   }

   public final boolean equals(Object other) {
      boolean isElement = other instanceof ScrollStateElement;
      ScrollStateElement that;
      ScrollStateElement cast;
      if (isElement) {
         cast = (ScrollStateElement)other;
      } else {
         cast = null;
      }

      if (cast != null) {
         that = cast;
      } else {
         return false;
      }

      ScrollState2 mine = this.source;
      ScrollState2 theirs = that.source;
      // Compares sources by reference, so two elements are equal only when they hold the very same
      // state object.
      if (mine != theirs) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final ModifierNode create() {
      ModifierNode2 node = new ModifierNode2();
      node.state = this.source;
      node.enabled = true;
      return node;
   }

   /**
    * Sets the same two fields as create, so an updated node ends up in the same state as a fresh
    * one.
    */
   @Override
   public final void update(ModifierNode node) {
      ModifierNode2 scrollNode = (ModifierNode2)node;
      scrollNode.state = this.source;
      scrollNode.enabled = true;
   }

   public final int hashCode() {
      int sourceHash = this.source.hashCode();
      // Multiplies the source hash by 31 and adds the hash of the constant true flag; equal
      // elements share one source and so hash alike.
      return Boolean.hashCode(true) + sourceHash * 31;
   }
}
