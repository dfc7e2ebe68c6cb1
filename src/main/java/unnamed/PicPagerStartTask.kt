/*
 * Keeps the pager's liked-picture list in step with the view model. invoke collects likeState, and
 * for each state it refills activity.likedPics in place and rebinds the current picture.
 */
package unnamed

import com.telnovan.huangmei.ui.image.PicPager2Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Started with the pager: every change of the user's liked pictures (loaded on resume, toggled by
 * a like) refreshes the activity's list and the shown picture's like state and count.
 */
class PicPagerStartTask(private val activity: PicPager2Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.`viewModel$delegate`.value as PicPagerViewModel
        // Collecting a StateFlow never completes, so this runs until the scope that launched it is
        // cancelled.
        viewModel.likeState.collect { state ->
            activity.likedPics.clear()
            activity.likedPics.addAll(state.likedPics)
            activity.bindCurrentPic()
        }
    }
}
