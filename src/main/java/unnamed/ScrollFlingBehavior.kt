/*
 * Runs the fling through the fling spec, which reports leftover offset through a callback. When
 * the layout's animatable ends up nonzero but under 0.001 in magnitude, it snaps to the current
 * page. If scrolling is possible, it also launches a coroutine on the layout's placement provider.
 * The leftover offset from the spec is returned unchanged.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

internal class ScrollFlingBehavior(
    val flingSpec: FlingSpec,
    val sliderState: PagingState,
) : FlingBehavior {
    override suspend fun PagingScrollScope.performFling(initialVelocity: Float): Float {
        val remainingScrollOffset = with(flingSpec) {
            performFling(initialVelocity, FlingRemainingOffsetCallback(this@ScrollFlingBehavior, this@performFling))
        }
        val state = sliderState
        val sliderLayout = state.sliderLayout
        val pagingSource = state.sliderLayout
        // Both names refer to the same layout, so this tests a single value: 0.0004 snaps, while 0
        // or 0.5 do not.
        if (sliderLayout.animatable.value != 0f &&
            abs(pagingSource.animatable.value) < 0.001
        ) {
            val currentPage = sliderLayout.pagingSource.currentIndex()
            if (state.scrollController.canScroll()) {
                state.layout.value.placementProvider.launch {
                    RunOnDefaultDispatcherCoroutine(state)
                }
            }
            state.snapTo(currentPage, 0f, forceRemeasuring = false)
        }

        return remainingScrollOffset
    }
}
