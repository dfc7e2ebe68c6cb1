/*
 * Continuation state for BmobKeywordRepository.recordSearchKeyword. Its fields keep locals and the
 * resume label across suspensions.
 */
package unnamed;

public final class SuspendCallContinuation2 extends SuspendContinuation {
   int I$0;
   int I$1;
   Object L$0;
   Object L$1;
   Object L$2;
   Object L$3;
   Object L$4;
   Object result;
   int label;
   final BmobKeywordRepository this$0;

   public SuspendCallContinuation2(BmobKeywordRepository repository, Continuation<? super SuspendCallContinuation2> continuation) {
      super((Continuation) continuation);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells recordSearchKeyword this is a resumption, so it reuses this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.recordSearchKeyword(null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      // Passes the suspension marker through unchanged, otherwise boxes the completed outcome.
      return Result.box_impl(outcome);
   }
}
