/*
 * Renders image wall state only while the activity is STARTED, restarting collection each time.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.image.ImageWallActivity

suspend fun ImageWallActivity.ImageWallStartCoroutine() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            ImageWallRenderCoroutine()
        }
    }
