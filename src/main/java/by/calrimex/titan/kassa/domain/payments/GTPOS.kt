/*
 * Bridges the payment-service operations to an external GTPOS app by sending a GTConnectOrder of
 * string parameters in an Intent and mapping the returned order back onto the callback. Each
 * public operation builds a parameter map, usually inside executeOperation. launchOperation then
 * starts the target app's launcher activity for a result, and operationResultLauncher turns the
 * reply into either an error or a success carrying JSON. The custom reversal first collects an
 * amount and then a receipt number through two chained input dialogs before it launches.
 */
package by.calrimex.titan.kassa.domain.payments

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.models.ApplicationModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mdd.libs.gtpos.connect.GTConnectOrder
import org.json.JSONObject

class GTPOS() : PaymentService() {

    companion object {
        const val BASE_PACKAGE_NAME = "by.a3c.gtpos"
    }

    /**
     * Fixed purchase amount used by issuing: the operation is sent as a sale of this sum, and the
     * rest of the requested total is paid out as cashback.
     */
    private val PAID_SUM = BigDecimal(1.0).roundMoney()

    override fun id(): String = javaClass.simpleName

    private fun queryIntent(paymentParams: HashMap<String, String>): Intent {
        val intent = Intent()
        // Targets the launcher activity of the resolved package. If that package has no launch
        // intent, the !! throws, and launchOperation's catch reports this as a launch error.
        return intent.setClassName(gtposPackageName(), TitanApplication.instance.packageManager.getLaunchIntentForPackage(gtposPackageName())!!.component!!.className)
            .putExtra("GTConnectOrder", GTConnectOrder(paymentParams))
    }

    // First installed package whose name contains the base GTPOS package name, else the base name itself
    private fun gtposPackageName(): String {
        TitanApplication.instance.packageManager.getInstalledApplications(
            PackageManager.GET_META_DATA
        ).forEach {
            if (it.packageName.contains(BASE_PACKAGE_NAME)) {
                // This return exits gtposPackageName, not just the lambda, so only the first match
                // in the installed-applications order counts.
                return it.packageName
            }
        }
        return BASE_PACKAGE_NAME
    }

    // Formatted money with decimal and group separators stripped
    private fun amount(sum:BigDecimal):String =
        sum.formatMoney().replace(",", "").replace(".", "")

    /**
     * Amount is converted through amount(), so its format follows formatMoney with the separators
     * removed; currency is always BYN.
     */
    private fun paymentParams(operationType:String, sum:BigDecimal):HashMap<String, String> {
        return hashMapOf(
            "OperationType" to operationType,
            "Amount" to amount(sum),
            "Currency" to "BYN",
        )
    }

    /**
     * The outcome falls into one of three cases: no order could be read from the result Intent,
     * the reply has Status "Error", or it is treated as success.
     */
    private fun operationResultLauncher(result:ActivityResult) {
        val gtposResult = GTConnectOrder.getOrder(result.data);
        if (gtposResult == null) {
            callback.onOperationError("Не удалось получить ответ от GTPOS")
            return
        }

        if (gtposResult.map["Status"] == "Error") {
            val resultText = gtposResult.map["ResultText"]
            // An error reply with no ResultText, or an empty one, falls back to a generic
            // unknown-error message.
            callback.onOperationError(if (resultText.isNullOrEmpty()) "Ошибка: неизвестная ошибка" else resultText)
            return
        }

        // The success payload is every reply field serialized as a JSON string except PrintData,
        // and the message is ResultText or an empty string.
        callback.onOperationSuccess(
            JSONObject().apply {
                gtposResult.map.entries.forEach {
                    if (it.key == "PrintData") {
                        return@forEach
                    }
                    this.put(it.key, it.value)
                }
            }.toString(),
            gtposResult.map["ResultText"]?:""
        )
    }

    private fun launchOperation(params: HashMap<String, String>) {
        // Runs in the application's coroutine scope on Dispatchers.IO. Any exception while
        // building the Intent or starting the activity becomes an operation error instead of
        // propagating.
        TitanApplication.instance.launch {
            withContext(Dispatchers.IO) {
                try {
                    TitanApplication.instance.startActivityForResult(queryIntent(params)) {
                        operationResultLauncher(it)
                    }
                } catch (e: Exception) {
                    callback.onOperationError("Ошибка запуска GTPOS")
                }
            }
        }
    }

    override fun isIssuingSupport(): Boolean = true

    override fun issuing(sum: BigDecimal, callback: PaymentService.Callback) {
        executeOperation(callback) {
            // Totals at or below PAID_SUM are rejected, because the cashback would be zero or
            // negative.
            if (sum <= PAID_SUM) {
                callback.onOperationError("Минимальная сумма должна быть больше: " + PAID_SUM.formatMoney() + " р.")
                return@executeOperation
            }
            val params = paymentParams("SaleWithCashback", PAID_SUM)
            // Example: for a total of 50.00, Amount carries PAID_SUM (1.00) and Cashback carries
            // 49.00, each passed through amount().
            params["Cashback"] = amount((sum - PAID_SUM).roundMoney())
            launchOperation(params)
        }
    }

