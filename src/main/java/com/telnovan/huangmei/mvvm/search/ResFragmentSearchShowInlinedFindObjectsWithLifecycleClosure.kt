/*
 * Runs the same suspend-and-report flow as the generic ResFragmentSearchPics closure, fixed to
 * HmShow. SearchShowFindListener resumes the continuation, and SearchShowDisposeOnError disposes
 * the request when the coroutine is cancelled.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.mvvm.show.HmShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Runs the query and passes either its results or its error to the fragment.
class ResFragmentSearchShowInlinedFindObjectsWithLifecycleClosure(
    private val query: BmobQuery<HmShow>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = suspendCancellableCoroutine<List<HmShow>> { continuation ->
                val disposable = query.findObjects(SearchShowFindListener(continuation))
                continuation.invokeOnCancellation(SearchShowDisposeOnError(disposable))
            }
            fragment.applyData(data.toMutableList(), null)
        } catch (e: BmobException) {
            fragment.applyData(null, e)
        }
    }
}
