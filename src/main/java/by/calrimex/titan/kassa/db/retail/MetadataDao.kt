/*
 * Reads and writes key-value rows of the metadata table; save replaces any row with the same id,
 * and get returns null when the key is absent.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MetadataDao {

    @Query("SELECT * FROM metadata")
    fun getAll(): List<MetadataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: MetadataEntity)

    @Query("SELECT * FROM metadata WHERE id = :id LIMIT 1")
    fun get(id: String): MetadataEntity?

    @Query("DELETE FROM metadata")
    fun deleteAll()
}
