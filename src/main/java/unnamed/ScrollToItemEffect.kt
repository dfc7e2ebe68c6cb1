/*
 * Moves a grid to item index with scrollOffset. It either shifts the current slot offsets relative
 * to a laid-out item, or rebuilds the slot ids starting from that index. When the requested index
 * or offset differs from what the start and end sources report, the range window is reset first. A
 * refresh of dimensions ends both paths when dimensions is present.
 */
package unnamed

/**
 * 将网格滚动到指定项，并按给定偏移更新各列位置。
 */
internal suspend fun ScrollToItemEffect(gridState: GridState, index: Int, scrollOffset: Int) {
    val slotsEventsLog = gridState.slots
    val startSource = slotsEventsLog.startSource
    val endSource = slotsEventsLog.endSource
    val positionChanged: Boolean
    if (startSource.currentIndex() != index || endSource.currentIndex() != scrollOffset) {
        positionChanged = true
    } else {
        positionChanged = false
    }

    if (positionChanged) {
        val rangeWindow = gridState.rangeWindow
        rangeWindow.reset()
        rangeWindow.active = null
        rangeWindow.activeIndex = -1
    }

    val layoutInfo = gridState.layoutSnapshot.value
    var targetItem: LayoutItem? = null

    if (layoutInfo.items.isNotEmpty() &&
        index <= layoutInfo.items.last().index &&
        layoutInfo.items.first().index <= index
    ) {
        val items = layoutInfo.items
        var low = 0
        var high = items.size - 1
        var found = -1

        // 按项索引二分查找；未找到时得到负的插入位置
        while (true) {
            if (low > high) {
                // Example: with item indices [4, 5, 7], searching for 6 ends with low 2, so found
                // is -3 and getOrNull yields null.
                found = -(low + 1)
                break
            }

            found = (low + high) ushr 1
            val cmp = items[found].index - index

            if (cmp < 0) {
                low = found + 1
            } else {
                if (cmp <= 0) {
                    break
                }
                high = found - 1
            }
        }

        targetItem = items.getOrNull(found)
    }

    // If there is no laid-out target, or nothing changed, every slot is reassigned from
    // itemProvider starting at index, each slot gets offset scrollOffset, and any pending request
    // is cleared.
    if (targetItem == null || !positionChanged) {
        val newIds = slotsEventsLog.itemProvider(index, slotsEventsLog.ids.size)
        val newOffsets = IntArray(newIds.size) { scrollOffset }

        slotsEventsLog.ids = newIds
        startSource.setIndex(SlotLayout.firstOf(newIds))
        slotsEventsLog.offsets = newOffsets
        endSource.setIndex(SlotLayout.merge(newIds, newOffsets))

        slotsEventsLog.rangeTracker.update(index)
        slotsEventsLog.pending = null
    } else {
        val isVertical: Boolean

        if (layoutInfo.orientation == GridOrientation.Vertical) {
            isVertical = true
        } else {
            isVertical = false
        }

        val endOffsets = layoutInfo.endOffsets
        val packedOffset = targetItem.packedOffset

        // The item's main-axis position is the low 32 bits of packedOffset for vertical grids and
        // the high 32 bits otherwise. For example, in a vertical grid with low half 40 and
        // scrollOffset 5 the result is 45, and endOffsets [3, 7] become [48, 52].
        val mainAxisOffset = (if (isVertical) packedOffset.and(4294967295L) else packedOffset.shr(32)).toInt() + scrollOffset
        val newOffsets = IntArray(endOffsets.size) { p0 -> endOffsets[p0] + mainAxisOffset }

        slotsEventsLog.offsets = newOffsets
        endSource.setIndex(SlotLayout.merge(slotsEventsLog.ids, newOffsets))
    }

    gridState.dimensions?.refresh()
}
