/*
 * Suspends the caller while the related-videos query runs, and returns whatever list
 * SearchRelatedVideosFindListener resumes the continuation with.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class VideoBmobRepositorySearchRelatedVideosBWLJW6ALambdaInlinedAwaitFindObjectsClosure6x1(
    private val query: BmobQuery<HmVideo>
) : suspend (CoroutineScope) -> List<HmVideo> {
    override suspend fun invoke(scope: CoroutineScope): List<HmVideo> {
        return suspendCancellableCoroutine { cont ->
            val subscription = query.findObjects(SearchRelatedVideosFindListener(cont))
            // Cancelling the awaiting coroutine disposes the in-flight query's subscription, and a
            // reply that still arrives is not delivered.
            cont.invokeOnCancellation({ subscription.dispose() })
        }
    }
}
