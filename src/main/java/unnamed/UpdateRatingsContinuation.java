/*
 * Continuation for the suspending repository.updateRatings call: invokeSuspend stores the resumed
 * value, sets the sign bit of label, then calls updateRatings again with this object, returning
 * COROUTINE_SUSPENDED unchanged or otherwise the boxed result.
 */
package unnamed;

public final class UpdateRatingsContinuation extends SuspendContinuation {
    final RatingRepository repository;
    Object result;
    int label;

    Object savedFirst;
    int savedIndex;
    Object savedSecond;

    public UpdateRatingsContinuation(RatingRepository repository, Continuation<? super UpdateRatingsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object updateRatings = this.repository.updateRatings(null, this);
        if (updateRatings == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateRatings;
        }
        return InlineResult.box_impl(updateRatings);
    }
}
