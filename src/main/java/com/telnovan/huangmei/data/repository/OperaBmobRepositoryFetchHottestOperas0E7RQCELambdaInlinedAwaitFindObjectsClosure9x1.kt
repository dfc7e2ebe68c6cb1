/*
 * Turns Bmob's listener-based findObjects into a suspend function value: the caller suspends until
 * the listener fires, then gets a List of Opera or the reported BmobException thrown.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Opera
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

/**
 * Runs [query] and suspends until its results arrive; cancelling the coroutine disposes the request.
 */
class OperaBmobRepositoryFetchHottestOperas0E7RQCELambdaInlinedAwaitFindObjectsClosure9x1(
    private val query: BmobQuery<Opera>
) : suspend (CoroutineScope) -> List<Opera> {

    override suspend fun invoke(scope: CoroutineScope): List<Opera> =
        suspendCancellableCoroutine { cont ->
            val disposable = query.findObjects(object : FindListener<Opera>() {
                override fun done(list: MutableList<Opera>?, e: BmobException?) {
                    // A callback that comes after cancellation or after the continuation was
                    // already resumed is ignored, so it cannot resume twice.
                    if (!cont.isActive) return
                    if (e != null) {
                        cont.resumeWithException(e)
                    } else {
                        // With no error and a null list, the result is an empty list instead of
                        // null.
                        cont.resume(list ?: emptyList<Opera>())
                    }
                }
            })
            // Disposing the handle from findObjects stops the request once the awaiting coroutine
            // is cancelled.
            cont.invokeOnCancellation { disposable.dispose() }
        }
}
