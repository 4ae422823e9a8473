/*
 * Drives a card terminal through the CAPS library. Each operation builds a CAPS.CommandRequest and
 * sends it with CAPSCommand, and the caller gets an error at once only when that send returns a
 * nonzero code. The terminal's answer comes later in the listener's resultCommand. For SALE,
 * REFUND, REVERSAL and CASH the listener saves the amount and RRN, then sends END_TRANSACTION with
 * fiscal result true or false, and the caller learns the outcome when that result comes back. The
 * companion fields cmdResult and transactionError carry state between these callbacks and are
 * shared by every Caps instance.
 */
package by.calrimex.titan.kassa.domain.payments

import android.util.Log
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.models.ApplicationModel
import java.math.BigDecimal
import org.json.JSONObject
import ru.valvaza.capsapi.CAPS
import ru.valvaza.capsutils.constants.ERRORS

class Caps : PaymentService() {
    companion object {
        private const val AMOUNT = "Amount"
        private const val RRN = "RRN"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val TAG = "CAPS-PAX"
        private const val CMD_ERROR = 1
        private const val CMD_OK = 0
        /**
         * Holds the JSON reported on success; it must survive from a money command's result until
         * END_TRANSACTION's result, which reports it.
         */
        private var cmdResult = JSONObject()
        /**
         * Holds the host's refusal text between a declined money result and END_TRANSACTION's
         * result. An empty value means success, so each entry point clears it before sending a
         * command.
         */
        private var transactionError: String = ""

        // Идентификатор вашего приложения
        private const val vendorID = "YOUR_VENDOR_ID"

        // Базовый префикс названий пакетов(constants.BASE_PACKAGE_NAME)
        const val BASE_PACKAGE_NAME = "ru.valvaza.caps"

    }

    /**
     * Built once per instance with the application context; this listener receives the result of
     * every command sent through caps.
     */
    val caps: CAPS = CAPS(
        TitanApplication.instance.applicationContext, vendorID, object : CAPS.CAPSEvent {

            override fun resultCommand(result: CAPS.CommandResult) {
                val logMessage =
                    "Cmd: " +
                        result.commandType +
                        ", ErrCode: (" +
                        result.errCode.toString() +
                        ") " +
                        ERRORS.getDescription(result.errCode) +
                        ", HostCode: " +
                        result.transactionData?.rcHost +
                        ", HostText: " +
                        result.transactionData?.rcHostText

                // Any nonzero CAPS error code ends the flow here. No END_TRANSACTION is sent, and
                // the caller gets the library's description of that code.
                if (result.errCode != CMD_OK) {
                    Log.e(TAG, logMessage)
                    callback.onOperationError(ERRORS.getDescription(result.errCode))
                    return
                }

                Log.d(TAG, logMessage)

                // Every result except END_TRANSACTION starts a fresh JSON. So the END_TRANSACTION
                // report reuses the amount and RRN saved by the money result just before it, while
                // shift close, reports and receipt copies report an empty object "{}".
                if (result.commandType != CAPS.eOperType.END_TRANSACTION)
                    cmdResult = JSONObject()


                // For money operations the caller is not notified here. The host code decides
                // whether END_TRANSACTION is sent with fiscal result true or false, and the caller
                // hears of the outcome when that command's result comes back, or at once if
                // END_TRANSACTION cannot be sent.
                when (result.commandType) {
                    CAPS.eOperType.SALE,
                    CAPS.eOperType.REFUND,
                    CAPS.eOperType.REVERSAL,
                    CAPS.eOperType.CASH,
                    -> {
                        // These two keys form the payment data later read back by reversal, which
                        // looks up "RRN".
                        cmdResult.put(AMOUNT, result.transactionData.amount)
                        cmdResult.put(RRN, result.transactionData.rrn)
                        // код ответа хоста "00" — операция одобрена, иначе транзакция откатывается
                        if (result.transactionData.rcHost == "00") {
                            transactionError = ""
                            cmdResult.put(DESCRIPTION, result.transactionData.rcHostText)
                            commitTransaction()
                        } else {
                            transactionError = result.transactionData.rcHostText
                            rollbackTransaction()
                        }
                        return
                    }

                    else -> {
                        // Reached for END_TRANSACTION and for non-money commands such as
                        // SHIFT_CLOSE, XREPORTSLIP, PRINT_BY_RECEIPT_NO and IS_CONFIGURED. A
                        // declined money operation surfaces here as an error carrying the host
                        // text.
                        if (transactionError.isNotEmpty()) {
                            callback.onOperationError(transactionError)
                        } else {
                            callback.onOperationSuccess(cmdResult.toString(), "Операция выполнена успешно")
                        }
                        return
                    }
                }
            }

            override fun displayMessage(event: Int) {
            }

        }
    )


