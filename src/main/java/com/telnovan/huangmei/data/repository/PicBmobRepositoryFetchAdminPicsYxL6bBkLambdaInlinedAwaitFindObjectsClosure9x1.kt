/*
 * Runs a Bmob find query as a suspending function: invoke starts findObjects with a listener that
 * resumes the coroutine, and keeps the returned handle for cancellation.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PicBmobRepositoryFetchAdminPicsYxL6bBkLambdaInlinedAwaitFindObjectsClosure9x1(
    private val query: BmobQuery<HmPic>
) : suspend (CoroutineScope) -> List<HmPic> {
    override suspend fun invoke(scope: CoroutineScope): List<HmPic> =
        suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(FetchAdminPicsFindListener(continuation))
            // Cancelling the waiting coroutine disposes the pending request.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}
