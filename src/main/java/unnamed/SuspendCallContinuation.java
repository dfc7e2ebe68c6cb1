/*
 * Coroutine continuation for VideoBmobQueries.fetchOtherVideos; the saved fields keep locals
 * across suspension points, and label records where to resume.
 */
package unnamed;

public final class SuspendCallContinuation extends SuspendContinuation {
   int savedInt0;
   int savedInt1;
   int savedInt2;
   Object savedObj0;
   Object savedObj1;
   Object savedObj2;
   Object savedObj3;
   int label;
   Object result;
   final VideoBmobQueries queries;

   public SuspendCallContinuation(VideoBmobQueries queries, ContinuationHandle<? super SuspendCallContinuation> completion) {
      super((ContinuationHandle) completion);
      this.queries = queries;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells fetchOtherVideos it is being resumed with this continuation; a
      // suspended result is passed through, and any other result is boxed by CallResult.box_impl.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.queries.fetchOtherVideos(0, this);
      return outcome == CoroutineState.COROUTINE_SUSPENDED ? outcome : CallResult.box_impl(outcome);
   }
}
