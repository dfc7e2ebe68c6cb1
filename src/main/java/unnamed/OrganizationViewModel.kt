/*
 * Holds the show page's single state flow, which extension functions such as loadOrganization
 * update in place, plus the repositories they query.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.model.Artist
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The show page's model (ShowActivity): the show, its troupe, the drama its plays name and its
 * artists, each part with its own version in one [ShowUiState].
 */
class OrganizationViewModel : ViewModel() {
    internal val repository = BmobShowQueries()
    val artistRepository = ArtistBmobRepository()

    /**
     * JvmField exposes the mutable flow as a plain field; uiState below is its read-only view.
     */
    @JvmField
    val state = MutableStateFlow(ShowUiState(null, 0, false, null, 0, null, 0, emptyList<Artist>(), 0))
    val uiState: StateFlow<ShowUiState> = state.asStateFlow()
}
