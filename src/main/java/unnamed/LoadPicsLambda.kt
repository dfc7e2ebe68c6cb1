/*
 * Raises the loading flag, asks activity.repository.fetchRandomPics for 20 pictures, then clears
 * the flag and the progress dialog whatever the result.
 */
package unnamed

import com.telnovan.huangmei.ui.image.ImageSliderActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the cards of the swipe screen (20 shown pictures, oldest update first) behind the ones
 * still in the stack, then hides the loading indicator; a failed load leaves the stack as it was.
 */
class LoadPicsLambda(private val activity: ImageSliderActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingState.value = true
        val result = activity.repository.fetchRandomPics(20)
        activity.loadingState.value = false
        activity.dismissProgressDialog()
        result.onSuccess { pics ->
            @Suppress("UNCHECKED_CAST")
            val shown = activity.images.value as List<Any?>
            // A new list is assigned rather than mutated, so the state sees a change: 3 shown plus
            // 20 fetched gives 23.
            activity.images.value = shown + pics
        }
    }
}
