/*
 * Gives Room access to the journal table. insert replaces any row with the same key, getAll reads
 * every row in no set order, and deleteAll empties the table.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface JournalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: JournalItem)

    @Query("SELECT * FROM journal")
    fun getAll(): List<JournalItem>

    @Query("DELETE FROM journal")
    fun deleteAll()
}
