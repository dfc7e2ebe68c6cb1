/*
 * Writes the new search parameters into the repository, then calls loadResults, so the reload sees
 * every updated field.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 更新搜索参数并重新加载结果
 */
class UpdateSearchKeywordLambda(
    private val viewModel: SearchRepository,
    private val cleanKeyword: String,
    private val keywordType: String,
    private val resType:String,
    private val extra:String,
    private val screenWidth:Int,
){
    suspend operator fun invoke(scope: CoroutineScope){
        viewModel.keyword = cleanKeyword
        // Only keywordType is trimmed here; the other strings are stored as given.
        viewModel.keywordType = keywordType.trim()
        viewModel.resType = resType
        viewModel.extra = extra
        viewModel.screenWidth = screenWidth
        viewModel.loadResults()

    }
}
