package by.calrimex.titan.kassa

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.retail.CashServerEntity
import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.UserEntity
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.CashServer
import by.calrimex.titan.scanner.Scanner
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Scanning barcodes and mark codes in the retail mode, with the camera dialog and with a paired
// Bluetooth scanner, through the app's screens.
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = TitanApplication.instance

    /** A mark code of the goods with GTIN 04810000000048 (barcode 4810000000048) and serial [serial]. */
    private fun mark(serial: String) = "010481000000004821$serial"

    private fun items(): List<CheckItemEntity> = db { app.db.checkItemsDao().getAll() }

    /**
     * Starts the app in the retail mode with the scanners, the goods, the cashier and cash server as the
     * retail sync stores them, opens a shift and a sale check.
     */
    private fun saleCheck(): Device {
        val device = Device(compose).start()
        Scanner.install()
        app.applicationSettings.applicationMode = ApplicationMode.RETAIL_SERVER_POS
        db {
            app.db.usersDao().save(UserEntity("1", name = "Иванов"))
            app.db.cashServerDao().save(CashServerEntity(CashServer.getCashServerId(), cashierId = "1", address = "г. Минск", retailName = "Магазин"))
            fun goods(id: String, barcode: String, name: String, price: Int, markType: Int = 0) =
                app.db.goodsDao().save(GoodsEntity(id, false, barcode, name, price, "", 1, markType, type = 0, measure = "шт"))
            goods("b", "4810000000017", "Хлеб", 150)
            goods("j1", "4810000000055", "Сок яблочный", 300)
            goods("j2", "4810000000055", "Сок вишнёвый", 320)
            goods("s", "4810000000031,4810000000048", "Обувь", 5000, markType = 3)
        }
        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену")
        device.sees("НОМЕР СМЕНЫ: 1")
        device.run("tap Продажа")
        return device
    }

    @Test
    fun cameraScanAddsGoodsOffersVariantsOrSaysNotFound() {
        val device = saleCheck()
        device.run("icon 1")
        device.sees("Наведите камеру на штрихкод")
        device.run("scan 4810000000017")
        device.sees("Секц. 1.  Хлеб", "= 1.50 р.")
        device.run("icon 1", "scan 4810000000055")
        device.sees("3.00 р. Сок яблочный", "3.20 р. Сок вишнёвый")
        device.run("tap 3.20 р. Сок вишнёвый")
        device.sees("Секц. 1.  Сок вишнёвый", "= 3.20 р.")
        device.run("icon 1", "scan 4810000000099")
        device.sees("Товар не найден")
        assertEquals(listOf("j2", "b"), items().map { it.id })
    }

    @Test
    fun markCodesAskedKeptAndDuplicatesRefused() {
        val device = saleCheck()
        device.run("icon 1", "scan 4810000000017")
        device.sees("Секц. 1.  Хлеб")
        // Marked goods by their plain barcode: the first mark is asked, then the second; a mark the
        // item already holds is refused.
        device.run("icon 1", "scan 4810000000031")
        device.sees("Отсканируйте первый код маркировки")
        device.run("scan ${mark("AAA")}")
        device.sees("Отсканируйте второй код маркировки")
        device.run("scan ${mark("AAA")}")
        device.sees("Код маркировки уже отсканирован")
        device.run("tap Ок")
        // A mark code already in the check is refused; a new one finds its goods by GTIN and is kept
        // as the first mark, and the second is asked.
        device.run("icon 1", "scan ${mark("AAA")}")
        device.sees("Код маркировки уже отсканирован")
        device.run("tap Ок", "icon 1", "scan ${mark("BBB")}")
        device.sees("Отсканируйте второй код маркировки")
        device.run("scan ${mark("CCC")}")
        device.sees("Секц. 1.  [+] [+] Обувь")
        // Both marks asked for goods by their plain barcode: the prompt is gone after the second.
        device.run("icon 1", "scan 4810000000031", "scan ${mark("DDD")}", "scan ${mark("EEE")}")
        assertFalse(device.texts().contains("Отсканируйте второй код маркировки"))
        assertEquals(listOf(mark("DDD") to mark("EEE"), mark("BBB") to mark("CCC"), mark("AAA") to "", "" to ""), items().map { it.mark1 to it.mark2 })
    }

    @Test
    fun checkItemScreenScansMarks() {
        val device = saleCheck()
        device.run("icon 1", "scan ${mark("AAA")}", "scan ${mark("BBB")}", "icon 1", "scan ${mark("CCC")}", "scan ${mark("DDD")}")
        device.sees("Секц. 1.  [+] [+] Обувь")
        // Marks removed on the item screen are asked again, first then second; another item's mark is
        // refused; the new ones are kept on save.
        device.run("tap Секц. 1.  [+] [+] Обувь", "tap Удалить марки")
        device.sees("Отсканируйте код маркировки товара")
        device.run("scan ${mark("EEE")}")
        device.sees("[+] [ ] Обувь", "Отсканируйте ВТОРОЙ код маркировки товара")
        device.run("scan ${mark("CCC")}")
        device.sees("Код маркировки уже отсканирован")
        device.run("tap Ок", "tap Сохранить")
        device.sees("Секц. 1.  [+] [ ] Обувь")
        assertEquals(listOf(mark("CCC") to mark("DDD"), mark("EEE") to ""), items().map { it.mark1 to it.mark2 })
    }

    @Test
    fun bluetoothScannerConnectsFeedsTheCheckAndDisconnects() {
        val device = saleCheck()
        device.run("back", "tap Настройки", "tap Настройки кассы", "toggle Использовать Bluetooth сканер штрих-кодов", "tap ${Scanner.NAME}")
        device.sees("Выбран сканер: ${Scanner.NAME}")
        assertEquals(Scanner.MAC, app.applicationSettings.btScannerMac)
        device.run("back", "back", "tap Продажа", "scan 4810000000031")
        // The marks are asked in a message while its scans go on reaching the check.
        device.sees("Секц. 1.  [ ] [ ] Обувь", "Отсканируйте первый код маркировки")
        device.run("scan ${mark("AAA")}")
        device.sees("Отсканируйте второй код маркировки")
        device.run("scan ${mark("AAA")}")
        device.sees("Код маркировки уже отсканирован")
        device.run("scan ${mark("BBB")}")
        device.sees("Секц. 1.  [+] [+] Обувь")
        device.settle()
        assertFalse(device.texts().any { it == "Код маркировки уже отсканирован" || it == "Отсканируйте второй код маркировки" })
        assertEquals(listOf(mark("AAA") to mark("BBB")), items().map { it.mark1 to it.mark2 })
        // Cancel closes the prompt for good: it stays closed when a dialog redraws the check, and the
        // next plain barcode is looked up again.
        db { app.db.discountDao().save(DiscountEntity("d1", false, "Скидка 10%", 1000, 0)) }
        device.run("scan 4810000000031")
        device.sees("Отсканируйте первый код маркировки")
        device.run("tap Отмена", "tap Скидка Надбавка")
        device.sees("Удалить скидку")
        assertFalse(device.texts().contains("Отсканируйте первый код маркировки"))
        device.run("tap Закрыть", "scan 4810000000017")
        device.sees("Секц. 1.  Хлеб")

        device.run("back", "tap Настройки", "tap Настройки кассы", "toggle Использовать Bluetooth сканер штрих-кодов")
        assertFalse(app.applicationSettings.useBtScanner)
        assertFalse(Scanner.connected)
    }
}
