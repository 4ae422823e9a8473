/*
 * One header row stores a single value under an id, as an int, a string or both. Money is stored
 * as whole hundredths in valueInt.
 */
package by.calrimex.titan.kassa.db.kassa

import androidx.room.Entity
import androidx.room.PrimaryKey
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal
import java.util.Date

const val TABLE_CHECK_HEADER = "check_header"

@Entity(tableName = TABLE_CHECK_HEADER)
data class CheckHeaderEntity(
        @PrimaryKey
        val id: String,
        var valueInt: Int = 0,
        var valueString: String = "") {

    /**
     * These constructors fill only one value field and leave the other at its default.
     */
    constructor(id: String, value: Int) : this(id, value, "")
    constructor(id: String, value: String) : this(id, 0, value)

    fun stringValue(): String = valueString
    fun intValue(): Int = valueInt
    /**
     * Example: valueInt 1234 divides exactly to 12.34 before roundMoney is applied.
     */
    fun sum(): BigDecimal {
        val decimal = BigDecimal(valueInt).divide(BigDecimal(100))
        return decimal.roundMoney()
    }

    // valueString of a card payment holds "paymentSystemId|paymentData"
    fun paymentSystemId(): String = valueString.split("|").first()
    /**
     * Rejoins every part after the first, so "abc|x|y" gives id "abc" and data "x|y".
     */
    fun paymentData(): String = valueString.split("|").drop(1).joinToString("|")

    companion object {
        const val DISCOUNT_VALUE = "discount_value"
        const val DISCOUNT_LABEL = "discount_label"
        const val CHECK_MODE = "check_mode"
        const val CORRECTIONS_SUM = "corrections_sum"
        const val CORRECTIONS_COUNT = "corrections_count"

        // The time-based id matches getCardPayments' prefix. toInt drops fractions below a
        // hundredth, so 12.345 is stored as 1234.
        fun createCardPayment(paymentSystemId: String, paymentData: String, sum: BigDecimal): CheckHeaderEntity {
            return CheckHeaderEntity("card_payment_${Date().time}",
                    sum.multiply(BigDecimal(100)).toInt(),
                    "$paymentSystemId|$paymentData")
        }
    }
}
