/*
 * Continuation for RatingRepository.submitRating. On resume it stores the result, sets the sign
 * bit of label to mark a re-entry, and calls submitRating again with itself. A suspended marker is
 * passed on as is; any other result is boxed as a Result.
 */
package unnamed;

public final class BoxContinuation extends SuspendContinuation {
   int label;
   Object result;
   final RatingRepository repository;
   Object savedObject0;
   Object savedObject1;
   int savedInt;

   public BoxContinuation(RatingRepository ratingRepository, Continuation<? super BoxContinuation> continuation) {
      super((Continuation) continuation);
      this.repository = ratingRepository;
   }

   @Override
   public final Object invokeSuspend(Object rawResult) {
      this.result = rawResult;
      this.label |= Integer.MIN_VALUE;
      Object result = repository.submitRating(null, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Result.box_impl(result);
   }
}
