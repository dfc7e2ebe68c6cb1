/*
 * FindListener that resumes a suspended coroutine with the query's results, or rethrows its
 * BmobException there.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmShow
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SearchShowFindListener(
    private val continuation: CancellableContinuation<List<HmShow>>
) : FindListener<HmShow>() {
    override fun done(results: List<HmShow>?, error: BmobException?) {
        // Skips resuming once the coroutine is no longer active, for example after it has been
        // cancelled.
        if (continuation.isActive) {
            if (error != null) {
                continuation.resumeWithException(error)
            } else {
                // A null result without an error becomes an empty list.
                continuation.resume(results ?: listOf())
            }
        }
    }
}
