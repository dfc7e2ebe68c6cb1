/*
 * Listener that completes a coroutine waiting on a Bmob HmNews query. It throws the BmobException
 * into the coroutine, or resumes with the rows, using an empty list when results is null. It
 * ignores callbacks that arrive after cancellation.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmNews
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResFragmentSearchBmobNewsInlinedFindObjectsWithLifecycleClosure1x1(
    private val cont: CancellableContinuation<List<HmNews>>
) : FindListener<HmNews>() {
    override fun done(results: List<HmNews>?, error: BmobException?) {
        if (!cont.isActive) return

        if (error != null) {
            cont.resumeWithException(error)
            return
        }

        cont.resume(results ?: emptyList())
    }
}
