/*
 * Drives sale and refund checks end to end through the app's Compose screens under Robolectric,
 * then compares what the screens show with the rows stored in the database and the requests
 * recorded in FiscalService.State. Each test starts from openShift, which picks the application
 * mode, seeds the cashier data that mode reads, logs in and opens shift 1. Device.run then types
 * and taps through the screens, and sees, texts and gone check the result. Database reads and
 * writes go through db { }, so assertions check the stored state, not the screen. The asserted
 * numbers show money in hundredths (7.50 stored as 750), quantities in thousandths (3 stored as
 * 3000) and percentage discounts in hundredths of a percent (10 % as 1000).
 */
package by.calrimex.titan.kassa

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.retail.CashServerEntity
import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.db.retail.SalesGroupEntity
import by.calrimex.titan.kassa.db.retail.UserEntity
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.CashServer
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.start.Device
import by.calrimex.titan.start.db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Sale and refund checks through the app's screens, against the fiscal service stand-in.
@RunWith(RobolectricTestRunner::class)
class CheckTest {
    /**
     * The empty rule launches no activity of its own; openShift calls Device(compose).start() to
     * bring the app up.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each access reads the TitanApplication instance of the running test.
     */
    private val app get() = TitanApplication.instance

    /**
     * The assertions expect the newest line first: adding 10, 5 and 2 reads back as 1.80, 4.50,
     * 9.00.
     */
    private fun items(): List<CheckItemEntity> = db { app.db.checkItemsDao().getAll() }

    /**
     * Starts the app in [mode] and opens a shift through the screens, with the cashier and address the
     * mode takes: the settings without a retail server, else the users and cash server as the retail sync
     * stores them.
     */
    private fun openShift(mode: ApplicationMode = ApplicationMode.RETAIL_SERVER_POS): Device {
        // The device is started before the mode and cashier data are set; they only need to be in
        // place before the shift is opened.
        val device = Device(compose).start()
        app.applicationSettings.applicationMode = mode
        if (mode == ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING)
            // In this mode cashierId is set to the cashier's name.
            app.applicationSettings.apply { cashier = "Иванов"; cashierId = "Иванов"; address = "г. Минск" }
        else db {
            app.db.usersDao().save(UserEntity("1", name = "Иванов"))
            // The cash server row's cashierId "1" points at the user saved just above, so both
            // rows are needed.
            app.db.cashServerDao().save(CashServerEntity(CashServer.getCashServerId(), cashierId = "1", address = "г. Минск", retailName = "Магазин"))
        }
        // 1234 is the login code; the second tap confirms the opening in its dialog.
        device.run("type 1234", "tap ОТКРЫТЬ СМЕНУ", "tap Открыть смену")
        // A fresh database starts at shift 1, which every test relies on before its own steps.
        device.sees("НОМЕР СМЕНЫ: 1")
        return device
    }

    /** Lets background work finish until the screen no longer shows [text]. */
    private fun Device.gone(text: String) {
        // Wall-clock limit of 10 s, so a screen that never changes fails the test instead of
        // hanging it.
        val deadline = System.currentTimeMillis() + 10000
        while (texts().contains(text) && System.currentTimeMillis() < deadline) settle()
        if (texts().contains(text)) throw AssertionError("\"$text\" still on the screen: ${texts()}")
    }

    private fun Device.addByPrice(price: String) {
        run("tap Добавить позицию", "type $price", "tap OK")
        // The expected line has two decimals: "12.5" gives "= 12.50 р.", "3" gives "= 3.00 р.".
        sees("= ${"%.2f".format(price.toBigDecimal())} р.")
    }

    @Test
    fun saleAndRefundChecksKeepTheirMode() {
        val device = openShift()
        device.run("tap Продажа")
        device.addByPrice("12.5")
        device.run("back")
        device.sees("Продажа")
        // While a sale check is open, the shift screen offers only Продажа.
        assertFalse(device.texts().contains("Возврат"))
        // The header stores the check mode as the CheckMode ordinal under "check_mode".
        assertEquals(CheckMode.SALE.ordinal, db { app.db.checkHeaderDao().get("check_mode") }!!.valueInt)
        device.run("tap Продажа")
        device.sees("Продажа", "= 12.50 р.", "К оплате")

        // Cancelling empties the check, so both modes are offered again.
        device.run("tap Отменить чек", "back", "tap Возврат")
        device.sees("Возврат", "Добавить позицию")
        // A refund check has no check-wide discount button.
        assertFalse(device.texts().contains("Скидка\nНадбавка"))
        device.addByPrice("3")
        // In a refund the pay button reads Возврат денег instead of К оплате.
        device.sees("Возврат денег")
        device.run("back")
        device.sees("Возврат")
        assertFalse(device.texts().contains("Продажа"))
        assertEquals(CheckMode.REFUND.ordinal, db { app.db.checkHeaderDao().get("check_mode") }!!.valueInt)
    }

