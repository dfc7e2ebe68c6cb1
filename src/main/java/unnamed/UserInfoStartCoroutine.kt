/*
 * Renders user info states only while the activity is STARTED, restarting collection each time.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.user.UserInfoActivity

suspend fun UserInfoActivity.UserInfoStartCoroutine() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            UserInfoRenderCoroutine()
        }
    }
