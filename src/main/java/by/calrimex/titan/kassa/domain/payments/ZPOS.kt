/*
 * Connects the cash register's payment-service interface to a card terminal library by turning
 * payments, reversals, refunds, day opening, day closing and a report into
 * `Operation.PassOperation` calls. Each call runs on the IO dispatcher inside a coroutine launched
 * on the application instance. The status code and description at the start of the result array
 * decide whether the Callback gets `onOperationSuccess` or `onOperationError`. Refund and custom
 * reversal first ask the user for an RRN through dialogs, while ordinary reversal reads the sum,
 * RRN and CATI back from the stored check's payment data. A status of "998" rolls back a payment
 * or refund but repeats any other transaction.
 */
package by.calrimex.titan.kassa.domain.payments

import android.util.Log
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.models.ApplicationModel
import com.veldenia.zposapi.Operation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.math.BigDecimal

class ZPOS : PaymentService() {

    /**
     * The identifier is the runtime class's simple name, so a subclass would report its own name.
     */
    override fun id() = javaClass.simpleName

    override fun payment(sum: BigDecimal, callback: Callback) {
        // A new payment refers to no earlier transaction, so RRN and CATI are passed as empty
        // strings.
        passOperation(sum, callback, PAYMENT, "", "")
    }

    override fun reversal(paymentInfo: CheckHeaderEntity, callback: Callback) {
        // `paymentData()` must be valid JSON or the `JSONObject` constructor throws
        // `JSONException`; keys missing from it become empty strings through `optString`.
        val json = JSONObject(paymentInfo.paymentData())
        passOperation(json.optSum(SUM), callback, REVERSAL, json.optString(RRN), json.optString(CATI))
    }

    override fun refund(sum: BigDecimal, callback: Callback) {
         // A refund has no stored check to read from, so the RRN is asked from the user before the
         // terminal is called.
         requestRrnAndPassOperation(sum, callback, REFUND)
    }

