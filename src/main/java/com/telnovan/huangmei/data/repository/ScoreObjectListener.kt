/*
 * Resumes the coroutine waiting on a single score lookup, either with the looked-up object or with
 * the Bmob exception.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import com.telnovan.huangmei.data.model.OperaScore
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ScoreObjectListener(
    private val continuation: CancellableContinuation<OperaScore?>
) : QueryListener<OperaScore>() {
    override fun done(obj: OperaScore?, e: BmobException?) {
        // If the caller was cancelled while the lookup ran, the result is dropped here.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // Unlike the list listeners, a null object is passed through unchanged, so callers must
        // handle a null score.
        continuation.resume(obj)
    }
}
