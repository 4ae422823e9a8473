/*
 * Drives the settings menu, the cash desk, terminal and theme settings, the goods item screen and
 * the reports screen in Robolectric, tapping and toggling controls by their visible text through
 * Device. Each test then checks the current screen, the keys the screens wrote to the
 * "settings_pref" preferences, the goods table or pixels drawn from the window. The retail tests
 * start the RetailServer and wait in awaitSync until the goods table fills. The @After step stops
 * the service and the server so that neither is still running when the next test starts. Native
 * graphics mode is needed so that background() reads real drawn pixels.
 */
package by.calrimex.titan.kassa

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.services.RetailService
import by.calrimex.titan.kassa.ui.screens.Screens
import by.calrimex.titan.retailserver.RetailServer
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import mdd.libs.gtpos.connect.GTConnectOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The settings menu and screens, the goods item screen and the reports screen.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    /**
     * createEmptyComposeRule launches no activity of its own, so each test's Device.start()
     * provides the screen that the rule drives.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the current TitanApplication.instance and not a value captured
     * when the test object was built.
     */
    private val app get() = TitanApplication.instance
    /**
     * The tests read the keys the settings screens save straight from this file. Each default is
     * the opposite of the expected value, so a key that was never written fails its assertion.
     */
    private val prefs get() = app.getSharedPreferences("settings_pref", Context.MODE_PRIVATE)

    /**
     * Runs after every test, failed ones included, because kassaSettingsAreKeptAndTakeEffect
     * starts a server and turning on retail mode starts the service.
     */
    @After
    fun stop() {
        RetailService.stop()
        RetailServer.stop()
    }

    /**
     * The PIN 1234 is the one every test in this suite logs in with. play types it and leaves the
     * app on the shift screen.
     */
    private fun login(): Device = Device(compose).start().apply { play("type 1234") }

    /** Opens the shift from the shift screen in the mode without retail server (typed cashier and address). */
    private fun Device.openShift() = run(
        "tap ОТКРЫТЬ СМЕНУ", "tap не выбран", "tap Кассир:", "type Иванов", "tap Ок",
        "tap Изменить", "tap Адрес ТО:", "type г. Минск, ул. Ленина, 1", "tap Ок", "tap Открыть смену",
    )

    /** Waits up to 10 s for the retail service's first sync (a second after it starts) to bring the goods. */
    private fun awaitSync() {
        // This gives a 10000 ms budget polled every 100 ms, which is about 100 reads of the goods
        // table before the assertion fails with "no sync".
        val deadline = System.currentTimeMillis() + 10000
        // The db block runs its DAO calls against the app's database. The loop ends as soon as the
        // sync has saved any goods.
        while (db { goodsDao().getAllQuery() }.isEmpty()) {
            assertTrue("no sync", System.currentTimeMillis() < deadline); Thread.sleep(100)
        }
    }

    /** A card service's package (GTPOS) with a launcher activity, and nothing behind it. */
    private fun installGtpos() {
        // The component belongs to the installed package so that the launcher filter below
        // resolves to that package.
        val component = ComponentName("by.a3c.gtpos", "by.a3c.gtpos.Main")
        // The shadow package manager registers the package and activity without any APK. Intents
        // sent to it are only recorded, which lets the tests read them back.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = "by.a3c.gtpos"; applicationInfo = ApplicationInfo().apply { packageName = "by.a3c.gtpos" } })
            addActivityIfNotPresent(component)
            // A MAIN plus LAUNCHER filter makes the activity resolvable as the package's entry
            // point. The first test's menu, which was built without this package, has no terminal
            // entry.
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /** The colour the screen's background is drawn in. */
    private fun Device.background(): Int {
        val view = activity.window.decorView
        // The bitmap is the size of the decor view. ARGB_8888 keeps the full colour, so two themes
        // compare as different ints.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Samples the horizontal centre 4 px above the bottom edge. For a 480x800 view that is
        // pixel (240, 796).
        return bitmap.getPixel(view.width / 2, view.height - 4)
    }

    @Test
    fun settingsMenuOpensEachSettingsScreenAndShowsTheVersion() {
        val device = login()
        device.play("tap Настройки")
        // The list is compared exactly and in order, so any added or reordered menu entry fails
        // this check.
        assertEquals(listOf("Настройки", "Настройки кассы", "Дополнительно", "Отчеты", "Версия"), device.texts())
        device.play("tap Версия")
        assertTrue(device.texts().contains(BuildConfig.VERSION_NAME))
        device.run("tap Ок", "tap Дополнительно")
        assertEquals(Screens.ADDITIONAL_SETTINGS, app.currentScreen.value)
        // Turning retail mode on and leaving the screen adds the retail connection entry to the
        // menu. Turning it off at the next step removes the entry again.
        device.run("back", "tap Настройки кассы", "toggle Режим работы Retail Server касса", "back")
        assertTrue(device.texts().contains("Подключение к Retail серверу"))
        device.play("tap Подключение к Retail серверу")
        assertEquals(Screens.SETTINGS_RETAIL_SCREEN, app.currentScreen.value)
        device.run("back", "tap Настройки кассы", "toggle Режим работы Retail Server касса", "back")
        assertFalse(device.texts().contains("Подключение к Retail серверу"))
        device.play("back")
        // Back from the settings menu returns to the shift screen.
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
    }

    @Test
    fun kassaSettingsAreKeptAndTakeEffect() {
        // The server starts before login so that its URL and credentials are already in the
        // settings when retail mode is turned on.
        val server = RetailServer.start()
        val device = login()
        app.applicationSettings.apply {
            retailServerMode = 1; retailServerUrl = server.url
            cashServerId = server.cashServer.first; cashServerPassword = server.cashServer.second
        }
        device.run("tap Настройки", "tap Настройки кассы", "toggle Режим работы Retail Server касса")
        // The mode is saved as the enum's ordinal under "application_mode".
        assertEquals(ApplicationMode.RETAIL_SERVER_POS.ordinal, prefs.getInt("application_mode", 0))
        // awaitSync returns only once goods appear, which shows that the toggle started the retail
        // service.
        awaitSync() // the retail service started
        // The mode is turned off again before the other switches change. The maximum price is
        // entered by tapping its value 0.00 and typing 12.
        device.run(
            "toggle Режим работы Retail Server касса", "toggle Услуга", "toggle Ввод количества", "tap 0.00", "type 12", "tap OK",
            "toggle Выводить электронные чеки на экран", "toggle Печатать расширенный отчет при закрытии смены",
            "toggle Автоматически закрывать чек при оплате картой всей суммы",
        )
        assertEquals(ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING.ordinal, prefs.getInt("application_mode", 0))
        assertEquals(GoodsType.SERVICE.ordinal, prefs.getInt("default_goods_type", 0))
        assertTrue(prefs.getBoolean("request_quantity", false))
        // The typed 12 is stored as 1200, one hundred times the value. It is shown again as
        // "12.00" below.
        assertEquals(1200L, prefs.getLong("max_price", 0))
        assertTrue(prefs.getBoolean("print_echeck_on_screen", false))
        assertTrue(prefs.getBoolean("print_additional_report", false))
        // The toggle stores false here, so the setting was on before it.
        assertFalse(prefs.getBoolean("auto_close_check", true))

        device.run("back", "back")
        device.openShift()
        device.run("tap Настройки", "tap Настройки кассы")
        // With a shift open, the cash desk settings no longer list the retail mode switch.
        assertFalse(device.texts().contains("Режим работы Retail Server касса"))
        assertTrue(device.texts().contains("12.00"))
        device.run("back", "back", "tap Продажа", "tap Добавить позицию", "type 15")
        // The price entry checks the maximum price of 12.00. Typing 1 then 5 would make 15, so the
        // 5 is dropped and only 1 is left; the item later costs 1.00 р.
        assertFalse(device.texts().contains("15"))
        device.play("tap OK")
        // Because request_quantity is on, OK on the price asks for a quantity before adding the
        // item.
        assertTrue(device.texts().contains("Введите количество товара или услуги"))
        device.run("type 2", "tap OK")
        // The item is a service because default_goods_type was set to SERVICE, and it is in no
        // section because none was given. Its quantity is 2.000 at 1.00 р.
        assertTrue(device.texts().containsAll(listOf("Без секции.  Услуга", "2.000 x ", "1.00 р.")))
    }

    @Test
    fun terminalSettingsAreKeptAndReadByTheCardService() {
        // The package must exist before login so that the settings menu offers the terminal
        // settings entry.
        installGtpos()
        val device = login()
        app.applicationSettings.applicationMode = ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING
        device.run("tap Настройки", "tap Настройки терминала", "toggle Выводить полный отчет при закрытии дня", "toggle Отключить терминал")
        assertFalse(prefs.getBoolean("full_report_close_day", true))
        // Both keys are read with the opposite default, so each toggle is proven to have written
        // its key.
        assertTrue(prefs.getBoolean("terminal_turned_off", false))
        device.run("back", "back")
        device.openShift()
        device.play("tap Операции")
        // While the terminal is turned off, the operations screen has no terminal entry.
        assertFalse(device.texts().contains("Терминал"))
        device.run("back", "tap Настройки", "tap Настройки терминала", "toggle Отключить терминал", "back", "back", "tap Операции", "tap Терминал", "tap ЗАКРЫТИЕ ДНЯ")
        // The close-day request is read back from the intent recorded on the activity. getOrder
        // parses its order, and !! fails the test if there is none.
        val order = GTConnectOrder.getOrder(shadowOf(device.activity).nextStartedActivityForResult.intent)!!.map
        assertEquals("CloseDay", order["OperationType"])
        // The short report is requested because the full close-day report was turned off earlier.
        assertEquals("ReportShort", order["ReportType"])
    }

    @Test
    fun lightThemeSwitchChangesTheThemeAndIsKept() {
        val device = login()
        device.run("tap Настройки", "tap Дополнительно")
        // The colour is captured before the switch, in the starting theme.
        val dark = device.background()
        device.play("toggle Светлая тема")
        // The switch is labelled as the light theme but is stored inverted, as
        // is_dark_theme_enabled.
        assertFalse(prefs.getBoolean("is_dark_theme_enabled", true))
        assertNotEquals(dark, device.background())
        device.run("back", "back", "tap Настройки", "tap Дополнительно", "toggle Светлая тема")
        assertTrue(prefs.getBoolean("is_dark_theme_enabled", false))
        // Toggling back restores exactly the same pixel colour.
        assertEquals(dark, device.background())
    }

    @Test
    fun goodsItemScreenChangesAndDeletesTheGoods() {
        val device = login()
        app.applicationSettings.applicationMode = ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING
        // The section is not set here, so the item screen shows "Номер секции: 0".
        db { goodsDao().save(GoodsEntity("P1", false, "", "Товар", 150, "", type = GoodsType.GOODS.ordinal, measure = "шт")) }
        device.openShift()
        // A long press on a reference entry opens the goods item screen.
        device.run("tap Продажа", "tap •••", "tap Справочник", "hold Товар")
        assertEquals(Screens.GOODS_ITEM_SCREEN, app.currentScreen.value)
        device.run("toggle Услуга", "tap Услуга", "tap Наименование товара", "type Хлеб", "tap Ок", "tap Номер секции: 0", "type 300", "tap OK")
        // 300 is outside the allowed 0 to 255 range, so an error is shown. The message text is
        // matched exactly as it appears on screen.
        assertTrue(device.texts().contains("Номер серкции должен быть в диапазоне от 0 до 255"))
        // The edit is cancelled and 200 is entered, which is in range. The last Ок saves the item.
        device.run("tap Ок", "tap Отменить", "tap Номер секции: 0", "type 200", "tap OK", "tap Ок")
        // single() also checks that the save updated the existing row and did not add a second
        // one.
        val saved = db { goodsDao().getAllQuery() }.single()
        assertEquals(listOf("Хлеб", GoodsType.SERVICE.ordinal, 200), listOf(saved.name, saved.type, saved.section))
        // The search list shows the saved name at once.
        assertEquals(listOf("Поиск товара", "Хлеб"), device.texts())
        device.run("hold Хлеб", "tap Удалить")
        // Deleting from the long-press menu removes the row from the table and the entry from the
        // list.
        assertTrue(db { goodsDao().getAllQuery() }.isEmpty())
        assertEquals(listOf("Поиск товара"), device.texts())
    }

    @Test
    fun goodsItemScreenIsNotOpenedInRetailServerMode() {
        // awaitSync right after this start shows that the retail start leads to a sync that fills
        // the goods table.
        val device = Device(compose).start(retail = true)
        awaitSync()
        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену", "tap Продажа", "tap •••", "tap Справочник", "tap Продукты", "hold Хлеб")
        // In retail server mode a long press does nothing, and the app stays on the search screen.
        assertEquals(Screens.GOODS_SEARCH_SCREEN, app.currentScreen.value)
    }

    @Test
    fun reportsScreenIsReachedFromTheSettingsMenu() {
        val device = login()
        device.run("tap Настройки", "tap Отчеты")
        assertEquals(Screens.REPORTS_SCREEN, app.currentScreen.value)
        assertEquals(listOf("Отчеты", "Документы реализации"), device.texts())
        device.play("tap Документы реализации")
        // Opening the sales documents leaves the app on the reports screen.
        assertEquals(Screens.REPORTS_SCREEN, app.currentScreen.value)
        device.play("back")
        // Back from the reports goes to the settings menu, not the shift screen.
        assertEquals(Screens.SETTINGS_SCREEN, app.currentScreen.value)
    }
}
