/*
 * Collects the activity's render state only while its lifecycle is at least STARTED; collection is
 * cancelled on stop and restarted on the next start.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.video.VideoListSingleActivity

class StartedStateCollector(private val activity: VideoListSingleActivity) {
    suspend fun collectWhileStarted() = activity.repeatOnLifecycle(LifecycleState.STARTED) {
        RenderStateCollector(activity).collectState()
    }
}
