/*
 * Adapts a Bmob findObjects query into a suspending function: each invoke sends one request with
 * the held query, suspends until done is called, and returns the Artists or throws the reported
 * BmobException.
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

class ArtistBmobRepositoryFetchArtistsByNamesGIAluSLambdaInlinedAwaitFindObjectsClosure13x1(
    private val query: BmobQuery<Artist>
) : suspend (CoroutineScope) -> List<Artist> {

    override suspend fun invoke(scope: CoroutineScope): List<Artist> =
        suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(object : FindListener<Artist>() {
                override fun done(list: MutableList<Artist>?, e: BmobException?) {
                    if (!continuation.isActive) return

                    // Errors are checked before the list, so a failed request throws even if a
                    // list came with it.
                    if (e != null) {
                        continuation.resumeWithException(e)
                        return
                    }

                    continuation.resume(list ?: emptyList())
                }
            })

            // Cancel the pending Bmob request when the coroutine is cancelled
            continuation.invokeOnCancellation {
                // Disposal runs only on cancellation; a request that completes normally leaves its
                // handle undisposed here.
                disposable.dispose()
            }
        }
}
