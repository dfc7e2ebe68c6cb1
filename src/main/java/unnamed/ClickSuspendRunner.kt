/*
 * Wraps a suspending click handler so it runs as one suspend call.
 */
package unnamed

class ClickSuspendRunner(
    private val onClick: suspend () -> Unit
) {
    suspend fun run() {
        onClick.invoke()
    }
}
