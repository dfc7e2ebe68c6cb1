package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the owner's transform for one collected value.
 */
class EmitToCollectorContinuation(
    private val owner: CollectorHolder,
    private val collector: FlowCollector2,
    private val value: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope argument is not passed on to transform.
        owner.transform(collector, value)
    }
}
