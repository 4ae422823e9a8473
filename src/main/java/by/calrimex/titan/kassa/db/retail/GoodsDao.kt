/*
 * Room access for goods, where each public read wraps a raw Query method and passes its result
 * through a vendor-code filter driven by the goodsRegex setting. Barcode searches wrap the stored
 * comma-separated barcode list in commas, so only a whole barcode matches. Saves replace rows with
 * the same key, and rows can be deleted singly or all at once.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import by.calrimex.titan.kassa.TitanApplication

@Dao
interface GoodsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(item: GoodsEntity)

    @Query("DELETE FROM $TABLE_GOODS")
    fun deleteAll()

    @Query("SELECT * FROM $TABLE_GOODS")
    fun getAllQuery(): List<GoodsEntity>

    fun getAll(): List<GoodsEntity>? = filterByVendorCode(getAllQuery())

    /**
     * For the barcodes 111,222 the expression tests ,111,222, against %,222,%, so 222 matches but
     * 22 does not.
     */
    @Query("SELECT * FROM $TABLE_GOODS WHERE ','||barcode||',' LIKE '%,'||:searchValue||',%'")
    fun getByBarcodeQuery(searchValue: String): List<GoodsEntity>

    fun getByBarcode(searchValue: String): List<GoodsEntity>? = filterByVendorCode(getByBarcodeQuery(searchValue))

    @Query("SELECT * FROM $TABLE_GOODS WHERE salesGroup = :id")
    fun getAllByGroupIdQuery(id: String): List<GoodsEntity>

    fun getAllByGroupId(id: String): List<GoodsEntity>? = filterByVendorCode(getAllByGroupIdQuery(id))

    /**
     * The name match is a substring LIKE, and the limit of 50 applies before the vendor-code
     * filter, so fewer than 50 rows may come back.
     */
    @Query("SELECT * FROM $TABLE_GOODS WHERE name LIKE '%'||:searchValue||'%' OR ','||barcode||',' LIKE '%,'||:searchValue||',%' LIMIT 50")
    fun searchByNameOrBarcodeQuery(searchValue: String): List<GoodsEntity>

    fun searchByNameOrBarcode(searchValue: String): List<GoodsEntity>? = filterByVendorCode(searchByNameOrBarcodeQuery(searchValue))

    // Keeps only goods whose vendor code matches the configured regex; an empty regex disables filtering.
    private fun filterByVendorCode(list: List<GoodsEntity>?): List<GoodsEntity>? {
        if(TitanApplication.instance.applicationSettings.goodsRegex.isEmpty()) return list
        // The regex is compiled again for each item, and containsMatchIn accepts a match anywhere
        // in vendorCode.
        return list?.filter { item-> Regex(TitanApplication.instance.applicationSettings.goodsRegex).containsMatchIn(item.vendorCode) }
    }

    @Delete
    fun delete(item: GoodsEntity)
}
