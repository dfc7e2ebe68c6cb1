/*
 * One immutable snapshot of the paged face pattern list, replaced by copies in the view model; the
 * getters only rename or derive fields.
 */
package unnamed

import com.telnovan.huangmei.data.model.FacePattern

/**
 * The face pattern list: the loaded [patterns], the [page] being or last loaded, and whether that
 * load runs, failed, or may be followed by another page.
 */
data class FacePatternListUiState(
    val patterns: List<FacePattern> = emptyList(),
    val page: Int = 1,
    val loading: Boolean = true,
    val failed: Boolean = false,
    val hasMore: Boolean = false,
) {
    val isLoading: Boolean get() = loading
    val isFirstPage: Boolean get() = page == 1
    val items: List<FacePattern> get() = patterns
    /**
     * Only a failure past page 1 counts here; a failed page 1 leaves this false.
     */
    val loadMoreFailed: Boolean get() = failed && page > 1
}
