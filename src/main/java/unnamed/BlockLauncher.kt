/*
 * Runs the stored block with the state holder's target and the BlockScope that
 * ColorResources.runWith passes in, after wrapping the holder in a DerivedValueSupplier.
 */
package unnamed

class BlockLauncher(
    private val stateHolder: StateHolder,
    private val block: ComposeFunction,
) {

    suspend fun launch() {
        ColorResources.runWith(DerivedValueSupplier(stateHolder, 2)) { scope ->
            BlockInvoker(block, stateHolder).invoke(scope)
        }
    }

    class BlockInvoker(
        private val block: ComposeFunction,
        private val stateHolder: StateHolder
    ) {
        suspend fun invoke(state: BlockScope) {
            block(stateHolder.target, state)
        }
    }

}
