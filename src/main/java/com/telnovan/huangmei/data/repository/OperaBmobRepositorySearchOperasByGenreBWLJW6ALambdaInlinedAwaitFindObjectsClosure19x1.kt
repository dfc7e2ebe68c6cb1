/*
 * Turns a Bmob findObjects callback query for Opera records into a suspending call, which the
 * class exposes as a function of CoroutineScope. invoke starts the request, and the listener
 * resumes the waiting coroutine with either the list or the error. Cancelling the coroutine
 * disposes the pending request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Opera
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class OperaBmobRepositorySearchOperasByGenreBWLJW6ALambdaInlinedAwaitFindObjectsClosure19x1(
    private val query: BmobQuery<Opera>
) : suspend (CoroutineScope) -> List<Opera> {
    override suspend fun invoke(scope: CoroutineScope): List<Opera> = query.awaitFindObjects()
}

private suspend fun BmobQuery<Opera>.awaitFindObjects(): List<Opera> =
    suspendCancellableCoroutine { continuation ->
        val disposable = findObjects(object : FindListener<Opera>() {
            override fun done(list: List<Opera>?, e: BmobException?) {
                // A result that arrives after cancellation or after a resume is dropped, so the
                // continuation is resumed at most once.
                if (!continuation.isActive) return
                if (e != null) {
                    continuation.resumeWithException(e)
                } else {
                    // A null list with no error becomes an empty list, so callers never see null.
                    continuation.resume(list.orEmpty())
                }
            }
        })
        continuation.invokeOnCancellation {
            disposable.dispose()
        }
    }
