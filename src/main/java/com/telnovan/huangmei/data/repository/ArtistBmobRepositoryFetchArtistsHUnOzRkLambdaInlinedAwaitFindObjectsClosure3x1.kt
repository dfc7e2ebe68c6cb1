/*
 * Bridges the held Bmob Artist query into a suspending call: findObjects runs with a listener
 * whose done callback resumes the waiting coroutine with the results or the BmobException, and
 * cancelling the coroutine disposes the pending request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Artist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ArtistBmobRepositoryFetchArtistsHUnOzRkLambdaInlinedAwaitFindObjectsClosure3x1(
    private val query: BmobQuery<Artist>
) : suspend (CoroutineScope) -> List<Artist> {

    override suspend fun invoke(scope: CoroutineScope): List<Artist> = suspendCancellableCoroutine { continuation ->
        val disposable = query.findObjects(object : FindListener<Artist>() {
            override fun done(list: MutableList<Artist>?, e: BmobException?) {
                // Skips resuming when the coroutine was cancelled before the response arrived.
                if (!continuation.isActive) return

                if (e != null) {
                    continuation.resumeWithException(e)
                    return
                }

                // Callers always receive a non-null list, because a null list from Bmob becomes
                // empty.
                continuation.resume(list ?: emptyList())
            }
        })

        // Cancel the pending Bmob request when the coroutine is cancelled
        continuation.invokeOnCancellation {
            disposable.dispose()
        }
    }
}
