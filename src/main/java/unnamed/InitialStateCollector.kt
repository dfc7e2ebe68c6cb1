/*
 * Sets isSingleMode on each emitted queue state: true only when its loop mode is LoopMode.SINGLE.
 */
@file:JvmName("InitialStateCollector")

package unnamed

/** Keeps the view model's single-mode flag in step with the play queue's loop mode. */
suspend fun collectPlayMode(model: OperaDownloadViewModel) {
    PlayQueue.state.flow.collect { state ->
        model.isSingleMode.value = (state as QueueState).loopMode == LoopMode.SINGLE
    }
}
