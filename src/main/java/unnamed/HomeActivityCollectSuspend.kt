package unnamed

import com.telnovan.huangmei.ui.HomeActivity

suspend fun collectHomeState(activity: HomeActivity) {
                // Collection pauses while the activity is below STARTED and restarts when it
                // returns.
                activity.repeatOnLifecycle(LifecycleState.STARTED) {
                  activity.homeViewModel.value.flow.collect { state->
                    activity.log("getHomeViewModel${state}")
                    activity.showHomeState(state)
                    // Every emitted state shows its message as a toast.
                    activity.toasty(state.message)
                  }
                }
}
