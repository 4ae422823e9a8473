/*
 * Gives Room access to the delayed check items table. getAll returns rows ordered by idx, add and
 * update replace any row with the same idx, delete removes one row and deleteAll empties the
 * table.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DelayedCheckItemDao {
    @Query("SELECT * FROM $TABLE_DELAYED_CHECK_ITEMS ORDER BY idx")
    fun getAll(): List<DelayedCheckItemEntity>

    @Query("SELECT count(*) FROM $TABLE_DELAYED_CHECK_ITEMS")
    fun getCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(item: DelayedCheckItemEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: DelayedCheckItemEntity)

    @Delete
    fun delete(item: DelayedCheckItemEntity)

    @Query("DELETE FROM $TABLE_DELAYED_CHECK_ITEMS")
    fun deleteAll()
}
