/*
 * Holds one user row keyed by id; every other column has a default, so a user can be created from
 * the id alone.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_USERS = "users"

@Entity(tableName = TABLE_USERS)
data class UserEntity(
    @PrimaryKey val id: String,
    val deleted: Boolean = false,
    val name: String = "",
    val password: String = "",
    val timestamp: String = "",
    val role: Int = 0
)
