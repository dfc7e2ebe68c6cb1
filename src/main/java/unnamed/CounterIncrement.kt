/*
 * Each event adds one to the host's counter, whatever the event holds.
 */
package unnamed

private suspend fun CounterHost.onCounterEvent(event: CounterEvent) {
    counter.incrementAndGet()
}
