/*
 * Keeps a listen history of operas and accompaniments in a database table that is read in pages by
 * type. Before that, a one-time step moves the two lists stored with Paper into the table.
 * syncHistory guards this step with a mutex and a volatile flag. loadCachedPage and record both
 * call syncHistory first. Each entry is stored as Gson JSON with its type and an insert index, and
 * record uses the current time as that index.
 */
package unnamed

import cn.bmob.v3.BmobObject
import com.google.gson.Gson
import com.telnovan.huangmei.data.model.Acc
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.framework.BaseApplication
import com.telnovan.huangmei.data.source.local.AppDatabase
import io.paperdb.Paper
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class OperaHistoryCache {

    val mutex = Mutex()

    @Volatile
    var historySynced = false

    /**
     * 将旧的历史缓存迁移到数据库；两类列表都迁移成功后不再重复执行。
     */
    suspend fun syncHistory() {
        if (historySynced) return
        mutex.withLock {
            // Checked again inside the lock because another caller may have finished the move
            // while this one waited.
            if (historySynced) return
            val opera = cacheList("opera_history_list_cache", "opera")
            // A failed opera move returns without setting the flag, so the next call retries, and
            // the acc list is not tried in that call.
            if (!opera) return
            val acc = cacheList("history_list_acc", "acc")
            if (!acc) return
            historySynced = true
        }
    }

    /**
     * 读取指定类型的缓存分页。
     */
    suspend fun <T> loadCachedPage(type: String, clazz: Class<T>, page: Int, pageSize: Int): ArrayList<T> {
        syncHistory()
        // Pages start at 1: page 3 with pageSize 20 gives offset 40, and page 0 or a negative page
        // reads from the start.
        val offset = if (page >= 1) (page - 1) * pageSize else 0
        val dao = (AppDatabase.instance ?: error("AppDatabase.initialize must be called first")).historyDao()
        val rows = dao.pageByType(type, pageSize, offset)
        val result = ArrayList<T>()
        rows.forEach { entity ->
            val item = Gson().fromJson(entity.json, clazz)
            // Rows whose JSON decodes to null are skipped, so a page can hold fewer than pageSize
            // items.
            if (item != null) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Records a listen: the opera or accompaniment becomes the latest entry of its type (an earlier
     * entry of the same one is replaced), after the old cache has been moved in.
     */
    suspend fun record(type: String, item: BmobObject) {
        // Items without an objectId are not recorded.
        val id = item.objectId ?: return
        syncHistory()
        val dao = (AppDatabase.instance ?: error("AppDatabase.initialize must be called first")).historyDao()
        dao.insertAll(listOf(HistoryCacheEntity(id, type, System.currentTimeMillis(), Gson().toJson(item))))
    }

    /**
     * 读取旧缓存中的指定列表并写入数据库，随后删除旧缓存。
     */
    suspend fun cacheList(key: String, type: String): Boolean {
        val paperResult = withContext(Dispatchers.IO) {
            runCatching { Paper.book().read<ArrayList<BmobObject>>(key) }
        }
        // Only an IllegalStateException counts as a failed read. Any other exception gives null
        // below and returns true, as if there were no cache.
        if (paperResult.isFailure && paperResult.exceptionOrNull() is IllegalStateException) {
            // 读取失败时返回 false，下次同步时重试
            return false
        }
        val books = paperResult.getOrNull()
        if (books == null) {
            // 缓存缺失：视为已迁移
            return true
        }
        val dao = (AppDatabase.instance ?: error("AppDatabase.initialize must be called first")).historyDao()
        // Items whose conversion throws are dropped, and insertIndex keeps each item's position in
        // the old list, so the indices can have gaps.
        val entities = books.mapIndexedNotNull { idx, item ->
            runCatching {
                var id = item.objectId ?: ""
                // A missing or blank objectId is replaced by a random UUID so every converted item
                // has an id.
                if (id.isBlank()) {
                    id = UUID.randomUUID().toString()
                }
                val json = Gson().toJson(item)
                HistoryCacheEntity(
                    id = id,
                    type = type,
                    insertIndex = idx.toLong(),
                    json = json
                )
            }.getOrNull()
        }
        // If nothing converts, the existing rows of this type are kept, but the old cache is still
        // deleted below.
        if (entities.isNotEmpty()) {
            // The migrated list replaces the rows of its type.
            dao.deleteAllByType(type)
            dao.insertAll(entities)
        }
        // 删除旧缓存
        withContext(Dispatchers.IO) {
            Paper.book().delete(key)
        }
        return true
    }
}

/** Keeps the opera or accompaniment the player started playing in the history that ResHistoryActivity lists. */
fun recordListen(item: Any?) {
    val type = when (item) {
        is Opera -> "opera"
        is Acc -> "acc"
        else -> return
    }
    BaseApplication.applicationScope.launch { OperaHistoryCache().record(type, item as BmobObject) }
}
