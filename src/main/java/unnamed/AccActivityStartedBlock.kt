/*
 * Sends each event collected from EventHub.events to an AccEventCollector built for the activity.
 */
package unnamed

import com.telnovan.huangmei.ui.acc.AccActivity

class AccActivityStartedBlock(private val activity: AccActivity) {
    suspend operator fun invoke() {
        EventHub.events.collect(
            AccEventCollector(activity)
        )
    }
}
