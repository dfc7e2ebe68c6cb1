/*
 * Bridges Bmob's callback-based getObject into a suspend function value that looks up one Opera by
 * objectId, handing coroutine code the object or a thrown BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import com.telnovan.huangmei.data.model.Opera
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

/**
 * Fetches the object with [objectId] and suspends until it arrives; cancelling the coroutine disposes the request.
 */
class OperaBmobRepositoryFetchOperaByIdGIAluSLambdaInlinedAwaitGetObjectClosure0x1(
    private val query: BmobQuery<Opera>,
    private val objectId: String
) : suspend (CoroutineScope) -> Opera? {

    override suspend fun invoke(scope: CoroutineScope): Opera? =
        suspendCancellableCoroutine { cont ->
            val disposable = query.getObject(objectId, object : QueryListener<Opera>() {
                override fun done(obj: Opera?, e: BmobException?) {
                    // Returns early once the continuation is cancelled or already resumed, so a
                    // late or repeated callback cannot resume it again.
                    if (!cont.isActive) return
                    if (e != null) {
                        cont.resumeWithException(e)
                    } else {
                        // A null object with no error is passed through unchanged, so callers must
                        // handle a null Opera.
                        cont.resume(obj)
                    }
                }
            })
            // Uses the handle from getObject to stop the pending request on cancellation.
            cont.invokeOnCancellation { disposable.dispose() }
        }
}
