/*
 * Casts host to DelayFlowHost and collects its flow under the given timeout.
 */
package unnamed

suspend fun TimeoutCollectorContinuation(host: DelayHost, timeout: Long): LongBox {
    return SuspendFlowKt.collectWithTimeout((host as DelayFlowHost).flow, timeout)
}
