/*
 * Drives a card payment terminal service over a local TCP socket on the device, sending JSON
 * requests and reading JSON replies. Each public operation (sale, refund, reversal, day close,
 * reports, receipt copy) builds a request body with requestObject, sometimes after asking the user
 * for an RRN or receipt number, and hands it to makeRequest inside executeOperation. makeRequest
 * sends a start broadcast, then on its own background thread connects through getSocket, writes
 * the wrapped request and pulls messages one at a time with readMessage until a Response or an
 * error ends the loop. Notifications that arrive along the way are shown to the user. The outcome
 * goes to callback either as error text or as a JSON string carrying RRN and ReceiptReference.
 */
package by.calrimex.titan.kassa.domain.payments

import android.content.Intent
import android.util.Log
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.models.ApplicationModel.InputStringDialogHandlers
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.math.BigDecimal
import java.net.Socket
import java.util.concurrent.Executors
import org.json.JSONObject

class Lan4Tap: PaymentService() {

    companion object {
        /**
         * These two keys name the fields in the success JSON handed to onOperationSuccess.
         * reversal() reads RECEIPT_REFERENCE back out of paymentInfo.paymentData(), so the key
         * must stay the same in both places.
         */
        private const val RRN = "RRN"
        private const val RECEIPT_REFERENCE = "ReceiptReference"

        const val BASE_PACKAGE_NAME = "org.lanter.hits"

        private const val TAG = "Lan4Tap"

        /**
         * The same code is sent as OperationCode for a sale and is matched against the
         * OperationCode in the reply, to decide whether RRN and ReceiptReference get stored.
         */
        private const val opcodeSALE = 1
    }

    override fun id(): String = javaClass.simpleName

    /**
     * Converts to minor units by multiplying by 100, and toLong drops any fraction toward zero.
     * For example, 12.345 becomes 1234.5 and then 1234.
     */
    private fun amount(sum: BigDecimal): Long = sum.multiply(BigDecimal(100)).toLong()

    /**
     * Operations without an amount use the default, so they still send Amount 0. A negative sum
     * reports an error through callback, but the object is still returned, just without Amount.
     */
    fun requestObject(opCode: Int, sum: BigDecimal = BigDecimal(0).roundMoney()): JSONObject {
        val requestObject = JSONObject()
        requestObject.put("EcrNumber", 1)
        requestObject.put("EcrMerchantNumber", 1)
        requestObject.put("OperationCode", opCode)
        if (sum < BigDecimal.ZERO) {
            callback.onOperationError("Сумма должна быть больше нуля")
        }
        if (sum >= BigDecimal.ZERO)
            requestObject.put("Amount", amount(sum))
        requestObject.put("CurrencyCode", "933") // BYN
        return requestObject
    }

    /**
     * Tries up to 10 connections on this background thread. After the first failure it sleeps 4000
     * ms, and after failure i it sleeps i*250 ms (500 ms up to 2500 ms), including after the
     * tenth. The worst case is therefore 4000 + 54*250 = 17500 ms of sleeping before it returns
     * null.
     */
    private fun getSocket(): Socket? {

        for (i in 1..10) {
            Log.d(TAG, "Connecting to socket, attempt $i")
            try {
                return Socket("127.0.0.1", 20501)
            } catch (e: Exception) {
                Log.e(TAG, "Socket error: ${e.message}")
                if (i == 1) Thread.sleep(4000)
                else Thread.sleep((i * 250).toLong())
            }
        }
        return null
    }

    /** Reads until one whole top-level JSON object is buffered, returns it and keeps the rest. */
    private fun readMessage(inStream: InputStream, pending: ByteArrayOutputStream): String? {
        while (true) {
            // Each pass rescans the whole pending buffer from its start, because the brace depth
            // and string state are not kept between reads.
            val bytes = pending.toByteArray()
            var depth = 0
            var inString = false
            var escaped = false
            for (i in bytes.indices) {
                // Each byte is widened on its own. Bytes of multi-byte UTF-8 characters never turn
                // into quote, backslash or brace characters, so only ASCII structure changes the
                // state.
                val c = bytes[i].toInt().toChar()
                if (inString) {
                    if (escaped) escaped = false
                    else if (c == '\\') escaped = true
                    else if (c == '"') inString = false
                } else if (c == '"') {
                    inString = true
                } else if (c == '{') {
                    depth++
                } else if (c == '}' && depth > 0) {
                    depth--
                    if (depth == 0) {
                        // The bytes after the object are kept in pending for the next call. This
                        // is what lets two replies that arrive in one read come out separately.
                        pending.reset()
                        pending.write(bytes, i + 1, bytes.size - i - 1)
                        return String(bytes, 0, i + 1)
                    }
                }
            }
            val buffer = ByteArray(8192)
            val read = inStream.read(buffer)
            // End of stream returns null even if part of an object is still buffered, and that
            // partial text is dropped.
            if (read == -1) return null
            pending.write(buffer, 0, read)
        }
    }

