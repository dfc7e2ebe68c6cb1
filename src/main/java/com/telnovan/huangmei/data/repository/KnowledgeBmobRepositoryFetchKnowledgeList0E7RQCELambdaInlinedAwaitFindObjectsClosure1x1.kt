/*
 * Suspends until a Bmob knowledge query returns, wrapping findObjects in a cancellable
 * continuation; KnowledgeFetchKnowledgeListFindListener completes it with the fetched items or
 * throws the query's BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Knowledge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class KnowledgeBmobRepositoryFetchKnowledgeList0E7RQCELambdaInlinedAwaitFindObjectsClosure1x1(
    private val query: BmobQuery<Knowledge>
) : suspend (CoroutineScope) -> List<Knowledge> {
    override suspend fun invoke(scope: CoroutineScope): List<Knowledge> =
        suspendCancellableCoroutine { continuation ->
            val job = query.findObjects(KnowledgeFetchKnowledgeListFindListener(continuation))
            // Cancellation of the caller disposes the findObjects handle so the request stops.
            continuation.invokeOnCancellation {
                job.dispose()
            }
        }
}
