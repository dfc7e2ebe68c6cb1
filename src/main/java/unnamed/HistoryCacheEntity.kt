package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row of the history table: a viewed item of one type ("opera", "acc") as JSON. The columns are
 * objectId, type, viewedAt and payload; pages are read in viewedAt order.
 */
@Entity(tableName = "history", primaryKeys = ["objectId", "type"])
data class HistoryCacheEntity(
    @ColumnInfo(name = "objectId") val id: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "viewedAt") val insertIndex: Long,
    @ColumnInfo(name = "payload") val json: String,
)
