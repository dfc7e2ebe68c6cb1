/*
 * Claims the gesture for the view on the first down by asking its parent not to intercept. It then
 * adds up the tracked pointer's movement until either axis passes touchSlop. At that point the
 * parent stays blocked only when horizontal movement dominates and scrollableState's c()
 * (leftward) or b() (rightward) returns true. The loop ends when that pointer lifts or disappears,
 * and the finally block always releases the parent.
 */
package unnamed

import android.view.View
import kotlin.math.abs

class DragInterceptContinuation(
    private val view: View,
    private val touchSlop: Float,
    private val scrollableState: ue5,
) {
    suspend operator fun invoke(scope: StateHolder3) {
        val down = scope.awaitPointers(false, PointerEventPass.Initial)

        view.parent?.requestDisallowInterceptTouchEvent(true)

        try {
            val pointerId = down.id
            var started = false
            var totalDx = 0f
            var totalDy = 0f

            while (true) {
                val event = scope.awaitPointerEvent(PointerEventPass.Initial)
                val tracked = event.pointers.firstOrNull { it.id == pointerId }
                if (tracked == null || !tracked.pressed) break

                if (!started) {
                    val delta = tracked.position - tracked.previousPosition
                    totalDx += delta.x
                    totalDy += delta.y

                    // Checked only until the slop is first crossed; after that the loop just waits
                    // for release. For example, totals of (-12, 3) with a slop of 8 give a
                    // leftward horizontal drag, so c() decides.
                    if (abs(totalDx) > touchSlop || abs(totalDy) > touchSlop) {
                        started = true
                        val interceptHorizontal =
                            abs(totalDx) > abs(totalDy) && if (totalDx < 0) scrollableState.c()
                            else scrollableState.b()

                        view.parent?.requestDisallowInterceptTouchEvent(interceptHorizontal)
                    }
                }
            }
        } finally {
            view.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
