/*
 * Continuation for a suspending update on ItemDelegate: resuming stores the result, sets the sign
 * bit of label, and re-enters update with this continuation.
 */
package unnamed;

public final class ItemDelegateContinuation extends SuspendContinuation {
   int label;
   Object result;
   final ItemDelegate this$0;

   public ItemDelegateContinuation(ItemDelegate delegate, Continuation<? super ItemDelegateContinuation> completion) {
      super(completion);
      this.this$0 = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.update(null, 0.0F, 0.0F, null, this);
   }
}
