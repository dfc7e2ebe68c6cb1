/*
 * Runs the render collector only while the activity is at least STARTED; repeatOnLifecycle cancels
 * it on stop and starts a fresh one on each restart.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.fp.FacePatternActivity

/** 收集页面状态的主收集器 */
class FacePatternStateCollector(
    private val activity: FacePatternActivity
) {

    suspend fun collectState() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FacePatternRenderCollector(activity).collectRender()
        }
    }
}
