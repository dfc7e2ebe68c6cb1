/*
 * Resumes the coroutine waiting on an online config query with the returned rows, or fails it with
 * the Bmob exception. Only one of the two happens for each callback.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.OnlineConfig
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OnlineConfigListListener(
    private val continuation: CancellableContinuation<List<OnlineConfig>>
) : FindListener<OnlineConfig>() {
    override fun done(list: MutableList<OnlineConfig>?, e: BmobException?) {
        // Once the caller has been cancelled, the callback does nothing, so a cancelled coroutine
        // is not resumed again.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list from Bmob is turned into an empty list, so the result is never null.
        continuation.resume(list ?: emptyList())
    }
}
