/*
 * Fetches ten face-merge models in the given order, adds a size suffix to matching image URLs,
 * passes the list to queryOperas under a cache key, then sets it as the state's faces; failures go
 * to handleError.
 */
package unnamed

import com.telnovan.huangmei.data.model.FaceMergeModel
import kotlinx.coroutines.flow.update

class FaceMergeListLoader(
    private val viewModel: HomeViewModel,
    private val orderField: String
) {

    suspend fun load() {
        viewModel.faceMergeRepository.fetchHomeFaceModels(10, orderField)
            .onFailure { 
                viewModel.handleError(it)
            }
            .onSuccess {
                // Returns from load itself, so an empty result leaves the earlier faces in state.
                if (it.isEmpty()) return
                val faceMerges = ArrayList<FaceMergeModel>(it)
                faceMerges.onEach { faceMerge ->

                    faceMerge.modelUrl?.also { modelUrl ->
                        if ("img.media-cdn.example" in modelUrl && !(modelUrl.contains("?imageView2"))) {
                            // Only added when the host matches and no imageView2 parameter exists
                            // yet, so a URL never gets it twice.
                            faceMerge.modelUrl = "$modelUrl?imageView2/0/w/300/h/300"
                        }
                    }
                }
                viewModel.queryOperas("facemerge_list_cache_home", faceMerges)
                viewModel._state.update { state ->
                    state.copy(faces = faceMerges)
                }
            }
    }
}
