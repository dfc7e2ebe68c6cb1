package unnamed

import com.telnovan.huangmei.data.model.Artist
import kotlinx.coroutines.flow.update

/**
 * Loads the home screen ads and updates [_state].
 */
internal suspend fun HomeViewModel.loadHomeAds(
    wechatInstalled: Boolean,
) {
    // A failed or empty fetch clears the banner and leaves the other sections unchanged.
    val ads = adQueries.fetchAds(20).getOrNull()
    if (ads == null || ads.isEmpty()) {
        _state.update { it.copy(banner = null) }
        return
    }

    val hotSpots = AdLocations.byLocation("home", ads)
        .filter { wechatInstalled || !it.targetUrl.startsWith("/wechat/mina") }
    val banner = hotSpots.firstOrNull()

    val resultHotSection = AdLocations.byLocation("hotSpot", ads)
    // Titles are rewritten in place on the fetched objects before they reach the state.
    // Shown in the script the reader chose (TitleFormatter.format: TextLocalizer.convert).
    resultHotSection.forEach { it.title = TextLocalizer.convert(it.title) }

    val homeArtist = AdLocations.byLocation("homeArtist", ads).map {
        Artist().apply {
            // The ad target URL is stored as the artist's pinyin, and a missing image becomes an
            // empty avatar.
            this.pinyin = it.targetUrl
            this.avatar = it.image.orEmpty()
            this.setName(it.title)
        }
    }

    _state.update {
        it.copy(
            homeArtists = homeArtist,
            banner = banner,
            hotSpots = resultHotSection,
        )
    }
}
