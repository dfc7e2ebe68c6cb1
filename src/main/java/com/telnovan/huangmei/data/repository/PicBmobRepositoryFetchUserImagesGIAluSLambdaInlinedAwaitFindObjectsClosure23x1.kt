/*
 * Awaits a prepared BmobQuery of HmPic. invoke suspends and starts findObjects with a
 * UserImagesFindListener that holds the continuation. It then returns the list that listener
 * resumes with, or rethrows its error.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class PicBmobRepositoryFetchUserImagesGIAluSLambdaInlinedAwaitFindObjectsClosure23x1(
    private val query: BmobQuery<HmPic>
) : suspend (CoroutineScope) -> List<HmPic> {
    /**
     * After cancellation, the listener drops any late reply.
     */
    override suspend fun invoke(scope: CoroutineScope): List<HmPic> =
        suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(UserImagesFindListener(continuation))
            // Stop the Bmob request when the coroutine is cancelled
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}
