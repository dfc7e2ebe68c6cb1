/*
 * Runs a stored Board query through `findObjects` and suspends the caller until `done` fires. That
 * callback is the only place the coroutine resumes: an error rethrows in the caller, and success
 * returns the list, with null turned into an empty list.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Board
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Suspends until the Bmob query delivers its result; cancellation disposes the pending request.
class BoardBmobRepositoryFetchBoardsGIAluSLambdaInlinedAwaitFindObjectsClosure4x1(
    private val query: BmobQuery<Board>
) : suspend (CoroutineScope) -> List<Board> {
    override suspend fun invoke(scope: CoroutineScope): List<Board> = suspendCancellableCoroutine { cont ->
        val disposable = query.findObjects(object : FindListener<Board>() {
            override fun done(list: List<Board>?, e: BmobException?) {
                // A callback that arrives after cancellation is dropped here instead of resuming.
                if (!cont.isActive) return
                if (e != null) cont.resumeWithException(e) else cont.resume(list.orEmpty())
            }
        })
        // Cancellation disposes the handle returned by `findObjects`, tying the request to the
        // coroutine.
        cont.invokeOnCancellation { disposable.dispose() }
    }
}
