/*
 * Drives TitanPosMobile end to end on the Robolectric application. Each request is built with
 * createRequest and sent with sendRequest. The tests then check the JSON answer's status, message
 * and data, plus the commands recorded in FiscalService.State.requests and the documents collected
 * by PrintApp. The statuses seen are 0 for success, 1 for a refusal and 12 for a service error.
 * Tests that print or open a shift first authorize with PIN 1234, so the order of calls within a
 * test matters.
 */
package by.calrimex.titanpos

import android.os.Looper
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.printmanager.PrintApp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The titanpos library's createRequest / sendRequest against the fiscal service stand-in.
@RunWith(RobolectricTestRunner::class)
class TitanPosMobileTest {

    /**
     * Runs before every test so both hosts are installed anew, and the checks that no request
     * reached the service depend on this fresh start.
     */
    @Before
    fun installHosts() {
        FiscalService.install()
        PrintApp.install()
    }

    // Sends one request and waits for its answer, running the print app and the main looper meanwhile.
    private fun send(cmd: String, params: JSONObject = JSONObject()): JSONObject {
        // Lets the handler hand over the response whatever thread it runs on, while the polling
        // loop below reads it.
        val finished = AtomicReference<JSONObject>()
        runBlocking {
            TitanPosMobile.sendRequest(RuntimeEnvironment.getApplication(), TitanPosMobile.createRequest(cmd, params),
                object : TitanPosMobile.Handlers {
                    override suspend fun onRequestFinished(request: JSONObject, response: JSONObject) = finished.set(response)
                })
        }
        // Waits at most five seconds; if no answer arrives by then, the caller gets whatever was
        // stored, which may be nothing.
        val deadline = System.currentTimeMillis() + 5000
        while (finished.get() == null && System.currentTimeMillis() < deadline) {
            // Each pass lets the print app act on pending jobs and drains the main looper, since
            // an answer can wait on either.
            PrintApp.printStarted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return finished.get()
    }

    @Test
    fun unknownCommandIsRefusedBeforeTheService() {
        val response = send("open_drawer")
        assertEquals(1, response.getInt("status"))
        assertEquals("Команда не поддерживается", response.getString("message"))
        // Shows that the library refuses the command itself, so nothing is recorded by the
        // service.
        assertTrue(FiscalService.State.requests.isEmpty())
    }

    @Test
    fun fiscalCommandReachesTheServiceAndItsDataComesBack() {
        val response = send("device_info")
        assertEquals(0, response.getInt("status"))
        assertEquals("Success", response.getString("message"))
        assertEquals("SN0000001", response.getJSONObject("data").getString("serial_number"))
        assertEquals("device_info", FiscalService.State.requests.single().getString("cmd"))
    }

    @Test
    fun serviceErrorIsMappedToStatus12WithItsText() {
        val response = send("auth", JSONObject().put("pin", "9999"))
        assertEquals(12, response.getInt("status"))
        // The message keeps the service's own error code, here 27, in parentheses after its text.
        assertEquals("Неверный PIN-код (27)", response.getString("message"))
    }

    @Test
    fun authSendsDocumentsAndTelemetryAfterSuccess() {
        assertEquals(0, send("auth", JSONObject().put("pin", "1234")).getInt("status"))
        // Shows that one successful auth leads to three service commands, in exactly this order.
        assertEquals(listOf("auth", "send_documents", "send_telemetry"), FiscalService.State.requests.map { it.getString("cmd") })
    }

    @Test
    fun libraryChecksRefuseBadRequestsWithoutAskingTheService() {
        // Each command lacks or misstates a required parameter, so the library's own check
        // answers.
        assertEquals("Не указан PIN", send("auth").getString("message"))
        assertEquals("Не указан кассир", send("open_shift").getString("message"))
        assertEquals("Неверно задана сумма", send("deposit", JSONObject().put("sum", -1)).getString("message"))
        assertTrue(FiscalService.State.requests.isEmpty())
    }

    @Test
    fun printableCommandIsRenderedAndHandedToThePrintApp() {
        send("auth", JSONObject().put("pin", "1234"))
        send("open_shift", JSONObject().put("cashier", "Иванов"))
        val response = send("deposit", JSONObject().put("sum", "12.50"))
        assertEquals(0, response.getInt("status"))
        assertTrue(response.getBoolean("printed"))
        val document = PrintApp.documents.single()
        assertTrue(document.contains("{{C}}ВНЕСЕНИЕ"))
        assertTrue(document.contains("{{C}}N док. ${response.getJSONObject("data").getInt("number")}"))
        // Checks the start and the end separately, so the test does not depend on how the amount
        // 12.50 is rendered between 12 and 50.
        assertTrue(document.any { it.startsWith("Сумма{{R}}12") && it.endsWith("50") })
        assertTrue(document.contains("Кассир{{R}}Иванов"))
    }

    @Test
    fun openShiftIsRefusedWhenTheServiceReportsItOpen() {
        send("auth", JSONObject().put("pin", "1234"))
        assertEquals(0, send("open_shift", JSONObject().put("cashier", "Иванов")).getInt("status"))
        val again = send("open_shift", JSONObject().put("cashier", "Иванов"))
        assertEquals(1, again.getInt("status"))
        assertEquals("Смена уже открыта", again.getString("message"))
    }

    @Test
    fun saleWhoseSumsDisagreeIsRefused() {
        val item = JSONObject().put("name", "Хлеб").put("barcode", "4810000000001").put("section", 1)
            .put("price", "2.50").put("quantity", "2.000").put("sum", "5.00").put("total_sum", "5.00")
        val sale = JSONObject().put("items", JSONArray().put(item)).put("sum", "5.00").put("total_sum", "5.00")
            .put("total_cash_sum", "4.00").put("total_cashless_sum", "0.00")
        // Payments are 4.00 cash plus 0.00 cashless, 4.00 in all, against a total of 5.00. Once
        // the item's sum becomes 5.50 against 2.50 × 2.000 = 5.00, the line error is reported
        // instead while payments still disagree, so line checks run first.
        assertEquals("Неверно распределены суммы оплат", send("sale", sale).getString("message"))
        item.put("sum", "5.50")
        assertEquals("Строка 1: Неверно задана стоимость товара", send("sale", sale).getString("message"))
    }
}
