/*
 * Turns a stream of int arrays into sets of keys whose mapped slot changed, keeping the last array
 * in a shared reference so each emit compares against the previous one.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Emits the keys whose tracked entry differs from the previously seen array.
class ChangedKeysEmitter(
    private val stateHolder: Ref.ObjectRef<IntArray?>,
    private val emitAllOnFirst: Boolean,
    private val upstream: FlowCollector<Set<String>>,
    private val keys: Array<String>,
    private val indices: IntArray,
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        val previous = stateHolder.element
        // The first array has no baseline; keys are emitted in full only when emitAllOnFirst is
        // set.
        if (previous == null) {
            if (emitAllOnFirst) {
                upstream.emit(keys.toSet())
            }
        } else {
            val dirtyKeys = mutableListOf<String>()
            keys.forEachIndexed { keyIndex, key ->
                val idx = indices[keyIndex]
                if (previous[idx] != value[idx]) {
                    dirtyKeys.add(key)
                }
            }
            if (dirtyKeys.isNotEmpty()) {
                upstream.emit(dirtyKeys.toSet())
            }
        }
        // Stored even when nothing was emitted, so the next comparison uses this array.
        stateHolder.element = value
    }
}
