/*
 * Holds one cash-server configuration row per id; every other column defaults to an empty string,
 * so an entity can be created from its id alone.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_CASH_SERVER = "cash_server"

@Entity(tableName = TABLE_CASH_SERVER)
data class CashServerEntity(
        @PrimaryKey val id: String,
        val storage: String = "",
        val licenses: String = "",
        val users: String = "",
        val cashierId: String = "",
        val address: String = "",
        val retailName: String = "",
        val workingHours: String = ""
)
