/*
 * Completes a waiting continuation with either the news list or the Bmob error, never both,
 * because the error branch returns before the resume.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NewsListListener(
    private val continuation: CancellableContinuation<List<HmNews>>
) : FindListener<HmNews>() {
    override fun done(list: MutableList<HmNews>?, e: BmobException?) {
        // Skips cancelled or already completed continuations, since resuming a completed
        // continuation a second time throws IllegalStateException.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list, for example when there are no rows, becomes an empty list.
        continuation.resume(list ?: emptyList())
    }
}
