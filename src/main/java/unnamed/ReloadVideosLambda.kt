/*
 * Fetches the likes for the model's video, stores their count in pageNumberState and sets
 * isRefreshingState from CollectionUtils.matches against the current user.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 重新获取视频对应的列表，并更新数量和状态。
 */
class ReloadVideosLambda(private val vs: VideoDetailViewModel) 
{
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = vs.repository.fetchVideoLikes(vs.video)
        // A failed fetch resets the count to 0 and the flag to false.
        result.fold(
            onSuccess = { newVideos ->
                vs.pageNumberState.value = newVideos.size
                vs.isRefreshingState.value = CollectionUtils.matches(vs.user, newVideos)
            },
            onFailure = { error ->
                vs.isRefreshingState.value = false
                vs.pageNumberState.value = 0
                error.message
            }
        )
    }
}
