/*
 * Declares four plain constants: UNCHECKED, UNDEFINED, SALE and REFUND, with no data or behaviour.
 */
package by.calrimex.titan.kassa.domain

enum class CheckMode { UNCHECKED, UNDEFINED, SALE, REFUND }
