/*
 * Passes each input through action and adds the returned value to total.
 */
package unnamed

class FloatAccumulator(val slot: Int, val action: suspend (Float) -> Float) {
    var total = 0f
    suspend fun accumulate(throughput: Float) {
        val value = action(throughput)
        total += value
    }
}
