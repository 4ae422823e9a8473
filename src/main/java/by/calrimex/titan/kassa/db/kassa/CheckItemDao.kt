/*
 * Keeps the sale lines of the current check in check_items, listed by descending idx.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CheckItemDao {

    @Query("SELECT * FROM check_items ORDER BY idx DESC")
    fun getAll(): List<CheckItemEntity>

    @Query("SELECT COUNT(*) FROM check_items")
    fun getCount(): Int

    /**
     * Uses Room's default ABORT strategy, so inserting an existing primary key throws instead of
     * replacing.
     */
    @Insert
    fun add(item: CheckItemEntity)

    @Update
    fun update(item: CheckItemEntity)

    @Delete
    fun delete(item: CheckItemEntity)

    @Query("DELETE FROM check_items")
    fun deleteAll()

}
