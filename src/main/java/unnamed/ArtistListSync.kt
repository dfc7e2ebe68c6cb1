/*
 * Matches a given artist list against stored records by normalized name and publishes the merged,
 * ordered list to the owner's UI state. Matched entries take the stored id, avatar, banner and
 * order, and unmatched ones get a fixed low order.
 */
package unnamed

import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.HmShow
import kotlinx.coroutines.flow.update

class ArtistListSync(
    private val owner: OrganizationViewModel,
    private val artists: List<Artist>,
    private val show: HmShow,
) {
    suspend operator fun invoke() {
        val artistNames = artists.map { it.name }
        // All names go out in one lookup, and a failed result leaves the state unchanged.
        val result = owner.artistRepository.fetchArtistsByNames(ArrayList(artistNames))

        if (result.isSuccess) {
            val existingArtists = result.getOrNull().orEmpty()
            val processed = artists.map { current ->
                val normalized = TextUtils.normalizeName(current.name.trim())
                // The first stored artist with an equal normalized, trimmed name wins.
                val match = existingArtists.firstOrNull {
                    TextUtils.normalizeName(it.name.trim()) == normalized
                }

                if (match != null) {
                    Artist(TextLocalizer.convert(current.name)).apply {
                        objectId = match.objectId
                        avatar = match.avatar
                        // A blank banner falls back to the avatar, so the result is blank only
                        // when both are.
                        val resolvedBanner = match.banner.ifBlank { match.avatar }
                        banner = resolvedBanner
                        // Artists without an own banner (blank or just the show's avatar) rank lower
                        order = if (resolvedBanner.isBlank() || banner == show.avatar) {
                            // For example, a stored order of 50 becomes -9950.
                            match.order - 10000
                        } else {
                            match.order
                        }
                    }
                } else {
                    Artist(TextLocalizer.convert(current.name)).apply {
                        // Unmatched artists keep only the converted name, and the descending sort
                        // usually puts them after matched ones.
                        order = -20000
                    }
                }
            }.sortedByDescending { it.order }

            // artistsVersion rises by one on each successful sync.
            owner.state.update { current ->
                ShowUiState.copy(current, null, 0, false, null, 0, null, 0, processed, current.artistsVersion + 1, 127)
            }
        }
    }
}
