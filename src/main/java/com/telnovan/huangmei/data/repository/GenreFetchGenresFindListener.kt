/*
 * Bridges a Bmob FindListener callback for genres into a waiting coroutine: done either throws the
 * reported exception into the coroutine or resumes it with the results.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Genre
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GenreFetchGenresFindListener(
    private val continuation: CancellableContinuation<List<Genre>>
) : FindListener<Genre>() {
    override fun done(list: MutableList<Genre>?, e: BmobException?) {
        // Returns early when the continuation is no longer active, so a late or repeated callback
        // cannot resume it a second time.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // No error and no list means no matches; the coroutine resumes with an empty list.
        continuation.resume(list.orEmpty())
    }
}
