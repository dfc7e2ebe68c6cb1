/*
 * Runs a Bmob rating query as a suspending call: the caller is suspended, the query reports back
 * through a RatingFindListener that resumes it, and cancelling the coroutine disposes the pending
 * request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.CplRating
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class RatingBmobRepositoryFetchTodayRatingsByUserYxL6bBkLambdaInlinedAwaitFindObjectsClosure0x1(
    private val query: BmobQuery<CplRating>
) : suspend (CoroutineScope) -> List<CplRating> {
    /**
     * Returns only when the listener resumes the continuation, with the ratings list or by
     * throwing the Bmob error.
     */
    override suspend fun invoke(scope: CoroutineScope): List<CplRating> {
        return suspendCancellableCoroutine { continuation ->
            val rxSub: Disposable = query.findObjects(RatingFindListener(continuation))
            // dispose the pending query when the coroutine is cancelled
            continuation.invokeOnCancellation { rxSub.dispose() }
        }
    }
}
