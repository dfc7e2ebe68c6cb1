package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * 预加载热搜关键词数据
 */
class PreloadHotKeywords(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        //加载热搜
        val hotKeywordsResult = viewModel.keywordRepository.fetchHotKeywords(10, 10)
        hotKeywordsResult.onFailure {
            viewModel.handleError(it)
        }.onSuccess {
            // An empty result returns early, so neither the cache nor the UI state is overwritten
            // with an empty list.
            if (it.isEmpty()) return
            //保存至缓存
            viewModel.queryOperas("home_cache_hot_keywords", it)
            // Keyword texts are processed inside the update lambda, so a retried update processes
            // the same objects again.
            viewModel._state.update { ui ->
                // Shown in the script the reader chose (TextHelper.process, the older home's
                // displayText: the app's converter TextLocalizer.convert).
                it.forEach { keyword ->
                    keyword.text = TextLocalizer.convert(keyword.text)
                }
                ui.copy(hotKeywords = it)
            }
        }
    }
}
