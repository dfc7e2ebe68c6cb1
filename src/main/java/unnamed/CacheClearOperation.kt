/*
 * Deletes one key from the app database's key-value DAO and then from the default Paper book.
 */
package unnamed

import com.telnovan.huangmei.data.source.local.AppDatabase
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope

class CacheClearOperation(
    val key: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        AppDatabase.instance.keyValueDao().delete(key)

        // A Paper failure is swallowed here, but a database failure above still propagates.
        runCatching {
            Paper.book().delete(key)
        }
    }
}