    fun makeRequest(requestObject: JSONObject, withNotification: Boolean = true) {

        val app = TitanApplication.instance
        Log.d(TAG, "Starting Lan-4TAP service")
        // The broadcast is sent without waiting for the service. The connection attempt that
        // follows relies on getSocket's retries.
        app.sendBroadcast(Intent().setAction("org.lanter.START_SERVICE"))

        val request = JSONObject()
        request.put("__class", "LANTER::Request")
        request.put("__object", requestObject)

        Log.d(TAG, "Request: ${request.toString(1)}")

        // A fresh executor is created for each call. shutdown() still lets the queued task run, so
        // makeRequest returns at once and every result reaches callback on that background thread.
        val bgExecutor = Executors.newSingleThreadExecutor()
        bgExecutor.execute {
            val socket = getSocket()
            if (socket == null) {
                callback.onOperationError("Ошибка подключения к терминалу")
                return@execute
            }
            Log.d(TAG, "Socket connected")

            val outStream = socket.getOutputStream()
            Log.d(TAG, "Sending request")
            try {
                outStream.write(request.toString().toByteArray())
                outStream.flush()
            } catch (e: Exception) {
                socket.close()
                Log.e(TAG, "Error sending request: ${e.message}")
                callback.onOperationError("Ошибка отправки запроса")
                return@execute
            }

            Log.d(TAG, "Request sent")
            val inStream = socket.getInputStream()

            // If the stream closes before any Response arrives, readMessage returns null, the loop
            // exits and this text is what gets reported.
            var errorText = "Нет ответа от терминала"
            var finalizeTransaction = false
            val jsonSuccess = JSONObject()
            var successMessage = "Операция выполнена успешно"

            // Messages are taken from the stream one whole JSON object at a time, however the
            // reads split or join them.
            val pending = ByteArrayOutputStream()
            try {
            while (true) {
                val responseData = readMessage(inStream, pending) ?: break
                Log.d(TAG, "Response data: $responseData")
                var response: JSONObject
                try {
                    response = JSONObject(responseData)
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing response: ${e.message}")
                    errorText = "Ошибка обработки ответа"
                    break
                }

                Log.d(TAG, "Response: ${response.toString(1)}")

                // A message must carry both __class and __object. If either is missing, reading
                // stops with an error.
                if (!response.has("__class")) {
                    Log.e(TAG, "Response has no __class")
                    errorText = "Ответ не содержит класс ответа"
                    break
                }
                if (!response.has("__object")) {
                    Log.e(TAG, "Response has no __object")
                    errorText = "Ответ не содержит объекта"
                    break
                }

                var responseClass = response.getString("__class")
                if (responseClass =="LANTER::Response") {
                    var responseObj = response.getJSONObject("__object")
                    // A reply without Status defaults to 0, which falls through to the else branch
                    // as an unknown error.
                    val status = responseObj.optInt("Status",0)

                    Log.e(TAG, "Response status: $status")
                    // In every branch, break leaves the outer while loop, so the first Response
                    // always ends reading.
                    when (status) {
                        1 -> {
                            // Clearing errorText is the only way an operation is reported as a
                            // success.
                            app.applicationModel.hideMessageDialog()
                            errorText = ""
                            val opcode = responseObj.optInt("OperationCode")
                            // Only a sale records RRN and ReceiptReference. Refund (500) and
                            // reversal (400) also finalize, but they report an empty JSON object,
                            // "{}".
                            if (opcode == opcodeSALE) {
                                jsonSuccess.put(RRN, responseObj.optString("RRN"))
                                jsonSuccess.put(RECEIPT_REFERENCE, responseObj.optString("ReceiptReference"))
                            }
                            // Codes 1, 400 and 500 trigger the finalize request. Others, such as
                            // the day close 808 or the reports, succeed without it.
                            if (opcode == opcodeSALE || opcode == 400 || opcode == 500) {
                                finalizeTransaction = true
                            }
                            break
                        }
                        2 -> {
                            errorText = "Ошибка выполнения операции"
                            break
                        }
                        3 -> {
                            errorText = "Отклонено"
                            break
                        }
                        4 -> {
                            errorText = "Ошибка связи"
                            break
                        }
                        5 -> {
                            errorText = "Операция автоматически отменена"
                            break
                        }
                        6 -> {
                            errorText = "Касса уже зарегистрирована"
                            break
                        }
                        7 -> {
                            errorText = "Превышен лимит подключений"
                            break
                        }
                        8 -> {
                            errorText = "Чек не найден"
                            break
                        }
                        9 -> {
                            errorText = "Итоги не сошлись"
                            break
                        }
                        10 -> {
                            errorText = "Необходима сверка итогов"
                            break
                        }
                        11 -> {
                            errorText = "Выполнение прервано LAN-4Tap"
                            break
                        }
                        12 -> {
                            errorText = "Отсутствует ключ шифрования"
                            break
                        }
                        else -> {
                            errorText = "Неизвестная ошибка"
                            break
                        }
                    }
                }
                // A Response always breaks before this point, so the else branch below is reached
                // only by classes other than Response and Notification.
                if (responseClass == "LANTER::Notification") {
                    var message = response.getJSONObject("__object").optString("Message")
                    var code = response.getJSONObject("__object").optInt("Code")

                    Log.d(TAG, "Notification: $message")
                    when(code){
                        // Codes 12 and 37 are read and then ignored, and the loop keeps waiting.
                        12,37 -> {}
                        // Code 51 ends the operation, using the terminal's own message as the
                        // error text.
                        51 -> {
                            errorText = message
                            break
                        }
                        10 -> {
                            // Code 10 shows the message with the tap-card picture.
                            onOperationNotification(message, tapCardImage)
                        }
                        else -> {
                            // Passing withNotification = false (printReport with 836) hides these
                            // general notifications, but code 10 is still shown.
                            if (withNotification && message.isNotEmpty()) {
                                onOperationNotification(message)
                            }
                        }
                    }

                } else {
                    Log.e(TAG, "Unknown response class")
                    errorText = "Неизвестный класс ответа"
                    break
                }
            }
            } catch (e: Exception) {
                Log.e(TAG, "Error reading response: ${e.message}")
                errorText = "Ошибка обработки ответа"
            }

            // An empty errorText means success. It starts as a no-response error and only a
            // successful Response clears it.
            if (errorText.isNotEmpty()) {
                socket.close()
                callback.onOperationError(errorText)
                return@execute
            }

            // Once the Response is approved, a second request with OperationCode 814 is written on
            // the same socket. No reply to it is read before the socket is closed.
            if (finalizeTransaction) {
                successMessage = "Одобрено"
                val finalizeRequest = JSONObject()
                finalizeRequest.put("__class", "LANTER::Request")
                val finalizeObject = JSONObject()
                finalizeObject.put("EcrNumber", 1)
                finalizeObject.put("EcrMerchantNumber", 1)
                finalizeObject.put("OperationCode", 814)
                finalizeRequest.put("__object", finalizeObject)

                Log.d(TAG, "Finalizing transaction")

                try {
                    outStream.write(finalizeRequest.toString().toByteArray())
                    outStream.flush()
                } catch (e: Exception) {
                    socket.close()
                    Log.e(TAG, "Error finalizing transaction: ${e.message}")
                    callback.onOperationError("Ошибка завершения транзакции")
                    return@execute
                }

                Log.d(TAG, "Transaction finalized")
            }

            socket.close()

            callback.onOperationSuccess(jsonSuccess.toString(), successMessage)
        }
        bgExecutor.shutdown()
    }

