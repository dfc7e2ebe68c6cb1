package unnamed

import com.telnovan.huangmei.data.model.Drama

/**
 * The drama list's load state: all dramas loaded so far, the last page, whether a load runs,
 * whether it is a refresh (first page), whether more may follow, whether the first page failed,
 * and a count that changes with every result.
 */
data class DramasState(
    val items: List<Drama>,
    val lastPageItems: List<Drama>,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val initialLoadFailed: Boolean,
    val loadCount: Int,
)
