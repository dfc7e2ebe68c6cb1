/*
 * Wraps Bmob's callback-based getObject lookup of one Artist by objectId as a suspending call:
 * invoke waits for the listener's done callback, then returns the object or throws the
 * BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import com.telnovan.huangmei.data.model.Artist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ArtistBmobRepositoryFetchArtistByIdGIAluSLambdaInlinedAwaitGetObjectClosure8x1(
    private val query: BmobQuery<Artist>,
    private val objectId: String
) : suspend (CoroutineScope) -> Artist? {

    override suspend fun invoke(scope: CoroutineScope): Artist? = suspendCancellableCoroutine { continuation ->
        val disposable = query.getObject(objectId, object : QueryListener<Artist>() {
            override fun done(obj: Artist?, e: BmobException?) {
                if (!continuation.isActive) {
                    return
                }

                // The error is checked first, so a failed lookup throws even if an object came
                // with it, and the exception surfaces at the suspension point.
                if (e != null) {
                    continuation.resumeWithException(e)
                    return
                }

                // The object is passed through as is, so a null result without an error returns
                // null rather than failing.
                continuation.resume(obj)
            }
        })

        // Cancel the pending Bmob request when the coroutine is cancelled
        continuation.invokeOnCancellation {
            disposable.dispose()
        }
    }
}
