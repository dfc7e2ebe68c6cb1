/*
 * Converts a callback-based news list query into a suspending call. NewsListListener resumes the
 * coroutine with the rows, with an empty list when Bmob gives null, or with the exception.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the news query returns its list; cancelling disposes the request. */
class NewsBmobRepositoryFetchNews0E7RQCELambdaInlinedAwaitFindObjectsClosure2x1(
    private val query: BmobQuery<HmNews>
) : suspend (CoroutineScope) -> List<HmNews> {
    override suspend fun invoke(scope: CoroutineScope): List<HmNews> {
        return suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(NewsListListener(continuation))
            // Ties the request's lifetime to the caller: cancelling the coroutine releases the
            // pending query.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }
}
