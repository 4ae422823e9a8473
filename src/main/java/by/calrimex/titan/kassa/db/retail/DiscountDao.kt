/*
 * Room access for discounts: each save replaces the row with the same id, and the table is read or
 * wiped as a whole.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DiscountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: DiscountEntity)

    @Query("SELECT * FROM $TABLE_DISCOUNTS")
    fun getAll(): List<DiscountEntity>

    @Query("DELETE FROM $TABLE_DISCOUNTS")
    fun deleteAll()
}
