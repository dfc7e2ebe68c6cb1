/*
 * Turns the callback-style findObjects call on a given FaceMergeModel query into a suspending
 * function value that returns the matched rows or throws the reported BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.FaceMergeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Runs the query and suspends until its listener reports; cancelling disposes the request.
class FaceMergeBmobRepositoryFetchFaceModelsBWLJW6ALambdaInlinedAwaitFindObjectsClosure4x1(
    private val query: BmobQuery<FaceMergeModel>
) : suspend (CoroutineScope) -> List<FaceMergeModel> {

    override suspend fun invoke(scope: CoroutineScope): List<FaceMergeModel> =
        suspendCancellableCoroutine { cont ->
            val disposable = query.findObjects(object : FindListener<FaceMergeModel>() {
                override fun done(list: List<FaceMergeModel>?, e: BmobException?) {
                    // A callback that arrives after the coroutine was cancelled is dropped here,
                    // so nothing is delivered to a caller that stopped waiting.
                    if (!cont.isActive) {
                        return
                    }
                    if (e != null) {
                        // The exception from the listener is rethrown at the caller's suspension
                        // point.
                        cont.resumeWithException(e)
                    } else {
                        // A null list with no error becomes an empty list, so callers never get
                        // null.
                        cont.resume(list ?: emptyList())
                    }
                }
            })
            // If the waiting coroutine is cancelled, the pending request is disposed.
            cont.invokeOnCancellation { disposable.dispose() }
        }
}
