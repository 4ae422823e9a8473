package by.calrimex.titanpos.extensions

import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject

/**
 * A missing key reads as empty, and whitespace-only values count as invalid.
 */
fun JSONObject.isStringValid(key: String): Boolean =
    this.optString(key, "").isNotEmpty() && this.optString(key, "").isNotBlank()

@Throws(JSONException::class)
fun JSONObject.isSumValid(key: String): Boolean =
    this.optSum(key) >= BigDecimal.ZERO.roundMoney()

fun JSONObject.getCommand(): String = this.optString("cmd", "")
fun JSONObject.getParams(): JSONObject = this.optJSONObject("params") ?: JSONObject()

// Property forms of getCommand/getParams; their JVM names differ so the two forms don't clash
@get:JvmName("command") val JSONObject.command: String get() = getCommand()
@get:JvmName("params") val JSONObject.params: JSONObject get() = getParams()

fun JSONObject.isEDocument(): Boolean = this.optBoolean("e_doc", false)

@Throws(JSONException::class)
fun JSONObject.optSum(key: String): BigDecimal = this.optBigDecimal(key).roundMoney()

@Throws(JSONException::class)
fun JSONObject.optQuantity(key: String): BigDecimal = this.optBigDecimal(key).roundQuantity()

// Accepts strings with a comma as decimal separator, integers and doubles; a missing key gives zero
@Throws(JSONException::class)
fun JSONObject.optBigDecimal(key: String): BigDecimal =
    when {
        !this.has(key) -> BigDecimal(0.0)
        // A non-numeric string throws NumberFormatException rather than JSONException.
        this.get(key) is String -> BigDecimal(this.getString(key).replace(",","."))
        this.get(key) is Int -> BigDecimal(this.getInt(key))
        else -> BigDecimal(this.getDouble(key).toString())
    }
