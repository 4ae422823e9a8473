/*
 * String key names for request, parameter and result fields, grouped by topic: the request
 * envelope, shift totals per operation kind, shift and device state, PIN and PUK limits, cash
 * movements, and receipt items. Only the values matter to a reader of the data, so each Kotlin
 * name and its key must stay paired exactly.
 */
package by.calrimex.titanpos

object Fields {
    /**
     * CMD, PARAMS, PRINT_ON_SCREEN and E_DOC line up with the cmd, params, printOnScreen and eDoc
     * arguments of TitanPosMobile.createRequest.
     */
    const val CMD: String = "cmd"
    const val PARAMS: String = "params"
    const val PRINT_ON_SCREEN: String = "print_on_screen"
    const val PRINTABLE_DOCUMENT: String = "printable_document"
    const val ID: String = "id"
    const val TYPE: String = "type"
    const val DATE: String = "date"
    const val CASHIER: String = "cashier"
    const val CHECK_NUMBER: String = "check_number"
    const val CASH_REGISTER_ID: String = "cash_register_id"
    const val FIRST_SALE_NUMBER: String = "first_sale_number"
    const val LAST_SALE_NUMBER: String = "last_sale_number"
    const val INCOME_BALANCE: String = "income_balance"
    /**
     * The Kotlin names use SALE_ while the keys use the plural "sales_"; code that builds keys by
     * hand must follow the values.
     */
    const val SALE_COUNT: String = "sales_count"
    const val SALE_SUM: String = "sales_sum"
    const val SALE_CASHLESS_SUM: String = "sales_cashless_sum"
    const val SALE_CASH_SUM: String = "sales_cash_sum"
    const val SALE_OTHER_SUM: String = "sales_other_sum"
    /**
     * Sales carry a count and a sum for UKZ and SI marked goods, while refunds and rollbacks below
     * carry only counts.
     */
    const val SALE_UKZ_MARKED_COUNT: String = "sales_ukz_marked_count"
    const val SALE_UKZ_MARKED_SUM: String = "sales_ukz_marked_sum"
    const val SALE_SI_MARKED_COUNT: String = "sales_si_marked_count"
    const val SALE_SI_MARKED_SUM: String = "sales_si_marked_sum"
    /**
     * Refund, rollback, correction and cancellation totals follow the same count and sum pattern
     * as sales, but their keys stay singular.
     */
    const val REFUND_COUNT: String = "refund_count"
    const val REFUND_SUM: String = "refund_sum"
    const val REFUND_CASHLESS_SUM: String = "refund_cashless_sum"
    const val REFUND_CASH_SUM: String = "refund_cash_sum"
    const val REFUND_OTHER_SUM: String = "refund_other_sum"
    const val REFUND_UKZ_MARKED_COUNT: String = "refund_ukz_marked_count"
    const val REFUND_SI_MARKED_COUNT: String = "refund_si_marked_count"
    const val ROLLBACK_COUNT: String = "rollback_count"
    const val ROLLBACK_SUM: String = "rollback_sum"
    const val ROLLBACK_CASHLESS_SUM: String = "rollback_cashless_sum"
    const val ROLLBACK_CASH_SUM: String = "rollback_cash_sum"
    const val ROLLBACK_OTHER_SUM: String = "rollback_other_sum"
    const val ROLLBACK_UKZ_MARKED_COUNT: String = "rollback_ukz_marked_count"
    const val ROLLBACK_SI_MARKED_COUNT: String = "rollback_si_marked_count"
    const val CORRECTION_COUNT: String = "correction_count"
    const val CORRECTION_SUM: String = "correction_sum"
    const val CANCELLATION_COUNT: String = "cancellation_count"
    const val CANCELLATION_SUM: String = "cancellation_sum"
    /**
     * Discounts and markups each pair a label with a sum.
     */
    const val DISCOUNT_LABEL: String = "discount_label"
    const val DISCOUNT_SUM: String = "discount_sum"
    const val MARKUP_LABEL: String = "markup_label"
    const val MARKUP_SUM: String = "markup_sum"
    /**
     * Shift and device state flags.
     */
    const val SHIFT_IS_OPENED: String = "shift_is_opened"
    const val SHIFT_IS_EXPIRED: String = "shift_is_expired"
    const val BLOCKED: String = "blocked"
    const val URI: String = "uri"
    const val NAME: String = "name"
    /**
     * PIN and PUK each have a value key and paired minimum and maximum length keys.
     */
    const val PIN: String = "pin"
    const val PIN_MIN_LENGTH: String = "pin_min_length"
    const val PIN_MAX_LENGTH: String = "pin_max_length"
    /**
     * Organisation and device identity fields.
     */
    const val ORGANISATION_NAME: String = "organisation_name"
    const val ORGANISATION_UNP: String = "organisation_unp"
    const val ADDRESS: String = "address"
    const val OBJECT_ADDRESS: String = "object_address"
    const val MANUFACTURER: String = "manufacturer"
    const val SERIAL_NUMBER: String = "serial_number"
    const val VERSION: String = "version"
    const val MODEL: String = "model"
    const val IS_PROD_ZONE: String = "is_prod_zone"
    const val ZONE: String = "zone"
    /**
     * Cash movement counters: deposits, withdrawals and cash issued each pair a count with a sum.
     */
    const val DEPOSIT_COUNT: String = "deposit_count"
    const val DEPOSIT_SUM: String = "deposit_sum"
    const val WITHDRAW_COUNT: String = "withdraw_count"
    const val WITHDRAW_SUM: String = "withdraw_sum"
    const val CASH_IN_SUM: String = "cash_in_sum"
    /**
     * Totals split by payment kind, like the per-operation sums above.
     */
    const val TOTAL_SUM: String = "total_sum"
    const val TOTAL_CASH_SUM: String = "total_cash_sum"
    const val TOTAL_CASHLESS_SUM: String = "total_cashless_sum"
    const val TOTAL_OTHER_SUM: String = "total_other_sum"
    const val SUM: String = "sum"
    const val SUBTOTAL_SUM: String = "subtotal_sum"
    const val SUBTOTAL_DISCOUNT: String = "subtotal_discount"
    const val E_DOC: String = "e_doc"
    const val MARK_CODES: String = "mark_codes"
    const val ISSUING_CASH_SUM: String = "issuing_cash_sum"
    const val ISSUING_CASH_COUNT: String = "issuing_cash_count"
    const val LABEL: String = "label"
    /**
     * Keys for a list of items and the fields of each entry.
     */
    const val ITEMS: String = "items"
    const val CURRENCY: String = "currency"
    const val NUMBER: String = "number"
    const val QUANTITY: String = "quantity"
    const val SECTION: String = "section"
    const val PRICE: String = "price"
    const val BARCODE: String = "barcode"
    const val PUK_MIN_LENGTH: String = "puk_min_length"
    const val PUK_MAX_LENGTH: String = "puk_max_length"
    const val PUK: String = "puk"
    const val OBJECT_INFO: String = "object_info"
    /**
     * Shift open and close times, separate from the generic DATE key.
     */
    const val SHIFT_OPEN_DATE: String = "shift_open_date"
    const val SHIFT_CLOSE_DATE: String = "shift_close_date"
    const val BODY: String = "body"
    const val UID: String = "uid"
}
