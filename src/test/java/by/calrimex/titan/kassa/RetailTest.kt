/*
 * Covers the retail server connection settings and the RetailService sync against a RetailServer
 * that each test starts in-process. Sync runs off the test thread, so until() polls the database
 * and waitFor() polls the screen, each with a deadline that fails the test. pointAt() writes the
 * connection settings directly, skipping the screens, for tests that only need the sync to run.
 * stop() shuts down the service and the server after every test, so neither outlives it.
 */
package by.calrimex.titan.kassa

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.kassa.db.AppDatabase
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.CashServer
import by.calrimex.titan.kassa.services.RetailService
import by.calrimex.titan.kassa.ui.screens.Screens
import by.calrimex.titan.retailserver.RetailServer
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The retail server settings, and the sync with the retail server stand-in.
@RunWith(RobolectricTestRunner::class)
class RetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Getters look up the instance on each access, so they follow the application the current test
     * runs.
     */
    private val app get() = TitanApplication.instance
    private val settings get() = app.applicationSettings

    @After
    fun stop() {
        // @After runs even when a test fails, so a running sync loop or open server never reaches
        // the next test.
        RetailService.stop()
        RetailServer.stop()
    }

    /** Waits up to 10 s for the retail service to make [condition] true. */
    private fun until(condition: AppDatabase.() -> Boolean) {
        // A 10 s deadline polled every 100 ms, about 100 checks at most before "timed out".
        val deadline = System.currentTimeMillis() + 10000
        // db runs the condition against the AppDatabase on each pass.
        while (!db(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(100)
        }
    }

    private fun Device.waitFor(text: String) {
        // A 5 s deadline; settle() instead of sleep lets the UI handle pending work between
        // checks.
        val deadline = System.currentTimeMillis() + 5000
        while (texts().none { text in it }) {
            assertTrue("\"$text\" not shown: ${texts()}", System.currentTimeMillis() < deadline)
            settle()
        }
    }

    /**
     * The serial comes from the running server while the key is passed in, so a test can supply a
     * wrong one.
     */
    private fun pointAt(url: String, key: String, period: Int = 600) = settings.apply {
        applicationMode = ApplicationMode.RETAIL_SERVER_POS
        retailServerMode = 1
        retailServerUrl = url
        cashServerId = RetailServer.cashServer.first
        cashServerPassword = key
        cashServerPeriod = period
    }

    @Test
    fun retailSettingsAreTestedThenStoredAndTheSyncRestartsAfresh() {
        val server = RetailServer.start()
        val (serial, key) = server.cashServer
        // retail = false here, so the sync only begins once the settings are saved through the
        // screens.
        val device = Device(compose).start(retail = false)
        device.run("type 1234", "tap Настройки", "tap Настройки кассы", "toggle Режим работы Retail Server касса", "back")
        assertEquals(ApplicationMode.RETAIL_SERVER_POS, settings.applicationMode)
        // The period is first entered empty, then as 60, the lower bound the label gives.
        device.run(
            "tap Подключение к Retail серверу", "toggle ProxyServer",
            "toggle Адрес сервера:", "tap Адрес сервера", "type ${server.url}", "tap Ок",
            "toggle Серийный № кассового сервера:", "tap Серийный №", "type $serial", "tap Ок",
            "toggle Ключ кассового сервера:", "tap Ключ кассового сервера", "type $key", "tap Ок",
            "tap 600", "tap Периодичность (60-3600 сек):", "type", "tap Ок",
            "tap 600", "tap Периодичность (60-3600 сек):", "type 60", "tap Ок", "tap Сохранить"
        )
        device.waitFor("Подключение к Retail серверу установлено")
        // The connection test succeeded but nothing is stored yet; the values appear only after Ок
        // and Выйти, as 386 checks.
        assertEquals("", settings.cashServerId)

        // A row the restart must remove: the final until expects exactly the five synced ids.
        db { goodsDao().save(GoodsEntity(BigDecimal.ONE, GoodsType.GOODS).copy(id = "OLD")) }
        device.run("tap Ок", "tap Выйти")
        assertEquals(Screens.SETTINGS_SCREEN, app.currentScreen.value)
        assertEquals(listOf(1, server.url, serial, key, 60),
            listOf(settings.retailServerMode, settings.retailServerUrl, settings.cashServerId, settings.cashServerPassword, settings.cashServerPeriod))
        // The ids changed, so the restart clears the old data before its first sync.
        until { goodsDao().getAllQuery().map { it.id }.sorted() == listOf("P01", "P02", "P03", "P04", "P05") }
    }

    @Test
    fun connectionTestReportsAWrongKeyAndAnUnreachableServer() {
        val server = RetailServer.start()
        val device = Device(compose).start(retail = false)
        // A wrong key is in place before the screen opens, so Сохранить runs the connection test
        // with it.
        pointAt(server.url, "wrong-key")
        device.run("type 1234", "tap Настройки", "tap Подключение к Retail серверу", "tap Сохранить")
        device.waitFor("Неверный ключ кассового сервера")
        // With the server stopped, the same save now reports a connection failure.
        server.stop()
        device.run("tap Ок", "tap Сохранить")
        device.waitFor("Failed to connect")
    }

    @Test
    fun syncFillsTheShiftOpeningAndTheCatalogueThenUploadsTheCashDocuments() {
        val device = Device(compose).start(retail = true)
        // Users with an empty name are not counted.
        until { goodsDao().getAllQuery().size == 5 && discountDao().getAll().size == 2 && usersDao().getAll().count { it.name.isNotEmpty() } == 2 }
        // The !! fails the test if the sync stored no row for this cash server.
        val cashServer = db { cashServerDao().findById(CashServer.getCashServerId()) }!!
        assertEquals(listOf("U01", "г. Минск, ул. Садовая, 1", "Магазин Садовый", "Пн-Пт 9:00-21:00\nСб-Вс 10:00-18:00"),
            listOf(cashServer.cashierId, cashServer.address, cashServer.retailName, cashServer.workingHours))
        assertEquals(listOf("Напитки", "Продукты"), db { salesGroupDao().getAll().map { it.name }.sorted() })
        assertEquals(235, db { goodsDao().getAllQuery().first { it.id == "P02" }.price })
        assertEquals("1765000010000000000", db { metadataDao().get("GoodsReceiverPosition")?.value })

        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ")
        device.waitFor("Иванова А.")
        assertTrue(device.texts().containsAll(listOf("Наименование ТО: Магазин Садовый", "Адрес ТО: г. Минск, ул. Садовая, 1")))
        // The opening deposit of 10 and the sale below make the two cash documents awaited at 420.
        device.run("tap Сумма внесения:", "type 10", "tap OK", "tap Открыть смену")
        device.run("tap Продажа", "tap •••", "tap Справочник", "tap Напитки", "tap Вода", "tap К оплате", "tap Бумажный чек", "tap OK")
        until { cashDocumentDao().getAll().size == 2 }

        // Running a session directly uploads both documents and clears the table, as 423 checks.
        CashServer.startSession()
        assertEquals(0, db { cashDocumentDao().getAll().size })
        // Upload order follows creation: the deposit first, then the check.
        assertEquals(listOf("MoneyOrder", "Check"), RetailServer.documents.values.map { it.getString("Type") })
        val line = RetailServer.documents.values.last().getJSONArray("Lines").getJSONObject(0)
        // P03 is the item picked as "Вода" from the "Напитки" group.
        assertEquals("P03", line.getJSONObject("Goods").getString("Id"))
    }

    @Test
    fun aFailedSessionKeepsTheDocumentsAndTheNextPeriodTriesAgain() {
        // Takes a port from a started server, then stops it so the address refuses connections.
        val port = RetailServer.start().url.substringAfterLast(':').toInt()
        RetailServer.stop()
        Device(compose).start(retail = false)
        // A one-second period so several sessions fall within each sleep below.
        pointAt("http://127.0.0.1:$port", "wrong-key", period = 1)
        val fiscal = JSONObject().put("uid", "u-1").put("number", 1).put("date", "2026-01-05T10:00:00").put("cashier", "Иванова А.")
        db { cashDocumentDao().save(CashDocumetEntity.createDeposit(fiscal, BigDecimal.TEN)) }
        app.startRetailService()

        // Fixed sleeps, not polls: the expected result is that nothing changes.
        Thread.sleep(2500)  // unreachable
        RetailServer.start(port)
        Thread.sleep(2500)  // refused: wrong key
        // No cash server and no goods were stored, and the deposit document is still kept.
        assertEquals(listOf(0, 0, 1), db { listOf(cashServerDao().getAll().size, goodsDao().getAllQuery().size, cashDocumentDao().getAll().size) })
        assertTrue(RetailServer.documents.isEmpty())

        // The running service picks up the corrected key without a restart, and the next session
        // succeeds.
        settings.cashServerPassword = RetailServer.cashServer.second
        until { goodsDao().getAllQuery().size == 5 && cashDocumentDao().getAll().isEmpty() }
        // The uploaded document is keyed by its fiscal uid.
        assertEquals(listOf("u-1"), RetailServer.documents.keys.toList())
    }
}
