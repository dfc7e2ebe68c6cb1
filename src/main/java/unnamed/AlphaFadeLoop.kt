/*
 * Runs an endless per-frame loop in the scope. Each frame hands the frame time, the override state
 * and a shared float cell to the host. When the host leaves that cell at zero, the loop suspends
 * until the scope's frame scale turns positive again.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

internal class AlphaFadeLoop(
    private val toolingOverride: BooleanState,
    private val host: AlphaFadeHost,
) {
    suspend operator fun CoroutineScope.invoke() {
        // The cell is shared with onFrame across frames, and starting it at 1 means the first pass
        // never waits.
        var current = Ref.FloatRef()
        current.element = 1.0f
        while (true) {
            // a context carrying this key cannot run the frame loop
            if (currentCoroutineContext()[Theme.KindSeven] != null) {
                FrameClockErrors.unsupported()
                return
            }
            AnimatorListenerBase
                .frameClock(currentCoroutineContext())
                .withFrame { frameTimeNanos ->
                    host.onFrame(frameTimeNanos, toolingOverride, current, this@invoke)
                }
            if (current.element == 0.0f) {
                // wait until the scale read from the scope is positive again
                OperaCard.firstMatching(
                    toFlow {
                        frameScale(this@invoke)
                    },
                ) { total ->
                    total > 0.0f
                }
            }
        }
    }
}
