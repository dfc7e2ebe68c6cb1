/*
 * Flow collector that copies every emitted album state into the activity's lazyHolder.
 */
package unnamed

import com.telnovan.huangmei.ui.video.VideoAlbumActivity
import kotlinx.coroutines.flow.FlowCollector

/** Puts each state of the album's view model (the videos, or the failure) into the screen's holder. */
class VideoAlbumCollector(private val activity: VideoAlbumActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value replaces the last, so the holder keeps only the newest.
        activity.lazyHolder.value = value
    }
}
