/*
 * Collects login state only while the activity is at least STARTED, and restarts collection each
 * time it returns there.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.user.LoginActivity

internal suspend fun loginStateCollector(activity: LoginActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        loginRenderCollector(activity)
    }
}
