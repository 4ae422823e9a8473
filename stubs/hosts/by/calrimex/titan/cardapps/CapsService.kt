// Stand-in for the CAPS payment service (package ru.valvaza.capsservice, service
// ru.valvaza.capsservice.CAPSService) that ru.valvaza.capsapi's CAPSServiceAPI binds by its component:
// a Messenger taking MSG_REQUEST (what 1) request Bundles and answering each to replyTo with
// MSG_RESPONSE (what 2): operationResult.OperType (the request's type), ErrCode, and for SALE, CASH,
// REFUND and REVERSAL also RcHost ("00" approved), HostText, AMNT, RRN and RcptNum. An approved money
// operation waits for END_TRANSACTION: fiscal "1" keeps it, "0" drops it. Rule (CardApps): an amount
// whose kopecks are 99 is declined (RcHost "05"); a REVERSAL needs a kept sale with its RRN and
// amount. RRNs and receipt numbers come from its own counters; SHIFT_CLOSE ends the day. Used by the
// start runner and the tests (CardApps), never by the app's own code.
package by.calrimex.titan.cardapps

import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.valvaza.capsapi.paymentservice.CAPSServiceAPI

class CapsService : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        if (msg.what != CAPSServiceAPI.MSG_REQUEST) return
        msg.replyTo.send(Message.obtain(null, CAPSServiceAPI.MSG_RESPONSE).apply { data = answer(msg.data) })
    }

    private class Operation(val type: String, val rrn: String, val amount: Long, val receipt: String)

    companion object {
        const val PACKAGE = "ru.valvaza.capsservice"
        /** The day's sales kept (committed and not reversed), by RRN. */
        private val sales = LinkedHashMap<String, Operation>()
        private val receipts = HashSet<String>()
        /** The approved operation waiting for END_TRANSACTION. */
        private var open: Operation? = null
        private var rrn = 0
        private var receipt = 0

        fun install() {
            sales.clear(); receipts.clear(); open = null; rrn = 0; receipt = 0
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; processName = PACKAGE }
            })
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(PACKAGE, "$PACKAGE.CAPSService"), Messenger(CapsService()).binder)
            // A run is a new process: the client library's one connection a process starts afresh.
            CAPSServiceAPI::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        private fun answer(request: Bundle): Bundle {
            val type = request.getString("operationData.type").orEmpty()
            val result = Bundle()
            result.putString("operationResult.OperType", type)
            result.putInt("operationResult.ErrCode", 0)
            val amountText = request.getString("operationData.amount").orEmpty()
            val amount = amountText.replace(',', '.').toBigDecimalOrNull()?.movePointRight(2)?.toLong() ?: 0
            when (type) {
                "SALE", "CASH", "REFUND", "REVERSAL" -> {
                    val original = if (type == "REVERSAL") sales[request.getString("operationData.rrn")] else null
                    val (code, text) = when {
                        amount <= 0 -> "13" to "Неверная сумма"
                        CardApps.declines(amount) -> "05" to "Отказано"
                        type == "REVERSAL" && original?.amount != amount -> "25" to "Операция не найдена"
                        else -> "00" to "Одобрено"
                    }
                    if (code == "05") CardApps.did("declined $amount")
                    val operation = Operation(type, original?.rrn ?: if (code == "00") "%012d".format(++rrn) else "", amount,
                        if (code == "00") "%06d".format(++receipt) else "")
                    if (code == "00") open = operation
                    result.putString("operationResult.RcHost", code)
                    result.putString("operationResult.HostText", text)
                    result.putString("operationResult.AMNT", amountText)
                    result.putString("operationResult.RRN", operation.rrn)
                    result.putString("operationResult.RcptNum", operation.receipt)
                }
                "END_TRANSACTION" -> {
                    val operation = open ?: return result
                    open = null
                    if (request.getString("operationData.fiscal") != "1") return result
                    receipts.add(operation.receipt)
                    when (operation.type) {
                        "SALE" -> sales[operation.rrn] = operation
                        "REVERSAL" -> sales.remove(operation.rrn)
                    }
                    CardApps.did(operation.type.lowercase() + " ${operation.amount}")
                }
                "SHIFT_CLOSE" -> { sales.clear(); CardApps.did("close day") }
                "XREPORTSLIP" -> CardApps.did("report")
                "PRINT_BY_RECEIPT_NO" -> {
                    val number = request.getString("operationData.receipt").orEmpty()
                    if (number in receipts) CardApps.did("copy $number")
                    else result.putInt("operationResult.ErrCode", -103)
                }
                "IS_CONFIGURED" -> {}
                else -> result.putInt("operationResult.ErrCode", -103)
            }
            return result
        }
    }
}
