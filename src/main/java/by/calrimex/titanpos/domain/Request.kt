package by.calrimex.titanpos.domain

import org.json.JSONObject

class Request {
    /**
     * A command is legal only if a property named CMD_ plus its upper-cased name exists here, e.g.
     * "x_report" matches CMD_X_REPORT. Only the property name is compared, never its value.
     */
    companion object {
        /**
         * params defaults to an empty object, so "params" is always present in the envelope.
         */
        fun createRequest(cmd: String, params: JSONObject = JSONObject(), eDoc: Boolean = false, printOnScreen: Boolean = false): JSONObject{
            return JSONObject()
                .put("cmd", cmd)
                .put("e_doc", eDoc)
                .put("print_on_screen", printOnScreen)
                .put("params", params)
        }
        // Комманды
        const val CMD_DEVICE_INFO = "device_info"
        const val CMD_FISCAL_SERVICE_INFO = "fiscal_service_info"
        const val CMD_SHIFT_INFO = "shift_info"
        const val CMD_OPEN_SHIFT = "open_shift"
        const val CMD_CLOSE_SHIFT = "close_shift"
        const val CMD_X_REPORT = "x_report"
        const val CMD_SET_PIN = "set_pin"
        const val CMD_SEND_DOCUMENTS = "send_documents"
        const val CMD_SEND_TELEMETRY = "send_telemetry"
        const val CMD_AUTH = "auth"
        const val CMD_SALE = "sale"
        const val CMD_CORRECTION = "correction"
        const val CMD_REFUND = "refund"
        const val CMD_CANCELLATION = "cancellation"
        const val CMD_SYNC = "sync"
        const val CMD_UNLOCK_TOKEN = "unlock_token"
        const val CMD_LOCK_TOKEN = "lock_token"
        const val CMD_ROLLBACK = "rollback"
        const val CMD_QUERY = "query"
        const val CMD_UPDATE_CRL = "update_crl"
        const val CMD_TAPE = "tape"
        const val CMD_TEST_CONNECTION = "test_connection"
        const val CMD_PRINT_TEXT = "print_text"
        const val CMD_SALE_COPY = "sale_copy"
        // наличные
        const val CMD_ISSUING_CASH = "issuing_cash"
        const val CMD_WITHDRAW = "withdraw"
        const val CMD_DEPOSIT = "deposit"
    }
}
