/*
 * Builds retail documents as JSON from fiscal-register responses and wraps each one as a Room row
 * for the cash_documents table. Every public factory starts from baseDocument, which copies the
 * receipt id, cashier, number, date, serial number and storage into a shared skeleton and sets
 * Type. The factory then adds its own totals and passes the JSON to createEntity. createEntity
 * writes a Timestamp into the body and uses the same string as the primary key, so the id and the
 * stored body always agree. Cashier and storage ids are read from TitanApplication.instance, which
 * must be initialized before any factory runs.
 */
package by.calrimex.titan.kassa.db.retail

import androidx.room.Entity
import androidx.room.PrimaryKey
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titanpos.extensions.optQuantity
import java.math.BigDecimal
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The DAO queries use this table name through string templates, so renaming the table here renames
 * it everywhere.
 */
const val TABLE_CASH_DOCUMENTS = "cash_documents"

@Entity(tableName = TABLE_CASH_DOCUMENTS)
data class CashDocumetEntity(
    @PrimaryKey val id: String,
    val body: String
) {
    companion object {

        /**
         * Replaces every T with a space and appends .000, so a date and time joined by T become
         * space-separated with a zero milliseconds suffix; an empty input becomes just .000.
         */
        private fun toRetailDate(date: String): String {
            return date.replace("T", " ")+".000"
        }


        /**
         * Changes the caller's JSON by adding Timestamp before serializing it; a clock reading of
         * 12345 ms, for example, gives the id and Timestamp 12345000000.
         */
        private fun createEntity(body: JSONObject): CashDocumetEntity {
            // Document id is the current time in milliseconds padded with six zeros
            val timestamp = Date().time.toString() + "000000"
            body.put("Timestamp", timestamp)
            return CashDocumetEntity(timestamp, body.toString())
        }

        private fun baseDocument(fiscalResponse: JSONObject, type: String): JSONObject {
            return JSONObject().apply {
                // The fiscal uid fills both Id here and Signature below.
                put("Id", fiscalResponse.optString("uid"))
                put("Author", JSONObject().apply {
                    // cashierId and storageId come from application settings, not from the fiscal
                    // response, so they reflect the settings at the moment the document is built.
                    put("Id", TitanApplication.instance.applicationSettings.cashierId)
                    put("Name", fiscalResponse.optString("cashier"))
                })
                put("Currency", "BYN")
                put("Deleted", false)
                // optInt gives 0 when number is missing or not numeric, so such a response
                // produces the string 0.
                put("Number", fiscalResponse.optInt("number").toString())
                put("Position",  toRetailDate(fiscalResponse.optString("date")))
                put("SerialId", fiscalResponse.optString("serial_number"))
                put("Signature", fiscalResponse.optString("uid"))
                put("StatusFlag", 2)
                put("Storage", JSONObject().apply {
                    put("Id", TitanApplication.instance.applicationSettings.storageId)
                })
                put("Type", type)
            }

        }

        /**
         * Deposit and withdrawal share the Type MoneyOrder and differ only in IsDeposit.
         */
        fun createDeposit(fiscalResponse: JSONObject, sum: BigDecimal): CashDocumetEntity {
            val json = baseDocument(fiscalResponse, "MoneyOrder").apply {
                put("IsDeposit", true)
                put("TotalSum", sum.roundMoney())
            }

            return createEntity(json)
        }

        fun createWithdrawal(fiscalResponse: JSONObject, sum: BigDecimal): CashDocumetEntity {
            val json = baseDocument(fiscalResponse, "MoneyOrder").apply {
                put("IsDeposit", false)
                put("TotalSum", sum.roundMoney())
            }

            return createEntity(json)
        }

        /**
         * Unlike MoneyOrder documents, IssuingCash carries no IsDeposit flag.
         */
        fun createIssuingCash(fiscalResponse: JSONObject, sum: BigDecimal): CashDocumetEntity {
            val json = baseDocument(fiscalResponse, "IssuingCash").apply {
                put("TotalSum", sum.roundMoney())
            }

            return createEntity(json)
        }

        /**
         * The cancelled total is cash plus cashless from the rollback, so 10.00 cash and 5.50
         * cashless give 15.50; CanceledDocNumber is stored as text.
         */
        fun createRollback(rollback: JSONObject, fiscalResponse: JSONObject): CashDocumetEntity {
            val json = baseDocument(fiscalResponse, "Cancellation").apply {
                put("TotalSum", (rollback.optSum("total_cash_sum").add(rollback.optSum("total_cashless_sum"))).roundMoney())
                put("CanceledDocNumber", rollback.optInt("check_number").toString())
            }

            return createEntity(json)
        }

        /**
         * Builds a Check document with one Line for each item object. The header DiscountSum is
         * accumulated over the check and all its items, Refund comes from checkMode, and Payments
         * are split into cash, cashless and other entries.
         */
        fun createSale(check: JSONObject, fiscalResponse: JSONObject, checkMode: CheckMode): CashDocumetEntity {
            val json = baseDocument(fiscalResponse, "Check").apply {
                // The net discount is discount minus markup, so a markup larger than the discount
                // makes it negative. It starts from the check-level value and is a var because
                // each item's net discount is added to it in the loop below.
                var discountSum = check.optSum("discount_sum").subtract(check.optSum("markup_sum")).roundMoney()

                put("Lines", JSONArray().apply {
                    val items = check.optJSONArray("items")
                    // When items is missing, Lines stays an empty array; entries that are not JSON
                    // objects are skipped.
                    if (items != null) {
                        for (i in 0 until items.length()) {
                            val item = items.optJSONObject(i)
                            if (item != null) put(JSONObject().apply {
                                val itemDiscountSum = item.optSum("discount_sum").subtract(item.optSum("markup_sum")).roundMoney()
                                // The running total is rounded again after every addition; for
                                // example, a check net of 1.00 plus item nets of 0.50 and 0.25
                                // gives a header DiscountSum of 1.75.
                                discountSum += itemDiscountSum
                                discountSum = discountSum.roundMoney()

                                // Mark fields are set only when mark_codes exists. One code fills
                                // MarkSI with type 1, two codes fill MarkSI and MarkUKZ with type
                                // 2, and an empty or longer array gives type 0 with blank codes.
                                // Without the array, the keys are absent altogether.
                                val markCodes = item.optJSONArray("mark_codes")
                                if (markCodes != null) {
                                if (markCodes.length() == 1) {
                                    put("MarkType", 1)
                                    put("MarkSI", markCodes[0])
                                    put("MarkUKZ", "")
                                }
                                else if (markCodes.length() == 2) {
                                    put("MarkType", 2)
                                    put("MarkSI", markCodes[0])
                                    put("MarkUKZ", markCodes[1])
                                }
                                else {
                                    put("MarkType", 0)
                                    put("MarkSI", "")
                                    put("MarkUKZ", "")
                                }
                            }
                                put("Price", item.optSum("price"))
                                put("Quantity", item.optQuantity("quantity"))
                                // The line's DiscountSum is the item's net value, the same amount
                                // that was added to the header total.
                                put("DiscountSum", itemDiscountSum)
                                put("TotalSum", item.optSum("total_sum"))
                                put("Departament", item.optInt("section"))

                                put("Goods", JSONObject().apply {
                                    put("Id", item.optString("id"))
                                    put("Name", item.optString("name"))
                                    put("Barcode", item.optString("barcode"))
                                })
                            })
                        }
                    }
                })

                put("Refund", checkMode == CheckMode.REFUND)
                // This is written after the Lines loop, so it already includes every item's
                // discount.
                put("DiscountSum", discountSum)

                // The header TotalSum is copied from the check, not recomputed from the lines.
                put("TotalSum", check.optSum("total_sum"))

                // Only amounts above zero produce a payment entry; if all three are zero, Payments
                // stays empty.
                put("Payments", JSONArray().apply {
                    val totalCashSum = check.optSum("total_cash_sum")
                    if (totalCashSum > BigDecimal.ZERO) {
                        put(JSONObject().apply {
                            put("Sum", totalCashSum.roundMoney())
                            put("TypeFlag", 1)
                        })
                    }

                    val totalOtherSum = check.optSum("total_other_sum")
                    val totalCashlessSum = check.optSum("total_cashless_sum")
                    // The code treats total_other_sum as part of total_cashless_sum and subtracts
                    // it to get the TypeFlag 2 share. Cashless 30.00 with other 10.00 gives 20.00
                    // under TypeFlag 2 and 10.00 under TypeFlag 3, and if the two are equal, no
                    // TypeFlag 2 entry appears.
                    if ((totalCashlessSum - totalOtherSum).roundMoney() > BigDecimal.ZERO) {
                        put(JSONObject().apply {
                            put("Sum", (totalCashlessSum - totalOtherSum).roundMoney())
                            put("TypeFlag", 2)
                        })
                    }

                    if (totalOtherSum > BigDecimal.ZERO) {
                        put(JSONObject().apply {
                            put("Sum", totalOtherSum.roundMoney())
                            put("TypeFlag", 3)
                        })
                    }
                })
            }

            return createEntity(json)
        }

        /**
         * Copies the shift's counters and sums from the fiscal response field by field; counts use
         * optInt, so any that are absent become 0.
         */
        fun createShiftReport(fiscalResponse: JSONObject): CashDocumetEntity {
            val json = baseDocument(fiscalResponse, "CashShift").apply {
                put("CancelCount", fiscalResponse.optInt("cancellation_count"))
                put("CancelSum", fiscalResponse.optSum("cancellation_sum"))
                put("CorrectionCount", fiscalResponse.optInt("correction_count"))
                put("CorrectionSum", fiscalResponse.optSum("correction_sum"))
                put("DepositCount", fiscalResponse.optInt("deposit_count"))
                put("DepositSum", fiscalResponse.optSum("deposit_sum"))
                put("FirstSaleNumber", fiscalResponse.optInt("first_sale_number"))
                put("IssuingCashCount", fiscalResponse.optInt("issuing_cash_count"))
                put("IssuingCashSum", fiscalResponse.optSum("issuing_cash_sum"))
                put("LastSaleNumber", fiscalResponse.optInt("last_sale_number"))
                put("MarkSIMoneyBackCount", fiscalResponse.optInt("refund_si_marked_count"))
                put("MarkSIRollbackCount", fiscalResponse.optInt("rollback_si_marked_count"))
                put("MarkSISaleCount", fiscalResponse.optInt("sales_si_marked_count"))
                put("MarkSISaleSum", fiscalResponse.optSum("sales_si_marked_sum"))
                put("MarkUKZMoneyBackCount", fiscalResponse.optInt("refund_ukz_marked_count"))
                put("MarkUKZRollbackCount", fiscalResponse.optInt("rollback_ukz_marked_count"))
                put("MarkUKZSaleCount", fiscalResponse.optInt("sales_ukz_marked_count"))
                put("MarkUKZSaleSum", fiscalResponse.optSum("sales_ukz_marked_sum"))
                put("MoneyBackCount", fiscalResponse.optInt("refund_count"))
                put("MoneyBackSum", fiscalResponse.optSum("refund_sum"))
                put("RollbackCount", fiscalResponse.optInt("rollback_count"))
                put("RollbackSum", fiscalResponse.optSum("rollback_sum"))
                put("SaleCashLessSum", fiscalResponse.optSum("sales_cashless_sum"))
                put("SaleCashSum", fiscalResponse.optSum("sales_cash_sum"))
                put("SaleCount", fiscalResponse.optInt("sales_count"))
                put("SaleOtherSum", fiscalResponse.optSum("sales_other_sum"))
                put("SaleSum", fiscalResponse.optSum("sales_sum"))
                // ShiftOpenDate goes through the same T-to-space conversion as Position.
                put("ShiftOpenDate", toRetailDate(fiscalResponse.optString("shift_open_date")))
                put("ShiftOpening", false)
                // TotalSum repeats sales_sum, the same value written to SaleSum.
                put("TotalSum", fiscalResponse.optSum("sales_sum"))
                put("WithdrawCount", fiscalResponse.optInt("withdraw_count"))
                put("WithdrawSum", fiscalResponse.optSum("withdraw_sum"))
            }

            return createEntity(json)
        }


    }
}
