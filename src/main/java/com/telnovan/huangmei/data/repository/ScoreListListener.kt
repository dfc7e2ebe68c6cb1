/*
 * Feeds a Bmob find callback for scores back into a suspended coroutine. An error resumes the
 * coroutine with an exception, and otherwise it gets the list.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.OperaScore
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ScoreListListener(
    private val continuation: CancellableContinuation<List<OperaScore>>
) : FindListener<OperaScore>() {
    override fun done(list: MutableList<OperaScore>?, e: BmobException?) {
        // Guards against resuming a continuation that was cancelled or has already completed.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // When Bmob returns null instead of a list, the caller receives emptyList(), so callers
        // need not handle null.
        continuation.resume(list ?: emptyList())
    }
}
