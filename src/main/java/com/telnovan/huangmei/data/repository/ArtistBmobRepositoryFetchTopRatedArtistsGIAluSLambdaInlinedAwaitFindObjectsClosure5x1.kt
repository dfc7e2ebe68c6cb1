/*
 * Wraps `findObjects` on a stored Artist query as a suspend function value. `invoke` starts the
 * request, and the listener resumes the caller once, with either the list or the error. The scope
 * argument is not read.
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
class ArtistBmobRepositoryFetchTopRatedArtistsGIAluSLambdaInlinedAwaitFindObjectsClosure5x1(
    private val query: BmobQuery<Artist>
) : suspend (CoroutineScope) -> List<Artist> {
    override suspend fun invoke(scope: CoroutineScope): List<Artist> = suspendCancellableCoroutine { cont ->
        val disposable = query.findObjects(object : FindListener<Artist>() {
            override fun done(list: List<Artist>?, e: BmobException?) {
                // Ignores callbacks that arrive after the continuation has been cancelled or
                // already resumed.
                if (!cont.isActive) return
                // A null list without an error comes back as an empty list.
                if (e != null) cont.resumeWithException(e) else cont.resume(list.orEmpty())
            }
        })
        cont.invokeOnCancellation { disposable.dispose() }
    }
}
