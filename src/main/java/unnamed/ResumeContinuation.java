/*
 * Continuation that, when resumed, records the value, sets the top bit of label and re-enters
 * MutexGuardedTask.run with itself, then returns whatever run returns.
 */
package unnamed;

public final class ResumeContinuation extends SuspendContinuation {
   Object pending;
   final MutexGuardedTask task;
   int label;
   Object result;

   public ResumeContinuation(MutexGuardedTask task, SuspendHandle<? super ResumeContinuation> continuation) {
      super((SuspendHandle) continuation);
      this.task = task;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.task.run(this);
   }
}
