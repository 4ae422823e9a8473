/*
 * Keys and codes for a response: status, message and data, with codes in bands of ten: 0 success,
 * 1 request error, 10 to 14 fiscal client problems, 20 to 22 print manager problems.
 */
package by.calrimex.titanpos

object Response {
    const val FIELD_STATUS: String = "status"
    const val FIELD_MESSAGE: String = "message"
    const val FIELD_DATA: String = "data"

    const val STATUS_OK: Int = 0
    const val STATUS_REQUEST_ERROR: Int = 1
    const val STATUS_FISCAL_CLIENT_NOT_INSTALLED: Int = 10
    const val STATUS_FISCAL_CLIENT_BAD_ANSWER: Int = 11
    const val STATUS_FISCAL_CLIENT_ERROR: Int = 12
    const val STATUS_FISCAL_CLIENT_ABORTED: Int = 13
    const val STATUS_FISCAL_CLIENT_BLOCKED_BY_OPERATOR: Int = 14
    const val STATUS_PRINT_MANAGER_NOT_INSTALLED: Int = 20
    const val STATUS_PRINT_MANAGER_BAD_ANSWER: Int = 21
    const val STATUS_PRINT_MANAGER_ERROR: Int = 22
}
