/*
 * Runs a Bmob query for Acc records as a suspending call and feeds the outcome into
 * ResFragment.applyData. invoke suspends until AccsFindListener resumes the continuation with the
 * rows or throws the BmobException. AccsDisposer is attached so that cancelling the coroutine
 * disposes the pending request. On success it calls applyData(list, null), and on a BmobException
 * it calls applyData(null, error).
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.acc.Acc
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private class AccsFindListener(
    private val cont: CancellableContinuation<List<Acc>>
) : FindListener<Acc>() {
    override fun done(results: List<Acc>?, error: BmobException?) {
        if (!cont.isActive) return

        if (error != null) {
            cont.resumeWithException(error)
            return
        }

        // A null result with no error becomes an empty list, so applyData receives an empty list
        // rather than null.
        cont.resume(results ?: emptyList())
    }
}

private class AccsDisposer(private val disposable: Disposable) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) = disposable.dispose()
}

class ResFragmentSearchAccsInlinedFindObjectsWithLifecycleClosure(
    private val query: BmobQuery<Acc>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            suspendCancellableCoroutine<List<Acc>> { cont ->
                val disposable = query.findObjects(AccsFindListener(cont))
                cont.invokeOnCancellation(AccsDisposer(disposable))
            }.let { items ->
                fragment.applyData(items.toMutableList(), null)
            }
        } catch (exp: BmobException) {
            fragment.applyData(null, exp)
        }
    }
}
