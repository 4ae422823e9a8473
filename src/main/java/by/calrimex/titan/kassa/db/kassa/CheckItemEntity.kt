/*
 * Holds one check line as a Room row, with price kept as whole hundredths and quantity as whole
 * thousandths, and converts them back to BigDecimal in price() and quantity(). A row is built from
 * a goods record or from a JSONObject written by toJson, so the keys in those two places must
 * match. sum() multiplies price by quantity, discount() turns the chosen discount into an amount,
 * and total() subtracts that amount.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.extensions.roundQuantity
import java.math.BigDecimal
import java.util.Date
import org.json.JSONObject

const val TABLE_CHECK_ITEMS = "check_items"

@Entity(
    tableName = TABLE_CHECK_ITEMS
)
data class CheckItemEntity(
    @PrimaryKey(autoGenerate = true) val idx: Long,
    val id: String,
    @ColumnInfo(name = "mark_type") val markType: Int = 0,
    val barcode: String,
    var name: String,
    var price: Int,
    var quantity: Int,
    val measure: String,
    var section: Int,
    val sale: Boolean = false,
    @ColumnInfo(name = "discount") var discount: Int = 0,
    @ColumnInfo(name = "discount_label") var discountLabel: String = "",
    @ColumnInfo(name = "item_discount") var itemDiscount: Int = 0,
    @ColumnInfo(name = "item_discount_label") var itemDiscountLabel: String = "",
    @ColumnInfo(name = "item_discount_type") var itemDiscountType: Int = 0,
    @ColumnInfo(name = "mark1") var mark1: String = "",
    @ColumnInfo(name = "mark2") var mark2: String = "",
    var type: Int = 0
) {
    /**
     * idx is the creation time in milliseconds, and because it is non-zero Room stores it as given
     * instead of generating one. A quantity of 1.5 is stored as 1500.
     */
    @Ignore
    constructor(
        item: GoodsEntity,
        section: Int,
        discountLabel: String,
        discount: Int,
        quantity: BigDecimal
    ) : this(
        idx = Date().time,
        id = item.id,
        markType = item.markType,
        barcode = item.barcode,
        name = item.name,
        price = item.price,
        // quantity is stored in thousandths
        quantity = (quantity.roundQuantity() * 1000.toBigDecimal()).toInt(),
        measure = item.measure,
        section = section,
        sale = item.sale,
        discount = discount,
        discountLabel = discountLabel,
        type = item.type
    )

    /**
     * Arguments are passed by position, so they must follow the primary constructor's order, and a
     * missing key throws JSONException.
     */
    @Ignore
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getLong("idx"),
        jsonObject.getString("id"),
        jsonObject.getInt("markType"),
        jsonObject.getString("barcode"),
        jsonObject.getString("name"),
        jsonObject.getInt("price"),
        jsonObject.getInt("quantity"),
        jsonObject.getString("measure"),
        jsonObject.getInt("section"),
        jsonObject.getBoolean("sale"),
        jsonObject.getInt("discount"),
        jsonObject.getString("discountLabel"),
        jsonObject.getInt("itemDiscount"),
        jsonObject.getString("itemDiscountLabel"),
        jsonObject.getInt("itemDiscountType"),
        jsonObject.getString("mark1"),
        jsonObject.getString("mark2"),
        jsonObject.getInt("type")
    )

    /**
     * Writes each column under the key the JSON constructor reads, so an entity survives a round
     * trip.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        this.put("idx", idx)
        this.put("id", id)
        this.put("markType", markType)
        this.put("barcode", barcode)
        this.put("name", name)
        this.put("price", price)
        this.put("quantity", quantity)
        this.put("measure", measure)
        this.put("section", section)
        this.put("sale", sale)
        this.put("discount", discount)
        this.put("discountLabel", discountLabel)
        this.put("itemDiscount", itemDiscount)
        this.put("itemDiscountLabel", itemDiscountLabel)
        this.put("itemDiscountType", itemDiscountType)
        this.put("mark1", mark1)
        this.put("mark2", mark2)
        this.put("type", type)
    }

    // "+" marks a mark that has already been filled in
    fun nameWithMarks(): String = when (markType) {
        // markType 1 shows one bracket for mark1 and markType 3 shows two, so type 3 with only
        // mark1 filled gives "[+] [ ] name".
        1 -> "[${if (mark1.isEmpty()) " " else "+"}] $name"
        3 -> "[${if (mark1.isEmpty()) " " else "+"}] [${if (mark2.isEmpty()) " " else "+"}] $name"
        else -> name
    }

    // price is stored in hundredths
    fun price(): BigDecimal = price.toBigDecimal().divide(100.toBigDecimal()).roundMoney()
    fun quantity(): BigDecimal = quantity.toBigDecimal().divide(1000.toBigDecimal()).roundQuantity()
    fun updateQuantity(value: BigDecimal) {
        // Unlike the goods constructor, this skips roundQuantity, and toInt drops the fraction, so
        // 2.3456 is stored as 2345. updatePrice truncates the same way.
        this.quantity = (value * 1000.toBigDecimal()).toInt()
    }

    fun updatePrice(value: BigDecimal) {
        this.price = (value * 100.toBigDecimal()).toInt()
    }

    /**
     * A stored price of 1250 and a stored quantity of 1500 give 12.50 × 1.5 = 18.75 before
     * roundMoney.
     */
    fun sum(): BigDecimal =
        (price().multiply(quantity())).roundMoney()

    /**
     * && binds tighter than ||, so a sale item has no discount, and neither does an item whose two
     * discounts are both zero. A non-zero item discount wins over the check discount for value,
     * label and type.
     */
    fun discount(): Pair<String, BigDecimal>? =
            if (sale || discount == 0 && itemDiscount == 0) {
                null
            } else {
                val value = (if (itemDiscount != 0) {
                    itemDiscount
                } else {
                    discount
                }).toBigDecimal().divide(100.toBigDecimal()).roundMoney()
                val label = if (itemDiscount != 0) {
                    itemDiscountLabel
                } else {
                    discountLabel
                }
                val type = if (itemDiscount != 0) {
                    itemDiscountType
                } else {
                    // The check-level discount is always treated as a percentage.
                    0
                }
                // type 0 means a percentage of the sum
                label to value.let {
                    // With a sum of 18.75 and a stored 1000, this gives 18.75 × 10.00 / 100 =
                    // 1.875 before roundMoney. Any other type uses the value as a fixed amount.
                    if (type == 0)
                        (sum() * it).divide(100.toBigDecimal()).roundMoney() else it
                }
            }

    /**
     * With no discount, the total equals sum().
     */
    fun total(): BigDecimal = (sum() - (discount()?.second ?: BigDecimal.ZERO)).roundMoney()

    /**
     * Stored values are matched against enum ordinals, so reordering GoodsType changes how
     * existing rows read. Unknown values become GOODS.
     */
    fun goodsType(): GoodsType = when (type) {
        GoodsType.CERTIFICATE.ordinal -> GoodsType.CERTIFICATE
        GoodsType.SERVICE.ordinal -> GoodsType.SERVICE
        else -> GoodsType.GOODS
    }
}
