/*
 * Suspends the calling coroutine until awaitRelease on the given press scope returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PressScopeCoroutine(
    private val pressScope: PressScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        pressScope.awaitRelease()
    }
}
