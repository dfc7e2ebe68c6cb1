/*
 * Collects app-wide events for the video album screen. On a VideoPlayedEvent it adds one to
 * playedCount of the matching video in the activity's loaded list.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.video.VideoAlbumActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The album's collector of the app's player events while it is started: a video opened in the
 * player counts one more play on the album's list, as on the video list (VideoPlayedCollector).
 */
class AlbumCollector(private val activity: VideoAlbumActivity, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other event type is ignored.
        if (value is VideoPlayedEvent) {
            // The count is changed in place on the shown video, as the list does; no new state is set.
            val video = (activity.lazyHolder.value as? List<*>)?.filterIsInstance<HmVideo>()?.firstOrNull { it.objectId == value.videoId }
            if (video != null) {
                video.playedCount = video.playedCount + 1
            }
        }
    }
}
