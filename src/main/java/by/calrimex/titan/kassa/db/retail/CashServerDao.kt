/*
 * Room access for the cash-server configuration table: rows are upserted by id, looked up singly
 * or all together, and cleared in one statement.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CashServerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: CashServerEntity)

    /**
     * Null when no row exists for the id.
     */
    @Query("SELECT * FROM $TABLE_CASH_SERVER WHERE id = :id")
    fun findById(id: String): CashServerEntity?

    @Query("SELECT * FROM $TABLE_CASH_SERVER")
    fun getAll(): List<CashServerEntity>

    @Query("DELETE FROM $TABLE_CASH_SERVER")
    fun deleteAll()
}
