/*
 * Releases the press scope when run; the task scope is unused.
 */
package unnamed

class PressReleaseLambda(private val pressScope: PressScope) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        pressScope.release()
    }
}
