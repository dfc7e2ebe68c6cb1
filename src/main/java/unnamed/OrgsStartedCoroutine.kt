/*
 * Runs orgsStateCoroutine while the activity is at least STARTED. The collection is cancelled on
 * stop and restarted fresh on each start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.organization.OrgsActivity

suspend fun OrgsActivity.orgsStartedCoroutine() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            orgsStateCoroutine()
        }
}
