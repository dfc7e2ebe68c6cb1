/*
 * Suspends on one Bmob findObjects request made with the HmShow query given at construction.
 * invoke returns the matching rows when the listener reports success, or throws the BmobException
 * it reports. Cancelling the caller disposes the request, and any result that still arrives is
 * ignored.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmShow
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ShowBmobRepositoryFetchMaxOrderShowIoAF18ALambdaInlinedAwaitFindObjectsClosure21x1(
    private val query: BmobQuery<HmShow>
) : suspend (CoroutineScope) -> List<HmShow> {

    override suspend fun invoke(scope: CoroutineScope): List<HmShow> = suspendCancellableCoroutine {
        val disposable: Disposable = query.findObjects(object : FindListener<HmShow>() {
            override fun done(list: MutableList<HmShow>?, e: BmobException?) {
                // Checking isActive first keeps a callback delivered after cancellation from
                // trying to resume a finished continuation.
                if (!it.isActive) return
                // Errors are rethrown to the suspended caller. A successful call with a null list
                // yields an empty list, so the result is never null.
                if (e != null) it.resumeWithException(e) else it.resume(list ?: emptyList())
            }
        })
        // Cancelling the coroutine disposes the pending Bmob request
        it.invokeOnCancellation { disposable.dispose() }
    }
}
