/*
 * Feeds the outcome of a Bmob knowledge search callback into the suspended coroutine, throwing the
 * BmobException into it on failure or resuming it with the matching entries.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Knowledge
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class KnowledgeSearchKnowledgeFindListener(
    private val continuation: CancellableContinuation<List<Knowledge>>
) : FindListener<Knowledge>() {
    override fun done(list: MutableList<Knowledge>?, e: BmobException?) {
        // Ignores the callback once the continuation is cancelled or done, so it is never resumed
        // a second time.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // When the search reports no error and no list, the coroutine receives an empty list.
        continuation.resume(list.orEmpty())
    }
}
