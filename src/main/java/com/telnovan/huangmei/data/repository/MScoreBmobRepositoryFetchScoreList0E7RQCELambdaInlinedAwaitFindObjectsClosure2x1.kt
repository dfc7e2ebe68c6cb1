/*
 * Adapts a Bmob score list query to a suspending call. findObjects reports through
 * ScoreListListener, which resumes this coroutine with the rows or with the Bmob exception.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.OperaScore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the score query returns its list; cancelling disposes the request. */
class MScoreBmobRepositoryFetchScoreList0E7RQCELambdaInlinedAwaitFindObjectsClosure2x1(
    private val query: BmobQuery<OperaScore>
) : suspend (CoroutineScope) -> List<OperaScore> {
    override suspend fun invoke(scope: CoroutineScope): List<OperaScore> {
        return suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(ScoreListListener(continuation))
            // After this disposal runs, a late callback is ignored, because ScoreListListener
            // returns early once the continuation is no longer active.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }
}