    private fun rollbackTransaction() {
        Log.d(TAG, "Execute cmd ${CAPS.eOperType.END_TRANSACTION}")
        // The rollback reports from here only when END_TRANSACTION cannot be sent. Otherwise the
        // error reaches the caller from resultCommand once END_TRANSACTION's result arrives,
        // because transactionError is already set.
        if (caps.CAPSCommand(CAPS.CommandRequest(CAPS.eOperType.END_TRANSACTION).setFiscalResult(false)) != CMD_OK) {
            Log.e(TAG, "Rollback transaction: ERROR")
            callback.onOperationError(transactionError)
        } else {
            Log.d(TAG, "Rollback transaction: OK")
        }
    }

    private fun commitTransaction() {
        Log.d(TAG, "Execute cmd ${CAPS.eOperType.END_TRANSACTION}")
        if (caps.CAPSCommand(CAPS.CommandRequest(CAPS.eOperType.END_TRANSACTION).setFiscalResult(true)) != CMD_OK) {
            Log.e(TAG, "Commit transaction: ERROR")
            // The commit stays pending in CAPS and is resent before the next money command, so
            // the approved operation is reported as done.
            callback.onOperationSuccess(cmdResult.toString(), "Операция выполнена успешно")
        } else {
            Log.d(TAG, "Commit transaction: OK")
        }
    }


    fun createRequest(sum: BigDecimal, capsOperType: CAPS.eOperType): CAPS.CommandRequest {
        // Clearing here keeps a decline from an earlier operation from turning this operation's
        // END_TRANSACTION result into an error.
        transactionError = ""
        // A zero sum gives a bare request with no currency and no amount. A sum of 12.50 gets
        // currency BYN and the amount text from formatMoney.
        if (sum.signum() != 0) {
            return CAPS.CommandRequest(capsOperType).setCurrency("BYN").setAmount(sum.formatMoney())
        }
        return CAPS.CommandRequest(capsOperType)
    }

    override fun id(): String {
        // Uses the runtime class, so this gives "Caps" for this class and a subclass's own name
        // for a subclass.
        return this::class.java.simpleName
    }

    override fun isIssuingSupport(): Boolean {
        return true
    }

    override fun issuing(sum: BigDecimal, callback: Callback) {
        this.executeOperation(callback) {
            // Only a failed send is reported here; approval or a host decline arrives later
            // through resultCommand.
            if (this.caps.CAPSCommand(createRequest(sum, CAPS.eOperType.CASH)) != CMD_OK)
                callback.onOperationError("Ошибка выполнения команды")
        }
    }

    override fun payment(sum: BigDecimal, callback: Callback) {
        this.executeOperation(callback) {
            if (this.caps.CAPSCommand(createRequest(sum, CAPS.eOperType.SALE)) != CMD_OK)
                callback.onOperationError("Ошибка выполнения команды")
        }
    }

    override fun refund(sum: BigDecimal, callback: Callback) {
        this.executeOperation(callback) {
            if (this.caps.CAPSCommand(createRequest(sum, CAPS.eOperType.REFUND)) != CMD_OK)
                callback.onOperationError("Ошибка выполнения команды")
        }
    }

    override fun reversal(paymentInfo: CheckHeaderEntity, callback: Callback) {
        this.executeOperation(callback) {
            val req = createRequest(paymentInfo.sum(), CAPS.eOperType.REVERSAL)
            // Reads the RRN from the check's stored payment data. If the data is missing, isn't
            // JSON or has no "RRN" key, the operation stops before any command is sent.
            val rrn = try {
                JSONObject(paymentInfo.paymentData()).getString("RRN")
            } catch (_: Exception) {
                callback.onOperationError("Ошибка выполнения команды")
                // Leaves only the executeOperation lambda, so the error above is the caller's only
                // notification.
                return@executeOperation
            }
            req.setRRN(rrn)
            if (this.caps.CAPSCommand(req) != CMD_OK)
                callback.onOperationError("Ошибка выполнения команды")
        }
    }

