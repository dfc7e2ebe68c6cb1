/*
 * Fetches one page of face patterns, 30 per page, using the view model's query and sort plus the
 * given color type, then merges it into the view model's state flow. Failure only clears loading
 * and sets failed. On success, missing thumbnails are built from the image URL, page 1 replaces
 * the list and later pages append.
 */
package unnamed

import com.telnovan.huangmei.data.model.FacePattern
import kotlinx.coroutines.flow.update

/** 加载面妆列表 */
class FacePatternPageLoader(
    private val viewModel: FacePatternViewModel,
    private val requestedPage: Int,
    private val colorType: Int?
) {

    suspend fun load() {
        val state = viewModel.stateFlow
        viewModel.repository.fetchFacePatterns(
            requestedPage, 30, viewModel.query, colorType, viewModel.sort
        ).onFailure {
            state.update { it.copy(loading = false, failed = true) }
        }.onSuccess { data ->
            // 缩略图为空时用原图加缩放参数
            for (bean in data) {
                if (bean.thumbnail.isNullOrEmpty() && !bean.image.isNullOrEmpty()) {
                    bean.thumbnail = bean.image + "?imageView2/0/w/300/h/300"
                }
            }
            state.update {
                it.copy(
                    patterns = when {
                        // 空数据不覆盖列表
                        data.isEmpty() && requestedPage > 1 -> it.patterns
                        // Page 1 with empty data also lands here and clears the list.
                        requestedPage == 1 -> data     // 首页直接替换
                        else -> it.patterns + data      // 后续页追加
                    },
                    loading = false, failed = false,
                    hasMore = data.isNotEmpty() && data.size % 30 == 0
                )
            }
        }
    }
}
