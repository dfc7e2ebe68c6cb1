/*
 * Completes the coroutine waiting on a Bmob knowledge list query from inside the find callback,
 * resuming it with the error or with the rows returned, but only while it is still suspended.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Knowledge
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class KnowledgeFetchKnowledgeListFindListener(
    private val continuation: CancellableContinuation<List<Knowledge>>
) : FindListener<Knowledge>() {
    override fun done(list: MutableList<Knowledge>?, e: BmobException?) {
        // A late callback after cancellation or completion is discarded, because the continuation
        // cannot be resumed twice.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list with no error is turned into an empty list for the caller.
        continuation.resume(list.orEmpty())
    }
}
