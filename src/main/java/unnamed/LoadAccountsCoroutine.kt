/*
 * Loads one cached page of up to twenty accounts for the current page and hands it to
 * onListLoaded.
 */
package unnamed

import com.telnovan.huangmei.data.model.Acc

internal suspend fun SearchRepository.loadAccountsCoroutine() {
    val list: List<Acc> = dataStore.loadCachedPage("acc", Acc::class.java, page, 20)
    val logger: CacheLogger = SearchRepository.LOGGER
    onListLoaded(list, null)
}
