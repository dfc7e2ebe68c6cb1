/*
 * Coroutine body that starts the first page load for the artist in the intent, then copies every
 * WallState into the activity's four Compose states.
 */
package unnamed

import com.telnovan.huangmei.ui.image.ImageWallActivity
import kotlinx.coroutines.CoroutineScope

/** Started with the artist's wall: loads the first page and mirrors the view model's state into the screen's states. */
class WallCoroutine(private val activity: ImageWallActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.wallViewModel
        viewModel.load(activity.intent.getStringExtra("artist").orEmpty(), false)
        // Collecting a state flow never returns, so this copying runs until the launching scope is
        // cancelled. The first value it sees already has isLoading set, because load sets it
        // before launching.
        viewModel.state.collect { state ->
            activity.pics.value = state.pics
            activity.page.value = state.page
            activity.isLoading.value = state.isLoading
            activity.isLoadingMore.value = state.isLoadingMore
        }
    }
}
