/*
 * Restarts ShowStateObserver each time the activity reaches STARTED and cancels it when the
 * activity drops below that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.show.ShowActivity

suspend fun ShowStateCollector(activity: ShowActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ShowStateObserver(activity)
    }
}
