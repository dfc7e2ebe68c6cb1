/*
 * Fetches one HmShow by objectId through Bmob getObject and turns the QueryListener callback into
 * a suspend call. invoke returns the object Bmob reports, which may be null, or throws the
 * BmobException it reports. Cancellation disposes the pending request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import com.telnovan.huangmei.data.model.HmShow
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ShowBmobRepositoryFetchShowByIdGIAluSLambdaInlinedAwaitGetObjectClosure0x1(
    private val query: BmobQuery<HmShow>,
    private val objectId: String
) : suspend (CoroutineScope) -> HmShow? {

    override suspend fun invoke(scope: CoroutineScope): HmShow? = suspendCancellableCoroutine {
        val disposable: Disposable = query.getObject(objectId, object : QueryListener<HmShow>() {
            override fun done(show: HmShow?, e: BmobException?) {
                // When the coroutine is no longer active, the callback returns without resuming,
                // so a late answer has no effect.
                if (!it.isActive) return
                // Unlike the list queries, a null show with no error is passed through unchanged.
                // Callers of this HmShow? result must handle null as well as a thrown
                // BmobException.
                if (e != null) it.resumeWithException(e) else it.resume(show)
            }
        })
        // Cancelling the coroutine disposes the pending Bmob request
        it.invokeOnCancellation { disposable.dispose() }
    }
}
