// Stand-in for the fiscal service app (package by.calrimex.titan.fiscalservice), which the app reaches
// through the titanpos library: a ContentProvider answering query(selection = request JSON) with one row
// of columns response (0 ok, 2 error) and description (the data JSON, or the error text). It keeps its
// own state (PIN and PUK, shift open or closed, shift and document numbers, shift sums) and computes
// every answer from the requests; after a change it broadcasts a shift_info notification.
// Used by the start runner and the tests, never by the app's own code.
package by.calrimex.titan.fiscalservice

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class FiscalService : ContentProvider() {

    /** The device's state; a new install starts from a closed shift and the factory PIN and PUK. */
    object State {
        var pin = "1234"
        var puk = "12345678"
        var authorized = false
        /** The next request is aborted (response 1), as when the device is busy; a "ready" notification follows later. */
        var abortNext = false
        var shiftOpened = false
        var shiftNumber = 0
        var documentNumber = 0
        var shiftOpenDate = ""
        var cashier = ""
        /** The trade object open_shift names; the device's printouts carry it. */
        var objectInfo = "Магазин №1"
        var objectAddress = "г. Минск, ул. Примерная, 1"
        /** False: the device can't reach the tax server (test_connection and sync are refused). */
        var online = true
        val sums = LinkedHashMap<String, BigDecimal>()
        val counts = LinkedHashMap<String, Int>()
        val requests = ArrayList<JSONObject>()

        fun reset() {
            pin = "1234"; puk = "12345678"; authorized = false; abortNext = false; shiftOpened = false
            shiftNumber = 0; documentNumber = 0; shiftOpenDate = ""; cashier = ""
            objectInfo = "Магазин №1"; objectAddress = "г. Минск, ул. Примерная, 1"; online = true
            sums.clear(); counts.clear(); requests.clear()
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val request = JSONObject(selection ?: "{}")
        State.requests.add(request)
        val cursor = MatrixCursor(arrayOf("response", "description"))
        if (State.abortNext) {
            State.abortNext = false
            cursor.addRow(arrayOf(1, ""))
            return cursor
        }
        try {
            cursor.addRow(arrayOf(0, answer(request.optString("cmd"), request.optJSONObject("params") ?: JSONObject()).toString()))
        } catch (e: Refused) {
            cursor.addRow(arrayOf(2, e.message))
        }
        return cursor
    }

    private class Refused(message: String) : Exception(message)

    private fun answer(cmd: String, params: JSONObject): JSONObject = when (cmd) {
        "device_info" -> deviceInfo()
        "shift_info" -> shiftInfo()
        "auth" -> {
            if (params.optString("pin") != State.pin) throw Refused("Неверный PIN-код (27)")
            State.authorized = true
            JSONObject()
        }
        "set_pin" -> {
            if (params.optString("puk") != State.puk) throw Refused("Неверный PUK-код (28)")
            if (params.optString("pin") == State.pin) throw Refused("Новый PIN-код совпадает со старым (29)")
            State.pin = params.optString("pin")
            JSONObject()
        }
        "sync", "test_connection" -> authorized { if (!State.online) throw Refused("Нет связи с сервером"); JSONObject() }
        "send_documents", "send_telemetry", "update_crl", "fiscal_service_info", "query",
        "lock_token", "unlock_token" -> authorized { JSONObject() }
        else -> authorized { shiftCommand(cmd, params) }
    }

    private fun authorized(block: () -> JSONObject): JSONObject {
        if (!State.authorized) throw Refused("Требуется авторизация")
        return block()
    }

    private fun shiftCommand(cmd: String, params: JSONObject): JSONObject {
        if (cmd == "open_shift") {
            if (State.shiftOpened) throw Refused("Смена уже открыта")
            State.shiftOpened = true
            State.shiftNumber++
            State.shiftOpenDate = now()
            State.cashier = params.optString("cashier")
            State.objectAddress = params.optString("object_address")
            State.objectInfo = params.optString("object_info")
            State.sums.clear(); State.counts.clear()
            return changed(document())
        }
        if (cmd !in setOf("close_shift", "x_report", "deposit", "withdraw", "issuing_cash", "sale", "refund",
                "cancellation", "correction", "rollback"))
            throw Refused("Неизвестная команда $cmd")
        if (!State.shiftOpened) throw Refused("Смена закрыта")
        val sum = sumOf(params, "sum")
        when (cmd) {
            "close_shift" -> {
                val report = shiftInfo().put("shift_close_date", now())
                State.shiftOpened = false
                return changed(document().also { doc -> report.keys().forEach { doc.put(it, report.get(it)) } })
            }
            "x_report" -> return header().also { doc -> shiftInfo().let { r -> r.keys().forEach { doc.put(it, r.get(it)) } } }
            "deposit" -> count("deposit", sum)
            "withdraw", "issuing_cash" -> {
                if (sum > cashIn()) throw Refused("Недостаточно наличных в кассе")
                count(cmd, sum)
            }
            "sale", "refund", "rollback" -> {
                val cash = sumOf(params, "total_cash_sum")
                val cashless = sumOf(params, "total_cashless_sum")
                val other = sumOf(params, "total_other_sum")
                val kind = if (cmd == "sale") "sales" else cmd
                if (cmd != "sale" && cash > cashIn()) throw Refused("Недостаточно наличных в кассе")
                count(kind, cash + cashless)
                add("${kind}_cash_sum", cash); add("${kind}_cashless_sum", cashless); add("${kind}_other_sum", other)
                if (cmd == "sale") {
                    if (State.counts["sales"] == 1) State.counts["first_sale_number"] = State.documentNumber + 1
                    State.counts["last_sale_number"] = State.documentNumber + 1
                }
            }
            "cancellation" -> count("cancellation", sumOf(params, "cancellation_sum"))
            "correction" -> count("correction", sumOf(params, "correction_sum"))
        }
        return changed(document())
    }

    private fun deviceInfo() = JSONObject()
        .put("organisation_unp", "190000001").put("organisation_name", "ООО \"Касса\"")
        .put("address", "г. Минск, ул. Примерная, 1").put("cash_register_id", "TK0000001")
        .put("serial_number", "SN0000001").put("is_prod_zone", false).put("zone", "test")
        .put("pin_min_length", 4).put("pin_max_length", 4).put("puk_min_length", 8).put("puk_max_length", 8)
        .put("model", "Titan").put("version", "1.0").put("label", "Titan").put("manufacturer", "Calrimex").put("type", "SKO")

    private fun shiftInfo(): JSONObject {
        val info = JSONObject().put("number", State.shiftNumber).put("shift_is_opened", State.shiftOpened)
            .put("shift_is_expired", false).put("shift_open_date", State.shiftOpenDate).put("cashier", State.cashier)
            .put("cash_in_sum", cashIn()).put("income_balance", cashIn()).put("currency", "BYN")
            .put("sales_sum", State.sums["sales"] ?: BigDecimal.ZERO)
        State.sums.forEach { (k, v) -> if (k != "sales") info.put(if (k.endsWith("_sum")) k else "${k}_sum", v) }
        State.counts.forEach { (k, v) -> info.put(if (k.endsWith("_number")) k else "${k}_count", v) }
        return info
    }

    // The document a fiscal operation makes: its number, uid and date, with the device's header.
    private fun document(): JSONObject {
        State.documentNumber++
        return header().put("number", State.documentNumber).put("uid", UUID.randomUUID().toString().replace("-", ""))
    }

    // What every printout of the device carries: the date, the cashier and the device's header.
    private fun header(): JSONObject {
        val info = deviceInfo()
        return JSONObject().put("date", now()).put("cashier", State.cashier).put("serial_number", info.get("serial_number"))
            .put("organisation_name", info.get("organisation_name")).put("object_info", State.objectInfo)
            .put("object_address", State.objectAddress).put("organisation_unp", info.get("organisation_unp"))
            .put("cash_register_id", info.get("cash_register_id"))
    }

    private fun changed(data: JSONObject): JSONObject {
        context?.sendBroadcast(Intent("by.calrimex.titan.FiscalService.notification")
            .putExtra("id", "shift_info").putExtra("message", shiftInfo().toString()))
        return data
    }

    private fun cashIn(): BigDecimal = (State.sums["deposit"] ?: BigDecimal.ZERO) + (State.sums["sales_cash_sum"] ?: BigDecimal.ZERO) -
        (State.sums["withdraw"] ?: BigDecimal.ZERO) - (State.sums["issuing_cash"] ?: BigDecimal.ZERO) -
        (State.sums["refund_cash_sum"] ?: BigDecimal.ZERO) - (State.sums["rollback_cash_sum"] ?: BigDecimal.ZERO)

    private fun count(kind: String, sum: BigDecimal) {
        State.counts[kind] = (State.counts[kind] ?: 0) + 1
        add(kind, sum)
    }

    private fun add(key: String, sum: BigDecimal) {
        State.sums[key] = ((State.sums[key] ?: BigDecimal.ZERO) + sum).setScale(2, RoundingMode.HALF_UP)
    }

    private fun sumOf(params: JSONObject, key: String) = params.optString(key, "0").replace(",", ".").toBigDecimal()

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Date())

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val PACKAGE = "by.calrimex.titan.fiscalservice"

        /** Installs the service's package and its provider in the running Robolectric app, from a new device state. */
        fun install(context: Context = RuntimeEnvironment.getApplication()) {
            State.reset()
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = PACKAGE; processName = PACKAGE }
            })
            Robolectric.setupContentProvider(FiscalService::class.java, PACKAGE)
        }
    }
}
