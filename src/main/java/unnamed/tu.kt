/*
 * Loads one artist, using the id when present and the name otherwise. It cleans the artist's text
 * fields through TextCleaner and publishes the artist with an incremented artistVersion.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun ArtistViewModel.loadArtist(artistId: String?, artistName: String?) {
        val result = when {
            artistId != null -> repository.fetchArtistById(artistId)
            else -> repository.fetchArtistByName(artistName)
        }
        result.onSuccess { loaded ->
            val artist = loaded?.apply {
                name = TextCleaner.clean(name)
                genre = TextCleaner.clean(genre)
                role = TextCleaner.clean(role)
                desc = TextCleaner.clean(desc)
                orgName = TextCleaner.clean(orgName)
            }
            _state.update { current ->
                current.copy(
                    artist = artist,
                    artistVersion = current.artistVersion + 1
                )
            }
        }.onFailure {
            // A failure clears the artist but still increments the version.
            _state.update { current ->
                current.copy(
                    artist = null,
                    artistVersion = current.artistVersion + 1
                )
            }
        }
    }
