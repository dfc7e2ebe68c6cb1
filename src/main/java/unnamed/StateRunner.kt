/*
 * Calls refresh on the state holder, which must be a PointerStateImpl.
 */
package unnamed

class StateRunner(
    private val state: PointerStateHolder
) {
    suspend fun run() {
        (state as PointerStateImpl).refresh()
    }
}
