/*
 * Waits one second before starting the fade, then another second before hiding the cover;
 * cancelling during a delay skips the later steps.
 */
package unnamed

import kotlinx.coroutines.delay

class CoverVisibilityAnimator(
    private val coverFadingDelegate: BooleanState,
    private val coverVisibleDelegate: BooleanState,
) {
    suspend operator fun invoke() {
        delay(1000L)
        coverFadingDelegate.value = true
        delay(1000L)
        coverVisibleDelegate.value = false
    }
}
