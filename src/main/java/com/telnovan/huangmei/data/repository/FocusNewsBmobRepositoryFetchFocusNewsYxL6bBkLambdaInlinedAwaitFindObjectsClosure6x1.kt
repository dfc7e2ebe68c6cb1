/*
 * Turns the callback-based findObjects on a prebuilt BmobQuery into a suspending call. Invoke
 * starts the query and suspends until the listener's done fires, then returns the records or
 * throws the BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.FocusNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FocusNewsBmobRepositoryFetchFocusNewsYxL6bBkLambdaInlinedAwaitFindObjectsClosure6x1(
    private val query: BmobQuery<FocusNews>,
) : suspend (CoroutineScope) -> List<FocusNews> {
    override suspend fun invoke(scope: CoroutineScope): List<FocusNews> {
        return suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(object : FindListener<FocusNews>() {
                override fun done(list: MutableList<FocusNews>?, e: BmobException?) {
                    // Skips the callback once the coroutine was cancelled or already resumed.
                    if (!continuation.isActive) return
                    if (e != null) {
                        continuation.resumeWithException(e)
                        return
                    }
                    // A null list without an error yields an empty list.
                    continuation.resume(list ?: emptyList())
                }
            })
            // Cancelling the caller disposes the in-flight request.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}
