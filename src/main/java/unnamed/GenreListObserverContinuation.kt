/*
 * While the activity is at least started, mirrors the view model's genre list state into its
 * loading, refreshing and genre fields.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.genre.GenreListActivity

suspend fun GenreListActivity.observeGenreList() =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModelLazy.value.genreListStateFlow.collect {
            // During loading, the progress dialog, the refresh flag and the genres are left
            // unchanged.
            if (it.isLoadingGenre) isLoading.value = true
            else {
                isLoading.value = false
                dismissProgressDialog()
                isRefreshing.value = it.isRefreshing
                genres.value = it.genreList
            }
        }
    }
