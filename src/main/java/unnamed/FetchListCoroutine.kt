/*
 * Searches artists by the repository's keyword and page, 20 per page, with the extra list, and
 * passes deliver either a mutable list or an error.
 */
package unnamed

import cn.bmob.v3.exception.BmobException

class FetchListCoroutine(
    private val viewModel: SearchRepository, private val extraList: List<String>
) {
    suspend fun run() {
        val res = viewModel.artistRepository.searchArtists(
            viewModel.keyword, extraList, viewModel.page, 20
        )
        val err = res.exceptionOrNull()
        if (err != null) {
            // Other errors are wrapped, so deliver always receives a BmobException on failure.
            val bmobErr = if (err is BmobException) err else BmobException(err)
            viewModel.deliver(null, bmobErr)
        } else {
            val list = res.getOrThrow().toMutableList()
            viewModel.deliver(list, null)
        }
    }
}
