/*
 * Runs each emitted value in a new task that collects the source, after cancelling and awaiting
 * the task left in stateRef.
 */
package unnamed

class BufferedFlow(
    val stateRef: EventHolder<Any?>,
    val scope: TaskScope,
    val source: FlowSource,
    val collector: FlowCollector2
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        // 1. 取消已有的任务
        (stateRef.element as TaskHandle?)?.let {
            it.cancel(CancelSignal())
            // Joining first keeps the old collection from overlapping the new one.
            it.join()
        }
        // 2. 启动新的任务
        stateRef.element = scope.launchTask(
            start = CoroutineStartMode.UNDISPATCHED
        ) {
            source.collect(value, collector)
        }
    }
}
