/*
 * Continuation for SuspendedCallHost.call: resuming stores the result, sets the sign bit of label,
 * and re-enters call with this continuation.
 */
package unnamed;

public final class SuspendedCallContinuation extends SuspendContinuation {
   int label;
   Object result;
   Object L$0;
   Object L$1;
   long J$0;
   final SuspendedCallHost this$0;

   public SuspendedCallContinuation(SuspendedCallHost host, Continuation<? super SuspendedCallContinuation> completion) {
      super(completion);
      this.this$0 = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.call(0L, null, this);
   }
}
