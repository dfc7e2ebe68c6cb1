/*
 * Waits for one value from a channel while a sibling coroutine keeps requesting Compose frames, so
 * the frame clock keeps ticking until the value arrives.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BusyReceiveCoroutine(
    private val receive: ReceiveChannel<Any?>
) {

    suspend fun run(scope: CoroutineScope): Any? {
        val busyJob = scope.launch {
            ReceiveLoop().loop(this)
        }
        try {
            val result = receive.receive()
            // The frame loop is cancelled on both success and failure, so it never outlives the
            // receive.
            busyJob.cancel()
            return result
        } catch (e: Throwable) {
            busyJob.cancel()
            throw e
        }
    }

    private class ReceiveLoop {

        suspend fun loop(scope: CoroutineScope) {
            while (scope.isActive) {
                // keep requesting frames until cancelled
                withFrameNanos { }
            }
        }
    }
}
