/*
 * Requests focus from the given requester when run as a suspending job.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

class FocusRequestJob(
    private val focusRequester: FocusRequester,
) {
    suspend operator fun invoke() {
        focusRequester.requestFocus()
    }
}
