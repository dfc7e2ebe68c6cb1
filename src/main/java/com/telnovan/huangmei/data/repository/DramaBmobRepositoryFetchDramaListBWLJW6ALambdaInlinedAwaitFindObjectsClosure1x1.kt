/*
 * Bridges `findObjects` on a stored Drama query to coroutines: the caller suspends, and the
 * listener's single resume delivers either the dramas or the exception. Cancelling the caller
 * disposes the in-flight request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Drama
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Suspends until the Bmob query delivers its result; cancellation disposes the pending request.
class DramaBmobRepositoryFetchDramaListBWLJW6ALambdaInlinedAwaitFindObjectsClosure1x1(
    private val query: BmobQuery<Drama>
) : suspend (CoroutineScope) -> List<Drama> {
    override suspend fun invoke(scope: CoroutineScope): List<Drama> = suspendCancellableCoroutine { cont ->
        val disposable = query.findObjects(object : FindListener<Drama>() {
            override fun done(list: List<Drama>?, e: BmobException?) {
                // The continuation stays active only until its first resume or its cancellation,
                // so later callbacks stop here.
                if (!cont.isActive) return
                // A null list with no error is returned as an empty list.
                if (e != null) cont.resumeWithException(e) else cont.resume(list.orEmpty())
            }
        })
        cont.invokeOnCancellation { disposable.dispose() }
    }
}
