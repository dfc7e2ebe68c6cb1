/*
 * Turns the inputs callback into a snapshot flow and collects it with a collector that holds a
 * fresh KeyedValue, the scope and the block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class InputBlockRunner(
    private val inputs: Callback0,
    private val block: Function2<Any?, Any?, Unit>
) {
    suspend fun run(scope: CoroutineScope) {
        val switchedScope = KeyedValue()
        val flowInstance = snapshotFlowOf(inputs)
        flowInstance.collect(JobSwitchingCollector(switchedScope, scope, block))
    }
}
