/*
 * Runs block under dragMutex at the given priority, flagging draggingState.
 */
package unnamed

private suspend fun DraggableState.scrollPriority(scrollPriority: MutatePriority, block: suspend FloatTransform.() -> Unit) {
    dragMutex.mutateWith(dragListener, scrollPriority) {
        draggingState.value = true
        try {
            block(this)
        } finally {
            draggingState.value = false
        }
    }
}
