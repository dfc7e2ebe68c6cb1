/*
 * Suspends the caller until a Bmob query for HmShow records finishes, returning the found list or
 * throwing the BmobException; cancelling the caller disposes what findObjects returned.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmShow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun BmobQuery<HmShow>.awaitFindObjects(): List<HmShow> = suspendCancellableCoroutine { continuation ->
    val obj = this.findObjects(object : FindListener<HmShow>() {
        override fun done(list: MutableList<HmShow>?, e: BmobException?) {
            // A callback arriving after cancellation is ignored, because resuming a continuation
            // that is no longer active would throw.
            if (!continuation.isActive) {
                return
            }
            if (e != null) {
                continuation.resumeWithException(e)
                return
            }
            // A null list with no error becomes an empty list, so callers never receive null.
            continuation.resume(list ?: emptyList())
        }
    })
    // Drop the pending query when the caller is cancelled
    continuation.invokeOnCancellation { obj.dispose() }
}
