/*
 * Wraps the callback-based Bmob findObjects query in a suspending call and passes the outcome to a
 * callback as (results, error). invoke suspends in suspendCancellableCoroutine and starts the
 * query with a FindObjectsListener bound to the continuation. It registers the returned disposable
 * as the cancellation handler. The listener later resumes with the rows or throws the
 * BmobException, and invoke turns either outcome into one callback call.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.bmob.BmobCoroutinesAwaitFindObjectsClosure2x1
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// 协程版本的网络搜索逻辑
private class FindObjectsListener(
    private val cont: CancellableContinuation<List<BmobObject>>
) : FindListener<BmobObject>() {
    override fun done(results: List<BmobObject>?, error: BmobException?) {
        // Drops a late callback once the coroutine is cancelled or already resumed, since resuming
        // a continuation twice throws.
        if (!cont.isActive) return

        if (error != null) {
            cont.resumeWithException(error)
            return
        }

        cont.resume(results ?: emptyList())
    }
}

class ResFragmentFindObjectsWithLifecycleClosure(
    private val callback: (results: List<BmobObject>?, error: BmobException?) -> Unit,
    private val query: BmobQuery<BmobObject>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            suspendCancellableCoroutine<List<BmobObject>> { cont ->
                val disposable = query.findObjects(FindObjectsListener(cont))
                cont.invokeOnCancellation(BmobCoroutinesAwaitFindObjectsClosure2x1(disposable))
            }.let { items ->
                callback(items.toMutableList(), null)
            }
        } catch (exp: BmobException) {
            callback(null, exp)
        }
    }
}
