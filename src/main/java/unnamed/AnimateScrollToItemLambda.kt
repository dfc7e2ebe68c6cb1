/*
 * Wraps the scroll scope and state in a ScrollStep, then passes it with index, offset, 100 and the
 * current measure density to Checks.animateScrollToItem.
 */
package unnamed

class AnimateScrollToItemLambda(
    private val state: ScrollState,
    private val index: Int,
    private val scrollOffset: Int
) : suspend (ScrollingScope) -> Unit {
    override suspend fun invoke(flingDecay: ScrollingScope) {
        val scrollDelta = ScrollStep(flingDecay, state, 1)
        val offsetB = (state.measureResultState.value as MeasureResult).density
        Checks.animateScrollToItem(scrollDelta, index, scrollOffset, 100, offsetB)
    }
}
