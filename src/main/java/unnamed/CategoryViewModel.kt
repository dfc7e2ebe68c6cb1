/*
 * Keeps one CategoryUiState flow that the screen reads and every request updates. Construction
 * starts the first list load and, in parallel, the city statistics that fill genres. selectFilter
 * and selectCity change the private filter and city, then restart from the first page. loadMore
 * appends the next page of past shows only. Each fetch cancels the one before it, so only the
 * latest choice writes shows.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * The show forecast's view model: upcoming shows (ending today or later, soonest end first) or
 * past shows (latest end first, 20 a page), for all cities or one, from Bmob `HmShow`.
 */
class CategoryViewModel : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(CategoryUiState())

    /** 0: upcoming, 1: past. */
    private var filter = 0
    /**
     * Null means all cities, and it is passed as is to both queries.
     */
    private var city: String? = null
    /**
     * Index of the next page of past shows. load resets it to 0, and each successful past-show
     * fetch advances it.
     */
    private var page = 0
    /**
     * The running fetch. The next fetch cancels it, so an older reply cannot overwrite a newer
     * list.
     */
    private var job: Job? = null

    init {
        load(refresh = false)
        viewModelScope.launch { loadCities() }
    }

    /** The start of today: a show ending today is still upcoming. */
    private fun today(): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    private suspend fun loadCities() {
        // A failed statistics query returns here and genres stays empty. selectCity then always
        // yields null, which means all cities.
        val counts = ServiceLocator.showQueries.fetchCityStatistics(today()).getOrNull() ?: return
        // Cities with more shows come first; blank names and empty cities are left out.
        val names = counts.filter { it.city.isNotBlank() && it.count > 0 }
            .sortedByDescending { it.count }
            .map { it.city }
        uiState.update { it.copy(genres = listOf("全部") + names) }
    }

    /** Reloads the current list from its first page. */
    fun load(refresh: Boolean) {
        page = 0
        fetch(refresh, append = false)
    }

    /** Pages in more past shows. */
    fun loadMore() {
        // Upcoming shows come in one request of up to 100, so only the past list pages. The
        // loading check stops a second page from being requested while one is in flight.
        if (filter == 1 && uiState.value.enabled && !uiState.value.loading) {
            fetch(refresh = false, append = true)
        }
    }

    fun selectFilter(index: Int) {
        filter = index
        load(refresh = false)
    }

    /** Index 0 is "全部" (no city filter). */
    fun selectCity(index: Int) {
        // Index 0, or an index outside genres, gives null and so no city filter.
        city = uiState.value.genres.getOrNull(index)?.takeIf { index > 0 }
        load(refresh = false)
    }

    private fun fetch(refresh: Boolean, append: Boolean) {
        job?.cancel()
        uiState.update { it.copy(loading = true, refreshing = refresh) }
        job = viewModelScope.launch {
            val result = if (filter == 0) {
                ServiceLocator.showQueries.fetchUpcomingShows(city, null, today(), 100)
            } else {
                ServiceLocator.showQueries.fetchFinishedShows(page, 20, city, null, today())
            }
            // A full page of 20 past shows means more may follow. A shorter page, for example 7
            // shows, turns enabled and visible off. On failure the shown list is kept, and only
            // failed changes.
            result.fold(
                onSuccess = { shows ->
                    val list = shows.orEmpty()
                    val more = filter == 1 && list.size >= 20
                    if (filter == 1) page++
                    uiState.update {
                        it.copy(
                            shows = if (append) it.shows + list else list,
                            loading = false,
                            refreshing = false,
                            enabled = more,
                            visible = more,
                            failed = false,
                        )
                    }
                },
                onFailure = {
                    uiState.update { it.copy(loading = false, refreshing = false, failed = true) }
                },
            )
        }
    }
}
