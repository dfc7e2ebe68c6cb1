/*
 * Fetches one page of operas with the given filters and merges it into the view model's filter
 * state. On success it records the page index, cleans each new opera's text, and replaces or
 * extends the list. On failure it only clears loading and flags an error. Both paths skip the
 * update when the calling scope is no longer active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class OperaPageLoader(
    private val viewModel: SongListViewModel,
    val requestedPage: Int,
    private val typeId: Int?,
    private val juzhongId: Int?,
    private val artistName: String?,
    private val genre: String?,
    val vTuneParam: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dataSource = viewModel.dataSource as OperaBmobDataSource

        // Asks for 12 items per page, the same size the hasMore check tests against.
        val result = dataSource.fetchOperas(requestedPage, 12, typeId, juzhongId, artistName, genre, vTuneParam)

        result.fold(
            onSuccess = { operas ->
                if (scope.isActive) {
                    viewModel.pageIndex = requestedPage
                    viewModel.filterState.update { state ->
                        // The first page replaces the list, later pages are appended
                        val allOperas = if (requestedPage == 0) operas else state.operas + operas
                        for (opera in operas) {
                            cleanText(opera)
                        }
                        // Bumping version makes each emitted state differ, even when the list
                        // itself is unchanged.
                        state.copy(
                            operas = allOperas,
                            latestOperas = operas,
                            isLoading = false,
                            // A full page of 12 means more may follow
                            hasMore = operas.isNotEmpty() && operas.size % 12 == 0,
                            version = state.version + 1
                        )
                    }
                }
            },
            onFailure = {
                if (scope.isActive) {
                    viewModel.filterState.update { state ->
                        state.copy(isLoading = false, isError = true, version = state.version + 1)
                    }
                }
            }
        )
    }
}
