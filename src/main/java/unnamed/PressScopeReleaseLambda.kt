/*
 * Runs as a suspending block that releases the given PressScope when invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PressScopeReleaseLambda(
    private val pressScope: PressScope,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pressScope.release()
    }
}
