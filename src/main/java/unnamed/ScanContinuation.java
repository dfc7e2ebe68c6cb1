/*
 * Resumable state for a suspending fetch on NewsSource: the fields keep locals across suspension,
 * and invokeSuspend re-enters fetch with this object.
 */
package unnamed;

public final class ScanContinuation extends SuspendContinuation {
   int I$0;
   int I$1;
   int I$2;
   int I$3;
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   Object result;
   int label;
   final NewsSource outer;

   public ScanContinuation(NewsSource outer, TaskContinuation<? super ScanContinuation> continuation) {
      super((TaskContinuation)continuation);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label flags this object as resuming before fetch is re-entered.
      this.label |= Integer.MIN_VALUE;
      Object value = this.outer.fetch(0, 0, this);
      // The suspension marker is returned untouched; any other value is boxed as an Outcome.
      if (value == SuspendMarker.COROUTINE_SUSPENDED) {
         return value;
      }
      return Outcome.box_impl(value);
   }
}
