/*
 * Wraps the callback-based Bmob findObjects call on the held query as a suspending call that
 * returns the matching Artist list: the coroutine waits for the listener's done callback, then
 * returns the list or throws its BmobException.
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

class ArtistBmobRepositoryFetchAllArtistsGIAluSLambdaInlinedAwaitFindObjectsClosure1x1(
    private val query: BmobQuery<Artist>
) : suspend (CoroutineScope) -> List<Artist> {

    override suspend fun invoke(scope: CoroutineScope): List<Artist> = suspendCancellableCoroutine { continuation ->
        val disposable = query.findObjects(object : FindListener<Artist>() {
            override fun done(list: MutableList<Artist>?, e: BmobException?) {
                // Drops a callback that arrives after the coroutine was cancelled, so no result
                // reaches a caller that stopped waiting.
                if (!continuation.isActive) {
                    return
                }

                if (e != null) {
                    continuation.resumeWithException(e)
                    return
                }

                // A null list with no error becomes an empty list.
                continuation.resume(list ?: emptyList())
            }
        })

        // Cancel the pending Bmob request when the coroutine is cancelled
        continuation.invokeOnCancellation {
            disposable.dispose()
        }
    }
}
