package unnamed

import com.telnovan.huangmei.data.model.HmVideo

/**
 * Loads up to 30 related videos, keeps those carrying a given tag, filters their titles and
 * publishes them to listState. An empty or failed fetch leaves the list unchanged.
 */
suspend fun VideoDetailViewModel.filterVideosByTags(tags: List<String>) {
    repository.searchRelatedVideos(
        videoId = video.objectId,
        tags = tags,
        limit = 30
    ).fold(
        onSuccess = { videos ->
            if (videos.isEmpty()) return@fold
            var result = videos
            if (tags.isNotEmpty()) {
                // The insertion-ordered set keeps a video that matches two tags only once. With
                // tags [a, b], the videos matching a come before those matching only b.
                val filterResult = mutableSetOf<HmVideo>()
                tags.forEach { tag ->
                    val filtered = result.filter { it.tags.contains(tag) }
                    filterResult.addAll(filtered)
                }
                result = filterResult.toList()
            }
            result.forEach { it.title = TextFilter.filter(it.title) }
            listState.value = result
        },
        onFailure = { it.message }
    )
}