    override fun payment(sum: BigDecimal, callback: PaymentService.Callback) {
        executeOperation(callback) {
            launchOperation(paymentParams("Sale", sum))
        }
    }

    override fun refund(sum: BigDecimal, callback: PaymentService.Callback) {
        executeOperation(callback) {
            launchOperation(paymentParams("Return", sum))
        }
    }

    override fun reversal(paymentInfo: CheckHeaderEntity, callback: PaymentService.Callback) {
        executeOperation(callback) {
            val params = paymentParams("Reversal", paymentInfo.sum())
            // The original code comes from the stored payment JSON; optString yields an empty
            // string when the key is absent. The JSONObject constructor throws if paymentData is
            // not valid JSON.
            params["OriginalCode"] = JSONObject(paymentInfo.paymentData()).optString("OriginalCode")
            launchOperation(params)
        }
    }

    /**
     * Second step of the custom reversal. It fills OriginalCode into the map already built by
     * addAmountForReversal and only then runs the operation through executeOperation.
     */
    private fun addTicketNoForReversal(hashMap: HashMap<String, String>, callback: PaymentService.Callback) {
        TitanApplication.instance.applicationModel.showInputStringDialog("Введите номер чека", "",
            object: ApplicationModel.InputStringDialogHandlers {
                override fun onOk(value: String) {
                    // An empty entry ends the flow with an error, without reaching
                    // executeOperation.
                    if (value.isEmpty()) {
                        callback.onOperationError("Номер чека не может быть пустым")
                        return
                    }
                    hashMap["OriginalCode"] = value
                    TitanApplication.instance.applicationModel.hideInputStringDialog()
                    executeOperation(callback) {
                        launchOperation(hashMap)
                    }
                }

                override fun onCancel() {
                    TitanApplication.instance.applicationModel.hideInputStringDialog()
                    callback.onOperationError("Отмена операции")
                }
            })
    }

    /**
     * First step of the custom reversal. A positive amount is written into the map and then handed
     * on to the receipt-number prompt.
     */
    private fun addAmountForReversal(hashMap: HashMap<String, String>, callback: PaymentService.Callback) {
        TitanApplication.instance.applicationModel.showInputMoneyDialog("Введите сумму для отмены",
            object: ApplicationModel.InputDigitDialogHandlers {
            override fun onOk(value: BigDecimal) {
                // Zero and negative amounts are rejected, so no Amount is ever stored for them.
                if (value <= BigDecimal.ZERO) {
                    callback.onOperationError("Сумма должна быть больше нуля")
                    return
                }
                hashMap["Amount"] = amount(value)
                addTicketNoForReversal(hashMap, callback)
            }

            override fun onCancel() {
                TitanApplication.instance.applicationModel.hideInputDigitDialog()
                callback.onOperationError("Отмена операции")
            }
        })
    }

    /**
     * Starts with only OperationType and Currency; Amount and OriginalCode are added by the two
     * dialog steps in that order.
     */
    override fun reversalCustom(callback: PaymentService.Callback) {
        addAmountForReversal(
            hashMapOf(
                "OperationType" to "Reversal",
                "Currency" to "BYN",
                ),
            callback
        )
    }

    override fun closeDay(callback: PaymentService.Callback) {
        executeOperation(callback) {
            launchOperation(
                hashMapOf(
                    "OperationType" to "CloseDay",
                    "ReportType" to (if (TitanApplication.instance.applicationSettings.fullReportCloseDay) "ReportFull" else "ReportShort"),
                )
            )
        }
    }

    /**
     * Each pair is a display label plus the ReportType code that printReport forwards unchanged as
     * param.
     */
    override fun terminalReports(): MutableList<Pair<String, String>> {
        val retVal = mutableListOf<Pair<String, String>>()
        retVal.add(Pair("КРАТКИЙ ОТЧЕТ", "ReportShort"))
        retVal.add(Pair("ПОЛНЫЙ ОТЧЕТ", "ReportFull"))
        return retVal
    }

    override fun printReport(param: String, callback: PaymentService.Callback) {
        executeOperation(callback) {
            launchOperation(
                hashMapOf(
                    "OperationType" to "DayReport",
                    "ReportType" to param
                )
            )
        }
    }

    override fun printCopy(callback: PaymentService.Callback) {
        executeOperation(callback) {
            TitanApplication.instance.applicationModel.showInputStringDialog("Введите номер чека", "",
                object: ApplicationModel.InputStringDialogHandlers {
                    // The dialog is hidden before validation, so an empty receipt number closes it
                    // and reports an error; no CopyReceipt is sent.
                    override fun onOk(value: String) {
                        TitanApplication.instance.applicationModel.hideInputStringDialog()
                        if (value.isEmpty()) {
                            callback.onOperationError("Номер чека не может быть пустым")
                            return
                        }
                        launchOperation(
                            hashMapOf(
                                "OperationType" to "CopyReceipt",
                                "OriginalCode" to value
                            )
                        )
                    }

                    override fun onCancel() {
                        TitanApplication.instance.applicationModel.hideInputStringDialog()
                        callback.onOperationError("Отмена операции")
                    }
                })
        }
    }
}
