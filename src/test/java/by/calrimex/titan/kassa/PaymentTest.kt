package by.calrimex.titan.kassa

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.printmanager.PrintApp
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Paying a check on CHECK_CLOSE_SCREEN and printing through the print app.
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = TitanApplication.instance

    /** Logs in and opens a shift (cashier and address as the last opening left them in settings). */
    private fun start(): Device = Device(compose).start().apply {
        app.applicationSettings.apply {
            applicationMode = ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING; cashier = "Иванов"; cashierId = "1"; address = "Минск"
        }
        run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену")
    }

    private fun sent(cmd: String) = FiscalService.State.requests.filter { it.getString("cmd") == cmd }

    private fun journal() = db { app.db.journalDao().getAll() }.map { JSONObject(it.data) }

    private fun Device.closeButton(text: String) = compose.onNode(hasText(text) and hasClickAction())

    @Test
    fun payCheck() {
        val device = start()
        device.run("tap Продажа", "tap Добавить позицию", "type 12.5", "tap OK", "tap К оплате",
            "tap Доп.скидка:", "type 2.5", "tap OK", "tap Сертификат:", "type 3", "tap OK")
        assertTrue(device.texts().containsAll(listOf("К ОПЛАТЕ:", "10.00 р.", "Наличными:", "7.00 р.")))
        device.run("tap Электронный чек", "type 10", "tap OK")
        assertTrue(device.texts().contains("Сдача: 3.00 р."))
        device.run("tap Ок")
        // The next check: a new sale with no items.
        assertEquals(listOf("Продажа", "•••", "Добавить позицию"), device.texts())
        val sale = sent("sale").single()
        assertTrue(sale.getBoolean("e_doc"))
        val params = sale.getJSONObject("params")
        mapOf("sum" to "12.5", "discount_sum" to "2.5", "total_sum" to "10", "total_cash_sum" to "7",
            "total_cashless_sum" to "3", "total_other_sum" to "3", "cash_in_sum" to "10").forEach { (key, value) ->
            assertEquals(key, BigDecimal(value).compareTo(params.getString(key).toBigDecimal()), 0)
        }
        assertEquals("Товар", params.getJSONArray("items").getJSONObject(0).getString("name"))
        assertEquals(0, db { app.db.checkItemsDao().getAll() }.size)
        assertEquals(1, db { app.db.cashDocumentDao().getAll() }.size)

        device.run("back", "tap Возврат", "tap Добавить позицию", "type 5", "tap OK", "tap Возврат денег", "tap Бумажный чек")
        // After a refund: the shift screen, with the drawer's cash less the refund.
        assertTrue(device.texts().containsAll(listOf("НОМЕР СМЕНЫ: 1", "2.00 BYN")))
        assertEquals(5, sent("refund").single().getJSONObject("params").getInt("total_cash_sum"))
        assertEquals(listOf("sale" to 2, "refund" to 3), journal().map { it.getString("cmd") to it.getJSONObject("params").getInt("number") })
        assertEquals(2, db { app.db.cashDocumentDao().getAll() }.size)
    }

    @Test
    fun refusedCloseLeavesCheckToPayAgain() {
        val device = start()
        // Received cash below the cash due: a message, and the check can be closed again.
        device.run("tap Продажа", "tap Добавить позицию", "type 12.5", "tap OK", "tap К оплате", "tap Бумажный чек", "type 5", "tap OK")
        assertTrue(device.texts().contains("Сумма полученных наличных меньше суммы к оплате"))
        device.run("tap Ок")
        device.closeButton("Бумажный чек").assertIsEnabled()
        assertEquals(0, sent("sale").size)

        // A fiscal error (the drawer holds no cash to refund): the check stays, to be paid again.
        device.run("back", "tap Отменить чек", "back", "tap Возврат", "tap Добавить позицию", "type 20", "tap OK",
            "tap Возврат денег", "tap Бумажный чек")
        assertTrue(device.texts().contains("Недостаточно наличных в кассе"))
        device.run("tap ОК")
        device.closeButton("Бумажный чек").assertIsEnabled()
        assertEquals(1, db { app.db.checkItemsDao().getAll() }.size)
        assertEquals(0, journal().size)
        FiscalService.State.sums["deposit"] = BigDecimal("50.00")
        device.run("tap Бумажный чек")
        assertTrue(device.texts().contains("НОМЕР СМЕНЫ: 1"))
        assertEquals(listOf("refund"), journal().map { it.getString("cmd") })
    }

    @Test
    fun printing() {
        val device = start()
        app.applicationSettings.printEChecksOnScreen = true
        device.run("tap Продажа", "tap Добавить позицию", "type 12.5", "tap OK", "tap К оплате", "tap Бумажный чек", "type 12.5", "tap OK")
        // A printed check: the document PrintManager renders from the sale and the fiscal answer,
        // never on screen for a payment document.
        val data = journal().single().getJSONObject("params")
        val date = java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss", java.util.Locale.ROOT)
            .format(java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT).parse(data.getString("date"))!!)
        val paper = PrintApp.documents.single()
        assertTrue(paper.containsAll(listOf("{{C}}ПРОДАЖА", "{{C}}N док. ${data.getInt("number")}", "Товар", "12.50 x 1.000{{R}}=12.50",
            "ИТОГО К ОПЛАТЕ{{R}}12.50", "Наличными{{R}}12.50", "Кассир{{R}}Иванов", "{{C}}$date", "{{QR200}}${data.getString("uid")}")))
        assertEquals(false, PrintApp.onScreen.single())
        // The app went on after the PRINTED answer: the next check.
        assertEquals(listOf("Продажа", "•••", "Добавить позицию"), device.texts())

        // An electronic check: only its receipt link, shown on screen as the setting asks.
        device.run("tap Добавить позицию", "type 3", "tap OK", "tap К оплате", "tap Электронный чек", "type 3", "tap OK")
        val uid = journal().last().getJSONObject("params").getString("uid")
        assertEquals("{{QR250}}https://mch-test.receipts.example/$uid", PrintApp.documents.last().last())
        assertEquals(true, PrintApp.onScreen.last())
    }
}
