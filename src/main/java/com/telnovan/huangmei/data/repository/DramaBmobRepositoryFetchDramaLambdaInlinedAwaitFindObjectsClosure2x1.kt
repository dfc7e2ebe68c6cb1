/*
 * Makes a stored Drama query awaitable. `invoke` issues `findObjects`, and the listener later
 * resumes the suspended caller either with the list, null mapped to empty, or with the error. A
 * cancellation handler disposes the request.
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
class DramaBmobRepositoryFetchDramaLambdaInlinedAwaitFindObjectsClosure2x1(
    private val query: BmobQuery<Drama>
) : suspend (CoroutineScope) -> List<Drama> {
    override suspend fun invoke(scope: CoroutineScope): List<Drama> = suspendCancellableCoroutine { cont ->
        val disposable = query.findObjects(object : FindListener<Drama>() {
            override fun done(list: List<Drama>?, e: BmobException?) {
                // Stops a late result from resuming after cancellation.
                if (!cont.isActive) return
                // A non-null `BmobException` is rethrown in the caller. Otherwise a missing list
                // becomes empty.
                if (e != null) cont.resumeWithException(e) else cont.resume(list.orEmpty())
            }
        })
        cont.invokeOnCancellation { disposable.dispose() }
    }
}
