/*
 * Deferred callback whose kind picks the work: kind 0 applies the owner's pending state to its
 * pending target, and any other kind invalidates the owner's parent when there is one.
 */
package unnamed;

public final class DeferredAction implements NullaryFunction {
   public final int kind;
   public final LayoutElement owner;

   public DeferredAction(LayoutElement owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            PendingState state = this.owner.pendingState;
            // Fails with NullPointerException before anything is applied when no pending state is
            // set.
            state.getClass();
            LayoutElement element = this.owner;
            element.applyPending(state, element.pendingTarget);
            break;
         default:
            LayoutElement parent = this.owner.parent;
            if (parent != null) {
               parent.invalidate();
            }
      }

      return UnitValue.INSTANCE;
   }
}
