/*
 * Rounds and formats money to two decimals and quantities to three, both half-up; the D variants
 * always give a dot separator whatever the default locale.
 */
package by.calrimex.titanpos.extensions

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.formatMoney(): String = String.format("%.2f", this)
fun Double.formatMoney(): String = String.format("%.2f", this)

// Built from the decimal string so values like 1.005 round up as written
fun Double.roundMoney(): Double = BigDecimal(this.toString()).roundMoney().toDouble()
fun Double.roundMoneyBD(): BigDecimal = BigDecimal(this.toString()).roundMoney()
/**
 * Ties round away from zero, so -1.005 becomes -1.01.
 */
fun BigDecimal.roundMoney(): BigDecimal = this.setScale(2, RoundingMode.HALF_UP)

/**
 * String.format uses the default locale, so a comma separator such as 3,50 is turned into 3.50.
 */
fun BigDecimal.formatMoneyD(): String = this.formatMoney().replace(",", ".")
fun Double.formatMoneyD(): String = this.formatMoney().replace(",", ".")

fun BigDecimal.formatQuantity(): String = String.format("%.3f", this)
fun Double.formatQuantity(): String = String.format("%.3f", this)

/**
 * A value such as 0.0005 becomes 0.001.
 */
fun Double.roundQuantity(): Double = BigDecimal(this.toString()).roundQuantity().toDouble()
fun BigDecimal.roundQuantity(): BigDecimal = this.setScale(3, RoundingMode.HALF_UP)

fun BigDecimal.formatQuantityD(): String = this.formatQuantity().replace(",", ".")
fun Double.formatQuantityD(): String = this.formatQuantity().replace(",", ".")
