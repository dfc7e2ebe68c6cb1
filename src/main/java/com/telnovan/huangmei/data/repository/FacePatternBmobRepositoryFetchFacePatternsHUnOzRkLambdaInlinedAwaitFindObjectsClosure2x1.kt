/*
 * Adapts the callback-based findObjects call on a given FacePattern query into a suspending
 * function value that returns the found patterns or throws the reported BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.FacePattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Runs the query and suspends until its listener reports; cancelling disposes the request.
class FacePatternBmobRepositoryFetchFacePatternsHUnOzRkLambdaInlinedAwaitFindObjectsClosure2x1(
    private val query: BmobQuery<FacePattern>
) : suspend (CoroutineScope) -> List<FacePattern> {

    override suspend fun invoke(scope: CoroutineScope): List<FacePattern> =
        suspendCancellableCoroutine { cont ->
            val disposable = query.findObjects(object : FindListener<FacePattern>() {
                override fun done(list: List<FacePattern>?, e: BmobException?) {
                    // A callback arriving after cancellation finds the continuation inactive and
                    // is ignored, so no result reaches a caller that stopped waiting.
                    if (!cont.isActive) {
                        return
                    }
                    if (e != null) {
                        // The caller's await fails with the listener's exception.
                        cont.resumeWithException(e)
                    } else {
                        // A null list with no error resumes with an empty list.
                        cont.resume(list ?: emptyList())
                    }
                }
            })
            // The pending request is disposed when the caller is cancelled.
            cont.invokeOnCancellation { disposable.dispose() }
        }
}
