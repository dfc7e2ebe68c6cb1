/*
 * Loads one page of 20 finished shows filtered by the chosen category and appends it to
 * collectResult. A response is dropped if dataVersion changed while the request ran. canLoadMore
 * turns off once a page comes back short.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun SearchResultsLoadCoroutine(
    find: CategoryItem?,
    vm: CategoryViewModel,
    version: Int,
) {
    // A null item or id 0 or 100 gives no tag filter; an id of 7, for example, filters by that
    // item alone.
    val localTagValues = find.takeIf { item -> (item?.id ?: 0) != 0 && item?.id != 100 }?.toQueryValue()
    val localRegionValues =
        find.takeIf { item -> item?.id == 100 }?.let {
            vm.collectResult.value.selectedCategories.map { item -> item.toQueryValue() }
        }
    val res =
        vm.preferences.fetchFinishedShows(
            page = vm.currentPage,
            size = 20,
            tagValues = localTagValues,
            regionValues = localRegionValues,
            orderByName = ColorResources.defaultOrder(),
        )
    res.fold(
        onSuccess = { recommendOpera ->
            // 验证数据版本
            if (version != vm.dataVersion) return@fold
            // 更新 UI 状态
            vm.currentPage++
            BiliBiliUserSpaceScreenCoroutine(recommendOpera)
            vm.collectResult.update { currentState ->
                val finishedOpera =
                    currentState.finishedOpera + recommendOpera.sortedWith(FinishedOperaComparator(20))
                // Only the new page is sorted before being appended after earlier pages; 19
                // results set canLoadMore to false, 20 keep it true.
                currentState.copy(
                    finishedOpera = finishedOpera,
                    isLoadingMore = false,
                    canLoadMore = recommendOpera.size >= 20,
                )
            }
        },
        onFailure = {
            if (version != vm.dataVersion) return@fold
            vm.collectResult.update { currentState ->
                currentState.copy(
                    isLoadingMore = false,
                    hasError = true,
                    showEmptyError = currentState.finishedOpera.isEmpty() && currentState.ongoingOpera.isEmpty(),
                )
            }
        },
    )
}
