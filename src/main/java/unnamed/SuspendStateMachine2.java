/*
 * Continuation for a suspend call: on resume it stores the result, sets the label's top bit and
 * re-enters ColorResources.resume with itself.
 */
package unnamed;

public final class SuspendStateMachine2 extends SuspendContinuation {
   int label;
   Object result;

   public SuspendStateMachine2(Continuation<? super SuspendStateMachine2> continuation) {
      super((Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ColorResources.resume(null, null, this);
   }
}
