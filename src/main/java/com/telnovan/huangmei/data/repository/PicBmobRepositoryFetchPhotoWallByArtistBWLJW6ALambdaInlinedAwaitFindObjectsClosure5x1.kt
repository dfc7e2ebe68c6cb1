package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the given Bmob query returns its HmPic rows, passing the coroutine to a listener
 * that resumes it and tying cancellation to the request handle.
 */
internal class PicBmobRepositoryFetchPhotoWallByArtistBWLJW6ALambdaInlinedAwaitFindObjectsClosure5x1(
    private val query: BmobQuery<HmPic>
) : suspend (CoroutineScope) -> List<HmPic> {
    override suspend fun invoke(scope: CoroutineScope): List<HmPic> =
        suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(FetchPhotoWallByArtistFindListener(continuation))
            // Disposes the pending request if the awaiting coroutine is cancelled.
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}
