/*
 * Lets a pointer handler suspend until it is resumed, and delegates density conversions to the
 * owning node. startWait stores the pass and the continuation. The timeout helpers launch a
 * delayed job in the node's scope that fails that continuation with PointerTimeoutException.
 * resumeWith removes this handler from the owner's list under the shared lock, then passes the
 * result on.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DensityDelegate2(
    val owner: SuspendingPointerInputNode,
    val completion: CancellableContinuation<Any?>
) : PointerInputScope2, DensityScope by owner, Continuation<Any?> {
    override val context: CoroutineContext = EmptyCoroutineContext
    var continuation: CancellableContinuation<Any?>? = null
    var mode: EventPass = EventPass.Main

    override fun resumeWith(result: Result<Any?>) {
        synchronized(owner.handlersLock) {
            owner.handlers.remove(this)
        }
        completion.resumeWith(result)
    }

    suspend fun startWait(mode: EventPass): Any? = suspendCancellableCoroutine { cont ->
        this.mode = mode
        continuation = cont
    }

    // Half of how far the minimum touch target exceeds the bounds on each axis
    fun extendedTouchPadding(): Long {
        val owner = this.owner
        val minimumSize = owner.toSize(NodeLookup.requireLayoutNode(owner).viewConfiguration.minimumTouchTargetSize())
        val size = owner.boundsSize
        // Width comes from the high 32 bits. A 48 px minimum target over a 40 px-wide node gives
        // 4, and a wider node clamps to 0.
        val horizontal = max(0.0f, Float.fromBits((minimumSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
        val vertical = max(0.0f, Float.fromBits((minimumSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
        return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
    }

    fun viewConfiguration(): ViewConfig = NodeLookup.requireLayoutNode(owner).viewConfiguration

    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend DensityDelegate2.() -> T): T {
        // A zero or negative limit fails any waiting continuation at once, and the timer job below
        // is still launched.
        if (timeMillis <= 0L) {
            continuation?.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
        }
        val job = owner.nodeScope().launch {
            delay(timeMillis)
            continuation?.resumeWith(Result.failure(PointerTimeoutException(timeMillis)))
        }
        try {
            return block()
        } finally {
            // Cancelling in finally means the timer cannot fail a later wait once the block has
            // returned or thrown.
            job.cancel(TimeoutJobCancellation)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend DensityDelegate2.() -> T): T? {
        return try {
            runWithTimeout(timeMillis, block)
        } catch (e: PointerTimeoutException) {
            null
        }
    }
}
