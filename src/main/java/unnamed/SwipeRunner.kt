/*
 * Packs x into the high and y into the low 32 bits of one Long offset, then dispatches it to the
 * node's target.
 */
package unnamed

class SwipeRunner(
    private val owner: SwipeOwner,
    private val x: Float,
    private val y: Float
) {
    suspend fun run() {
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        dispatchOffset((owner as SwipeNode).target, packed)
    }
}
