/*
 * Adapts the callback-based BmobQuery.findObjects into a suspending call that can run as a
 * coroutine block, then reports the outcome through ResFragment.applyData. Cancelling the
 * coroutine disposes the Disposable that findObjects returned.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Runs the query and passes either its results or its error to the fragment.
class ResFragmentSearchPicsInlinedFindObjectsWithLifecycleClosure<T>(
    private val query: BmobQuery<T>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = suspendCancellableCoroutine<List<T>> { continuation ->
                val disposable = query.findObjects(ResFragmentSearchPicsInlinedFindObjectsWithLifecycleClosure1x1(continuation))
                // Registered after findObjects returns, since only then is the Disposable to
                // dispose on cancellation available.
                continuation.invokeOnCancellation(ResFragmentSearchPicsInlinedFindObjectsWithLifecycleClosure1x2(disposable))
            }
            fragment.applyData(data.toMutableList(), null)
        } catch (e: BmobException) {
            fragment.applyData(null, e)
        }
    }
}
