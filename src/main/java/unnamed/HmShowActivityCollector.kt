/*
 * Collects the view model's stateFlow through a SkipFirstCollector that wraps a ShowEventHandler
 * for the activity.
 */
package unnamed

import com.telnovan.huangmei.ui.show.HmShowActivity

class HmShowActivityCollector(
    private val activity: HmShowActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.stateFlow.collect(
            SkipFirstCollector(RefHolder(), ShowEventHandler(activity, 0))
        )
    }
}
