/*
 * Collects the duration scale flow into a UiEventCollector bound to this controller.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

private suspend fun AppScaleController.collectDurationScale(durationScaleStateFlow: StateFlow<Float>) {
        durationScaleStateFlow.collect(UiEventCollector(this, 4))
    }
