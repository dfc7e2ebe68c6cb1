/*
 * Collects an upstream flow into a shared sink according to the start mode. Eager collects at
 * once, lazy waits for the first subscriber, and any other mode turns the subscriber count into
 * start and stop commands that a handler acts on.
 */
package unnamed

class ShareInCoroutine(
    private val started: ShareStartMode,
    private val upstream: EventFlow,
    private val shared: SharedSink,
    private val initialValue: Any?
) {
    suspend fun run() {
        if (started === ShareStartModes.eager) {
            upstream.collect(shared)
            return
        }
        if (started !== ShareStartModes.lazy) {
            // Passing the commands through distinct stops the same command from being handled
            // twice in a row.
            val commandFlow = FlowOps.distinct(started.commands((shared as SharedFlowBase).subscriberCount()))
            FlowLatest.collectLatest(commandFlow, StartStopCommandHandler(upstream, shared, initialValue)::run)
            return
        }
        // Wait for the first subscriber before collecting the upstream
        val subscriberCount = (shared as SharedFlowBase).subscriberCount()
        // Suspends until a count above zero appears: with counts 0, 0, 1 it resumes at the 1.
        FlowTerminals.first(subscriberCount, SubscriberCountPositive()::run)
        upstream.collect(shared)
    }

    class SubscriberCountPositive {
        suspend fun run(count: Int): Boolean = count > 0
    }

    class StartStopCommandHandler(
        private val upstream: EventFlow,
        private val shared: SharedSink,
        private val initialValue: Any?
    ) {
        suspend fun run(command: StartStopCommand) {
            when (command) {
                StartStopCommand.START -> upstream.collect(shared)
                // STOP does nothing inside the handler itself.
                StartStopCommand.STOP -> Unit
                StartStopCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                    // With no initial value the replay cache is cleared; otherwise the initial
                    // value is emitted.
                    if (initialValue === Sentinels.noValue) shared.resetReplay() else shared.tryEmit(initialValue)
                }
            }
        }
    }
}
