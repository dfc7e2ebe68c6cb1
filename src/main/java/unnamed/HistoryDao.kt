/*
 * Room DAO for the history table, grouped by a type column: it reads pages of one type, inserts
 * batches and clears one type.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryDao {
    /** One page of the entries of [type], oldest view first. */
    @Query("SELECT * FROM history WHERE type = :type ORDER BY viewedAt ASC LIMIT :limit OFFSET :offset")
    suspend fun pageByType(type: String, limit: Int, offset: Int): List<HistoryCacheEntity>

    /**
     * A row that clashes on a key replaces the old one rather than failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<HistoryCacheEntity>)

    @Query("DELETE FROM history WHERE type = :type")
    suspend fun deleteAllByType(type: String)
}
