/*
 * Serves as the FindListener half of a coroutine bridge. The Bmob query calls done, which resumes
 * the stored continuation with a list or an exception.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Resumes the waiting coroutine with the query results or the Bmob error.
class ResFragmentSearchPicsInlinedFindObjectsWithLifecycleClosure1x1(
    val continuation: CancellableContinuation<List<HmPic>>
) : FindListener<HmPic>() {
    override fun done(objects: MutableList<HmPic>?, error: BmobException?) {
        // A cancelled or finished continuation drops the result.
        if (!continuation.isActive) return
        if (error != null) {
            continuation.resumeWithException(error)
        } else {
            continuation.resume(objects ?: emptyList())
        }
    }
}
