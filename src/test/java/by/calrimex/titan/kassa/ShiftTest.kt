/*
 * Covers login by PIN, the PIN change, the shift screen and opening and closing shifts, checked
 * against FiscalService.State. Tests set its fields (online, shiftOpened, authorized, sums and
 * counts) before acting, then read the requests it recorded, filtered by their "cmd". Further
 * checks use the app's journal and cash document tables and the lines in PrintApp.documents.
 * seedRetailData fills the users and cash server tables that a shift opening reads its cashier and
 * address from.
 */
package by.calrimex.titan.kassa

import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.db.retail.CashServerEntity
import by.calrimex.titan.kassa.db.retail.UserEntity
import by.calrimex.titan.kassa.domain.CashServer
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.models.ShiftScreenModel
import by.calrimex.titan.kassa.ui.screens.Screens
import by.calrimex.titan.printmanager.PrintApp
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import java.util.Date
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Log in, change the PIN, the shift screen, open and
// close a shift, test connection, date and time; against the fiscal service stand-in, whose shift_info
// notifications are what show the opened and the closed shift.
@RunWith(RobolectricTestRunner::class)
class ShiftTest {
    /**
     * createEmptyComposeRule launches no activity; Device.start() provides the screen that it
     * drives.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = TitanApplication.instance
    /**
     * The object that answers the app's fiscal requests. Tests set its flags to choose the answers
     * and read back its request log.
     */
    private val state = FiscalService.State

    /**
     * Keeps the relative order of the requests, so sent("withdraw", "close_shift") can check which
     * command came first.
     */
    private fun sent(vararg cmds: String) = state.requests.filter { it.getString("cmd") in cmds }

    /**
     * setScale(2) without a rounding mode turns "62.5" into "62.50". It throws ArithmeticException
     * if a value had more than two decimals to drop.
     */
    private fun money(json: JSONObject, key: String) = json.getString(key).toBigDecimal().setScale(2).toString()

    /**
     * Each failure message lists every text on screen, to show what was there instead.
     */
    private fun shows(device: Device, vararg texts: String) = texts.forEach { assertTrue("$it in ${device.texts()}", it in device.texts()) }

    /** A cash server whose cashier is in the users table, as the retail sync leaves them: the shift opens as it is. */
    private fun seedRetailData(cashierId: String = "1") = db {
        // Two users, so the cashier picker has a choice. An empty cashierId leaves the cash server
        // with no cashier.
        usersDao().save(UserEntity("1", name = "Иванов"))
        usersDao().save(UserEntity("2", name = "Петров"))
        // The row is keyed by CashServer.getCashServerId(). Its retailName and workingHours later
        // become the opening's object_info.
        cashServerDao().save(CashServerEntity(CashServer.getCashServerId(), cashierId = cashierId, address = "г. Брест, ул. Советская, 2",
            retailName = "Магазин", workingHours = "9-21"))
    }

