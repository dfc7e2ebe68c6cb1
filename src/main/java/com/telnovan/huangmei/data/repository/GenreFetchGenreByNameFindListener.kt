/*
 * Receives the Bmob find callback for a genre lookup and passes its outcome to the suspended
 * coroutine, resuming it once with either the error or the found list.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Genre
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GenreFetchGenreByNameFindListener(
    private val continuation: CancellableContinuation<List<Genre>>
) : FindListener<Genre>() {
    override fun done(list: MutableList<Genre>?, e: BmobException?) {
        // A callback arriving after the coroutine was cancelled or already resumed is ignored,
        // because that continuation can no longer accept a value.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list with no error is passed on as an empty list, so the awaiting caller never
        // gets null.
        continuation.resume(list.orEmpty())
    }
}
