/*
 * Holds the command names as companion constants and builds the JSON request envelope. Annotations
 * on each constant tell RequestManager, which reads them by reflection, whether a command goes to
 * the fiscal client, is printed, or both. A printed command also carries its document title and
 * type. Lookup matches the constant's name, CMD_ plus the upper-cased command, so a constant's
 * name and value must stay in step.
 */
package by.calrimex.titanpos.domain

import by.calrimex.titanpos.annotations.DocumentType
import by.calrimex.titanpos.annotations.FiscalCommand
import by.calrimex.titanpos.annotations.PrintableCommand
import org.json.JSONObject

class Request {
    companion object {
        /**
         * Builds {cmd, e_doc, print_on_screen, params}. A call without params gets its own new
         * empty JSONObject, and put returns the same object, so the calls chain.
         */
        fun createRequest(cmd: String, params: JSONObject = JSONObject(), eDoc: Boolean = false, printOnScreen: Boolean = false): JSONObject{
            return JSONObject()
                .put("cmd", cmd)
                .put("e_doc", eDoc)
                .put("print_on_screen", printOnScreen)
                .put("params", params)
        }
        // Комманды
        @FiscalCommand
        const val CMD_DEVICE_INFO = "device_info"
        @FiscalCommand
        const val CMD_FISCAL_SERVICE_INFO = "fiscal_service_info"
        @FiscalCommand
        const val CMD_SHIFT_INFO = "shift_info"
        @FiscalCommand
        const val CMD_OPEN_SHIFT = "open_shift"
        /**
         * Fiscal and printable: the fiscal request runs first, and the Z report is printed from
         * its response only if status is 0.
         */
        @FiscalCommand
        @PrintableCommand("Z-ОТЧЕТ", DocumentType.REPORT)
        const val CMD_CLOSE_SHIFT = "close_shift"
        @FiscalCommand
        @PrintableCommand("X-ОТЧЕТ", DocumentType.REPORT)
        const val CMD_X_REPORT = "x_report"
        @FiscalCommand
        const val CMD_SET_PIN = "set_pin"
        @FiscalCommand
        const val CMD_SEND_DOCUMENTS = "send_documents"
        @FiscalCommand
        const val CMD_SEND_TELEMETRY = "send_telemetry"
        @FiscalCommand
        const val CMD_AUTH = "auth"
        @FiscalCommand
        @PrintableCommand("ПРОДАЖА", DocumentType.PAYMENT_DOCUMENT)
        const val CMD_SALE = "sale"
        @FiscalCommand
        const val CMD_CORRECTION = "correction"
        @FiscalCommand
        @PrintableCommand("ВОЗВРАТ", DocumentType.PAYMENT_DOCUMENT)
        const val CMD_REFUND = "refund"
        @FiscalCommand
        const val CMD_CANCELLATION = "cancellation"
        @FiscalCommand
        const val CMD_SYNC = "sync"
        @FiscalCommand
        const val CMD_UNLOCK_TOKEN = "unlock_token"
        @FiscalCommand
        const val CMD_LOCK_TOKEN = "lock_token"
        @FiscalCommand
        @PrintableCommand("АННУЛИРОВАНИЕ", DocumentType.PAYMENT_DOCUMENT)
        const val CMD_ROLLBACK = "rollback"
        @FiscalCommand
        const val CMD_QUERY = "query"
        @FiscalCommand
        const val CMD_UPDATE_CRL = "update_crl"
        /**
         * Printable but not fiscal, so processRequest skips the fiscal call, substitutes a status
         * 0 response and goes straight to printing.
         */
        @PrintableCommand("КОНТРОЛЬНАЯ ЛЕНТА", DocumentType.REPORT)
        const val CMD_TAPE = "tape"
        @FiscalCommand
        const val CMD_TEST_CONNECTION = "test_connection"
        /**
         * Only the type is given, so docName keeps its default.
         */
        @PrintableCommand(docType = DocumentType.TEXT)
        const val CMD_PRINT_TEXT = "print_text"
        @PrintableCommand("КОПИЯ ЧЕКА", DocumentType.COPY)
        const val CMD_SALE_COPY = "sale_copy"
        // наличные
        @FiscalCommand
        @PrintableCommand("ВЫДАЧА НАЛИЧНЫХ")
        const val CMD_ISSUING_CASH = "issuing_cash"
        /**
         * Like issuing_cash and deposit, passes only a title, so docType stays
         * NOT_PAYMENT_DOCUMENT.
         */
        @FiscalCommand
        @PrintableCommand("ИЗЪЯТИЕ")
        const val CMD_WITHDRAW = "withdraw"
        @FiscalCommand
        @PrintableCommand("ВНЕСЕНИЕ")
        const val CMD_DEPOSIT = "deposit"
    }
}
