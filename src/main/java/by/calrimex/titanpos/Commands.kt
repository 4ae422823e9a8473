/*
 * String constants naming the operations, one per command; TitanPosMobile.createRequest takes such
 * a cmd string.
 */
package by.calrimex.titanpos

/**
 * const lets these be used in when branches and annotations.
 */
object Commands {
    const val CMD_AUTH: String = "auth"
    const val CMD_SEND_TELEMETRY: String = "send_telemetry"
    const val CMD_TEST_CONNECTION: String = "test_connection"
    const val CMD_SYNC: String = "sync"
    const val CMD_OPEN_SHIFT: String = "open_shift"
    const val CMD_CLOSE_SHIFT: String = "close_shift"
    /**
     * Same string as Notifications.SHIFT_INFO, so a bare "shift_info" does not tell a command from
     * a notification.
     */
    const val CMD_SHIFT_INFO: String = "shift_info"
    const val CMD_TAPE: String = "tape"
    const val CMD_PRINT_TEXT: String = "print_text"
    const val CMD_X_REPORT: String = "x_report"
    const val CMD_DEPOSIT: String = "deposit"
    const val CMD_WITHDRAW: String = "withdraw"
    const val CMD_QUERY: String = "query"
    const val CMD_SALE: String = "sale"
    const val CMD_SALE_COPY: String = "sale_copy"
    const val CMD_REFUND: String = "refund"
    const val CMD_ROLLBACK: String = "rollback"
    const val CMD_CANCELLATION: String = "cancellation"
    const val CMD_CORRECTION: String = "correction"
    const val CMD_ISSUING_CASH: String = "issuing_cash"
    const val CMD_SET_PIN: String = "set_pin"
    const val CMD_LOCK_TOKEN: String = "lock_token"
    const val CMD_UNLOCK_TOKEN: String = "unlock_token"
    const val CMD_SEND_DOCUMENTS: String = "send_documents"
    /**
     * Same string as Notifications.UPDATE_CRL.
     */
    const val CMD_UPDATE_CRL: String = "update_crl"
    const val CMD_DEVICE_INFO: String = "device_info"
}
