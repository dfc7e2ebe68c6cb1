/*
 * Shows a drama's cover image in the activity's image view, and loads it with Glide only when the
 * URL has changed.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.bumptech.glide.Glide
import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.ui.drama.DramaDetailActivity

suspend fun dramaBannerLoadCoroutine(
        drama: Drama?,
        bannerUrl: MutableState<String>,
        activity: DramaDetailActivity
) {
    // load drama cover image
    drama?.image?.let { image ->
        val imageUrl = image.takeIf { url -> url.isNotBlank() && url != bannerUrl.value }
        if (imageUrl != null) {
            // The state is updated before loading starts, so a later call with the same image does
            // no work.
            bannerUrl.value = imageUrl
            val imageView = activity.dramaImageView
            Glide.with(imageView).load(imageUrl).into(imageView)
        }
    }
}
