/*
 * Moves the offset by the drag amount, passing the sum of its current value and the drag to
 * snapTo.
 */
package unnamed

class DragOffsetUpdater(
    private val offset: AnimatableValue,
    private val dragAmount: LongBox,
) {
    suspend operator fun invoke() {
        val sum = LongBox.plus(offset.value.value, dragAmount.value)
        val boxed = LongBox(sum)

        offset.snapTo(boxed)
    }
}
