/*
 * Awaits a Bmob knowledge search as a suspending call: findObjects starts the query and
 * KnowledgeSearchKnowledgeFindListener resumes the suspended caller with the matches or with the
 * BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Knowledge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class KnowledgeBmobRepositorySearchKnowledgeBWLJW6ALambdaInlinedAwaitFindObjectsClosure4x1(
    private val query: BmobQuery<Knowledge>
) : suspend (CoroutineScope) -> List<Knowledge> {
    override suspend fun invoke(scope: CoroutineScope): List<Knowledge> =
        suspendCancellableCoroutine { continuation ->
            val job = query.findObjects(KnowledgeSearchKnowledgeFindListener(continuation))
            // If the awaiting coroutine is cancelled first, the request handle is disposed so the
            // search stops.
            continuation.invokeOnCancellation {
                job.dispose()
            }
        }
}
