/*
 * Passes the result of a Bmob knowledge find callback to a suspended coroutine; done checks first
 * that the coroutine still waits, then resumes with the error or the returned list.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Knowledge
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class KnowledgeBmobRepositoryFetchKnowledgeByIdGIAluSLambdaInlinedAwaitFindObjectsClosure2x1x1(
    private val continuation: CancellableContinuation<List<Knowledge>>
) : FindListener<Knowledge>() {
    override fun done(list: MutableList<Knowledge>?, e: BmobException?) {
        // Skips the callback when the continuation was cancelled or already completed, since
        // resuming it again is not allowed.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A missing list without an error becomes an empty list rather than null.
        continuation.resume(list.orEmpty())
    }
}
