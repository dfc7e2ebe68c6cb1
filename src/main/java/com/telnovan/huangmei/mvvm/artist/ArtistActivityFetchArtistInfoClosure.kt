/*
 * Loads one artist for ArtistActivity inside a coroutine and reports the outcome through
 * activity.onArtistResult. With an id, it fetches that object through getObject. Without one, it
 * queries by the activity's artistName after toChineseVariant and keeps the first match. Each
 * callback-style Bmob call is wrapped in suspendCancellableCoroutine, and the Bmob task it returns
 * is passed to a cancellation handler. A BmobException from either path is delivered as
 * onArtistResult(null, e); otherwise the artist, which may be null, is delivered with a null
 * error.
 */
package com.telnovan.huangmei.mvvm.artist

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.QueryListener
import com.telnovan.huangmei.bmob.BmobCoroutinesAwaitFindObjectsClosure2x1
import com.telnovan.huangmei.bmob.BmobCoroutinesAwaitGetObjectClosure2x1
import com.telnovan.huangmei.utils.toChineseVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ArtistActivityFetchArtistInfoClosure(
    private val artistId: String?,
    private val activity: ArtistActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val artist = if (artistId != null) {
                val query = BmobQuery<Artist>()
                suspendCancellableCoroutine<Artist?> { cont ->
                    val task = query.getObject(artistId, object : QueryListener<Artist>() {
                        override fun done(data: Artist?, e: BmobException?) {
                            // Callbacks that arrive after the coroutine has stopped being active
                            // are dropped.
                            if (!cont.isActive) return
                            if (e != null) {
                                cont.resumeWithException(e)
                            } else {
                                cont.resume(data)
                            }
                        }
                    })
                    // On cancellation, the handler receives the task that getObject returned.
                    cont.invokeOnCancellation(BmobCoroutinesAwaitGetObjectClosure2x1(task))
                }
            } else {
                // No id given: look the artist up by name instead
                val query = BmobQuery<Artist>().addWhereEqualTo("name", activity.artistName.toChineseVariant())
                val res = suspendCancellableCoroutine<List<Artist>> { cont ->
                    val task = query.findObjects(object : FindListener<Artist>() {
                        override fun done(data: List<Artist>?, e: BmobException?) {
                            if (!cont.isActive) return
                            if (e != null) {
                                cont.resumeWithException(e)
                            } else {
                                // A null list with no error counts as no matches, so the result
                                // becomes null.
                                cont.resume(data ?: listOf())
                            }
                        }
                    })
                    cont.invokeOnCancellation(BmobCoroutinesAwaitFindObjectsClosure2x1(task))
                }
                // If several artists share the name, the first returned is used; an empty list
                // gives null.
                res.firstOrNull()
            }
            activity.onArtistResult(artist, null)
        } catch (e: BmobException) {
            activity.onArtistResult(null, e)
        }
    }
}
