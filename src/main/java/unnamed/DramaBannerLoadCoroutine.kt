package unnamed

import com.telnovan.huangmei.data.model.Drama
import com.telnovan.huangmei.ui.drama.DramaDetailActivity

suspend fun dramaBannerLoadCoroutine(
        drama: Drama?,
        bannerUrl: ResultHolder,
        activity: DramaDetailActivity
) {
    // load drama cover image
    drama?.image?.let { image ->
        val imageUrl = image.takeIf { url -> url.isNotBlank() && url != bannerUrl.value }
        if (imageUrl != null) {
            bannerUrl.value = imageUrl
            val imageView = activity.ivDrama
            imageView.loadImage(imageUrl)
        }
    }
}
