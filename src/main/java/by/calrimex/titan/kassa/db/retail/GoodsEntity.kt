/*
 * Maps one row of the goods table and builds it from server JSON, from a bare price and GoodsType,
 * or from a CheckItemEntity. Price and VAT are stored as integers scaled by 100, and the accessor
 * methods turn them back into BigDecimal or text.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal
import org.json.JSONObject

const val TABLE_GOODS = "goods"

@Entity(tableName = TABLE_GOODS)
data class GoodsEntity(
    @PrimaryKey val id: String,
    val deleted: Boolean,
    val barcode: String,
    var name: String,
    var price: Int,
    val salesGroup: String,
    var section: Int = 0,
    @ColumnInfo(name = "mark_type")val markType: Int = 0,
    val vat: Int = 0,
    var type: Int,
    val measure: String,
    val sale: Boolean = false,
    @ColumnInfo(name = "vendor_code") val vendorCode: String = ""
) {
    constructor(item: JSONObject) : this(
        item.optString("Id"),
        item.optBoolean("Deleted"),
        item.optString("Barcode"),
        item.optString("Name"),
        item.optSum("Price").multiply(BigDecimal(100)).toInt(),
        item.optString("SalesGroup"),
        item.optSum("Departament").toInt(),
        item.optSum("MarkType").toInt(),
        item.optSum("VATrate").multiply(BigDecimal(100)).toInt(),
        item.optInt("FractionFlag"),
        item.optString("Measure"),
        item.optBoolean("Sale"),
        item.optString("VendorCode")
    )

    /**
     * Stores type.ordinal, which type() reads back, so the order of GoodsType constants must match
     * those codes.
     */
    constructor(
        price: BigDecimal,
        type: GoodsType,
        section: Int = 0
    ) : this(
        id = "",
        deleted = false,
        barcode = "",
        name = type.toString(),
        price = price.multiply(BigDecimal(100)).toInt(),
        salesGroup = "",
        section = section,
        markType = 0,
        vat = 0,
        type = type.ordinal,
        measure = "",
        sale = false
    )

    /**
     * The check item's idx becomes the id, and VAT and vendor code fall back to their defaults.
     */
    constructor(item: CheckItemEntity) : this(
        item.idx.toString(),
        false,
        item.barcode,
        item.name,
        item.price,
        "",
        item.section,
        item.markType,
        type = item.type,
        measure = item.measure,
        sale = item.sale
    )

    /**
     * Codes 1 to 3 match the GoodsType ordinals, and any other value, including 0, is read as
     * GOODS.
     */
    @Ignore
    fun type() = when (type) {
        1 -> GoodsType.WEIGHTED_GOODS
        2 -> GoodsType.SERVICE
        3 -> GoodsType.CERTIFICATE
        else -> GoodsType.GOODS
    }

    fun price(): BigDecimal {
        // Undoes the scaling, so a stored 1234 yields 12.34.
        return BigDecimal(price).divide(BigDecimal(100)).roundMoney()
    }

    fun setPrice(price: BigDecimal) {
        this.price = price.multiply(BigDecimal(100)).toInt()
    }

    /**
     * A negative stored rate marks goods without VAT and reads as zero; otherwise the stored
     * integer is returned as is.
     */
    fun vat(): BigDecimal {
        return if (vat < 0) BigDecimal.ZERO else BigDecimal(vat)
    }

    /**
     * A negative rate gets the no-VAT label instead of a percentage.
     */
    fun vatName(): String {
        return if (vat < 0) "Без НДС" else "НДС $vat%"
    }
}
