/*
 * Reads, writes and removes the home feed's cached lists by key; reads wrap any thrown failure in
 * a Result instead of throwing.
 */
package unnamed

import com.telnovan.huangmei.data.source.local.AppDatabase

/**
 * The home feed's list caches: JSON lists in the key_value table (older Paper copies are
 * migrated on read by PaperCacheListReader).
 */
object PaperBook {
    suspend fun <T> readList(key: String, classOfT: Class<T>): Result<List<T>> =
        runCatching { PaperCacheListReader().read(key, classOfT) }

    suspend fun write(key: String, data: List<*>) = cacheReplace(key, data)

    /** Drops the cached list under [key]. */
    suspend fun remove(key: String) {
        // With no database instance, only the Paper copy is removed.
        AppDatabase.instance?.keyValueDao()?.delete(key)
        PaperDeleter().delete(key)
    }
}
