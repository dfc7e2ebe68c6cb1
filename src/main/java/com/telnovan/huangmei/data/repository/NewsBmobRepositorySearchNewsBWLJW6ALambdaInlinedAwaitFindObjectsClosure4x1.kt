/*
 * Uses the same suspend-and-dispose bridge as the news fetch, but the result goes through
 * SearchNewsListListener. This class adds no conditions to the query it is given, so all search
 * criteria must already be set on it.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the news search query returns its list; cancelling disposes the request. */
class NewsBmobRepositorySearchNewsBWLJW6ALambdaInlinedAwaitFindObjectsClosure4x1(
    private val query: BmobQuery<HmNews>
) : suspend (CoroutineScope) -> List<HmNews> {
    override suspend fun invoke(scope: CoroutineScope): List<HmNews> {
        return suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(SearchNewsListListener(continuation))
            // Any result that arrives after cancellation is dropped by the listener's isActive
            // check.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }
}
