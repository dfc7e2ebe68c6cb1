package unnamed

import com.telnovan.huangmei.ui.show.HmShowActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * What a show page (HmShowActivity) does with a value of its view model (ShowActivityCollector):
 * kind 1 takes the pictures' loading flag as the page's own (its isLoading, which the page shows).
 */
class ShowCollectAction(
    private val activity: HmShowActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            activity.isLoading.value = value as Boolean
        }
    }
}
