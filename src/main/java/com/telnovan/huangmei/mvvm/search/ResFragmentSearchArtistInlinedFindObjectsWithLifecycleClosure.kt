/*
 * Runs a Bmob query for Artist records as a suspending call, fills in missing banners and passes
 * the list to ResFragment.applyData. ArtistFindListener resumes the continuation with the rows or
 * throws the BmobException. ArtistDisposer disposes the pending request if the coroutine is
 * cancelled. A BmobException is caught and reported as applyData(null, error).
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.artist.Artist
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private class ArtistFindListener(
    private val cont: CancellableContinuation<List<Artist>>
) : FindListener<Artist>() {
    override fun done(results: List<Artist>?, error: BmobException?) {
        if (!cont.isActive) return

        if (error != null) {
            cont.resumeWithException(error)
            return
        }

        cont.resume(results ?: emptyList())
    }
}

private class ArtistDisposer(private val disposable: Disposable) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) = disposable.dispose()
}

class ResFragmentSearchArtistInlinedFindObjectsWithLifecycleClosure(
    private val query: BmobQuery<Artist>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val artistList = suspendCancellableCoroutine<List<Artist>> { cont ->
                val disposable = query.findObjects(ArtistFindListener(cont))
                cont.invokeOnCancellation(ArtistDisposer(disposable))
            }.toMutableList()
            // Fall back to the avatar when an artist has no banner
            artistList.forEach {
                // Copies only when banner is null, empty or whitespace and avatar has text: banner
                // " " with avatar "a.png" becomes "a.png", but when both are blank the banner is
                // left unchanged.
                if (it.banner.isNullOrBlank() && !it.avatar.isNullOrBlank()) {
                    it.banner = it.avatar
                }
            }
            fragment.applyData(artistList, null)
        } catch (exp: BmobException) {
            fragment.applyData(null, exp)
        }
    }
}
