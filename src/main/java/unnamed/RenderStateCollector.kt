/*
 * Collects the activity view model's UI state and copies each emitted ListRenderState into the
 * activity's observable fields.
 */
package unnamed

import com.telnovan.huangmei.ui.video.VideoListSingleActivity

class RenderStateCollector(private val activity: VideoListSingleActivity) {
    suspend fun collectState(): Unit =
        (activity.viewModelDelegate.value as VideoListSingleViewModel).uiState.collect { render(it) }

    private fun render(rr: ListRenderState) = with(activity) {
        val refreshing = isRefreshing
        when (rr.isLoading) {
            // While loading, only a refreshing state changes anything; every other field keeps its
            // old value until loading ends.
            true -> if (rr.isRefreshing) refreshing.value = true
            else -> {
                refreshing.value = false
                // onContentLoaded runs before items, showEmpty and isEditing are updated.
                onContentLoaded()
                items.value = rr.items
                showEmpty.value = rr.showEmpty
                isEditing.value = rr.isEditing
            }
        }
    }
}
