/*
 * Runs the given BmobQuery's findObjects as a suspend call. Invoke suspends; the done callback
 * resumes it with the records or throws its BmobException; cancelling the coroutine disposes the
 * request handle.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.FocusNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FocusNewsBmobRepositoryFetchLatestFocusNewsIoAF18ALambdaInlinedAwaitFindObjectsClosure18x1(
    private val query: BmobQuery<FocusNews>,
) : suspend (CoroutineScope) -> List<FocusNews> {
    override suspend fun invoke(scope: CoroutineScope): List<FocusNews> {
        return suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(object : FindListener<FocusNews>() {
                override fun done(list: MutableList<FocusNews>?, e: BmobException?) {
                    // Drops a callback that arrives after the continuation is cancelled or
                    // finished.
                    if (!continuation.isActive) return
                    if (e != null) {
                        continuation.resumeWithException(e)
                        return
                    }
                    // Resumes with an empty list when Bmob reports neither an error nor a list.
                    continuation.resume(list ?: emptyList())
                }
            })
            // The handler is registered after the request starts; if the coroutine is already
            // cancelled, it runs at once.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
    }
}