    @Test
    fun addItemByPriceQuantityAndSection() {
        val device = openShift()
        app.applicationSettings.apply { maxPrice = "12.34".toBigDecimal(); requestQuantity = true; requestSection = true }
        device.run("tap Продажа", "tap Добавить позицию", "type 25")
        // After "type 25" the field must not read 25; the dialog is then cancelled.
        assertFalse("a digit past the max price is refused", device.texts().contains("25"))
        device.run("tap Отменить", "tap Добавить позицию", "type 0", "tap OK")
        // A zero price gives an error dialog, and Ок returns to the price prompt.
        device.sees("Цена должна быть больше нуля")
        device.run("tap Ок")
        device.sees("Введите цену товара или услуги")
        // The price is followed by the quantity and section prompts: 12.34 × 1.5 = 18.51 in
        // section 3.
        device.run("type 12.34", "tap OK", "type 1.5", "tap OK", "type 3", "tap OK")
        device.sees("Секц. 3.  Товар", "1.500 x ", "12.34 р.", "= 18.51 р.")
        // The max price holds its cents after a section dialog too.
        device.run("tap Добавить позицию", "type 12.34", "tap OK", "tap OK", "tap OK")
        device.sees("Секц. 1.  Товар", "= 12.34 р.")
        assertEquals(listOf("12.34" to 1, "18.51" to 3), items().map { it.total().toPlainString() to it.section })
    }

    @Test
    fun catalogueGroupsSearchAndPick() {
        val device = openShift()
        db {
            // Group g1 carries section 5; Вода (150, so 1.50) belongs to it, while Хлеб (200) has
            // an empty group and stays at the top level.
            app.db.salesGroupDao().save(SalesGroupEntity("g1", false, "Напитки", 5))
            app.db.goodsDao().save(GoodsEntity("w", false, "4810000000001", "Вода", 150, "g1", type = 0, measure = "шт"))
            app.db.goodsDao().save(GoodsEntity("b", false, "4810000000002", "Хлеб", 200, "", type = 0, measure = "шт"))
        }
        device.run("tap Продажа", "tap •••", "tap Справочник")
        device.sees("Напитки", "Хлеб")
        assertFalse(device.texts().contains("Вода"))
        device.run("tap Напитки")
        device.sees("... Напитки", "Вода")
        assertFalse(device.texts().contains("Хлеб"))
        // Tapping the "... Напитки" header goes back up to the root.
        device.run("tap ... Напитки")
        device.sees("Напитки", "Хлеб")
        // The search takes a full barcode here, and a name prefix ("Вод") further on.
        device.run("icon 1", "tap Поиск: наименование, штрихкод", "type 4810000000002", "tap Ок")
        device.sees("Хлеб")
        assertFalse(device.texts().contains("Напитки"))
        device.run("tap Хлеб")
        // Goods without a group come in without a section, while Вода takes its group's section 5.
        device.sees("Без секции.  Хлеб", "= 2.00 р.")
        device.run("tap •••", "tap Справочник", "icon 1", "tap Поиск: наименование, штрихкод", "type Вод", "tap Ок", "tap Вода")
        device.sees("Секц. 5.  Вода", "= 1.50 р.")
        assertEquals(listOf("w", "b"), items().map { it.id })
    }

    @Test
    fun checkDiscountAppliesToEveryItemAndClears() {
        val device = openShift()
        db {
            // A negative value is a markup: 1000 is 10 % off and -500 is 5 % on.
            app.db.discountDao().save(DiscountEntity("d1", false, "Скидка 10%", 1000, 0))
            app.db.discountDao().save(DiscountEntity("d2", false, "Надбавка 5%", -500, 0))
        }
        device.run("tap Продажа")
        device.addByPrice("10")
        device.addByPrice("5")
        device.run("tap Скидка Надбавка")
        device.sees("Скидка 10%", "Надбавка 5%", "Удалить скидку")
        device.run("tap Скидка 10%")
        // 10 % of 10.00 and 5.00.
        device.sees("-1.00 р.", "-0.50 р.")
        // A line added after the discount gets it too: 2.00 - 0.20 = 1.80.
        device.addByPrice("2")
        device.sees("-0.20 р.")
        assertEquals(listOf("1.80", "4.50", "9.00"), items().map { it.total().toPlainString() })
        assertEquals("Скидка 10%", db { app.db.checkHeaderDao().get("discount_label") }!!.valueString)

        // The lines are recalculated in the background, hence the wait for the old discount to
        // leave the screen.
        device.run("tap Скидка Надбавка", "tap Удалить скидку")
        device.gone("-1.00 р.")
        assertEquals(listOf("2.00", "5.00", "10.00"), items().map { it.total().toPlainString() })
        assertNull(db { app.db.checkHeaderDao().get("discount_label") })
    }

