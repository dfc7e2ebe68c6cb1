/*
 * Loads a non-blank banner URL into ivDrama unless imageLoaded is already set.
 */
package unnamed

import com.telnovan.huangmei.ui.drama.DramaDetailActivity

private suspend fun DramaDetailActivity.loadBanner(bannerUrl: SharedState) {
    if (!bannerUrl.value.isBlank()) {
        if (!imageLoaded) {
            ivDrama.loadImage(bannerUrl.value)
        }
    }
}
