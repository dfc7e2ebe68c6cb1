/*
 * Collects the activity view model's events with a CountingCollector that holds an AtomicReference
 * starting at 0 and wraps a ShowCollectAction.
 */
package unnamed

import com.telnovan.huangmei.ui.show.HmShowActivity
import java.util.concurrent.atomic.AtomicReference

suspend fun showActivityCollector(activity: HmShowActivity) = activity.viewModel.events
    .collect(CountingCollector(AtomicReference<Int?>(0), ShowCollectAction(activity, 1)))
