/*
 * Turns a callback-based Bmob lookup of one score into a suspending call. invoke starts getObject
 * with a ScoreObjectListener, which resumes the coroutine with the score or the error. Cancelling
 * the waiting coroutine disposes the pending request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.OperaScore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the score with [objectId] is loaded; cancelling disposes the request. */
class MScoreBmobRepositoryFetchScoreByIdGIAluSLambdaInlinedAwaitGetObjectClosure3x1(
    private val query: BmobQuery<OperaScore>,
    private val objectId: String
) : suspend (CoroutineScope) -> OperaScore? {
    override suspend fun invoke(scope: CoroutineScope): OperaScore? {
        return suspendCancellableCoroutine { continuation ->
            val disposable = query.getObject(objectId, ScoreObjectListener(continuation))
            // If the coroutine was cancelled before this handler was registered, the handler runs
            // at once, so the request is still disposed.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }
}
