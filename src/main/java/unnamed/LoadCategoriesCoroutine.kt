package unnamed

import kotlinx.coroutines.flow.update

/**
 * Loads categories with a non-blank name and a positive count, sorts them,
 * prepends the "all" entry and updates [_uiState].
 */
internal suspend fun CategoryViewModel.loadCategories() {
    // When the fetch fails, the existing categories are kept unchanged.
    val counts = showQueries.fetchCityStatistics(ColorResources.currentDate()).getOrNull() ?: return
    val items = buildList {
        counts.forEach { count ->
            val name = count.city
            val num = count.count
            // Blank names and zero or negative counts are left out of the list.
            if (name.isNotBlank() && num > 0) {
                add(CategoryItem(name, "", 1, false).apply { this.count = num.toString() })
            }
        }
        // Sorting is skipped for zero or one item, where order cannot change.
        if (size > 1) sortWith(CategoryComparator())
        // The all entry is inserted after sorting so it always stays at index zero.
        add(0, CategoryItem("\u5168\u90e8", 0, 12))
    }
    _uiState.update { it.copy(categories = items) }
}
