/*
 * Fetches one page of ten artists using the genre, role and special filters, then merges the
 * result into the view model's state flow. Page 1 replaces the list and later pages append to it.
 * Both success and failure increment endReachCount.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

suspend fun ArtistListViewModel.loadPage(requestedPage: Int, requestedGenre: String?, requestedRole: String?, requestedSpecial: String?) {
        val result = repository.fetchArtists(
            page = requestedPage,
            pageSize = 10,
            genre = requestedGenre,
            role = requestedRole,
            special = requestedSpecial
        )
        result.onSuccess { list ->
            if (!currentCoroutineContext().isActive) return
            currentPage = requestedPage
            // A full page of 10 items keeps hasMore true, while a page of 7 items ends paging.
            _state.update { current ->
                current.copy(
                    artists = when {
                        requestedPage == 1 -> list
                        else -> current.artists + list
                    },
                    lastPageItems = list,
                    isLoading = false,
                    hasMore = list.size >= 10,
                    endReachCount = current.endReachCount + 1
                )
            }
            return
        }
        result.onFailure {
            // A failure keeps the artists already loaded and leaves currentPage unchanged.
            if (!currentCoroutineContext().isActive) return
            _state.update { current ->
                current.copy(
                    isLoading = false,
                    isError = true,
                    endReachCount = current.endReachCount + 1
                )
            }
        }
    }
