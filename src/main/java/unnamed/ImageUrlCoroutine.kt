/*
 * Copies the state's current value into activity.imageUrl once; later changes to the state are not
 * followed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.telnovan.huangmei.ui.drama.DramaDetailActivity

/** Keeps the page's imageUrl on the banner address the screen shows (set again by the banner load). */
suspend fun imageUrlCoroutine(activity: DramaDetailActivity, imageUrl: MutableState<String>) {
    activity.imageUrl = imageUrl.value
}
