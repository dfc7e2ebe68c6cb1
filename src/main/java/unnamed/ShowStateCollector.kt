package unnamed

import com.telnovan.huangmei.ui.show.ShowActivity

suspend fun ShowStateCollector(activity: ShowActivity) {
    // Observation is tied to the STARTED lifecycle state of the activity.
    activity.repeatOnLifecycle(LifecycleState.STARTED) {
        ShowStateObserver(activity)
    }
}
