/*
 * find yields null when no row has the key. insert aborts on a conflicting row while replace swaps
 * it, and deleting an absent key changes nothing.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface KeyValueDao {
    @Query("SELECT * FROM key_value WHERE `key` = :key LIMIT 1")
    suspend fun find(key: String): CacheEntry?

    @Insert
    suspend fun insert(entry: CacheEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replace(entry: CacheEntry)

    @Query("DELETE FROM key_value WHERE `key` = :key")
    suspend fun delete(key: String)
}
