/*
 * A Room row that pairs a caller-supplied idx key with a text payload.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_DELAYED_CHECK_ITEMS = "delayed_check_items"

@Entity(tableName = TABLE_DELAYED_CHECK_ITEMS)
data class DelayedCheckItemEntity(
    @PrimaryKey val idx: Long,
    val data: String
)
