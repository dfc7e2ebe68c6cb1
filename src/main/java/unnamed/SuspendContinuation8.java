/*
 * Continuation for the owner's suspend method b. invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls owner.b again with this continuation. The spill fields hold locals
 * across suspension points.
 */
package unnamed;

public final class SuspendContinuation8 extends SuspendContinuation {
   Object result;
   int label;
   final ContinuationOwner owner;
   Object spill0;
   Object spill1;
   Object spill2;
   Object spill3;
   Object spill4;

   public SuspendContinuation8(ContinuationOwner owner, Continuation<? super SuspendContinuation8> continuationParam) {
      super((Continuation) continuationParam);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.b(null, this);
   }
}
