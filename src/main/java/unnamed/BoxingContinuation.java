/*
 * Continuation that resumes RecentKeywordStore.getRecentKeywords with itself after a suspension,
 * storing the resumed value and wrapping any outcome that is not a suspension in ResultBox.
 */
package unnamed;

public final class BoxingContinuation extends SuspendContinuation {
   final RecentKeywordStore store;
   int label;
   Object result;

   public BoxingContinuation(RecentKeywordStore store, SuspendHandle<? super BoxingContinuation> continuation) {
      super((SuspendHandle) continuation);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.store.getRecentKeywords(this);
      // The COROUTINE_SUSPENDED marker is passed back unboxed, so the caller can still see that
      // the call suspended.
      return outcome == SuspendMarkers.COROUTINE_SUSPENDED ? outcome : ResultBox.box_impl(outcome);
   }
}
