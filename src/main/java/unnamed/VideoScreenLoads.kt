/*
 * Extensions on VideoDetailViewModel for the video detail screen: they fetch the related list into
 * itemsState, fetch it again while it is still empty, count a play and like the video. None of
 * them throws to the caller. A failed fetch leaves the list unchanged, a failed count is
 * swallowed, and a failed like returns false.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmVideo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Other videos for the list under the player (the most played when the video has no tags). */
suspend fun VideoDetailViewModel.loadRecommended() {
    // The repository is asked for up to 20 videos, and the current video is filtered out of them.
    // A failed result skips onSuccess, so itemsState keeps its old value.
    repository.searchRelatedVideos(video.objectId ?: "", emptyList(), 20)
        .onSuccess { videos -> itemsState.value = videos.filter { it.objectId != video.objectId } }
}

/** On return to the screen, a list that failed to load (still empty) is asked for again. */
suspend fun VideoDetailViewModel.reloadIfEmpty() {
    if ((itemsState.value as List<*>).isEmpty()) loadRecommended()
}

/** Counts one more play of the video on the server; a failure only leaves the count as it was. */
fun VideoDetailViewModel.countPlayed(objectId: String) {
    // The count runs in viewModelScope, so an update still pending when the view model is cleared
    // is cancelled.
    viewModelScope.launch {
        runCatching {
            val row = HmVideo()
            row.objectId = objectId
            // Only objectId and an increment are set on this new row, so the update sends the
            // increment without reading the current count first.
            row.increment("playedCount")
            row.awaitUpdate()
        }
    }
}

/** Adds the video to the user's liked videos; false when it could not be saved. */
suspend fun VideoDetailViewModel.likeVideo(): Boolean {
    // With no signed-in user the method returns false and makes no repository call.
    val current = user ?: return false
    return repository.setVideoLiked(video, current, true).isSuccess
}