    @Test
    fun editItemQuantityAndDiscountNegativeTotalRefused() {
        val device = openShift()
        db {
            app.db.discountDao().save(DiscountEntity("d1", false, "Скидка 20%", 2000, 0))
            // The labels pair the last argument 1 with rubles: 5000 here is 50.00 р.
            app.db.discountDao().save(DiscountEntity("d2", false, "Скидка 50 р.", 5000, 1))
        }
        device.run("tap Продажа")
        device.addByPrice("10")
        device.run("tap Без секции.  Товар")
        device.sees("Редактирование позиции", "% на товар: нет")
        // Tapping the line total asks a new quantity: 3 × 10.00 = 30.00.
        device.run("tap = 10.00 р.", "type 3", "tap OK")
        device.sees("= 30.00 р.")
        device.run("tap % на товар: нет", "tap Скидка 20%")
        // 20 % of 30.00 is 6.00, leaving 24.00; stored as quantity 3000 and itemDiscount 2000.
        device.sees("Применена скидка / надбавка:", "-6.00 р.")
        device.run("tap Сохранить")
        device.sees("Продажа", "= 30.00 р.", "-6.00 р.")
        assertEquals(listOf(Triple(3000, 2000, "24.00")), items().map { Triple(it.quantity, it.itemDiscount, it.total().toPlainString()) })

        device.run("tap Без секции.  Товар", "tap % на товар: Скидка 20%", "tap Скидка 50 р.", "tap Сохранить")
        // 50.00 р. off a 30.00 line would go below zero, so saving is refused.
        device.sees("Итоговая сумма не может быть отрицательной!\nВероятно, скидка превышает стоимость товара.")
        assertEquals(2000, items().single().itemDiscount)
    }

    @Test
    fun refundItemPrice() {
        val device = openShift()
        device.run("tap Возврат")
        device.addByPrice("10")
        device.run("tap Без секции.  Товар")
        // Editing a refund line asks the unit price to refund.
        device.sees("Стоимость единицы возвращаемого товара")
        device.run("tap 10.00 р.", "type 7.5", "tap OK")
        device.sees("= 7.50 р.")
        device.run("tap Сохранить")
        device.sees("Возврат", "= 7.50 р.")
        // 7.5 is stored as 750.
        assertEquals(750, items().single().price)
    }

    @Test
    fun editItemWithoutRetailServer() {
        val device = openShift(ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING)
        device.run("tap Продажа")
        device.addByPrice("10")
        device.run("tap Без секции.  Товар")
        device.sees("Номер секции: 0", "Скидка: нет")
        // The toggle renames the line to Услуга and stores GoodsType.SERVICE.
        device.run("toggle Услуга")
        device.sees("Услуга")
        // Section 7, then the total tap asks price 4 and quantity 2: 8.00, stored as 400 and 2000.
        device.run("tap Номер секции: 0", "type 7", "tap OK", "tap = 10.00 р.", "type 4", "tap OK", "type 2", "tap OK")
        device.sees("Номер секции: 7", "= 8.00 р.")
        // A lone separator confirms as no discount.
        device.run("tap Скидка: нет", "tap x", "tap .", "tap Продолжить")
        device.sees("Скидка: нет")
        // A discount in rubles reopens in rubles; a percentage stops at 100 key by key.
        device.run("tap Скидка: нет", "toggle В рублях", "type 2.5", "tap Продолжить", "tap -2.50 р.", "tap Продолжить")
        device.sees("-2.50 р.")
        device.run("tap -2.50 р.", "toggle В %", "type 150")
        // Typing 150 stops at 15, as the third digit would pass 100.
        device.sees("15")
        device.run("tap x", "type 00")
        device.sees("100")
        // After clearing, 25 % of 8.00 gives -2.00 and a total of 6.00.
        device.run("tap x", "tap x", "tap x", "type 25", "tap Продолжить")
        device.sees("-2.00 р.")
        device.run("tap Сохранить")
        device.sees("Секц. 7.  Услуга", "= 8.00 р.", "-2.00 р.")
        val item = items().single()
        assertEquals(listOf<Any>(GoodsType.SERVICE, "Услуга", 7, 400, 2000, "6.00"),
            listOf(item.goodsType(), item.name, item.section, item.price, item.quantity, item.total().toPlainString()))
    }

    @Test
    fun removeMarks() {
        val device = openShift(ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING)
        // A marked item as a scan leaves it in the check.
        db { app.db.checkItemsDao().add(CheckItemEntity(1, "c", 1, "4810000000048", "Сигареты", 500, 1000, "шт", 0, mark1 = "010481000000004821abc")) }
        device.run("tap Продажа", "tap Без секции.  [+] Сигареты", "tap Удалить марки", "tap Сохранить")
        device.sees("Без секции.  [ ] Сигареты")
        assertEquals("" to "", items().single().let { it.mark1 to it.mark2 })
    }

