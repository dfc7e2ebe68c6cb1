/*
 * Requests one page of five videos for the pager's type and merges the result into the pager's
 * state flow, clearing the loading and refreshing flags on both success and failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * 加载指定分页数据的 Lambda 逻辑。
 * 
 * 执行分页请求并根据响应结果更新 Pager 状态。
 * 
 * @param pager 包含加载逻辑和状态管理的 Pager 对象
 * @param requestedPage 请求加载的页码
 */
class LoadPageLambda2(private val pager: VideoPager, private val requestedPage: Int) 
{

    suspend operator fun invoke(scope: CoroutineScope) 
    {
        val videosResult = pager.queries.loadPage(pager.type, requestedPage, 5)
        
        videosResult.onSuccess { newVideos ->
            pager.state.update { current ->
                val currentList = current.items
                // Page 1 replaces the list, an empty later page keeps it, and any other page is
                // appended, e.g. 10 items plus 5 gives 15.
                val updatedList = when {
                    newVideos.isEmpty() && requestedPage > 1 -> currentList
                    requestedPage == 1 -> newVideos
                    else -> currentList + newVideos
                }
                
                // hasMore stays true only for a non-empty page whose size is a multiple of five,
                // so a short page of 3 ends paging.
                current.copy(
                    items = updatedList,
                    isLoading = false,
                    hasMore = newVideos.isNotEmpty() && newVideos.size % 5 == 0,
                    isRefreshing = false
                )
            }
        }.onFailure {
            // A failed load clears isRefreshing.
            pager.state.update {
                it.copy(
                    isLoading = false,
                    hasMore = false,
                    isRefreshing = false
                )
            }
        }
    }
}
