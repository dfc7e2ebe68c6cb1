/*
 * Keeps the recent search keywords in a Paper book under one key, with disk access on the IO
 * dispatcher.
 */
package unnamed

import com.telnovan.huangmei.data.model.SearchKeyword
import io.paperdb.Paper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentKeywordStore {
    suspend fun loadRecentKeywords(): Result<List<SearchKeyword>> {
        return Result.success(
            withContext(Dispatchers.IO) {
                // A missing key reads as an empty list; this load has no runCatching, so read
                // errors are thrown to the caller.
                Paper.book().read<List<SearchKeyword>>("recent_keyword") ?: emptyList()
            }.toList()
        )
    }

    suspend fun saveRecentKeywords(recentKeywords: List<SearchKeyword>): Result<Unit> {
        return runCatching {
            // Writes a copy, so changes the caller makes to its list after this point don't alter
            // what is saved.
            val keywords = ArrayList(recentKeywords)
            withContext(Dispatchers.IO) {
                Paper.book().write(
                    "recent_keyword",
                    keywords,
                )
            }
        }
    }
}
