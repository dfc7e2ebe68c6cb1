/*
 * Cancels the given press scope when run.
 */
package unnamed

class PressReleaseCoroutine(private val pressScope: PressScope){
    suspend fun run() {
        pressScope.cancel()
    }
}
