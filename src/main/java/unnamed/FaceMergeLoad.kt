/*
 * Loads one page of 20 face models for the chosen tag into models, and clears loading on both
 * success and failure.
 */
package unnamed

import com.telnovan.huangmei.data.model.FaceMergeTag

private suspend fun FaceMergeViewModel.loadFaceMerge(selectedTag: FaceMergeTag) {
    queryHelper.fetchFaceModels(page = page, rows = 20, selectedFaceMergeTag = selectedTag)
        .onSuccess { list ->
            total = list.size
            val data = models
            // Page 1 starts a fresh list and preselects its first model; later pages only append.
            if (page == 1) {
                data.clear()
            }
            data.addAll(list)
            if (page == 1 && data.isNotEmpty()) {
                data[0].checked = true
                selected = data[0]
            }
            loading.value = false
        }
        .onFailure {
            loading.value = false
        }
}
