/*
 * Holds the artist list's filters and UI state. The activity writes genre, role and country
 * directly, then calls load and observes uiState. load marks the state as loading and derives
 * whether this is a first-page or unfiltered load. It then starts loadPage in viewModelScope with
 * the filters as they are at that moment.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.Artist
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One state of the artist list: the artists loaded so far and the last page's rows. */
data class ArtistListState(
    val artists: List<Artist> = emptyList(),
    val lastPageItems: List<Artist> = emptyList(),
    val isLoading: Boolean = false,
    val hasMore: Boolean = true,
    val isError: Boolean = false,
    val endReachCount: Int = 0,
    /** The load in progress or last done started from page 1. */
    val isRefresh: Boolean = true,
    /** The load ran with no genre, role or special filter. */
    val isReset: Boolean = true,
)

/**
 * The artist list's search: the filters the activity copies in (genre, role, country = the special
 * category) and the paged Artist query of [loadPage].
 */
class ArtistListViewModel : ViewModel() {
    /**
     * The repository is taken from ServiceLocator once, when the view model is created.
     */
    val repository: ArtistBmobRepository = ServiceLocator.artistRepository()

    @JvmField var genre: String? = null
    @JvmField var role: String = ""
    @JvmField var country: String = ""
    @JvmField var currentPage: Int = 1
    @JvmField var loadJob: Job? = null

    internal val _state = MutableStateFlow(ArtistListState())
    val uiState: StateFlow<ArtistListState> = _state.asStateFlow()

    /** Loads [page] with the current filters; the running load is kept in [loadJob]. */
    fun load(page: Int) {
        _state.update {
            // Page 1 with genre null and role and country blank gives isRefresh and isReset both
            // true; page 2 with role set gives both false. isError is cleared on every load.
            it.copy(isLoading = true, isError = false, isRefresh = page == 1,
                isReset = genre.isNullOrBlank() && role.isBlank() && country.isBlank())
        }
        // The filters are passed as arguments, so changes after launch do not affect this load.
        // The coroutine is cancelled with viewModelScope when the view model is cleared.
        loadJob = viewModelScope.launch { loadPage(page, genre, role, country) }
    }

    /**
     * logger is a NewInstanceFactory, which builds the view model through its public no-argument
     * constructor.
     */
    companion object {
        /** The factory that makes this view model for the activity's store. */
        @JvmField
        val logger: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
    }
}
