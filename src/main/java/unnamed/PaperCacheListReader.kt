/*
 * Reads a list cached as JSON under a key, looking first in the database key-value table. If the
 * key is absent there, it falls back to a Paper entry, which is serialized, copied into the table
 * and then deleted from Paper. A missing entry, a failed Paper read or a failed JSON parse yields
 * an empty ArrayList instead of an error.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.source.local.AppDatabase
import io.paperdb.Paper

class PaperCacheListReader {

    suspend fun <T> read(key: String, classOfT: Class<T>): ArrayList<T> {
        // This throws IllegalStateException if the database singleton has not been set yet.
        val dao = (AppDatabase.instance ?: error("AppDatabase.initialize must be called first")).keyValueDao()
        val entryOrNull = dao.find(key)
        val finalJson = if (entryOrNull != null) {
            entryOrNull.value
        } else {
            // migrate a legacy Paper entry into the database
            val legacy = try {
                Paper.book().read<Any>(key)
            } catch (e: Throwable) {
                null
            }
            val legacyJson = legacy?.let { element -> Gson().toJson(element) }
                ?: return ArrayList()

            // The row is written before the Paper delete, so a failed delete leaves a copy rather
            // than losing data. Later reads find the database row first.
            dao.insert(CacheEntry(key, legacyJson))

            try {
                Paper.book().delete(key)
            } catch (e: Throwable) {
            }
            legacyJson
        }

        val parsed = try {
            Gson().fromJson<ArrayList<T>>(
                finalJson,
                TypeToken.getParameterized(ArrayList::class.java, classOfT).type
            )
        } catch (e: Throwable) {
            null
        }
        return parsed ?: ArrayList()
    }
}