    @Test
    fun deleteItemSendsAndCountsCorrection() {
        val device = openShift()
        device.run("tap Продажа")
        device.addByPrice("10")
        device.addByPrice("5")
        // Deleting a line sends a correction for its sum and counts it in the header.
        device.run("tap Без секции.  Товар", "tap Удалить")
        device.sees("Продажа", "= 5.00 р.")
        device.gone("= 10.00 р.")
        assertEquals(listOf(500), items().map { it.price })
        val request = FiscalService.State.requests.last()
        assertEquals("correction" to "10", request.getString("cmd") to request.getJSONObject("params").getString("correction_sum"))
        assertEquals(1, FiscalService.State.counts["correction"])
        // One correction of 10.00: corrections_count 1, corrections_sum 1000.
        assertEquals(1 to 1000, db { app.db.checkHeaderDao().get("corrections_count")!!.valueInt to app.db.checkHeaderDao().get("corrections_sum")!!.valueInt })

        device.run("tap Без секции.  Товар", "tap Удалить")
        // A check's only line cannot be deleted; no correction goes out, so the count stays at 1.
        device.sees("Невозможно удалить последний товар из чека. Воспользуйтесь отменой чека.")
        assertEquals(1, items().size)
        assertEquals(1, FiscalService.State.counts["correction"])
    }

    @Test
    fun addItemToCatalogue() {
        val device = openShift(ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING)
        device.run("tap Продажа")
        device.addByPrice("10")
        // From a line's edit screen, Добавить позицию saves the line as catalogue goods.
        device.run("tap Без секции.  Товар", "tap Добавить позицию")
        device.sees("Добавить позицию?")
        device.run("tap ОК")
        // The goods are saved in the background, so the loop settles until the row appears.
        while (db { app.db.goodsDao().getAll() }.isNullOrEmpty()) device.settle()
        val goods = db { app.db.goodsDao().getAll() }!!.single()
        // The goods id is the check line's idx as a string.
        assertEquals(listOf<Any>("Товар", 1000, items().single().idx.toString()), listOf(goods.name, goods.price, goods.id))
        device.run("back", "tap •••", "tap Справочник", "tap Товар")
        device.sees("Продажа", "= 10.00 р.")
        // Picking the new goods from the catalogue adds a second 10.00 line.
        assertEquals(2, items().size)
    }

    @Test
    fun cancelCheckSendsItsSumAndClearsIt() {
        val device = openShift()
        db { app.db.discountDao().save(DiscountEntity("d1", false, "Скидка 10%", 1000, 0)) }
        device.run("tap Продажа")
        device.addByPrice("10")
        device.addByPrice("5")
        device.run("tap Скидка Надбавка", "tap Скидка 10%")
        device.sees("-0.50 р.")
        device.run("tap Отменить чек")
        device.gone("Отменить чек")
        val request = FiscalService.State.requests.last()
        // With 10 % off, 9.00 + 4.50 = 13.50 goes out as cancellation_sum "13.5".
        assertEquals("cancellation" to "13.5", request.getString("cmd") to request.getJSONObject("params").getString("cancellation_sum"))
        assertEquals(1, FiscalService.State.counts["cancellation"])
        assertEquals(0, items().size)
        // Cancelling also removes the discount label from the header.
        assertNull(db { app.db.checkHeaderDao().get("discount_label") })
        device.run("back")
        device.sees("Продажа", "Возврат")
    }

    @Test
    fun delayCheckAndRestoreItOnce() {
        val device = openShift()
        device.run("tap Продажа")
        device.addByPrice("10")
        device.addByPrice("5")
        device.run("tap •••", "tap Отложить чек", "tap ОК")
        device.sees("Чек отложен!")
        device.run("tap Ок")
        assertEquals(0, items().size)
        // Delaying moves both lines to the delayed store and empties the check.
        assertEquals(2, db { app.db.delayedCheckItemDao().getCount() })
        // A line added after delaying stays when the delayed check is restored, giving three
        // lines.
        device.addByPrice("3")
        device.run("tap •••", "tap Восстановить чек", "tap ОК")
        device.sees("Чек восстановлен!")
        device.run("tap Ок")
        device.sees("= 10.00 р.", "= 5.00 р.", "= 3.00 р.")
        device.run("tap •••", "tap Восстановить чек", "tap ОК")
        // A restore empties the delayed store, so a second restore finds nothing.
        device.sees("Отложенного чека нет")
        // Sorted, as the test does not check line order here.
        assertEquals(listOf(300, 500, 1000), items().map { it.price }.sorted())
    }
}
