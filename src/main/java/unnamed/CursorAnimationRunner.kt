/*
 * Runs CursorAnimationBlock in a coroutineScope and returns only once every child coroutine it
 * starts finishes.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class CursorAnimationRunner(private val cursorAnimation: CursorAnimator) {
    suspend operator fun invoke() {
        coroutineScope {
            CursorAnimationBlock(cursorAnimation)()
        }
    }
}
