package by.calrimex.titan.kassa

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.cardapps.CardApps
import by.calrimex.titan.cardapps.Lan4TapTerminal
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Card payments through the one payment app the app finds: GTPOS, CAPS, zPOS and
// Lan-4Tap, each through its stand-in (CardApps; amounts ending in .99 are declined), with the card
// parts of opening and closing the day, cancelling, paying, issuing and annulling, and
// the terminal operations. What a stand-in did is in CardApps.done.
@RunWith(RobolectricTestRunner::class)
class CardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = CardApps.stop()

    private val app get() = TitanApplication.instance

    private fun Device.shows(vararg texts: String) = texts().let { shown -> texts.forEach { assertTrue("$it in $shown", it in shown) } }

    private fun sent(cmd: String) = FiscalService.State.requests.filter { it.getString("cmd") == cmd }

    private fun cardPayments() = db { app.db.checkHeaderDao()!!.getCardPayments() }

    /** Logs in and opens a shift with the card app [card] installed. */
    private fun start(card: String): Device = Device(compose).start(card = card).apply {
        app.applicationSettings.apply {
            applicationMode = ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING; cashier = "Иванов"; cashierId = "1"; address = "Минск"
        }
        run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену")
    }

    /** A sale of [price] paid all by card (auto-close is on: the check closes), then the shift screen. */
    private fun Device.cardSale(price: String) =
        run("tap Продажа", "tap Добавить позицию", "type $price", "tap OK", "tap К оплате", "tap Картой:", "tap OK", "back")

    /**
     * A refund check of 2.00 returned all to the card ([rrn]: the lines answering the service's
     * RRN question), kept with the check; with auto-close the check closes and the shift screen shows.
     */
    private fun Device.cardRefund(vararg rrn: String) {
        run("tap Возврат", "tap Добавить позицию", "type 2", "tap OK", "tap Возврат денег", "tap Картой:", "tap OK", *rrn)
        val refund = sent("refund").single().getJSONObject("params")
        assertEquals(0, "2".toBigDecimal().compareTo(refund.getString("total_cashless_sum").toBigDecimal()))
        assertEquals(1, refund.getJSONArray("card_payments").length())
    }

    /**
     * A card sale closes the check with its payment (kept for reversal), annulling it
     * reverses the payment; a declined card is told and nothing is kept; a part paid by card is
     * reversed when the check is cancelled.
     */
    private fun saleAndReversal(card: String, declined: String, openDay: List<String> = emptyList()) {
        val device = start(card)
        device.cardSale("12.5")
        val sale = sent("sale").single().getJSONObject("params")
        assertEquals(0, "12.5".toBigDecimal().compareTo(sale.getString("total_cashless_sum").toBigDecimal()))
        val payment = sale.getJSONArray("card_payments").getJSONObject(0)
        assertTrue(payment.getString("payment_info").startsWith(app.applicationModel.cardPaymentService!!.id() + "|{"))

        device.run("tap Операции", "tap Аннулирование последнего чека", "tap Аннулировать")
        device.shows("Оплата успешно отменена")
        device.run("tap ОК", "tap Продажа", "tap Добавить позицию", "type 20", "tap OK", "tap К оплате", "tap Картой:", "type 3.99", "tap OK")
        device.shows(declined, "0.00 р.")
        assertTrue(cardPayments().isEmpty())
        device.run("tap Ок", "tap Картой:", "type 5", "tap OK", "back")
        assertEquals(1, cardPayments().size)
        device.run("tap Отменить чек")
        assertTrue(cardPayments().isEmpty())
        assertEquals(1, sent("cancellation").size)
        assertEquals(openDay + listOf("sale 1250", "reversal 1250", "declined 399", "sale 500", "reversal 500"), CardApps.done)
    }

    /** A Lan-4Tap terminal that hangs up after its notification, with no response, is told and nothing is paid. */
    @Test
    fun lan4tap_noResponseIsNotPaid() {
        val device = start("lan4tap")
        Lan4TapTerminal.stop()
        // The port frees once the stand-in's accept thread has left, a moment after the close.
        var bound: ServerSocket? = null
        while (bound == null) bound = runCatching { ServerSocket(Lan4TapTerminal.PORT, 1, InetAddress.getLoopbackAddress()) }.getOrElse { Thread.sleep(50); null }
        bound.use { server ->
            thread(isDaemon = true) {
                server.accept().use {
                    it.getInputStream().read(ByteArray(8192))
                    it.getOutputStream().write(JSONObject().put("__class", "LANTER::Notification")
                        .put("__object", JSONObject().put("Code", 10).put("Message", "Приложите карту")).toString().toByteArray())
                }
            }
            device.run("tap Продажа", "tap Добавить позицию", "type 5", "tap OK", "tap К оплате", "tap Картой:", "tap OK")
            device.sees("Нет ответа от терминала")
        }
        assertTrue(cardPayments().isEmpty())
    }

    /** Closing the shift closes the terminal's day, and its answer is shown. */
    private fun Device.closeShift() {
        run("tap ЗАКРЫТЬ СМЕНУ", "tap ЗАКРЫТЬ СМЕНУ")
        assertTrue(CardApps.done.last().startsWith("close day"))
        run("tap Ок")
        shows("СМЕНА ЗАКРЫТА")
    }

    @Test
    fun gtpos_saleAndReversal() = saleAndReversal("gtpos", "Отказано")

    @Test
    fun caps_saleAndReversal() = saleAndReversal("caps", "Отказано")

    @Test
    fun zpos_saleAndReversal() = saleAndReversal("zpos", "Отказано", listOf("open day"))

    @Test
    fun lan4tap_saleAndReversal() = saleAndReversal("lan4tap", "Отклонено")

    @Test
    fun gtpos_terminal() {
        val device = start("gtpos")
        // Without auto-close the terminal's answer is shown and the check is closed by hand.
        app.applicationSettings.autoCloseCheck = false
        device.run("tap Продажа", "tap Добавить позицию", "type 7", "tap OK", "tap К оплате", "tap Картой:", "tap OK")
        device.shows("Одобрено", "7.00 р.")
        assertTrue(sent("sale").isEmpty())
        device.run("tap Ок", "tap Электронный чек", "back", "tap Возврат", "tap Добавить позицию", "type 2", "tap OK",
            "tap Возврат денег", "tap Картой:", "tap OK", "tap Ок", "tap Электронный чек")
        assertEquals(1, sent("refund").single().getJSONObject("params").getJSONArray("card_payments").length())
        device.run("tap Операции", "tap Терминал")
        device.shows("КРАТКИЙ ОТЧЕТ", "ПОЛНЫЙ ОТЧЕТ")
        device.run("tap ПОЛНЫЙ ОТЧЕТ", "tap ВОЗВРАТ", "type 3", "tap OK",
            "tap ОТМЕНА", "type 7", "tap OK", "tap Введите номер чека", "type 000001", "tap Ок",
            "tap КОПИЯ ЧЕКА", "tap Введите номер чека", "type 000009", "tap Ок")
        device.shows("Чек не найден")
        device.run("tap Ок", "tap ЗАКРЫТИЕ ДНЯ", "tap НАЗАД")
        // Issuing through the card (a sale with cashback), then registered with the fiscal service.
        device.run("tap Внесение денег в кассу", "type 10", "tap OK", "tap Операции", "tap Выдача наличных", "type 5", "tap OK", "tap ОК")
        assertEquals(1, sent("issuing_cash").size)
        assertEquals(listOf("sale 700", "refund 200", "report", "refund 300", "reversal 700", "close day ReportFull", "cash 500"), CardApps.done)
        // "Терминал" is offered only while the terminal is not turned off in the settings.
        app.applicationSettings.terminalTurnedOff = true
        device.run("tap Операции")
        assertFalse("Терминал" in device.texts())
        app.applicationSettings.terminalTurnedOff = false
        device.run("back")
        device.closeShift()
    }

    @Test
    fun caps_terminal() {
        val device = start("caps")
        device.cardSale("7")
        device.cardRefund()
        device.run("tap Операции", "tap Терминал", "tap X-ОТЧЕТ", "tap ВОЗВРАТ", "type 3", "tap OK",
            "tap ОТМЕНА", "type 7", "tap OK", "tap Введите RNN", "type 000000000001", "tap Ок",
            "tap КОПИЯ ЧЕКА", "tap Введите номер чека", "type 000001", "tap Ок", "tap ЗАКРЫТИЕ ДНЯ", "tap НАЗАД",
            "tap Внесение денег в кассу", "type 10", "tap OK", "tap Операции", "tap Выдача наличных", "type 5", "tap OK", "tap ОК")
        assertEquals(listOf("sale 700", "refund 200", "report", "refund 300", "reversal 700", "copy 000001", "close day", "cash 500"), CardApps.done)
        assertEquals(1, sent("issuing_cash").size)
        device.closeShift()
    }

    @Test
    fun zpos_terminal() {
        val device = start("zpos")
        device.cardSale("7")
        device.cardRefund("tap Введите RRN", "type 000000000001", "tap Ок")
        device.run("tap Операции", "tap Терминал", "tap ПРОМЕЖУТОЧНЫЙ ОТЧЕТ", "tap ВОЗВРАТ", "type 3", "tap OK",
            "tap Введите RRN", "type 000000000001", "tap Ок",
            "tap ОТМЕНА", "type 7", "tap OK", "tap Введите RRN", "type 000000000001", "tap Ок", "tap КОПИЯ ЧЕКА")
        // zPOS makes no copies, nor issues cash.
        device.shows("Операция не поддерживается")
        device.run("tap Ок", "tap ЗАКРЫТИЕ ДНЯ", "tap НАЗАД", "tap Выдача наличных")
        device.shows("Операция не поддерживается для установленного банковского ПО")
        assertEquals(listOf("open day", "sale 700", "refund 200", "report", "refund 300", "reversal 700", "close day"), CardApps.done)
        device.run("tap ОК", "back")
        device.closeShift()
    }

    @Test
    fun lan4tap_terminal() {
        val device = start("lan4tap")
        device.cardSale("7")
        device.cardRefund("tap Введите RRN", "type 000000000001", "tap Ок")
        val reference = JSONObject(cardPaymentData()).getString("ReceiptReference")
        device.run("tap Операции", "tap Терминал", "tap ТЕСТ СВЯЗИ С ХОСТОМ", "tap ВОЗВРАТ", "type 3", "tap OK",
            "tap Введите RRN", "type 000000000001", "tap Ок",
            "tap ОТМЕНА", "tap Введите номер отменяемого чека", "type $reference", "tap Ок",
            "tap КОПИЯ ЧЕКА", "tap Введите номер чека", "type $reference", "tap Ок", "tap ЗАКРЫТИЕ ДНЯ", "tap НАЗАД",
            "tap Выдача наличных")
        device.shows("Операция не поддерживается для установленного банковского ПО")
        assertEquals(listOf("sale 700", "refund 200", "report", "refund 300", "reversal 700", "copy $reference", "close day"), CardApps.done)
        device.run("tap ОК", "back")
        device.closeShift()
    }

    /** The payment data kept with the last sale's card payment (after "service id|"). */
    private fun cardPaymentData() = sent("sale").last().getJSONObject("params").getJSONArray("card_payments")
        .getJSONObject(0).getString("payment_info").substringAfter("|")
}
