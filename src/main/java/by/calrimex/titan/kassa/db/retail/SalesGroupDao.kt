/*
 * Gives Room access to the sales_groups table: save overwrites a row with the same id, getById
 * returns null for an unknown id, and deleteAll empties the table.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SalesGroupDao {

    @Query("SELECT * FROM sales_groups")
    fun getAll(): List<SalesGroupEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: SalesGroupEntity)

    @Query("DELETE FROM sales_groups")
    fun deleteAll()

    @Query("SELECT * FROM sales_groups WHERE id = :id")
    fun getById(id: String): SalesGroupEntity?
}
