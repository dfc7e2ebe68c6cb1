/*
 * The suspend function has an empty body, so it returns at once.
 */
package unnamed

suspend fun emptySuspend(collector: FlowCollector2) {
}
