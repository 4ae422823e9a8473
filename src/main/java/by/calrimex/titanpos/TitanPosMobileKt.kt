/*
 * Declares the library's DEBUG_TAG; JvmName exposes it to Java as TitanPosMobileKt.
 */
@file:JvmName("TitanPosMobileKt")

package by.calrimex.titanpos

const val DEBUG_TAG: String = "TitanPosMobileLib"
