/*
 * Fetches one page of twenty opera scores. It fills any missing cover from the first
 * comma-separated image, then merges the page into the UI state.
 */
package unnamed

import com.telnovan.huangmei.data.model.OperaScore

internal suspend fun ScoresViewModel.loadScoresCoroutine(requestedPage: Int) {
    val result = dataSource.fetchScoreList(requestedPage, 20)
    val i = requestedPage
    result.fold(
        onSuccess = { list ->
            list.forEach { score ->
                score.coverImage = if (!score.coverImage.isNullOrEmpty()) score.coverImage
                else score.image.split(",")[0]
            }
            uiState.update { current ->
                val newScores = when {
                    // An empty later page keeps the existing list. Page 0 replaces the list, and
                    // any other page appends to it.
                    list.isEmpty() && i > 0 -> current.scores
                    i == 0 -> list
                    else -> current.scores + list
                }
                // hasMore stays true only for a non-empty page whose size is a multiple of 20: a
                // page of 20 allows another request, a page of 13 ends paging. Failure also ends
                // paging.
                current.copy(
                    scores = newScores,
                    isLoading = false,
                    hasMore = list.isNotEmpty() && list.size % 20 == 0
                )
            }
        },
        onFailure = {
            uiState.update { current ->
                current.copy(isLoading = false, hasMore = false)
            }
        }
    )
}
