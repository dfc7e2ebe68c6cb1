package unnamed

import com.telnovan.huangmei.ui.video.VideoListActivity

suspend fun collectVideoList(activity: VideoListActivity) {
        // Collection runs only while the activity is at least STARTED.
        activity.repeatOnLifecycle(LifecycleState.STARTED) {
          activity.viewModel.state.collect { state ->
            activity.log("$state")
            activity.showState(state)
          }
        }
}
