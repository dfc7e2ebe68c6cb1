/*
 * Scrolls a pager to a target page and records its index. If the target lies far beyond the
 * visible pages, it first jumps near it. It then animates from 0 to the target's offset plus the
 * snap adjustment, and FloatAnimationBlock applies each step through the PageScroller.
 */
package unnamed

class ScrollToPageCoroutine(
    private val pagingState: PageNavigationState,
    private val targetPage: Int,
    private val targetPageOffsetToSnappedPosition: Float,
    private val animationSpec: MotionSpec
) {

  suspend fun run(scrollScope: FloatTransform) {
    val pageScroller = PageScroller(scrollScope, pagingState, 2)
    val prefetcher = PagingDefaults.prefetcher

    val index = pagingState.toIndex(targetPage)
    pagingState.pageTracker.setIndex(index)

    val isForward: Boolean = targetPage > pagingState.currentPage
    val visiblePages = pageScroller.lastVisibleIndex() - pagingState.currentPage + 1
    val diff = kotlin.math.abs(targetPage - pagingState.currentPage)
    // Going forward, a skip is needed only past the last visible page; going backward, for any
    // page before the current one.
    val needSkip = if (isForward) {
      targetPage > pageScroller.lastVisibleIndex()
    } else {
      targetPage < pagingState.currentPage
    }
    val distance = diff >= 3

    // 目标页离可见区域较远时先跳到附近再动画滚动
    if (needSkip && distance) {
      // The landing point is visiblePages short of the target. For example, current 0 and last
      // visible 2 give visiblePages 3, so target 10 lands on 7. A landing behind the current page
      // becomes the current page.
      var newPage = if (isForward) targetPage - visiblePages else targetPage + visiblePages
      pageScroller.scrollTo(
        if (if (isForward) newPage < pagingState.currentPage else newPage > pagingState.currentPage) pagingState.currentPage else newPage,
        0
      )
    }

    val offset = pageScroller.offsetOf(targetPage)
    val finalOffset = offset + targetPageOffsetToSnappedPosition

    val initialOffset: Float = 0f
    val from: Float = initialOffset

    val state = ValueHolder()

    ColorResources.animateBetween(
      from,
      finalOffset,
      0f,
      animationSpec,
      FloatAnimationBlock(state, 6, pageScroller)
    )
  }
}
