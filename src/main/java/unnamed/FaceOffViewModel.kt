package unnamed

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.telnovan.huangmei.data.model.FaceMergeModel
import com.telnovan.huangmei.data.model.FaceMergeTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The face-off screen's state: the face-merge models (Bmob `FaceMergeModel`, 20 a page, by the
 * checked filter tag), the chosen model, the picked image as base64 and the merge request's
 * loading flag; the merged picture is kept in [resultBitmap].
 */
class FaceOffViewModel(@JvmField val activity: ComponentActivity) {
    @JvmField var model = FaceMergeModel()
    @JvmField var mergeBase64 = ""
    /** True while a merge request runs. */
    @JvmField val mergeLoading = MutableStateFlow(false)
    /** True while models load. */
    @JvmField val loading = MutableStateFlow(false)
    @JvmField var service: FaceMergeService? = null
    @JvmField var page = 1
    /** 1 while a page of models is being loaded. */
    @JvmField var status = 0
    /** The size of the last loaded page. */
    @JvmField var count = 0
    @JvmField val results = ArrayList<FaceMergeModel>()
    @JvmField var filters = ArrayList<FaceMergeTag>()

    /** Loads the current page of models for the checked filter tag. */
    fun loadModels() {
        status = 1
        loading.value = true
        val tag = filters.firstOrNull { it.isChecked }?.takeIf { it.field.isNotEmpty() }
        activity.lifecycleScope.launch {
            ServiceLocator.faceMergeQueries.fetchFaceModels(page, 20, tag)
                .onSuccess { list ->
                    count = list.size
                    // Page 1 replaces the list and chooses its first model; later pages append.
                    if (page == 1) results.clear()
                    results.addAll(list)
                    if (page == 1 && results.isNotEmpty()) {
                        results[0].checked = true
                        model = results[0]
                    }
                }
            status = 0
            loading.value = false
        }
    }

    fun load() = loadModels()

    /** Chooses a model for the next merge. */
    fun select(index: Int) {
        results.forEachIndexed { i, m -> m.checked = i == index }
        model = results[index]
    }

    companion object {
        /** The last merged picture, shared and previewed from here. */
        @JvmField
        var resultBitmap: Bitmap? = null
    }
}
