package unnamed

import com.telnovan.huangmei.data.source.local.AppDatabase
import com.google.gson.Gson
import io.paperdb.Paper

/**
 * Suspends to replace the cached list of model items for [key].
 *
 * Serializes [data] to a JSON array string and stores it as a
 * [CacheEntry] in the Room database. Also attempts to delete the
 * PaperDB entry for [key]; the deletion failure is silently ignored.
 *
 * @param key The cache key identifying this list entry.
 * @param data The list of items to cache.
 */
internal suspend fun cacheReplace(key: String, data: List<*>) {
    // Fails fast when the database was never initialized instead of silently dropping the cache
    // write.
    val db = AppDatabase.instance
        ?: throw IllegalStateException("AppDatabase.initialize must be called first")
    db.keyValueDao().replace(CacheEntry(key, Gson().toJson(data)))
    // Removes any older PaperDB copy so readers fall back to the database; a failure here leaves
    // the new entry in place.
    runCatching { Paper.book().delete(key) }
}
