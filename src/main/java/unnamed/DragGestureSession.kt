/*
 * Marks the slider as pressed for as long as one suspended drag block runs, the block being built
 * from the priority, interaction source, callback and layout callback.
 */
package unnamed

internal class DragGestureSession(
    private val sliderState: SliderState,
    private val dragPriority: DragPriority,
    private val block: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke() {
        sliderState.pressed.value = true
        ColorResources.startSuspendCoroutine(DragPriorityBlock(dragPriority, sliderState.interactionSource, block, sliderState.onLayoutChanged))
        sliderState.pressed.value = false
    }
}
