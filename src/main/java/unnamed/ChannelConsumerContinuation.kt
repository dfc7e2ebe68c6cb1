/*
 * Drains a signal channel. For each received element it clears CancelFlag and, if the global job
 * read under GlobalState.lock is cancelled, resets GlobalState; a null job counts as not
 * cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun ChannelConsumerContinuation(channel: SignalChannel) {
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            CancelFlag.flag.set(false)
            val cancelled = synchronized(GlobalState.lock) {
                val job = GlobalState.job.state
                job?.isCancelled == true
            }
            if (cancelled) {
                GlobalState.reset()
            }
        }
    } catch (throwable: Throwable) {
        // Other failures are wrapped so the channel is cancelled with a CancellationException,
        // while the original throwable is still rethrown.
        val cancellation = if (throwable is CancellationException) {
            throwable
        } else {
            CancellationException("Channel was consumed, consumer had failed").apply {
                initCause(throwable)
            }
        }
        channel.cancel(cancellation)
        throw throwable
    }
    channel.cancel(null)
}
