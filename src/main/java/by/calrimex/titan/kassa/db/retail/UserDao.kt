/*
 * Gives Room access to the users table: save replaces a user with the same id, findById returns
 * null if none matches, and delete removes the row whose primary key equals the item's id.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {

    @Query("SELECT * FROM users")
    fun getAll(): List<UserEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: UserEntity)

    @Query("SELECT * FROM users WHERE id = :id LIMIT 1")
    fun findById(id: String): UserEntity?

    @Delete
    fun delete(item: UserEntity)

    @Query("DELETE FROM users")
    fun deleteAll()
}
