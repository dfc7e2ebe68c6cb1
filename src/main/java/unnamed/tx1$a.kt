/*
 * Renders each focus list state emitted by the view model into the activity's observable fields,
 * for as long as the collecting coroutine runs.
 */
package unnamed

import com.telnovan.huangmei.ui.focus.FocusListActivity

internal suspend fun FocusListActivity.collectFocusStateWhileStarted() {
        // Applies one state snapshot to the screen's observable fields.
        suspend fun render(state: FocusListState) {
            // While loading, only the first page toggles the spinner, and all other fields keep
            // their values.
            if (state.isLoading) {
                if (state.isFirstPage) {
                    emptyState.value = false
                    loadingState.value = true
                }
                return
            }
            loadingState.value = false

            // An empty first page shows the empty view, and an error over existing items hides it.
            if (state.isFirstPage && state.focuses.isEmpty()) {
                emptyState.value = true
            } else if (state.isError && state.focuses.isNotEmpty()) {
                emptyState.value = false
            }

            focusesState.value = state.focuses
            hasMoreState.value = state.hasMore
            footerState.value = state.isError.not() && !state.isFirstPage
        }

        viewModel.state.collect { render(it) }
    }
