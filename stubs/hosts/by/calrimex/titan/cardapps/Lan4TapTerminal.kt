// Stand-in for the Lan-4Tap terminal (package org.lanter.hits) on 127.0.0.1:20501: takes one
// {"__class":"LANTER::Request","__object":{OperationCode, Amount (minor units), RRN, ReceiptReference}}
// a connection and answers, each JSON message in its own write, a LANTER::Notification (code 10,
// "Приложите карту", for a card operation) then a LANTER::Response: Status 1 done (with OperationCode,
// RRN, ReceiptReference), 3 declined, 8 receipt not found (a reversal needs a kept sale, a copy any
// receipt of the day). Approved sales (1), reversals (400) and refunds (500) take effect on the
// follow-up 814 request. Rule (CardApps): an amount whose kopecks are 99 is declined. RRNs and receipt
// references come from its own counters; close day (808) ends the day. Started only when a run asks
// (CardApps), stopped after. Used by the start runner and the tests, never by the app's own code.
package by.calrimex.titan.cardapps

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object Lan4TapTerminal {
    const val PACKAGE = "org.lanter.hits"
    const val PORT = 20501
    /** The day's sales kept (not reversed): receipt reference to amount. */
    private val sales = LinkedHashMap<String, Long>()
    private var rrn = 0
    private var reference = 0
    private var server: ServerSocket? = null

    fun start() {
        stop()
        sales.clear(); rrn = 0; reference = 0
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; processName = PACKAGE }
        })
        val socket = ServerSocket(PORT, 1, InetAddress.getLoopbackAddress())
        server = socket
        thread(isDaemon = true, name = "lan4tap") {
            while (!socket.isClosed) try { socket.accept().use { serve(it) } } catch (_: Exception) {}
        }
    }

    fun stop() {
        server?.close()
        server = null
    }

    private fun serve(connection: Socket) {
        val input = connection.getInputStream()
        val output = connection.getOutputStream()
        fun send(kind: String, body: JSONObject) {
            output.write(JSONObject().put("__class", "LANTER::$kind").put("__object", body).toString().toByteArray())
            output.flush()
            Thread.sleep(150)
        }
        fun read(): JSONObject? {
            val text = StringBuilder()
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) return null
                text.append(String(buffer, 0, count))
                runCatching { return JSONObject(text.toString()).getJSONObject("__object") }
            }
        }
        val request = read() ?: return
        val code = request.optInt("OperationCode")
        val amount = request.optLong("Amount")
        val ref = request.optString("ReceiptReference")
        val response = JSONObject().put("OperationCode", code)
        val status = when (code) {
            1, 500 -> if (amount <= 0 || CardApps.declines(amount)) 3 else 1
            400 -> if (ref in sales) 1 else 8
            805 -> if (ref.toIntOrNull() in 1..reference) 1 else 8
            802, 806, 807, 808 -> 1
            else -> 2
        }
        if (code in listOf(1, 500, 400)) send("Notification", JSONObject().put("Code", 10).put("Message", "Приложите карту"))
        if (status == 3) CardApps.did("declined $amount")
        if (status == 1 && code in listOf(1, 400, 500))
            response.put("RRN", "%012d".format(++rrn)).put("ReceiptReference", if (code == 400) ref else "%06d".format(++reference))
        send("Response", response.put("Status", status))
        if (status != 1) return
        when (code) {
            1, 400, 500 -> {
                if (read()?.optInt("OperationCode") != 814) return
                when (code) {
                    1 -> { sales[response.getString("ReceiptReference")] = amount; CardApps.did("sale $amount") }
                    400 -> CardApps.did("reversal ${sales.remove(ref)}")
                    else -> CardApps.did("refund $amount")
                }
            }
            808 -> { sales.clear(); CardApps.did("close day") }
            805 -> CardApps.did("copy $ref")
            else -> CardApps.did("report")
        }
    }
}
