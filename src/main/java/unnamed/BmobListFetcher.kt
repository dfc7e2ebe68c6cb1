/*
 * Runs one search page of 20 items through the repository's Bmob picture source and reports either
 * the list or an error through onLoaded.
 */
package unnamed

import cn.bmob.v3.exception.BmobException

class BmobListFetcher(
    private val repository: SearchRepository,
    private val orderBySort: Boolean
) {

    suspend fun fetch() {
        val result = (repository.picRepository as PicBmobRepository).searchPics(
            repository.name,
            repository.key,
            AppFlags.isEnabled(),
            repository.page,
            20,
            orderBySort
        )
        val exception = result.exceptionOrNull()
        if (exception != null) {
            // Failures that are not BmobException are wrapped, so onLoaded always gets a
            // BmobException on failure.
            val bmobException = if (exception is BmobException) exception else BmobException(exception)
            repository.onLoaded(null, bmobException)
        } else {
            repository.onLoaded(ArrayList(result.getOrThrow()), null)
        }
    }
}
