/*
 * Strips punctuation from the keyword and from each extra term. It then asks searchVideos for one
 * page of 20 results, passing the dialect flag, the order flag and the current page. deliver
 * receives either a mutable item list or an error, and the other argument is null.
 */
package unnamed

import cn.bmob.v3.exception.BmobException

/**
 * 按当前关键词和附加词列表发起查询，并把结果或错误交给 deliver。
 */
internal suspend fun AccListFetchTask(searchRepository: SearchRepository, extraList: List<String>, orderByOrder: Boolean) {
    val repository = searchRepository.repository
    val stripPunctuation = AppHelpers.stripPunctuation(searchRepository.keyword)
    val arrayList = ArrayList<String>()
    for (extra in extraList) {
        arrayList.add(AppHelpers.stripPunctuation(extra))
    }
    val isYueDialectExtended = RangeUtils.isYueDialectExtended()
    val page = searchRepository.page
    val result = repository.searchVideos(
        stripPunctuation,
        arrayList,
        isYueDialectExtended,
        orderByOrder,
        page,
        20
    )
    val error = result.exceptionOrNull()

    if (error == null) {
        val items = result.getOrThrow().toMutableList()
        searchRepository.deliver(items, null)
    } else {
        // Failures that are not already a BmobException are wrapped, so deliver always gets that
        // type.
        val bmobError = error as? BmobException ?: BmobException(error)
        searchRepository.deliver(null, bmobError)
    }
}
