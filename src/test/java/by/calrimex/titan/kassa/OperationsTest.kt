/*
 * Drives the operations screen through a Device with scripted "tap", "type" and "back" steps, then
 * checks each cash operation in up to four places: the requests the fiscal service received, the
 * journal rows, the cash documents in the database, and what the screen and PrintApp show. Every
 * test starts with operations(), which creates the device, writes the mode and cashier settings
 * and opens a shift. The deposit and sale helpers end by tapping "Операции" again, so the next
 * step always starts from the operations list. The helpers read state anew on each call, so an
 * assertion sees everything up to the last run.
 */
package by.calrimex.titan.kassa

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.printmanager.PrintApp
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The operations screen (SHIFT_SCREEN → "Операции").
@RunWith(RobolectricTestRunner::class)
class OperationsTest {
    /**
     * An empty compose rule sets no content of its own; the screen comes from whatever
     * Device.start launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Assigned only in operations(); a helper that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    /**
     * Matches by prefix, so a dialog whose text goes on after the message still counts.
     */
    private fun shows(text: String) = device.texts().any { it.startsWith(text) }

    /** Logs in, opens a shift (cashier preset, no retail server) and opens "Операции". */
    private fun operations() {
        device = Device(compose).start()
        TitanApplication.instance.applicationSettings.apply {
            // Written after the device starts but before the shift is opened, so the opening uses
            // this cashier and address.
            applicationMode = ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING; cashier = "Иванов"; cashierId = "1"; address = "г. Минск"
        }
        // Each step acts on the screen the previous one led to, so the order cannot change.
        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену", "tap Операции")
    }

    private fun deposit(sum: String) = device.run("tap Внесение денег в кассу", "type $sum", "tap OK", "tap Операции")

    /** A sale of one item paid with exactly its price in cash, then back to "Операции". */
    private fun sale(price: String) = device.run("back", "tap Продажа", "tap Добавить позицию", "type $price", "tap OK",
        "tap К оплате", "tap Бумажный чек", "type $price", "tap OK", "back", "tap Операции")

    /**
     * optString gives "" for a request without "cmd", so such requests are skipped rather than
     * throwing.
     */
    private fun requests(cmd: String) = FiscalService.State.requests.filter { it.optString("cmd") == cmd }

    /**
     * The tests take last() as the newest entry, so they rely on getAll returning rows in
     * insertion order.
     */
    private fun journal() = db { journalDao().getAll() }.map { JSONObject(it.data) }

    private fun cashDocuments() = db { cashDocumentDao().getAll() }.map { JSONObject(it.body) }

    @Test
    fun deposit() {
        operations()
        // A zero sum is rejected on screen; the assertion at 55 shows it never reached the fiscal
        // service.
        device.run("tap Внесение денег в кассу", "type 0", "tap OK")
        assertTrue(shows("Сумма не может быть равна нулю"))
        device.run("tap ОК", "tap Внесение денег в кассу", "type 100", "tap OK")
        assertEquals(1, requests("deposit").size)
        // The sum goes out as "100", not "100.00".
        assertEquals("100", requests("deposit")[0].getJSONObject("params").getString("sum"))
        assertEquals("deposit", journal().last().getString("cmd"))
        assertEquals(true, cashDocuments().last().getBoolean("IsDeposit"))
        assertEquals(100, cashDocuments().last().getInt("TotalSum"))
        // After a deposit the drawer balance is on screen, which is why deposit() taps "Операции"
        // to get back.
        assertTrue(device.texts().contains("100.00 BYN"))
    }

    @Test
    fun withdraw() {
        operations()
        deposit("100")
        // Withdrawing 30 from the 100 deposited leaves 70, as checked at 72.
        device.run("tap Изъятие денег из кассы", "type 30", "tap OK")
        assertEquals("30", requests("withdraw")[0].getJSONObject("params").getString("sum"))
        assertEquals("withdraw", journal().last().getString("cmd"))
        assertEquals(false, cashDocuments().last().getBoolean("IsDeposit"))
        assertEquals(30, cashDocuments().last().getInt("TotalSum"))
        assertTrue(device.texts().contains("70.00 BYN"))
        // More than the drawer holds: the fiscal service's refusal is told, nothing is kept.
        device.run("tap Операции", "tap Изъятие денег из кассы", "type 500", "tap OK")
        assertTrue(shows("Недостаточно наличных в кассе"))
        // Two entries each: the deposit and the 30 withdrawal; the refused 500 adds none.
        assertEquals(2, journal().size)
        assertEquals(2, cashDocuments().size)
    }

    @Test
    fun issuingCash() {
        operations()
        deposit("50")
        // Unlike the withdrawal, 1000 against 50 is refused before any request is sent, as 86
        // checks.
        device.run("tap Выдача наличных", "type 1000", "tap OK")
        assertTrue(shows("Недостаточно средств в кассе"))
        assertTrue(requests("issuing_cash").isEmpty())
        device.run("tap ОК", "tap Выдача наличных", "type 20", "tap OK")
        assertTrue(shows("Выдача денег прошла успешно"))
        assertEquals("20", requests("issuing_cash")[0].getJSONObject("params").getString("sum"))
        assertEquals("issuing_cash", journal().last().getString("cmd"))
        assertEquals("IssuingCash", cashDocuments().last().getString("Type"))
        device.run("tap ОК")
        // 50 deposited less 20 issued gives 30.00.
        assertTrue(device.texts().contains("30.00 BYN"))
    }

