/*
 * Runs a Bmob findObjects request for the held Artist query as a suspending call, returning the
 * fetched list or throwing the BmobException that done reports.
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

class ArtistBmobRepositoryFetchHotArtistsGIAluSLambdaInlinedAwaitFindObjectsClosure7x1(
    private val query: BmobQuery<Artist>
) : suspend (CoroutineScope) -> List<Artist> {

    override suspend fun invoke(scope: CoroutineScope): List<Artist> =
        suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(object : FindListener<Artist>() {
                override fun done(data: MutableList<Artist>?, e: BmobException?) {
                    // A callback arriving after cancellation is ignored, since the caller has
                    // already been resumed with a CancellationException.
                    if (!continuation.isActive) return

                    if (e != null) {
                        continuation.resumeWithException(e)
                        return
                    }

                    // With no error and a null data list, the coroutine returns an empty list
                    // instead of null.
                    continuation.resume(data ?: emptyList())
                }
            })

            // Cancel the pending Bmob request when the coroutine is cancelled
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
}
