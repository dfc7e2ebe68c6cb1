package unnamed

/**
 * Both arguments are ignored, and nothing ever suspends here.
 */
suspend fun FlowCollectorFunction(scope: ScopeReceiver, value: Long) {
    // Nothing to do; completes immediately.
}