    @Test
    fun pinLogsInThroughShiftInfoAndSyncAndAWrongPinIsToldAndCleared() {
        val device = Device(compose).start()
        // icon 1 is the show/hide eye, icon 2 the backspace key
        device.run("type 12", "icon 2")
        // After "12" and one backspace a single digit is left, shown hidden as "*".
        shows(device, "*")
        device.run("icon 1")
        // The eye icon shows the digit in plain text.
        shows(device, "1")
        device.run("type 111")
        // "111" makes the four digits 1111, which are sent at once and refused. The refusal
        // message is matched as shown, number included.
        shows(device, "1111", "Неверный PIN-код (27)")
        device.run("tap OK")
        // OK clears the entry and leaves the bare PIN pad.
        assertEquals(listOf("Введите PIN", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Сменить"), device.texts())
        device.run("type 1234")
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
        // Two auth requests were sent, the refused 1111 and then 1234, followed by shift_info and
        // sync for the closed shift.
        assertEquals(listOf("auth", "auth", "shift_info", "sync"), sent("auth", "shift_info", "sync").map { it.getString("cmd") })
    }

    @Test
    fun aFailedSyncIsToldAndStillLeadsToTheShiftScreen() {
        val device = Device(compose).start()
        // Going offline after start makes only the sync fail. The login still ends on the closed
        // shift screen after its message.
        state.online = false
        device.run("type 1234")
        shows(device, "Нет связи с сервером")
        device.run("tap OK")
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
        shows(device, "СМЕНА ЗАКРЫТА")
    }

    @Test
    fun changePinTellsAMismatchAndTheSamePinThenTheNewPinLogsIn() {
        val device = Device(compose).start()
        // Back leaves the change for the PIN pad as it was.
        device.run("tap Сменить", "type 1234", "back")
        // Backing out of the change leaves the pad as it was before.
        assertEquals(listOf("Введите PIN", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "Сменить"), device.texts())
        // A PUK digit typed wrong is taken back with the backspace key (icon 2).
        device.run("tap Сменить", "type 1234567", "icon 2", "type 78", "type 5678", "type 5679")
        shows(device, "Введенный повторно пин не совпадает с введенным первый раз")
        device.run("tap Повторить", "type 1234", "type 1234")
        // This refusal follows a set_pin request, because the recorded requests below include the
        // attempt with 1234.
        shows(device, "Новый PIN не может совпадать с предыдущим")
        device.run("tap Закрыть")
        shows(device, "Введите новый PIN")
        device.run("type 5678", "type 5678")
        shows(device, "PIN успешно изменен")
        device.run("tap Закрыть")
        shows(device, "Введите PIN", "Сменить")
        // Each set_pin request is reduced to its puk and pin params, in the order they were sent.
        assertEquals(listOf("12345678" to "1234", "12345678" to "5678"),
            sent("set_pin").map { it.getJSONObject("params").let { p -> p.getString("puk") to p.getString("pin") } })
        device.run("type 5678")
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
    }

    @Test
    fun anOpenShiftLogsInWithoutSyncAndTheShiftScreenShowsItAndLeadsOn() {
        val device = Device(compose).start()
        // The state reports shift 7 already open with cashier Петров, so the login takes the
        // open-shift path.
        state.shiftOpened = true; state.shiftNumber = 7; state.cashier = "Петров"
        // One deposit of 100 shows on the shift screen as "100.00 BYN".
        state.sums["deposit"] = 100.toBigDecimal(); state.counts["deposit"] = 1
        device.run("type 1234")
        // An open shift logs in without a sync request.
        assertTrue(sent("sync").isEmpty())
        shows(device, "НОМЕР СМЕНЫ: 7", "Петров", "100.00 BYN", "Ожидают отправки: 0", "Операции", "Продажа", "Возврат", "Тест связи", "Настройки")
        val clock = (app.screenModel as ShiftScreenModel).simpleDateFormat
        // Either the current minute or the one before is accepted, in case the minute changes
        // between drawing and checking.
        assertTrue(device.texts().any { it == clock.format(Date()) || it == clock.format(Date(System.currentTimeMillis() - 60000)) })
        // Each button opens its screen, and back returns to the shift screen before the next one
        // is tried.
        for ((button, screen) in listOf("Операции" to Screens.OPERATIONS_SCREEN, "Продажа" to Screens.CHECK_SCREEN, "Настройки" to Screens.SETTINGS_SCREEN)) {
            device.run("tap $button")
            assertEquals(screen, app.currentScreen.value)
            device.run("back")
            assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
        }
        device.run("tap Возврат")
        assertEquals(CheckMode.REFUND, app.applicationModel.currentCheckMode)
        // The refund mode is kept both in the model and as an ordinal in the check header row
        // "check_mode".
        assertEquals(CheckMode.REFUND.ordinal, db { checkHeaderDao().get("check_mode")?.valueInt })
    }

    @Test
    fun openShiftWithATypedCashierAddressAndDeposit() {
        val device = Device(compose).start()
        device.run("type 1234", "tap Настройки", "tap Настройки кассы", "toggle Режим работы Retail Server касса",
            "toggle Режим работы Retail Server касса", "back", "back",
            "tap ОТКРЫТЬ СМЕНУ", "tap Кассир:", "tap Кассир:", "type Сидоров С.С.", "tap Ок",
            "tap Изменить", "tap Адрес ТО:", "type г. Минск, ул. Ленина, 5", "tap Ок", "tap Сумма внесения:", "type 50", "tap OK", "tap Открыть смену")
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
        shows(device, "НОМЕР СМЕНЫ: 1", "Сидоров С.С.", "50.00 BYN")
        // single() checks that exactly one opening was sent. With a typed address its object_info
        // is empty.
        val open = sent("open_shift").single().getJSONObject("params")
        assertEquals(listOf("Сидоров С.С.", "г. Минск, ул. Ленина, 5", ""), listOf("cashier", "object_address", "object_info").map { open.getString(it) })
        // The deposit request carries the typed 50 as its sum.
        assertEquals(50, sent("deposit").single().getJSONObject("params").getInt("sum"))
        assertTrue(state.shiftOpened)
        assertEquals(listOf("Сидоров С.С.", "Сидоров С.С.", "г. Минск, ул. Ленина, 5"),
            app.applicationSettings.run { listOf(cashier, cashierId, address) })
        // The journal holds only the deposit, numbered 2 in its params.
        val journal = db { journalDao().getAll() }.single().toJsonObject()
        assertEquals("deposit", journal.getString("cmd"))
        assertEquals(2, journal.getJSONObject("params").getInt("number"))
        val document = JSONObject(db { cashDocumentDao().getAll() }.single().body)
        assertEquals(listOf("MoneyOrder", true, "50.00", "2"),
            listOf(document.get("Type"), document.get("IsDeposit"), money(document, "TotalSum"), document.get("Number")))
        // The printed lines are matched with their markup prefixes as the print document holds
        // them.
        assertTrue(PrintApp.documents.single().containsAll(listOf("{{C}}ВНЕСЕНИЕ", "{{C}}г. Минск, ул. Ленина, 5", "Сумма{{R}}50.00")))
    }

    @Test
    fun aCashierPickedFromTheUsersTableAndNoDepositWhenTheSumIsZero() {
        val device = Device(compose).start()
        seedRetailData(cashierId = "")
        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену")
        // With no cashier on the cash server, the opening is refused until one is picked.
        shows(device, "Не выбран кассир")
        device.run("tap ОК", "tap Кассир:")
        shows(device, "Иванов", "Петров")
        device.run("tap Петров", "tap Открыть смену")
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
        val open = sent("open_shift").single().getJSONObject("params")
        // object_info joins retailName and workingHours with a newline: "Магазин" and "9-21" give
        // "Магазин\n9-21".
        assertEquals(listOf("Петров", "г. Брест, ул. Советская, 2", "Магазин\n9-21"), listOf("cashier", "object_address", "object_info").map { open.getString(it) })
        // The picked user's id ("2" for Петров) is saved as the cashierId.
        assertEquals("2", app.applicationSettings.cashierId)
        // A zero deposit sum sends no deposit and writes neither a journal entry nor a cash
        // document.
        assertTrue(sent("deposit").isEmpty())
        assertTrue(db { journalDao().getAll() }.isEmpty())
        assertTrue(db { cashDocumentDao().getAll() }.isEmpty())
    }

    @Test
    fun closeShiftWithdrawsTheCashInAndPrintsTheExtendedReport() {
        val device = Device(compose).start()
        seedRetailData()
        // A 50 deposit and a 12.5 sale paid in cash with 20 leave 50 + 12.5 = 62.50 in the drawer.
        // The extended report is turned on before the close.
        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Сумма внесения:", "type 50", "tap OK", "tap Открыть смену",
            "tap Продажа", "tap Добавить позицию", "type 12.5", "tap OK", "tap К оплате", "tap Бумажный чек", "type 20", "tap OK", "tap Ок", "back",
            "tap Настройки", "tap Настройки кассы", "toggle Печатать расширенный отчет при закрытии смены", "back", "back", "tap ЗАКРЫТЬ СМЕНУ")
        // The close prompt shows the drawer sum and warns of an automatic withdrawal.
        shows(device, "СУММА ДЕНЕГ В КАССЕ:\n62.50 BYN\nБудет выполнено\nавтоматическое изъятие")
        device.run("tap ЗАКРЫТЬ СМЕНУ")
        shows(device, "СМЕНА ЗАКРЫТА")
        assertEquals(listOf("withdraw", "close_shift"), sent("withdraw", "close_shift").map { it.getString("cmd") })
        // The withdrawal sum is read raw from the JSON, where it is "62.5" and not "62.50".
        assertEquals("62.5", sent("withdraw").single().getJSONObject("params").get("sum").toString())
        assertFalse(state.shiftOpened)
        // After the close, the journal holds only the close_shift entry.
        assertEquals(listOf("close_shift"), db { journalDao().getAll() }.map { it.toJsonObject().getString("cmd") })
        // Sorting by the Timestamp strings puts the documents in the order they were made.
        val documents = db { cashDocumentDao().getAll() }.map { JSONObject(it.body) }.sortedBy { it.getString("Timestamp") }
        assertEquals(listOf("MoneyOrder", "Check", "MoneyOrder", "CashShift"), documents.map { it.getString("Type") })
        assertEquals(false, documents[2].get("IsDeposit"))
        assertEquals("62.50", money(documents[2], "TotalSum"))
        // The shift document counts the one sale of 12.50 and the 62.50 withdrawn at the close.
        assertEquals(listOf(1, "12.50", "62.50"), listOf(documents[3].getInt("SaleCount"), money(documents[3], "SaleSum"), money(documents[3], "WithdrawSum")))
        val report = PrintApp.documents.last()
        // The extended report is printed because the setting was turned on before closing.
        assertTrue(report.containsAll(listOf("{{C}}Расширенный отчет", "{{C}}N смены 1", "Наличные{{R}}12.50", "Товар{{R}}12.50", "Без секции{{R}}12.50")))
        // A refused opening leaves the closed shift's journal as it was
        state.authorized = false
        device.run("tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену")
        shows(device, "Требуется авторизация")
        // settle waits for the refused request to finish before the journal is read.
        device.settle()
        assertEquals(listOf("close_shift"), db { journalDao().getAll() }.map { it.toJsonObject().getString("cmd") })
    }

    @Test
    fun cancelKeepsTheShiftAndClosingWithoutCashOrTheSettingWithdrawsAndPrintsNoMore() {
        val device = Device(compose).start()
        seedRetailData()
        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену", "tap ЗАКРЫТЬ СМЕНУ")
        // With no deposit and no sale the drawer is 0.00, and the prompt has no withdrawal line.
        shows(device, "СУММА ДЕНЕГ В КАССЕ:\n0.00 BYN")
        device.run("tap ОТМЕНА")
        shows(device, "НОМЕР СМЕНЫ: 1")
        device.run("tap ЗАКРЫТЬ СМЕНУ", "tap ЗАКРЫТЬ СМЕНУ")
        shows(device, "СМЕНА ЗАКРЫТА")
        assertTrue(sent("withdraw").isEmpty())
        // Only one document is printed, the Z-report, because the extended report setting was not
        // turned on here.
        assertEquals(listOf(true), PrintApp.documents.map { "{{C}}Z-ОТЧЕТ" in it })
        // Without cash, the close writes the shift document but no withdrawal money order.
        assertEquals(listOf("CashShift"), db { cashDocumentDao().getAll() }.map { JSONObject(it.body).getString("Type") })
    }

    @Test
    fun testConnectionTellsTheAnswerAndUpdatesTheCrlOnlyWhenConnected() {
        val device = Device(compose).start()
        device.run("type 1234", "tap Тест связи")
        shows(device, "Связь с сервером установлена")
        device.run("tap Ок")
        // A successful connection test is followed by a CRL update.
        assertEquals(listOf("test_connection", "update_crl"), sent("test_connection", "update_crl").map { it.getString("cmd") })
        state.online = false
        device.run("tap Тест связи")
        shows(device, "Нет связи с сервером")
        // Offline, the CRL update is skipped, so the count stays at 1.
        assertEquals(1, sent("update_crl").size)
    }

    @Test
    fun theClockOpensTheSystemDateSettings() {
        val device = Device(compose).start()
        device.run("type 1234")
        // Taps whatever text the model's dateTime currently holds, so the test does not depend on
        // the clock.
        device.run("tap ${(app.screenModel as ShiftScreenModel).dateTime.value}")
        // The date settings intent is recorded on the application's shadow, not on the activity.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
