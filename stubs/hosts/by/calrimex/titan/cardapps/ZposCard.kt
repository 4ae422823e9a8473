// Stand-in for a zPOS card app (package and process com.veldenia.zpos.card.BPC) that
// com.veldenia.zposapi's IPCClient binds with the action "<process>.ACTION_BIND": a Messenger taking
// what 1 with a Bundle (opType, Amount, RRN, CATI, RqUID) and answering to replyTo with the same arg2:
// GetAppInfo gets "appInfo"; the operations get StatusCode ("0" done), StatusDesc, RRN, CATI, Check and
// DocumentNumber. Rule (CardApps): an amount whose kopecks are 99 is declined (StatusCode "51"); a
// CustomerReversal needs a kept purchase with its RRN and amount; TechReversal cancels the operation of
// the RqUID it names. RRNs and document numbers come from its own counters; BatchClose ends the day.
// In one process Messenger.send hands it the client's own Message, which the client reads again after
// sending: it queues a copy. Used by the start runner and the tests (CardApps), never by the app's own
// code.
package by.calrimex.titan.cardapps

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.veldenia.zposextlib.ipc.AppInfo
import com.veldenia.zposextlib.ipc.OperationType
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ZposCard : Handler(Looper.getMainLooper()) {

    override fun sendMessageAtTime(msg: Message, uptimeMillis: Long) = super.sendMessageAtTime(Message.obtain(msg), uptimeMillis)

    override fun handleMessage(msg: Message) {
        msg.replyTo.send(Message.obtain(null, msg.what).apply { arg2 = msg.arg2; data = answer(msg.data) })
    }

    private class Operation(val type: OperationType, val rrn: String, val amount: Long)

    companion object {
        const val PACKAGE = "com.veldenia.zpos.card.BPC"
        private const val CATI = "10000001"
        /** The day's purchases kept (not reversed), by RRN. */
        private val purchases = LinkedHashMap<String, Operation>()
        /** The operations done, by RqUID, for TechReversal. */
        private val byRqUID = HashMap<String, Operation>()
        private var rrn = 0
        private var document = 0

        fun install() {
            purchases.clear(); byRqUID.clear(); rrn = 0; document = 0
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; processName = PACKAGE }
            })
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent("$PACKAGE.ACTION_BIND").setPackage(PACKAGE), ComponentName(PACKAGE, "$PACKAGE.CardService"),
                Messenger(ZposCard()).binder)
        }

        private fun answer(request: Bundle): Bundle {
            val result = Bundle()
            fun status(code: String, text: String) = result.apply { putString("StatusCode", code); putString("StatusDesc", text) }
            val type = request.getSerializable("opType") as OperationType
            val amount = Math.round(request.getDouble("Amount") * 100)
            when (type) {
                OperationType.GetAppInfo -> result.putSerializable("appInfo", AppInfo("zPOS BPC", """{"banks":[{"name":"БПЦ"}]}"""))
                OperationType.MerchandisePurchase, OperationType.Return, OperationType.CustomerReversal -> {
                    val original = if (type == OperationType.CustomerReversal) purchases[request.getString("RRN")] else null
                    when {
                        amount <= 0 -> status("13", "Неверная сумма")
                        CardApps.declines(amount) -> status("51", "Отказано").also { CardApps.did("declined $amount") }
                        type == OperationType.CustomerReversal && (original?.amount != amount || request.getString("CATI").let { !it.isNullOrEmpty() && it != CATI }) ->
                            status("25", "Операция не найдена")
                        else -> {
                            val operation = Operation(type, original?.rrn ?: "%012d".format(++rrn), amount)
                            if (type == OperationType.MerchandisePurchase) purchases[operation.rrn] = operation
                            if (original != null) purchases.remove(original.rrn)
                            byRqUID[request.getString("RqUID").orEmpty()] = operation
                            CardApps.did(mapOf(OperationType.MerchandisePurchase to "sale", OperationType.Return to "refund",
                                OperationType.CustomerReversal to "reversal")[type] + " $amount")
                            status("0", "Одобрено")
                            result.putString("RRN", operation.rrn)
                            result.putString("CATI", CATI)
                            result.putString("DocumentNumber", "%06d".format(++document))
                            result.putString("Check", "БПЦ\n${type}\n${"%.2f".format(amount / 100.0)} BYN\nRRN ${operation.rrn}")
                        }
                    }
                }
                OperationType.TechReversal -> {
                    val operation = byRqUID.remove(request.getString("RqUID").orEmpty())
                    if (operation?.type == OperationType.MerchandisePurchase) purchases.remove(operation.rrn)
                    CardApps.did("tech reversal")
                    status("0", "Операция отменена")
                }
                OperationType.BatchClose -> { purchases.clear(); CardApps.did("close day"); status("0", "День закрыт") }
                OperationType.Init -> { CardApps.did("open day"); status("0", "Инициализация выполнена") }
                OperationType.BatchInq -> { CardApps.did("report"); status("0", "Отчет напечатан") }
                else -> status("997", "Неизвестная операция")
            }
            return result
        }
    }
}
