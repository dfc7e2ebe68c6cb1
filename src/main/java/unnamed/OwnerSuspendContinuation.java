/*
 * Continuation that resumes ScaleController.animateTo: it keeps the resumed result, sets the top
 * bit of label while keeping its lower bits, and calls animateTo again with a null spec and
 * itself.
 */
package unnamed;

public final class OwnerSuspendContinuation extends SuspendContinuation {
   Object savedValue;
   int label;
   Object result;
   final ScaleController owner;

   public OwnerSuspendContinuation(ScaleController owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      ScaleController owner = this.owner;
      return owner.animateTo((DecayAnimationSpec)null, this);
   }
}
