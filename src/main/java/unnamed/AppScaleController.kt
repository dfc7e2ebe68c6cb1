/*
 * Provides a MotionDurationScale whose factor is a Compose float state. Setting position changes
 * the speed of every animation that reads scaleFactor afterward.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

/**
 * The animation duration scale of a window's recomposer context (Compose's own is private to the
 * library): [position] follows the system animator duration scale collected by UiEventCollector
 * case 4, and animations read it through [scaleFactor].
 */
class AppScaleController : MotionDurationScale {
    /**
     * Starts at 1, which leaves animation durations unscaled until a value is collected.
     */
    @JvmField
    val position: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float
        get() = position.floatValue
}
