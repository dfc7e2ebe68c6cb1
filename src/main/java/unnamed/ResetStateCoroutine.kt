package unnamed

import androidx.compose.foundation.lazy.LazyListState as ListScrollState

/**
 * Scrolls the list back to its first item.
 *
 * @param state The [ListScrollState] to reset.
 */
internal suspend fun resetState(state: ListScrollState) {
    // Index zero is the first item, so the list returns to its start.
    state.scrollToItem(0)
}
