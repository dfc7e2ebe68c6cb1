/*
 * Runs a Bmob query for FocusNews in a coroutine and reports the outcome to the fragment through
 * applyData. The listener resumes the suspended coroutine with the found list or with the query
 * error, and cancelling the coroutine disposes the query handle.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.FocusNews
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ResFragmentSearchFocusInlinedFindObjectsWithLifecycleClosure(
    private val query: BmobQuery<FocusNews>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val results = suspendCancellableCoroutine<List<FocusNews>> { cont ->
                val handle = query.findObjects(object : FindListener<FocusNews>() {
                    override fun done(result: MutableList<FocusNews>?, error: BmobException?) {
                        if (!cont.isActive) return
                        if (error == null) {
                            // A null list from the callback becomes an empty list, so applyData
                            // receives an empty result rather than null.
                            cont.resume(result ?: emptyList())
                        } else {
                            cont.resumeWithException(error)
                        }
                    }
                })
                cont.invokeOnCancellation { handle.dispose() }
            }
            fragment.applyData(results.toMutableList(), null)
        } catch (e: BmobException) {
            // Failures reach the fragment as a null list together with the exception.
            fragment.applyData(null, e)
        }
    }
}
