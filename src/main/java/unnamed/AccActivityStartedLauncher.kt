/*
 * Ties the activity's event collection to its STARTED lifecycle state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.telnovan.huangmei.ui.acc.AccActivity

class AccActivityStartedLauncher(private val activity: AccActivity) {
    suspend operator fun invoke() {
        // Cancels the block when the activity drops below STARTED and runs it again on each
        // restart.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AccActivityStartedBlock(activity)()
        }
    }
}
