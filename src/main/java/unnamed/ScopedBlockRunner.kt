package unnamed

import kotlin.coroutines.coroutineContext

abstract class ScopedBlockRunner : ValueFlow {
    // The collector is released also when the block throws.
    final override suspend fun execute(block: FlowCollector2) {
        // The wrapper captures the caller's coroutine context so emissions can be tied to it.
        val scopedCollector = ScopedCollector(block, coroutineContext)
        try {
            (this as BlockFlow).block.invoke(scopedCollector)
        } finally {
            // Runs on both normal return and exception, so the interception is always released.
            scopedCollector.releaseIntercepted()
        }
    }
}
