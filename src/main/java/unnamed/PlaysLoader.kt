/*
 * Fetches the drama for the plays name, then atomically replaces the show state with one that
 * holds it and has a dramaVersion one higher.
 */
package unnamed

import kotlinx.coroutines.flow.update

/** The drama named exactly by the show's plays, or null when there is none (the card is hidden). */
suspend fun OrganizationViewModel.loadPlays(plays: String) {
    val drama = DramaBmobFetcher().fetchDrama(plays)
    state.update { ShowUiState.copy(it, null, 0, false, null, 0, drama, it.dramaVersion + 1, null, 0, 415) }
}
