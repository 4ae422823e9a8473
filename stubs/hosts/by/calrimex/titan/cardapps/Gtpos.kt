// Stand-in for the GTPOS card app (package by.a3c.gtpos): its launcher activity takes the
// GTConnectOrder the app starts it with (TitanApplication.startActivityForResult) and answers with a
// GTConnectOrder: Status "Success" with ResultText, RRN and OriginalCode (the receipt code a later
// Reversal or CopyReceipt names), or Status "Error" with ResultText. Rule (CardApps): an amount whose
// kopecks are 99 (e.g. 12.99, the cashback included) is declined. RRNs and receipt codes come from its
// own counters; it keeps the day's receipts (CloseDay ends the day and names the ReportType asked for).
// Used by the start runner and the tests (CardApps), never by the app's own code.
package by.calrimex.titan.cardapps

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import mdd.libs.gtpos.connect.GTConnectOrder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class Gtpos : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val answer = answer(GTConnectOrder.getOrder(intent)?.map ?: hashMapOf())
        setResult(RESULT_OK, Intent().putExtra(GTConnectOrder.TAG_SERIALIZABLE, GTConnectOrder(answer)))
        finish()
    }

    companion object {
        const val PACKAGE = "by.a3c.gtpos"
        /** The day's receipts not reversed: receipt code to amount (minor units). */
        val receipts = LinkedHashMap<String, Long>()
        private var rrn = 0
        private var receipt = 0

        fun install() {
            receipts.clear(); rrn = 0; receipt = 0
            val component = ComponentName(PACKAGE, Gtpos::class.java.name)
            val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
            pm.installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; processName = PACKAGE }
            })
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }

        /** Runs GTPOS for each order the app has started and hands its result back to [activity]. */
        fun answerStarted(activity: Activity) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            while (app.peekNextStartedActivity()?.component?.packageName == PACKAGE) {
                val intent = app.nextStartedActivity
                val gtpos = Robolectric.buildActivity(Gtpos::class.java, intent).create().get()
                shadowOf(activity).receiveResult(intent, shadowOf(gtpos).resultCode, shadowOf(gtpos).resultIntent)
            }
        }

        private fun answer(order: Map<String, String>): HashMap<String, String> {
            val amount = (order["Amount"]?.toLongOrNull() ?: 0) + (order["Cashback"]?.toLongOrNull() ?: 0)
            fun error(text: String) = hashMapOf("Status" to "Error", "ResultText" to text)
            fun success(text: String, vararg more: Pair<String, String>) =
                hashMapOf("Status" to "Success", "ResultText" to text, *more)
            return when (val type = order["OperationType"]) {
                "Sale", "SaleWithCashback", "Return" -> {
                    if (amount <= 0) return error("Неверная сумма")
                    if (CardApps.declines(amount)) return error("Отказано").also { CardApps.did("declined $amount") }
                    val code = "%06d".format(++receipt)
                    if (type != "Return") receipts[code] = amount
                    CardApps.did(mapOf("Sale" to "sale", "SaleWithCashback" to "cash", "Return" to "refund")[type] + " $amount")
                    success("Одобрено", "Amount" to amount.toString(), "RRN" to "%012d".format(++rrn), "OriginalCode" to code)
                }
                "Reversal" -> {
                    val code = order["OriginalCode"].orEmpty()
                    if (receipts[code] != amount) return error("Чек не найден")
                    receipts.remove(code)
                    CardApps.did("reversal $amount")
                    success("Отмена выполнена", "Amount" to amount.toString(), "RRN" to "%012d".format(++rrn), "OriginalCode" to code)
                }
                "CloseDay" -> { val count = receipts.size; receipts.clear(); CardApps.did("close day ${order["ReportType"]}"); success("День закрыт, операций: $count") }
                "DayReport" -> { CardApps.did("report"); success("Отчет напечатан, операций: ${receipts.size}") }
                "CopyReceipt" -> {
                    val code = order["OriginalCode"].orEmpty()
                    if (code.toIntOrNull() !in 1..receipt) return error("Чек не найден")
                    CardApps.did("copy $code")
                    success("Копия напечатана")
                }
                else -> error("Неизвестная операция")
            }
        }
    }
}
