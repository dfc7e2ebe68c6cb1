/*
 * Delivers the outcome of a Bmob rating query to a suspended coroutine, throwing the Bmob
 * exception on failure and otherwise returning the list.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.CplRating
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume

class RatingFindListener(private val continuation: CancellableContinuation<List<CplRating>>) :
    FindListener<CplRating>() {
    override fun done(list: MutableList<CplRating>?, e: BmobException?) {
        // Guards against resuming a continuation that is already cancelled or completed, which
        // would throw.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // No error and a null list yields an empty list.
        continuation.resume(list ?: listOf())
    }
}
