/*
 * Holds the state and money totals of one cash-register shift, built from a JSON response by the
 * secondary constructor. Missing strings become empty and missing flags become false, while every
 * amount goes through optSum. Two totals are computed rather than read.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal
import org.json.JSONObject

/**
 * withdraw, income and cashier are mutable; every other field is fixed at construction.
 */
class ShiftInfo(
    val number: String,
    val opened: Boolean,
    val expired: Boolean,
    val openedAt: String,
    val cash: BigDecimal,
    val cashIn: BigDecimal,
    val cashless: BigDecimal,
    val other: BigDecimal,
    val sales: BigDecimal,
    val deposit: BigDecimal,
    val returns: BigDecimal,
    var withdraw: BigDecimal,
    var income: BigDecimal,
    var cashier: String
) {

    /**
     * cashless is cashless sales minus other sales: 100.00 and 30.00 give 70.00. sales adds cash
     * to the raw cashless sum before that subtraction, so 50.00 and 100.00 give 150.00.
     */
    constructor(data: JSONObject) : this(
        data.optString("number", ""),
        data.optBoolean("shift_is_opened", false),
        data.optBoolean("shift_is_expired", false),
        data.optString("shift_open_date", ""),
        data.optSum("sales_cash_sum"),
        data.optSum("cash_in_sum"),
        data.optSum("sales_cashless_sum")
            .subtract(data.optSum("sales_other_sum"))
            .roundMoney(),
        data.optSum("sales_other_sum"),
        data.optSum("sales_cash_sum")
            .add(data.optSum("sales_cashless_sum"))
            .roundMoney(),
        data.optSum("deposit_sum"),
        data.optSum("refund_sum"),
        data.optSum("withdraw_sum"),
        data.optSum("income_balance"),
        data.optString("cashier", "")
    )
}
