/*
 * Restarts focus state collection each time the activity reaches STARTED and cancels it when the
 * activity stops.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.focus.FocusListActivity

private suspend fun FocusListActivity.collectFocusState() {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectFocusStateWhileStarted()
        }
    }
