/*
 * Creates and updates a CallbackNode that holds one callback. Two elements are equal only when
 * they hold the very same callback object, and hashCode follows that callback, so equal elements
 * hash alike.
 */
package unnamed;

final class CallbackElement extends NodeElement {
   public final Lambda1 callback;

   public CallbackElement(Lambda1 callback) {
      this.callback = callback;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CallbackElement)) {
         return false;
      } else {
         return this.callback == ((CallbackElement)other).callback;
      }
   }

   @Override
   public final NodeBase create() {
      return new CallbackNode(this.callback);
   }

   /**
    * The node takes the new callback, and only if the node is already attached is the callback run
    * at once on its pointerInputNode.
    */
   @Override
   public final void update(NodeBase base) {
      CallbackNode node = (CallbackNode)base;
      Lambda1 callback = node.onPreRotaryScrollEvent = this.callback;
      if (node.isAttached) {
         callback.invoke(node.pointerInputNode);
      }
   }

   @Override
   public final int hashCode() {
      return this.callback.hashCode();
   }
}
