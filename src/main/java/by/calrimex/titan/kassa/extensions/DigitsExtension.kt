package by.calrimex.titan.kassa.extensions

import java.math.BigDecimal
import java.math.RoundingMode

//Денежная сумма с числами после запятой: 1,23
fun BigDecimal.formatMoney(): String = String.format("%.2f", this)
/**
 * String.format uses the default locale, so the separator may be a comma.
 */
fun Double.formatMoney(): String = String.format("%.2f", this)

//Округлить 1.2345 до 1.23
fun Double.roundMoney(): Double = BigDecimal(this).roundMoney().toDouble()
/**
 * toBigDecimal goes through the decimal string, so 1.005 becomes 1.01; roundMoney on Double uses
 * the exact binary value and gives 1.00.
 */
fun Double.roundMoneyBD(): BigDecimal = this.toBigDecimal().roundMoney()
/**
 * HALF_UP rounds away from zero: 2.345 to 2.35, -2.345 to -2.35.
 */
fun BigDecimal.roundMoney() = this.setScale(2, RoundingMode.HALF_UP)

// The same two, called as plain functions
@JvmName("formatMoneyOf") fun formatMoney(value: BigDecimal): String = value.formatMoney()
@JvmName("roundMoneyOf") fun roundMoney(value: BigDecimal): BigDecimal = value.roundMoney()


//Денежная сумма с числами с точкой (чтобы парсить на сервере): 1.23
fun BigDecimal.formatMoneyD(): String = this.formatMoney().replace(",", ".")
/**
 * Forces a dot whatever the locale, e.g. "1,23" to "1.23".
 */
fun Double.formatMoneyD(): String = this.formatMoney().replace(",", ".")


//Количество товара с числами после запятой: 1,234
fun BigDecimal.formatQuantity(): String = String.format("%.3f", this)
fun Double.formatQuantity(): String = String.format("%.3f", this)

//Округлить 1.2344 до 1.234
fun Double.roundQuantity(): Double = BigDecimal(this).roundQuantity().toDouble()
fun BigDecimal.roundQuantity() = this.setScale(3, RoundingMode.HALF_UP)

//Количество товара с числами с точкой (чтобы парсить на сервере): 1.234
fun BigDecimal.formatQuantityD(): String = this.formatQuantity().replace(",", ".")
fun Double.formatQuantityD(): String = this.formatQuantity().replace(",", ".")
