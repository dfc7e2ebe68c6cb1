/*
 * Suspending block with no arguments that closes the given CloseableScope.
 */
package unnamed

class ScopeCloseLambda(
    private val scope: CloseableScope,
) : suspend () -> Unit {

    override suspend fun invoke() {
        scope.close()
    }
}
