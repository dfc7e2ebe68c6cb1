/*
 * Passes each uiState value to a VideoListStateCollector, collecting only while the activity is at
 * least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.video.VideoListActivity

suspend fun collectVideoList(activity: VideoListActivity) {
        activity.repeatOnLifecycle(LifecycleState.STARTED) {
          activity.viewModel.uiState.collect(VideoListStateCollector(activity))
        }
}
