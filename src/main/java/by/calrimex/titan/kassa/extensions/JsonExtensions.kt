/*
 * These helpers read the command, the parameters and numeric fields from JSON, converting values
 * to BigDecimal rounded for money or quantity.
 */
package by.calrimex.titan.kassa.extensions

import by.calrimex.titanpos.extensions.roundMoney
import by.calrimex.titanpos.extensions.roundQuantity
import java.math.BigDecimal
import org.json.JSONObject

fun JSONObject.isStringValid(key: String): Boolean = optString(key, "").isNotEmpty() && optString(key, "").isNotBlank()
/**
 * The rounded sum must be zero or more. A missing key reads as zero, so it passes.
 */
fun JSONObject.isSumValid(key: String): Boolean = optSum(key) >= BigDecimal.ZERO.roundMoney()
fun JSONObject.getCommand(): String = optString("cmd", "")
fun JSONObject.getParams(): JSONObject = optJSONObject("params") ?: JSONObject()
@JvmName("getParamsOf") fun getParams(json: JSONObject): JSONObject = json.getParams()

fun JSONObject.isEDocument(): Boolean = optBoolean("e_doc", false)

fun JSONObject.optSum(key: String): BigDecimal = optBigDecimal(key).roundMoney()
fun JSONObject.optQuantity(key: String): BigDecimal = optBigDecimal(key).roundQuantity()

fun JSONObject.optBigDecimal(key: String): BigDecimal {
    // A missing key gives zero. Strings may use a comma as the decimal separator, so "1,5" becomes
    // 1.5. Values that are neither String nor Int go through getDouble.
    return if (!has(key)) BigDecimal(0.0)
    else {
        when (get(key)) {
            is String -> BigDecimal(getString(key).replace(",", "."))
            is Int -> BigDecimal(getInt(key))
            else -> BigDecimal(getDouble(key))
        }
    }

}
