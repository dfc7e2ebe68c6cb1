/*
 * Emits StartPhase.START downstream once, on the first positive value; the shared BooleanRef
 * records that it fired, so later positive values and all zero or negative ones emit nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class OnceStartEmitter(
    private val started: Ref.BooleanRef,
    private val `$this_onStart`: FlowCollector<StartPhase>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value > 0) {
            if (!started.element) {
                started.element = true
                `$this_onStart`.emit(StartPhase.START)
            }
        }
    }
}
