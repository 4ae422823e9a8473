/*
 * Builds the {status, message} objects returned to callers. Status 0 means success, and 1 covers
 * both bad and unsupported requests. Codes 10 to 14 report fiscal client problems and 20 a missing
 * print manager. fiscalBlockedByReason passes through whatever code its caller gives.
 */
package by.calrimex.titanpos.domain

import org.json.JSONObject

class ResponseBuilder {
    companion object {
        private fun createResponse(status: Int, message: String): JSONObject {
            return JSONObject().apply {
                put("status", status)
                put("message", message)
            }
        }

        fun success(): JSONObject {
            return createResponse(0, "Success")
        }

        /**
         * Adds the payload under "data" beside status 0 and "Success".
         */
        fun successWithData(respData: JSONObject): JSONObject {
            val response = success()
            response.put("data", respData)
            return response
        }

        fun badRequest(message: String): JSONObject {
            return createResponse(1, message)
        }

        fun cmdNotAllowed(): JSONObject {
            return createResponse(1, "Команда не поддерживается")
        }

        fun fiscalClientError(message: String): JSONObject {
            return createResponse(12, message)
        }

        fun fiscalClientNotInstalled(): JSONObject {
            return createResponse(10, "Titan Fiscal Client не установлен")
        }

        fun fiscalClientBadAnswer(message: String): JSONObject {
            return createResponse(11, message)
        }

        fun printClientNotInstalled(): JSONObject {
            return createResponse(20, "Titan Print Manager не установлен")
        }

        fun fiscalClientAborted(): JSONObject {
            return createResponse(13, "Операция прервана")
        }

        fun fiscalBlockedByOperator(message: String): JSONObject {
            return createResponse(14, message)
        }

        /**
         * Unlike the builders above, the status here is the caller's code rather than a fixed one.
         */
        fun fiscalBlockedByReason(responseCode: Int, message: String): JSONObject {
            return createResponse(responseCode, message)
        }
    }
}
