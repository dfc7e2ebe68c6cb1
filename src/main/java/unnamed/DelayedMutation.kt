/*
 * Runs cancellableShow for at most 1.5 seconds, then resets the pointer state unless the priority
 * is PreventUserInput.
 */
package unnamed

import kotlinx.coroutines.withTimeout

private class DelayedMutation(private val pointerState: PointerStateImpl, private val cancellableShow: suspend () -> Unit, private val mutatePriority: MutatePriority) {

    suspend operator fun invoke() {
        try {
            withTimeout(1500L) { cancellableShow() }
        } finally {
            if (mutatePriority != MutatePriority.PreventUserInput) pointerState.resetState()
        }
    }
}
