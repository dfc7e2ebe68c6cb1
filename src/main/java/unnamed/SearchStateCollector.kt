/*
 * Feeds each search state value to the activity's handleUiState while it is at least STARTED;
 * repeatOnLifecycle cancels collection below that state and restarts it.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.search.SearchActivity

class SearchStateCollector(private val activity: SearchActivity){

        suspend fun collect() {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activity.viewModel
                    .also {
                        it.state.collect(activity::handleUiState)
                    }
            }
        }

    }
