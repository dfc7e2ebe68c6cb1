/*
 * Runs a Bmob video query inside a coroutine and hands the results to the fragment's applyData.
 * The listener resumes the suspended coroutine with the found list or with the error, and
 * cancelling the coroutine disposes the query handle. A BmobException is caught without calling
 * applyData, so the fragment is not updated on failure.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.video.HmVideo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ResFragmentSearchBmobVideosInlinedFindObjectsWithLifecycleClosure(
    private val query: BmobQuery<HmVideo>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val results = suspendCancellableCoroutine<List<HmVideo>> { cont ->
                val handle = query.findObjects(object : FindListener<HmVideo>() {
                    override fun done(result: MutableList<HmVideo>?, error: BmobException?) {
                        // Once the continuation is cancelled or already resumed, the callback's
                        // outcome is dropped.
                        if (!cont.isActive) return
                        if (error == null) {
                            // A null result list becomes an empty one.
                            cont.resume(result ?: emptyList())
                        } else {
                            cont.resumeWithException(error)
                        }
                    }
                })
                cont.invokeOnCancellation { handle.dispose() }
            }
            fragment.applyData(results.toMutableList(), null)
        } catch (_: BmobException) {
        }
    }
}
