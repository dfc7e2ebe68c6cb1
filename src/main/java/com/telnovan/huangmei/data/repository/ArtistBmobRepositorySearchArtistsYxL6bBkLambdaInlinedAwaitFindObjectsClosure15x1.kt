/*
 * Turns the callback form of `findObjects` on a stored Artist query into a suspend call. The
 * listener's `done` either throws the `BmobException` into the caller or returns the results, and
 * never returns null.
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

// Suspends until the Bmob query delivers its result; cancellation disposes the pending request.
class ArtistBmobRepositorySearchArtistsYxL6bBkLambdaInlinedAwaitFindObjectsClosure15x1(
    private val query: BmobQuery<Artist>
) : suspend (CoroutineScope) -> List<Artist> {
    override suspend fun invoke(scope: CoroutineScope): List<Artist> = suspendCancellableCoroutine { cont ->
        val disposable = query.findObjects(object : FindListener<Artist>() {
            override fun done(list: List<Artist>?, e: BmobException?) {
                // Keeps a late callback from resuming a continuation that cancellation has already
                // finished.
                if (!cont.isActive) return
                if (e != null) cont.resumeWithException(e) else cont.resume(list.orEmpty())
            }
        })
        // Set up after `findObjects` hands back its handle, so cancelling the coroutine calls
        // `dispose` on that request.
        cont.invokeOnCancellation { disposable.dispose() }
    }
}
