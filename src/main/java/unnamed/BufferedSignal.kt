package unnamed

/**
 * Holds a state flow initialised with an [IntArray] of the given size.
 */
class BufferedSignal(size: Int) {

    val buffer = StateFlowFactory.create(IntArray(size))

    /**
     * Collecting a state flow never completes, so this only ends by throwing.
     */
    suspend fun send(e: ChangedKeysEmitter): Nothing = buffer.collect(e)
}
