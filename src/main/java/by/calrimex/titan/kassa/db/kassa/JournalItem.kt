/*
 * Stores journal records in the Room table journal, keyed by number, keeping the JSON as text and
 * parsing it only when toJsonObject is called.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.json.JSONObject

const val TABLE_JOURNAL = "journal"

@Entity(tableName = TABLE_JOURNAL)
data class JournalItem(
        @PrimaryKey val number: Int,
        val data: String
) {
    fun toJsonObject() = JSONObject(data)
}
