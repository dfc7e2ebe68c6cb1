package unnamed

import com.telnovan.huangmei.data.model.Opera

/**
 * The opera list's load state: all operas loaded so far, the last page, whether a load runs,
 * whether it is a refresh (first page), whether it failed, whether more may follow, and a version
 * that changes with every result.
 */
data class OperasState(
    val operas: List<Opera>,
    val latestOperas: List<Opera>,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isError: Boolean,
    val hasMore: Boolean,
    val version: Int,
)
