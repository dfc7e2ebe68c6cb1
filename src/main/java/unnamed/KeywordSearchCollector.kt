/*
 * Returns a coroutine that looks up the keyword and records in state whether a result was found.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

fun SearchResViewModel.checkKeyword(keyword: String): suspend CoroutineScope.() -> Unit = {
    val result = repository.lookupKeyword(keyword)
    val found = result.getOrNull() != null
    state.update { SearchUiState.copy(it, null, false, found, 1) }
}
