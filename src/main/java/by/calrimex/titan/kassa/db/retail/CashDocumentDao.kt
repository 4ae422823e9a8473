/*
 * Room access for stored cash documents: a save replaces any row with the same id, reads return
 * every row or a limited batch, and rows are deleted one by one.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CashDocumentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: CashDocumetEntity)

    @Query("SELECT * FROM $TABLE_CASH_DOCUMENTS")
    fun getAll(): List<CashDocumetEntity>

    @Delete
    fun delete(item: CashDocumetEntity)

    /**
     * There is no ORDER BY, so which rows a limited read returns is left to SQLite.
     */
    @Query("SELECT * FROM $TABLE_CASH_DOCUMENTS LIMIT :limit")
    fun getWithLimit(limit: Int): List<CashDocumetEntity>
}
