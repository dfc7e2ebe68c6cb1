/*
 * Runs a suspending block from blocking code and returns its result. The block starts undispatched
 * on the scope's dispatcher, and the calling thread then blocks until a deferred holding the
 * block's outcome completes.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class BlockingBridge(private val block: suspend CoroutineScope.() -> Any?) {

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    fun run(scope: CoroutineScope): Any? {
        // Throws if the scope has no interceptor or if the interceptor isn't a
        // CoroutineDispatcher.
        val loop = scope.coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
        val completeDeferred = CompletableDeferred<Any?>()

        // Start the block right away on the caller's dispatcher
        GlobalScope.launch(loop, CoroutineStart.UNDISPATCHED) {
            // runCatching turns an exception into a failed Result, so await rethrows it to the
            // caller.
            completeDeferred.completeWith(runCatching { block() })
        }

        // An interrupt only restarts the wait, and the loop ends once the deferred completes.
        while (!completeDeferred.isCompleted) {
            try {
                return runBlocking(loop) { completeDeferred.await() }
            } catch (e: InterruptedException) {
                // Keep waiting until the block has finished
            }
        }
        return completeDeferred.getCompleted()
    }
}
