package unnamed

import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.data.model.Organization
import com.telnovan.huangmei.ui.show.ShowActivity

suspend fun ShowStateObserver(activity: ShowActivity) {
    // Applies only the parts of the state whose version changed since the last render
    suspend fun render(state: ShowUiState) {
        val loading = activity.isLoading
        // finishHandled makes repeated shouldFinish emissions finish the activity only once.
        if (state.shouldFinish) {
            if (!activity.finishHandled) {
                activity.finishHandled = true
                loading.value = false
                onShowFinished()
                activity.finish()
            }
        } else {
            val showVersion = state.showVersion
            if (showVersion != activity.renderedShowVersion) {
                activity.renderedShowVersion = showVersion
                loading.value = false
                // A null show ends this render with its version already marked; later sections are
                // skipped and left unmarked, so a later emission still applies them.
                val show: HmShow = state.show ?: return
                activity.currentShow = show
                activity.bindShow()
            }
            val organizationVersion = state.organizationVersion
            if (organizationVersion != activity.renderedOrganizationVersion) {
                activity.renderedOrganizationVersion = organizationVersion
                // A null organization likewise skips drama and items for this emission.
                val organization: Organization = state.organization ?: return
                activity.organizationState.value = organization
            }
            val dramaVersion = state.dramaVersion
            if (dramaVersion != activity.renderedDramaVersion) {
                activity.renderedDramaVersion = dramaVersion
                // A null drama is stored, clearing any previous one.
                val drama: Drama? = state.drama
                activity.dramaState.value = drama
            }
            val itemsVersion = state.itemsVersion
            if (itemsVersion != activity.renderedItemsVersion) {
                activity.renderedItemsVersion = itemsVersion
                val items = state.items
                activity.itemsState.value = items
            }
        }
    }

    activity.viewModel.uiState.collect { render(it) }
}
