/*
 * Stores discounts in Room with the rate held as an integer scaled by 100, and rate() converts it
 * back. Rows come either from server JSON or from the two manual constructors, which use the id -
 * and build a display name that shows the percentage only for type 0.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Entity
import androidx.room.PrimaryKey

import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.extensions.roundMoney

import java.math.BigDecimal

import org.json.JSONObject

const val TABLE_DISCOUNTS = "discounts"

@Entity(tableName = TABLE_DISCOUNTS)
data class DiscountEntity(
        @PrimaryKey val id: String,
        var deleted: Boolean,
        var name: String,
        var rate: Int,
        var type: Int
) {
    /**
     * A Rate of 12.5 becomes 1250, and toInt drops any digits beyond two decimals; getString
     * throws when Id or Name is missing.
     */
    constructor(item: JSONObject) : this(
            item.getString("Id"),
            item.optBoolean("Deleted"),
            item.getString("Name"),
            item.optSum("Rate").times(BigDecimal(100)).toInt(),
            item.optInt("Type")
    )

    /**
     * For type 0 the name ends with the formatted percentage; any other type gets only the fixed
     * prefix and its trailing space.
     */
    constructor(
            newRate: BigDecimal,
            newType: Int
    ) : this(
            "-",
            false,
            "Скидка " + if (newType == 0) {
                "${formatMoney(newRate)}%"
            } else {
                ""
            },
            newRate.times(BigDecimal(100)).toInt(),
            newType
    )

    /**
     * The rate arrives already scaled by 100, so it is divided back only to build the name, and
     * 1250 shows as 12.5%.
     */
    constructor(
            newRate: Int,
            newType: Int
    ) : this(
            "-",
            false,
            "Скидка " + if (newType == 0) {
                "${formatMoney(BigDecimal(newRate).divide(BigDecimal(100)).roundMoney())}%"
            } else {
                ""
            },
            newRate,
            newType
    )

    /**
     * Dividing by 100 always terminates, so this BigDecimal division cannot fail; 1250 gives 12.5.
     */
    fun rate() = BigDecimal(rate).divide(BigDecimal(100))

    /** The discount dialogs show the discount by its name. */
    override fun toString() = name
}
