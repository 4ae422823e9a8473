/*
 * Reads and writes check header rows, which are key/value pairs keyed by id; card payments are the
 * rows whose id starts with card_payment_.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CheckHeaderDao {
    /**
     * LIKE treats _ and % in the id as wildcards, so a key such as check_mode could also match
     * other single characters at the underscore; returns null when no row matches.
     */
    @Query("SELECT * FROM $TABLE_CHECK_HEADER WHERE `id` LIKE :id")
    fun get(id: String): CheckHeaderEntity?

    @Query("SELECT * FROM $TABLE_CHECK_HEADER WHERE `id` LIKE 'card_payment_%'")
    fun getCardPayments(): List<CheckHeaderEntity>

    /**
     * REPLACE makes this an upsert: setting an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun set(header: CheckHeaderEntity)

    @Query("DELETE FROM $TABLE_CHECK_HEADER")
    fun deleteAll()

    @Delete
    fun delete(header: CheckHeaderEntity)
}
