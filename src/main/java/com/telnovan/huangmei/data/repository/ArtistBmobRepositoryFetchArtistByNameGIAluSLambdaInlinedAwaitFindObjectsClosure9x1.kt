/*
 * Suspends the caller on a Bmob findObjects request for the held query, then resumes with the
 * found Artists, an empty list, or the thrown BmobException once the listener reports back.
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

class ArtistBmobRepositoryFetchArtistByNameGIAluSLambdaInlinedAwaitFindObjectsClosure9x1(
    private val query: BmobQuery<Artist>
) : suspend (CoroutineScope) -> List<Artist> {

    override suspend fun invoke(scope: CoroutineScope): List<Artist> = suspendCancellableCoroutine { continuation ->
        val disposable = query.findObjects(object : FindListener<Artist>() {
            override fun done(list: MutableList<Artist>?, e: BmobException?) {
                // Once the coroutine is cancelled its continuation is no longer active, so a late
                // callback is ignored instead of resuming it.
                if (!continuation.isActive) return

                if (e != null) {
                    continuation.resumeWithException(e)
                    return
                }

                // Only reached when there is no error; a null list maps to emptyList().
                continuation.resume(list ?: emptyList())
            }
        })

        // Cancel the pending Bmob request when the coroutine is cancelled
        continuation.invokeOnCancellation {
            disposable.dispose()
        }
    }
}
