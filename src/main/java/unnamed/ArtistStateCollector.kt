/*
 * Applies each state from the player view model's store to the artist activity. It collects only
 * while the activity is started and begins again on each new start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.artist.ArtistActivity

internal class ArtistStateCollector(
    private val activity: ArtistActivity,
) {
    suspend operator fun invoke() {
        val target: ArtistActivity = activity
        target.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel: PlayerViewModel = activity.viewModel.value
            viewModel.stateStore.collect { state ->
                activity.applyState(state)
            }
        }
    }
}