    @Test
    fun controlTape() {
        operations()
        device.run("tap Вывод контрольной ленты", "tap НА ЭКРАН")
        assertTrue(shows("Нет записей в журнале операций"))
        // ОТМЕНА closes the screen-or-printer choice without printing, as 103 confirms.
        device.run("tap ОК", "tap ОТМЕНА")
        assertTrue(shows("Вывод контрольной ленты"))
        assertTrue(PrintApp.documents.isEmpty())
        deposit("100")
        device.run("tap Вывод контрольной ленты", "tap НА ЭКРАН")
        val tape = PrintApp.documents.last()
        // The tape holds PrintApp's markup tokens, so matching includes them.
        assertTrue(tape.contains("{{C}}КОНТРОЛЬНАЯ ЛЕНТА") && tape.contains("{{C}}ВНЕСЕНИЕ") && tape.contains("Сумма{{R}}100.00"))
        assertTrue(PrintApp.onScreen.last())
        device.run("tap Вывод контрольной ленты", "tap НА ПРИНТЕР")
        // PrintApp.onScreen records, per document, whether it went to the screen; the printer
        // choice gives false.
        assertEquals(false, PrintApp.onScreen.last())
        assertTrue(shows("Вывод контрольной ленты"))
    }

    @Test
    fun xReport() {
        operations()
        deposit("100")
        // Cancelling the choice sends no x_report request.
        device.run("tap Вывод Х-Отчета", "tap ОТМЕНА")
        assertTrue(requests("x_report").isEmpty())
        device.run("tap Вывод Х-Отчета", "tap НА ПРИНТЕР")
        assertTrue(shows("Х-Отчет успешно сформирован"))
        assertEquals(false, requests("x_report").last().getBoolean("print_on_screen"))
        // The report counts one deposit of 100.00.
        assertTrue(PrintApp.documents.last().contains("Внесения: 1{{R}}100.00"))
        device.run("tap ОК", "tap Вывод Х-Отчета", "tap НА ЭКРАН")
        assertEquals(true, requests("x_report").last().getBoolean("print_on_screen"))
        assertTrue(PrintApp.onScreen.last())
        device.run("tap ОК")
        assertTrue(shows("Вывод Х-Отчета"))
    }

    @Test
    fun rollback() {
        operations()
        device.run("tap Аннулирование последнего чека")
        assertTrue(shows("Журнал операций пуст"))
        device.run("tap ОК")
        sale("3")
        // The sale's fiscal number, used to check the confirmation text and the rollback
        // parameters.
        val number = journal().last().getJSONObject("params").getInt("number")
        device.run("tap Аннулирование последнего чека")
        // Only the start and end are fixed; the middle of the line is not checked.
        assertTrue(device.texts().any { it.startsWith("Аннулировать чек?\nЧек № $number ") && it.endsWith("на 3.00 р.") })
        device.run("tap Аннулировать")
        val params = requests("rollback").single().getJSONObject("params")
        assertEquals(number, params.getInt("check_number"))
        assertEquals("3", params.getString("total_cash_sum"))
        assertEquals("rollback", journal().last().getString("cmd"))
        assertEquals("Cancellation", cashDocuments().last().getString("Type"))
        // CanceledDocNumber is stored as a string, hence the string template.
        assertEquals("$number", cashDocuments().last().getString("CanceledDocNumber"))
        device.run("tap Операции", "tap Аннулирование последнего чека")
        // The last check is already annulled, so a second rollback is refused.
        assertTrue(shows("Последний чек уже аннулировался"))
        device.run("tap ОК")
        deposit("10")
        device.run("tap Аннулирование последнего чека")
        // Once a deposit follows the check, the last journal entry is not a check and rollback is
        // forbidden; 154 confirms no new request.
        assertTrue(shows("Аннулирование запрещено!"))
        assertEquals(1, requests("rollback").size)
    }

    @Test
    fun copy() {
        operations()
        deposit("10")
        device.run("tap Печать копии чека")
        // A journal that holds only a deposit has no checks to copy.
        assertTrue(shows("Журнал операций не содержит чеков"))
        device.run("tap ОК")
        sale("3")
        sale("5")
        device.run("tap Печать копии чека")
        val checks = device.texts().filter { it.startsWith("Чек № ") }
        assertEquals(2, checks.size)
        // Newest first: the 5.00 sale, then the 3.00 one.
        assertTrue(checks[0].endsWith("на 5.00 р.") && checks[1].endsWith("на 3.00 р."))
        val printed = PrintApp.documents.size
        // Tapping the older 3.00 entry prints exactly one new document.
        device.run("tap ${checks[1]}")
        val copy = PrintApp.documents.last()
        assertEquals(printed + 1, PrintApp.documents.size)
        assertTrue(copy.contains("{{C}}КОПИЯ ЧЕКА") && copy.contains("ИТОГО К ОПЛАТЕ{{R}}3.00"))
        // The journal is deposit, sale 3, sale 5, so index 1 is the sale whose number the copy
        // must carry.
        assertTrue(copy.contains("{{C}}N док. ${journal()[1].getJSONObject("params").getInt("number")}"))
    }
}
