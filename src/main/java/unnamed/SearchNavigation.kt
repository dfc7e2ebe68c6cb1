package unnamed

/**
 * One-shot navigation request of the search screen, held in SearchUiState2.navigation until
 * SearchActivity has handled it and cleared it.
 */
sealed interface SearchNavigation

/** Opens an ad or campaign target (a link or an app deep link). */
data class OpenAdAction(@JvmField val target: String) : SearchNavigation

/** Opens the hidden shared-preferences debug screen. */
object OpenSettingsAction : SearchNavigation

/** Opens the hidden ad test screen. */
object OpenTestAdAction : SearchNavigation

/** Opens the search results for the chosen keyword. */
data class OpenKeywordAction(@JvmField val item: SearchKeywordItem) : SearchNavigation
