/*
 * Slides a card off screen along x while keeping its current y, then reports the exit. After the
 * 300 ms tween, the exiting flag is cleared, the exit callback gets the item and direction, and
 * the offset snaps back to zero.
 */
package unnamed

class CardExitAction(
    private val offset: AnimatableValue,
    private val exitX: Float,
    private val item: Any?,
    private val direction: CardDirection,
    private val minAdapterStack: Int,
    private val exiting: BooleanState,
    private val currentItems: SharedState,
    private val currentOnCardExit: SharedState,
    private val currentOnAboutToEmpty: SharedState
) {
    suspend fun run() {
        // The low 32 bits of the packed offset hold the y coordinate
        val currentY = Float.fromBits(((offset.value as PackedOffset).packedValue and 0xFFFFFFFFL).toInt())

        // Animate to exit position
        val exitOffset = PackedOffset(
            (exitX.toRawBits().toLong() shl 32) or (currentY.toRawBits().toLong() and 0xFFFFFFFFL)
        )
        offset.animateTo(exitOffset, tweenSpec(300))

        exiting.value = false

        val itemList = currentItems.value as List<*>
        // The list is read before the exit callback runs, and then one is subtracted. For example,
        // 4 items with minAdapterStack 3 give 3, so the about-to-empty callback fires with 3.
        val prevCount = itemList.size - 1

        val exitCallback = currentOnCardExit.value as Function2<Any?, CardDirection, Any?>
        exitCallback(item, direction)
        offset.snapTo(PackedOffset(0L))

        if (prevCount <= minAdapterStack) {
            val emptyCallback = currentOnAboutToEmpty.value as Function1<Int, Any?>
            emptyCallback(prevCount)
        }
    }
}