    override fun terminalReports(): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        // The single report's code "6" equals `REPORT`, so `printReport` accepts exactly the
        // parameter this list offers.
        result.add(Pair("ПРОМЕЖУТОЧНЫЙ ОТЧЕТ", "6"))
        return result
    }

    override fun reversalCustom(callback: Callback) {
        TitanApplication.instance.applicationModel.showInputMoneyDialog("Введите сумму для отмены", object : ApplicationModel.InputDigitDialogHandlers {
            override fun onOk(value: BigDecimal) {
                // Zero or negative amounts end here with an error; for example, 0.00 never reaches
                // the RRN dialog or the terminal.
                if (value <= BigDecimal.ZERO) {
                    callback.onOperationError("Сумма должна быть больше нуля")
                    return
                }
                requestRrnAndPassOperation(value, callback, REVERSAL)
            }

            override fun onCancel() {
                TitanApplication.instance.applicationModel.hideInputDigitDialog()
                callback.onOperationError("Отмена операции")
            }
        })
    }

    override fun closeDay(callback: Callback) {
        processSimpleOperation(CLOSE_DAY, callback)
    }

    override fun openDay(callback: Callback) {
        processSimpleOperation(INIT, callback)
    }

    override fun printReport(param: String, callback: Callback) {
        // A non-numeric code such as "X" gives an error here, and any number other than 6 is
        // rejected below, so only the `REPORT` operation can run.
        val iParam = try {
            param.toInt()
        } catch (e: NumberFormatException) {
            callback.onOperationError("Неверный тип отчета")
            return
        }
        if (iParam != REPORT) {
            callback.onOperationError("Неверный тип отчета")
            return
        }
        processSimpleOperation(iParam, callback)

    }

    private fun requestRrnAndPassOperation(sum: BigDecimal, callback: Callback, operationType: Int) {
        // The dialog is hidden in both handlers before the callback is told anything, and an empty
        // RRN ends the operation without contacting the terminal.
        TitanApplication.instance.applicationModel.showInputStringDialog("Введите RRN", "", object : ApplicationModel.InputStringDialogHandlers {
            override fun onOk(value: String) {
                TitanApplication.instance.applicationModel.hideInputStringDialog()
                if (value.isEmpty()) {
                    callback.onOperationError("RRN не может быть пустым")
                    return
                }
                requestCatiAndPassOperation(sum, callback, operationType, value)
            }

            override fun onCancel() {
                TitanApplication.instance.applicationModel.hideInputStringDialog()
                callback.onOperationError("Отмена операции")
            }
        })
    }

    private fun requestCatiAndPassOperation(sum: BigDecimal, callback: Callback, operationType: Int, rrn: String) {
        // CATI is sent as an empty string; only the sum, the type and the user's RRN are filled
        // in.
        passOperation(sum, callback, operationType, rrn, "")
    }

    private fun passOperation(sum: BigDecimal, callback: Callback, operationType: Int, rrn: String, cati: String) {
        Log.d(TAG, "OperationType: $operationType Sum: $sum RRN: $rrn CATI: $cati")
        // The terminal call blocks, so it runs on `Dispatchers.IO`; the callback is invoked after
        // `withContext` returns, back in the launching scope's context.
        TitanApplication.instance.launch {
            val operationResult = withContext(Dispatchers.IO) { Operation.PassOperation(TitanApplication.instance.applicationContext, operationType, sum.toDouble(), rrn, cati) }
            // The result is read by position: 0 is the status code and 1 the description; on
            // success, 2 is the RRN, 3 the CATI and 6 the check number.
            val statusCode = operationResult[0]
            val statusDesc = operationResult[1]
            if (statusCode == SUCCESS) {
                Log.d(TAG, "OperationType: $operationType StatusCode: $statusCode StatusDesc: $statusDesc")
                // This JSON becomes the check's payment data, which `reversal` later reads back
                // through the keys "rrn", "cati" and "sum".
                val resultJson = JSONObject()
                resultJson.put("rrn", operationResult[2])
                resultJson.put("cati", operationResult[3])
                resultJson.put("sum", sum)
                resultJson.put("checkNumber", operationResult[6])
                callback.onOperationSuccess(resultJson.toString(), statusDesc)
            } else {
                Log.e(TAG, "OperationType: $operationType StatusCode: $statusCode StatusDesc: $statusDesc")
                when (statusCode) {
                    // Interrupted: payments and refunds are rolled back, other operations are repeated
                    CANCEL -> {
                        when (operationType) {
                            // A payment or refund interrupted with "998" is rolled back by a
                            // technical cancellation and reported as an error; any other type is
                            // resent with the same arguments, and each further "998" starts
                            // another attempt.
                            PAYMENT, REFUND -> techCancellation(statusDesc, callback)
                            else -> passOperation(sum, callback, operationType, rrn, cati)
                        }
                    }
                    else -> {
                        // Any other non-success code passes the terminal's own description
                        // straight to the caller.
                        callback.onOperationError(statusDesc)
                    }
                }
            }
        }
    }

    /**
     * Handles day open, day close and the report, which take no amount, RRN or CATI; on success
     * the payment data is an empty string.
     */
    private fun processSimpleOperation(operationType: Int, callback: Callback) {
        TitanApplication.instance.launch {
            val operationResult = withContext(Dispatchers.IO) { Operation.PassOperation(TitanApplication.instance.applicationContext, operationType) }
            val statusCode = operationResult[0]
            val statusDesc = operationResult[1]
            if (statusCode == SUCCESS) {
                Log.d(TAG, "OperationType: $operationType StatusCode: $statusCode StatusDesc: $statusDesc")
                callback.onOperationSuccess("", statusDesc)
            } else {
                Log.e(TAG, "OperationType: $operationType StatusCode: $statusCode StatusDesc: $statusDesc")
                callback.onOperationError(statusDesc)
            }
        }
    }

    /**
     * The caller gets an error even when the cancellation succeeds, with the original description
     * and the cancellation's on two lines, e.g. "desc\nstatus". A "998" here repeats the
     * cancellation.
     */
    private suspend fun techCancellation(opDesc: String, callback: Callback) {
        val cancelResult = withContext(Dispatchers.IO) { Operation.PassOperation(TitanApplication.instance.applicationContext, TECH_CANCELLATION) }
        val statusCode = cancelResult[0]
        val statusDesc = cancelResult[1]
        if (statusCode == SUCCESS) {
            Log.d(TAG, "Tech cancellation StatusCode: $statusCode StatusDesc: $statusDesc")
            callback.onOperationError("$opDesc\n$statusDesc")
        } else {
            Log.e(TAG, "Tech cancellation StatusCode: $statusCode StatusDesc: $statusDesc")
            when (statusCode) {
                CANCEL -> {
                    techCancellation(opDesc, callback)
                }
                else -> {
                    callback.onOperationError("$opDesc\n$statusDesc")
                }
            }
        }
    }

    companion object {
        private const val TAG = "ZPOS"

        const val BASE_PACKAGE_NAME = "com.veldenia.zpos.card"

        private const val CATI = "cati"
        private const val RRN = "rrn"
        private const val SUM = "sum"
        /**
         * Status codes are compared as strings from the result array: "0" means success and "998"
         * means interrupted.
         */
        private const val SUCCESS = "0"
        private const val CANCEL = "998"

        private const val CHECK_NUMBER = "checkNumber"

        /**
         * These are the operation codes sent to `PassOperation`; `REPORT`'s 6 matches the code
         * listed in `terminalReports`.
         */
        private const val TECH_CANCELLATION = 0
        private const val PAYMENT = 1
        private const val REVERSAL = 2
        private const val REFUND = 3
        private const val CLOSE_DAY = 4
        private const val INIT = 5
        private const val REPORT = 6
    }
}
