/*
 * Continuation that, when resumed, records the value, sets the top bit of label and re-enters
 * EventViewModel.handleEvent with a null first argument and itself, then returns its result.
 */
package unnamed;

public final class ResumeContinuation2 extends SuspendContinuation {
   Object pending;
   final EventViewModel viewModel;
   int label;
   Object result;

   public ResumeContinuation2(EventViewModel viewModel, SuspendHandle<? super ResumeContinuation2> continuation) {
      super((SuspendHandle) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.handleEvent(null, this);
   }
}
