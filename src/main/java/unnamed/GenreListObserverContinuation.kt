package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.genre.GenreListActivity

/**
 * Collection stops below STARTED and restarts from the current state on return.
 */
private suspend fun GenreListActivity.observeGenreList() =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.genreListStateFlow.collect {
            if (it.isLoadingGenre) isLoading.value = true
            else {
                isLoading.value = false
                dismissProgressDialog()

                // An error is shown only when no genres are available; cached data hides it.
                hasErrorOccurred.value = it.hasErrorOccurred && it.genreList.isEmpty()
                genreList.value = it.genreList
            }
        }
    }