    /** Продажа. */
    override fun payment(sum: BigDecimal, callback: Callback) {
        // A sale sends operation code 1 together with the amount in minor units.
        executeOperation(callback){
            makeRequest(requestObject(opcodeSALE, sum))
        }
    }

    /** Возврат. */
    override fun refund(sum: BigDecimal, callback: Callback) {
        // The refund request is sent only from onOk, and only with a non-empty RRN. That RRN is
        // added next to Amount in the same body.
        executeOperation(callback){
            val app = TitanApplication.instance
            app.applicationModel.showInputStringDialog("Введите RRN", "",
                object : InputStringDialogHandlers {
                    override fun onOk(value: String) {
                        app.applicationModel.hideInputStringDialog()
                        if (value.isEmpty()) {
                            callback.onOperationError("RRN не может быть пустым")
                            return
                        } else {
                            makeRequest(requestObject(500, sum).put("RRN", value))
                        }
                    }

                    override fun onCancel() {
                        app.applicationModel.hideInputStringDialog()
                        callback.onOperationError("Отмена операции")
                    }
                })
        }

    }

    /** Отмена. */
    override fun reversal(paymentInfo: CheckHeaderEntity, callback: Callback) {
        executeOperation(callback){
            // JSONObject(...) throws a JSONException if paymentData() is not valid JSON. If the
            // key is absent, an empty ReceiptReference is sent.
            makeRequest(requestObject(400).put(RECEIPT_REFERENCE, JSONObject(paymentInfo.paymentData()).optString(RECEIPT_REFERENCE, "")))
        }
    }

