/*
 * Loads one page of up to 20 genre-matched operas for the repository's current query and page. It
 * then hands either the list or an error to repo.deliver, never both.
 */
package unnamed

import cn.bmob.v3.exception.BmobException
import kotlinx.coroutines.CoroutineScope

class FetchListCoroutine2(private val repo: SearchRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val page = repo.page
        // The cast throws ClassCastException unless dataSource is a LocalCacheDataSource.
        val res = (repo.dataSource as LocalCacheDataSource).searchOperasByGenre(repo.query, page, 20)

        if (res.exceptionOrNull() == null) {
            val list = ArrayList(res.getOrThrow())
            repo.deliver(list, null)
        } else {
            // A non-Bmob failure is wrapped in a new BmobException, so deliver always gets that
            // type.
            val ex = if (res.exceptionOrNull() is BmobException) res.exceptionOrNull() as BmobException else BmobException(
                res.exceptionOrNull()
            )
            repo.deliver(null, ex)
        }
    }
}
