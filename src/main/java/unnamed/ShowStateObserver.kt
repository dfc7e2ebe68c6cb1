/*
 * Renders the show screen from the view model's ui state flow. Each state carries one version per
 * section. The activity keeps the last version it rendered in pendingPosition, pendingOffset,
 * pendingWidth and pendingHeight, so only sections whose version changed are rebound or pushed
 * into its flows.
 */
package unnamed

import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.ui.show.ShowActivity

suspend fun ShowStateObserver(activity: ShowActivity) {
    // Applies only the parts of the state whose version changed since the last render
    suspend fun render(state: ShowUiState) {
        val loading = activity.isVisible
        if (state.showMissing) {
            // isEditing makes the error report and finish happen only once, however many
            // missing-show states arrive.
            if (!activity.isEditing) {
                activity.isEditing = true
                loading.value = false
                activity.reportError()
                activity.finish()
            }
        } else {
            val showVersion = state.showVersion
            if (showVersion != activity.pendingPosition) {
                activity.pendingPosition = showVersion
                loading.value = false
                // A null show returns from render early, so the organization, drama and artist
                // checks are skipped for this state even though the show version is already
                // recorded.
                val show: HmShow = state.show ?: return
                activity.show = show
                activity.bindShow()
            }
            val organizationVersion = state.orgVersion
            if (organizationVersion != activity.pendingOffset) {
                activity.pendingOffset = organizationVersion
                val organization: Organization = state.org ?: return
                activity.extraFlow.value = organization
            }
            val dramaVersion = state.dramaVersion
            if (dramaVersion != activity.pendingWidth) {
                activity.pendingWidth = dramaVersion
                // Unlike the show and the organization, a null drama is still passed on to
                // artistsFlow.
                val drama: Drama? = state.drama
                activity.artistsFlow.value = drama
            }
            val itemsVersion = state.artistsVersion
            if (itemsVersion != activity.pendingHeight) {
                activity.pendingHeight = itemsVersion
                val items = state.artists
                activity.showState.value = items
            }
        }
    }

    activity.getViewModel().uiState.collect { render(it) }
}
