/*
 * Holds one keyed text value of the metadata table, with its update time kept as a string in the
 * updated_at column.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_METADATA = "metadata"

@Entity(tableName = TABLE_METADATA)
data class MetadataEntity(
    @PrimaryKey val id: String,
    val value: String,
    @ColumnInfo(name = "updated_at") val updatedAt: String
)