    /** Отмена по номеру чека. */
    override fun reversalCustom(callback: Callback) {
        // This works like reversal(), except that the receipt reference comes from the user
        // instead of the stored payment data.
        executeOperation(callback){
            val app = TitanApplication.instance
            app.applicationModel.showInputStringDialog("Введите номер отменяемого чека", "",
                object : InputStringDialogHandlers {
                    override fun onOk(value: String) {
                        app.applicationModel.hideInputStringDialog()
                        if (value.isEmpty()) {
                            callback.onOperationError("Номер чека не может быть пустым")
                            return
                        } else {
                            makeRequest(requestObject(400).put(RECEIPT_REFERENCE, value))
                        }
                    }

                    override fun onCancel() {
                        app.applicationModel.hideInputStringDialog()
                        callback.onOperationError("Отмена операции")
                    }
                })
        }
    }

    /** Закрытие дня. */
    override fun closeDay(callback: Callback) {
        executeOperation(callback){
            // The day close carries no real amount, so Amount is the default 0.
            makeRequest(requestObject(808))
        }
    }

    /** Отчеты */
    override fun terminalReports(): List<Pair<String, String>> = listOf(
        Pair("ПОЛНЫЙ ОТЧЕТ", "806"),
        Pair("КРАТКИЙ ОТЧЕТ", "807"),
        Pair("ТЕСТ СВЯЗИ С ХОСТОМ", "802"))

    /**
     * param is the code string from terminalReports, and toInt() throws NumberFormatException for
     * text that is not a number. Code 836 is not in that list. It gets the channel priority fields
     * and runs with general notifications turned off.
     */
    override fun printReport(param: String, callback: Callback) {
        executeOperation(callback){
            val opcode = param.toInt()
            val withNotification = opcode != 836
            val request = requestObject(opcode)
            if (opcode == 836){
                request.put("Ethernet", JSONObject().put("Priority", 1))
                request.put("Gprs", JSONObject().put("Priority", 2))
                request.put("Wifi", JSONObject().put("Priority", 3))
                request.put("SerialPort", JSONObject().put("Priority", 0))
                request.put("Bluetooth", JSONObject().put("Priority", 0))

            }
            makeRequest(request, withNotification)
            // makeRequest only queues the work, so this dialog appears at once, before the
            // terminal has answered.
            if (opcode == 836) {
                val app = TitanApplication.instance
                app.applicationModel.showMessageDialog(
                    "Настройки каналов связи изменены", "ОК"
                )
            }
        }
    }

    override fun printCopy(callback: Callback) {
        executeOperation(callback){
            val app = TitanApplication.instance
            app.applicationModel.showInputStringDialog("Введите номер чека", "",
                object : InputStringDialogHandlers {
                    override fun onOk(value: String) {
                        app.applicationModel.hideInputStringDialog()
                        if (value.isEmpty()) {
                            callback.onOperationError("Номер чека не может быть пустым")
                            return
                        } else {
                            // A receipt copy sends code 805 with the user's receipt number under
                            // the same ReceiptReference key that reversal uses.
                            makeRequest(requestObject(805).put(RECEIPT_REFERENCE, value))
                        }
                    }

                    override fun onCancel() {
                        app.applicationModel.hideInputStringDialog()
                        callback.onOperationError("Отмена операции")
                    }
                })
        }
    }
}
