/*
 * Receives each item from buffer and hands it to sink until the shared pending counter falls to
 * zero, checking store.item for cancellation before every receive; the counter must already be
 * positive on entry.
 */
package unnamed

import kotlinx.coroutines.ensureActive

private suspend fun SessionCollector.concurrentWorkerLoop() {
    val activeCount = pending.counter.get()
    check(activeCount > 0)
    while (true) {
        store.item.ensureActive()
        val next = buffer.receive()
        sink(next)

        val nowPending = pending.counter.decrementAndGet()
        if (nowPending == 0) break
    }
}