    /**
     * Last step of the manual reversal. The request already holds the amount, and the text entered
     * here becomes its RRN before it is sent.
     */
    fun addRnnForReversal(request: CAPS.CommandRequest, callback: Callback) {
        TitanApplication.instance.applicationModel.showInputStringDialog(
            "Введите RNN",
            "",
            object : ApplicationModel.InputStringDialogHandlers {
                override fun onOk(value: String) {
                    TitanApplication.instance.applicationModel.hideInputStringDialog()
                    // An empty RNN sends nothing; the dialog is already hidden, so the operation
                    // just ends with an error.
                    if (value.isEmpty()) {
                        callback.onOperationError("RNN не может быть пустым")
                        return
                    }
                    request.setRRN(value)
                    if (caps.CAPSCommand(request) != CMD_OK)
                        callback.onOperationError("Ошибка выполнения команды")
                }

                override fun onCancel() {
                    TitanApplication.instance.applicationModel.hideInputStringDialog()
                    callback.onOperationError("Отмена операции")
                }
            }
        )
    }

    private fun addAmountForReversal(callback: Callback) {
        TitanApplication.instance.applicationModel.showInputMoneyDialog(
            "Введите сумму для отмены",
            object : ApplicationModel.InputDigitDialogHandlers {
                override fun onOk(value: BigDecimal) {
                    // A zero or negative amount is refused here; createRequest would drop the
                    // amount for a zero value anyway.
                    if (value <= BigDecimal.ZERO)
                        callback.onOperationError("Сумма должна быть больше нуля")
                    else
                        addRnnForReversal(createRequest(value, CAPS.eOperType.REVERSAL), callback)
                }

                override fun onCancel() {
                    TitanApplication.instance.applicationModel.hideInputDigitDialog()
                    callback.onOperationError("Отмена операции")
                }
            }
        )
    }

    /**
     * Chains the amount dialog and then the RNN dialog. The REVERSAL command is sent only after
     * both are confirmed, and cancelling either one reports the cancellation to the callback.
     */
    override fun reversalCustom(callback: Callback) {
        this.executeOperation(callback) {
            addAmountForReversal(callback)
        }
    }

    override fun closeDay(callback: Callback) {
        this.executeOperation(callback) {
            // Cleared so that a decline left from an earlier money operation can't turn the
            // shift-close result into an error.
            transactionError = ""
            val req = CAPS.CommandRequest(CAPS.eOperType.SHIFT_CLOSE)
            if (this.caps.CAPSCommand(req) != CMD_OK)
                callback.onOperationError("Ошибка выполнения команды")
        }
    }

    override fun terminalReports(): List<Pair<String, String>> {
        val reports = arrayListOf<Pair<String, String>>()
        // The first element is the label shown to the user and the second names the command.
        // printReport sends XREPORTSLIP, the only report listed here.
        reports.add(Pair("X-ОТЧЕТ", "XREPORTSLIP"))
        return reports
    }

    override fun printReport(param: String, callback: Callback) {
        this.executeOperation(callback) {
            transactionError = ""
            val rwRequest = CAPS.CommandRequest(CAPS.eOperType.XREPORTSLIP)
            if (this.caps.CAPSCommand(rwRequest) != CMD_OK)
                callback.onOperationError("Ошибка выполнения команды")
        }
    }

    /**
     * Unlike the other operations, this one does not run inside executeOperation; it stores the
     * callback itself, so the PRINT_BY_RECEIPT_NO result reaches this caller.
     */
    override fun printCopy(callback: Callback) {
        // resultCommand reports through the callback field, so it must hold this caller before the
        // PRINT_BY_RECEIPT_NO result arrives.
        this.callback = callback
        transactionError = ""
        TitanApplication.instance.applicationModel.showInputStringDialog(
            "Введите номер чека",
            "",
            object : ApplicationModel.InputStringDialogHandlers {
                override fun onOk(value: String) {
                    TitanApplication.instance.applicationModel.hideInputStringDialog()
                    // An empty receipt number sends no command and ends the operation with an
                    // error.
                    if (value.isEmpty())
                        callback.onOperationError("Номер чека не указан!")
                    else {
                        val req = CAPS.CommandRequest(CAPS.eOperType.PRINT_BY_RECEIPT_NO)
                        req.setReceiptNum(value)
                        if (this@Caps.caps.CAPSCommand(req) != CMD_OK)
                            callback.onOperationError("Ошибка выполнения команды")
                    }


                }

                override fun onCancel() {
                    TitanApplication.instance.applicationModel.hideInputStringDialog()
                    callback.onOperationError("Отмена операции")
                }
            }
        )
    }

    override fun start() {
        transactionError = ""
        // The send's return code isn't checked here. The IS_CONFIGURED result reaches
        // resultCommand and is handled like the other non-money commands.
        this.caps.CAPSCommand(CAPS.CommandRequest(CAPS.eOperType.IS_CONFIGURED))
    }
}
