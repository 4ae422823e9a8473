/*
 * Holds the state of the open check screen: the items on the check, the cashless sum, the pending
 * card payments and which dialogs are visible. Dialogs and the barcode scanner drive it. Each
 * action starts a coroutine on the application scope, does its database work on the IO dispatcher,
 * and then calls updateGoodsList so the goodsList LiveData reloads. Adding an item goes through a
 * chain of dialogs: price, then optional quantity, then optional section, then addGoods. Card
 * reversals run one at a time from the paymentItems queue. Scanned codes are read according to
 * scannedDataType.
 */
package by.calrimex.titan.kassa.models

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.domain.payments.PaymentService
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.removeFirstGS
import by.calrimex.titan.kassa.extensions.isItMarkCode
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.ui.screens.Screens

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Screen model for the check; scanner input arrives through onScanData, which overrides the base
 * model.
 */
class CheckScreenModel : AbstractModelWithScanner() {
    /**
     * Read once when the model is built, so a later change to the application's check mode does
     * not reach an existing instance.
     */
    val checkMode = TitanApplication.instance.applicationModel.currentCheckMode
    /**
     * Starts as an empty list, not null, so the non-null assertions in onScanData hold before the
     * first load finishes; left internal so helper jobs in this package can write to it.
     */
    internal val _goodsList = MutableLiveData<List<CheckItemEntity>>(listOf())
    val goodsList: LiveData<List<CheckItemEntity>>
        get() = _goodsList
    /**
     * Only the change of value matters: each successful mark scan flips it so observers redraw
     * even when the list content looks the same.
     */
    private val _flRefresh = MutableLiveData<Boolean>(false)
    val flRefresh: LiveData<Boolean>
        get() = _flRefresh

    private val _isGoodsVariantsDialogVisible = MutableLiveData(false)
    val isGoodsVariantsDialogVisible: LiveData<Boolean> get() = _isGoodsVariantsDialogVisible
    fun closeGoodsVariantsDialog() {
        _isGoodsVariantsDialogVisible.value = false
    }

    /**
     * Runs loadGoodsList on the IO dispatcher without blocking the caller; goodsList updates
     * later, not when this returns.
     */
    fun updateGoodsList() {
        TitanApplication.instance.launch {
            withContext(Dispatchers.IO) { loadGoodsList() }
        }
    }

    var scannedDataType = 0    // 0 - поиск товара, 1/2 - код маркировки для mark1/mark2 последней позиции
    /**
     * Label and product pairs for the choice dialog, filled only when a scanned barcode matches
     * more than one product.
     */
    var goodVariants: List<Pair<String, GoodsEntity>> = listOf()
    /**
     * Set at init by CashlessSumUpdater; any non-zero value makes isCheckHasCardPayment refuse
     * further editing.
     */
    var cashlessSum: BigDecimal = roundMoney(BigDecimal.ZERO)
    /**
     * Queue of card payments still to be reversed; reversalPayment takes from the front until it
     * is empty.
     */
    var paymentItems = mutableListOf<CheckHeaderEntity>()

    var discounts : List<DiscountEntity> = listOf()
    internal val _isSelectDiscountDialogVisible = MutableLiveData(false)
    val isSelectDiscountDialogVisible: LiveData<Boolean>
        get() = _isSelectDiscountDialogVisible

    /**
     * Both loads start here, so goodsList and cashlessSum briefly keep their defaults (empty list,
     * zero) after construction.
     */
    init {
        updateGoodsList()

        TitanApplication.instance.launch {
            withContext(Dispatchers.IO) { CashlessSumUpdater(this@CheckScreenModel)() }
        }
    }

    /**
     * Reverses one payment, then calls itself for the next one; the loading dialog is hidden only
     * after the queue is empty. Callers must leave paymentItems non-empty, because removeAt(0)
     * throws on an empty list.
     */
    internal fun reversalPayment() {
        if (!TitanApplication.instance.applicationModel.cardPaymentServiceEnabled()) return
        val paymentService = TitanApplication.instance.applicationModel.cardPaymentService!!
        // The payment is removed before it is checked, so a mismatched or failed payment is not
        // retried in this pass.
        val payment = paymentItems.removeAt(0)
        // A payment made through another payment system is skipped; after the operator presses OK,
        // the loop goes on with the rest.
        if (paymentService.id() != payment.paymentSystemId()) {
            TitanApplication.instance.applicationModel.showMessageDialog(
                "Не удалось отменить оплату: платежная система не совпадает",
                "ОК",
                object: ApplicationModel.MessageDialogHandlers {
                    override fun onClickMessageDialogButton() {
                        TitanApplication.instance.applicationModel.hideMessageDialog()
                        if (paymentItems.isEmpty())
                            TitanApplication.instance.applicationModel.hideLoadingDialog()
                        else
                            reversalPayment()
                    }
                }
            )
            return
        }
        paymentService.reversal(payment, object : PaymentService.Callback {
            override fun onOperationSuccess(data: String, message: String) {
                if (paymentItems.isEmpty())
                    TitanApplication.instance.applicationModel.hideLoadingDialog()
                else
                    reversalPayment()
            }

            // On an error the loop stops here; whether it goes on is left to
            // ReversalPaymentErrorHandler.
            override fun onOperationError(error: String) {
                TitanApplication.instance.applicationModel.showMessageDialog(
                    error,
                    "ОК",
                    ReversalPaymentErrorHandler(this@CheckScreenModel)
                )
            }
        })
    }

    /**
     * Entry point for reversing card payments. It hides the loading dialog and stops for a null or
     * empty list, a missing service or a disabled service, and only then fills the queue.
     */
    internal fun reversalPayments(payments: List<CheckHeaderEntity>?) {
        Log.d("reversalPayments", "payments: $payments")
        if (payments.isNullOrEmpty()) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()
            return
        }
        if (TitanApplication.instance.applicationModel.cardPaymentService == null) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()
            TitanApplication.instance.applicationModel.showMessageDialog(
                "Не удалось отменить оплаты картой: платежная система не установлена",
                "ОК",
                ReversalNoServiceHandler()
            )
            return
        }
        if (!TitanApplication.instance.applicationModel.cardPaymentServiceEnabled()) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()
            TitanApplication.instance.applicationModel.showMessageDialog(
                "Не удалось отменить оплаты картой: платежная система отключена",
                "ОК",
                ReversalServiceDisabledHandler()
            )
            return
        }
        // Copied into a new mutable list, so the reversal loop's removals do not change the
        // caller's list.
        paymentItems = payments.toMutableList()
        reversalPayment()
    }

    /**
     * Shows a loading dialog, totals the check on the IO dispatcher starting from a rounded zero,
     * and then sends a "cancellation" fiscal request; CancelCheckFiscalHandler handles the fiscal
     * reply.
     */
    fun cancelCheck() {
        TitanApplication.instance.applicationModel.showLoadingDialog("Регистрация отмены чека")
        TitanApplication.instance.launch {
            var cancellationSum: BigDecimal = roundMoney(BigDecimal.ZERO)
            withContext(Dispatchers.IO) {
                cancellationSum = CheckTotalAccumulator(cancellationSum)()
            }
            val data = JSONObject()
            // The sum goes into the JSON as a BigDecimal under the key the fiscal request reads.
            data.put("cancellation_sum", cancellationSum)
            FiscalManager.sendRequest(
                "cancellation",
                data,
                handlers = CancelCheckFiscalHandler(this@CheckScreenModel)
            )
        }
    }

    /**
     * The loaded discounts are kept in the discounts field for the dialog; with none, no dialog
     * opens and nothing else is shown.
     */
    fun selectDiscount() {
        TitanApplication.instance.launch {
            val discounts = withContext (Dispatchers.IO) { loadDiscounts() }
            this@CheckScreenModel.discounts = discounts
            if (discounts.isNotEmpty()) this@CheckScreenModel._isSelectDiscountDialogVisible.value = true
        }

    }

    fun onDiscountSelected(discount: DiscountEntity?) {
        TitanApplication.instance.launch { DiscountSelectedTask(discount, this@CheckScreenModel)() }
    }

    fun onDiscountDialogDismiss() {
        _isSelectDiscountDialogVisible.value = false
    }

    /**
     * Skips the price prompt; used once the goods already have a price.
     */
    internal fun addCurrentGoods(
        goodsEntity: GoodsEntity,
        quantity: BigDecimal = BigDecimal(1),
        markCode: String? = null,
        callback: () -> Unit
    ) {
        TitanApplication.instance.launch {
            AddCurrentGoodsJob(goodsEntity, callback, quantity, markCode)()
        }
    }

    /**
     * Goods with a price of 0 are free-priced, so the operator must enter a price first;
     * AddGoodsHandlers gets everything it needs to finish the add later.
     */
    fun addGoods(
        goodsEntity: GoodsEntity,
        quantity: BigDecimal = BigDecimal(1),
        markCode: String? = null,
        callback: () -> Unit
    ) {
        // Попросить цену и добавить
        if (goodsEntity.price == 0) {
            TitanApplication.instance.applicationModel.showInputMoneyDialog(
                "Введите цену товара или услуги",
                AddGoodsHandlers(callback, goodsEntity, this, quantity, markCode),
                true
            )
            return
        }

        // Добавить сразу
        addCurrentGoods(goodsEntity, quantity, markCode, callback)
    }

    /**
     * A null scan is ignored. The leading GS separator is stripped before the value is matched
     * against the check or the product table.
     */
    override fun onScanData(data: String?) {
        val resultData = (data ?: return).removeFirstGS()

        when(scannedDataType) {
            1, 2 -> {
                if (!resultData.isItMarkCode()) return
                // The scanned mark always goes to the last item in the check (the newest, first in
                // the list), which must exist in modes 1 and 2.
                val currentItem = _goodsList.value!!.first()
                // Same code already in the other mark slot of this item: for example, with mark1 =
                // X, scanning X for mark2 is refused.
                if ((scannedDataType == 1 && resultData == currentItem.mark2) || (scannedDataType == 2 && resultData == currentItem.mark1)) {
                    TitanApplication.instance.applicationModel.showMessageDialog("Код маркировки уже отсканирован", handlers = MarkInOtherSlotHandler())
                    return
                }
                // A code is refused if any other item holds it in either slot; the idx check
                // leaves the current item to the test above.
                _goodsList.value!!.forEach {
                    if ((it.mark1 == resultData || it.mark2 == resultData) && it.idx != currentItem.idx) {
                        TitanApplication.instance.applicationModel.showMessageDialog("Код маркировки уже отсканирован", handlers = MarkInOtherItemHandler())
                        return
                    }
                }
                if (scannedDataType == 1)
                    currentItem.mark1 = resultData
                else
                    currentItem.mark2 = resultData

                // Reset before the async save, so the next scan searches for goods again even
                // while the save is in progress.
                scannedDataType = 0
                TitanApplication.instance.launch {
                    withContext(Dispatchers.IO) { ScanDataItemUpdate(currentItem)() }
                    updateGoodsList()
                    TitanApplication.instance.applicationModel.hideMessageDialog()
                    // Toggles the flag rather than setting it, so every successful mark scan
                    // counts as a change; the value is never null because it starts as false.
                    _flRefresh.postValue(!_flRefresh.value!!)
                }
            }
            // In search mode a mark code is split to get its GTIN, which is then used as the
            // barcode; any other data is used as the barcode as it is.
            0 -> {
                var markCode = ""
                var barcode = ""
                if (resultData.isItMarkCode()) {
                    val bytes = resultData.toByteArray()
                    // "01" + GTIN (14 цифр) + "21"
                    if (bytes[0] == 0x30.toByte() && bytes[1] == 0x31.toByte() && bytes[16] == 0x32.toByte() && bytes[17] == 0x31.toByte()) {
                        markCode = resultData
                        // Bytes 2 to 15 are the 14-digit GTIN, so a scan starting
                        // "0104601234567890" "21"… gives "04601234567890".
                        barcode = bytes.slice(2..15).joinToString("", transform = BarcodeByteToChar)
                    }
                    // Only one leading zero is dropped, which turns a 14-digit GTIN with a zero
                    // prefix into a 13-digit barcode, such as "4601234567890".
                    if (barcode.isNotEmpty() && barcode[0] == '0')
                        barcode = barcode.substring(1)

                } else
                    barcode = resultData

                // код маркировки уже есть в чеке
                if (markCode.isNotEmpty()) {
                    // Unlike the mark-slot modes, this checks every item, since no current item
                    // applies when a new position is being scanned.
                    _goodsList.value!!.forEach {
                        if ((it.mark1 == markCode || it.mark2 == markCode)) {
                            TitanApplication.instance.applicationModel.showMessageDialog("Код маркировки уже отсканирован", handlers = MarkAlreadyInCheckHandler())
                            return
                        }
                    }
                }

                // поиск товара по штрихкоду
                TitanApplication.instance.launch {
                    val goodsList = withContext(Dispatchers.IO) { ScanDataBarcodeLookup(barcode)() }
                    // A null result and an empty result both count as not found.
                    if (goodsList.isNullOrEmpty()) {
                        TitanApplication.instance.applicationModel.showMessageDialog("Товар не найден")
                        return@launch
                    }


                    // если нашли однозначно, добавить
                    if (goodsList.size == 1) {
                        // markCode is an empty string, not null, when a plain barcode was scanned.
                        addGoods(goodsList[0], markCode = markCode, callback = ScanDataUpdateGoods(this@CheckScreenModel))
                        return@launch
                    }


                    // если нашли многие варианты, показать диалог
                    goodVariants = goodsList.map { Pair(formatMoney(it.price()) + " р. " + it.name, it) }
                    _isGoodsVariantsDialogVisible.postValue(true)
                }
            }
        }
    }


    /**
     * Start of the manual entry chain. The dialog gets maxPrice as its limit only when that
     * setting is positive; otherwise it gets null.
     */
    fun addGoodsByPrice() {
        TitanApplication.instance.applicationModel.showInputMoneyDialog(
            "Введите цену товара или услуги",
            object : ApplicationModel.InputDigitDialogHandlers {
                // цену вбили
                override fun onOk(value: BigDecimal) {
                    // compareTo is used so that zero at any scale, such as 0.00, is refused.
                    if (value.compareTo(BigDecimal.ZERO) <= 0) {
                        TitanApplication.instance.applicationModel.showMessageDialog("Цена должна быть больше нуля")
                        return
                    }
                    addGoodsByPriceWithQuantity(value)
                }

                // ничего не сделали, отключить окно
                override fun onCancel() {
                    TitanApplication.instance.applicationModel.hideInputDigitDialog()
                }
            },
            false,
            if (TitanApplication.instance.applicationSettings.maxPrice > BigDecimal.ZERO)
                TitanApplication.instance.applicationSettings.maxPrice else null
        )
    }

    /**
     * When requestQuantity is off, the quantity defaults to 1 and the chain goes straight to the
     * section step.
     */
    private fun addGoodsByPriceWithQuantity(price: BigDecimal) {
        if (TitanApplication.instance.applicationSettings.requestQuantity) {
            TitanApplication.instance.applicationModel.showInputQuantityDialog(
                "Введите количество товара или услуги",
                BigDecimal(1),
                object : ApplicationModel.InputDigitDialogHandlers {
                    // количество вбили
                    override fun onOk(value: BigDecimal) {
                        when {
                            // A zero or negative quantity shows a message and closes the input
                            // dialog, which ends the chain.
                            value <= BigDecimal.ZERO -> {
                                TitanApplication.instance.applicationModel.showMessageDialog("Количество должно быть больше нуля")
                                TitanApplication.instance.applicationModel.hideInputDigitDialog()
                            }
                            else -> requestSection(price, value)
                        }
                    }

                    // ничего не сделали, отключить окно
                    override fun onCancel() {
                        TitanApplication.instance.applicationModel.hideInputDigitDialog()
                    }
                }, false
            )
            return
        }

        requestSection(price, BigDecimal(1))
    }

    /**
     * The last step: a free-priced item built from the entered price and the default goods type,
     * with a section number when requestSection is on.
     */
    private fun requestSection(price: BigDecimal, quantity: BigDecimal) {
        if (TitanApplication.instance.applicationSettings.requestSection) {
            TitanApplication.instance.applicationModel.showInputDigitDialog(
                "Номер секции",
                0,
                BigDecimal(1),
                object : ApplicationModel.InputDigitDialogHandlers {
                    // номер секции вбили
                    override fun onOk(value: BigDecimal) {
                        TitanApplication.instance.applicationModel.hideInputDigitDialog()
                        // Both ends are allowed, so 0 and 255 are accepted and 256 is refused;
                        // value.toInt() then drops any fraction, so 3.7 becomes section 3.
                        if (value < BigDecimal.ZERO || value > BigDecimal(255))
                            TitanApplication.instance.applicationModel.showMessageDialog("Номер серкции должен быть в диапазоне от 0 до 255")
                        else
                            addGoods(
                                GoodsEntity(
                                    price,
                                    TitanApplication.instance.applicationSettings.defaultGoodsType,
                                    value.toInt()
                                ),
                                quantity,
                                callback = RequestSectionOkAction(this@CheckScreenModel)
                            )
                    }

                    // ничего не сделали, отключить окно
                    override fun onCancel() {
                        TitanApplication.instance.applicationModel.hideInputDigitDialog()
                    }
                },
                false
            )
            return
        }

        // Here the input dialog is hidden after addGoods, whereas the section branch hides it
        // before validating.
        addGoods(
            GoodsEntity(
                price,
                TitanApplication.instance.applicationSettings.defaultGoodsType
            ),
            quantity,
            callback = { updateGoodsList() }
        )
        TitanApplication.instance.applicationModel.hideInputDigitDialog()
    }

    /**
     * Returns true, and tells the operator why, when any card payment is recorded; the caller
     * should then block editing the check.
     */
    fun isCheckHasCardPayment() : Boolean {
        // compareTo ignores scale, so 0.00 counts as no card payment.
        if (cashlessSum.compareTo(BigDecimal.ZERO) == 0) return false
        TitanApplication.instance.applicationModel.showMessageDialog("После оплаты картой допускается только закрытие или отмена чека", handlers = CheckCardPaymentDialogHandler())
        return true
    }

    /**
     * Putting a check aside is refused when the check is empty or already has card payments,
     * because those payments could not be carried over.
     */
    fun delayCheck() {
        TitanApplication.instance.launch {
            val checkItems = withContext(Dispatchers.IO) { loadCurrentCheckItems() }
            if (checkItems.isNullOrEmpty()) {
                TitanApplication.instance.applicationModel.showMessageDialog("Чек пуст")
                return@launch
            }

            val payments = withContext(Dispatchers.IO) { loadCheckPayments() }
            if (!payments.isNullOrEmpty()) {
                TitanApplication.instance.applicationModel.showMessageDialog("По чеку уже была оплата картой.\nОтложить чек невозможно.")
                return@launch
            }

            // delayCheckItems gets the model, so it can refresh or clear this screen once the
            // items are stored.
            withContext(Dispatchers.IO) { delayCheckItems(checkItems, this@CheckScreenModel) }
            TitanApplication.instance.applicationModel.showMessageDialog("Чек отложен!")
        }
    }

    /**
     * Rebuilds each stored item from its JSON data and adds it back one at a time on the IO
     * dispatcher, then removes all delayed records; the safe call skips the removal when the DAO
     * is null.
     */
    fun restoreCheck() {
        TitanApplication.instance.launch {
            val delayedItems = withContext(Dispatchers.IO) { RestoreCheckDelayedItems()() }
            if (delayedItems.isNullOrEmpty()) {
                TitanApplication.instance.applicationModel.showMessageDialog("Отложенного чека нет")
                return@launch
            }

            for (delayedItem in delayedItems) {
                // Parsing is on the main coroutine; only the insert goes to IO.
                val checkItem = CheckItemEntity(JSONObject(delayedItem.data))
                withContext(Dispatchers.IO) { RestoreCheckItemAdd(checkItem)() }
            }
            // A delayed check is restored once.
            withContext(Dispatchers.IO) { TitanApplication.instance.db.delayedCheckItemDao()?.deleteAll() }
            updateGoodsList()
            TitanApplication.instance.applicationModel.showMessageDialog("Чек восстановлен!")
        }

    }

    /**
     * Pushes the check screen so it can be returned to, sets the handler before opening the search
     * screen, and adds the chosen goods with BackToPreviousScreen as the callback.
     */
    fun addGoodsFromDatabase() {
        TitanApplication.instance.pushScreen(Screens.CHECK_SCREEN)
        TitanApplication.instance.applicationModel.goodsSearchDialogHandler = object : ApplicationModel.GoodsSearchDialogHandler {
            override fun handle(value: GoodsEntity) {
                addGoods(value, callback = BackToPreviousScreen)
            }
        }
        TitanApplication.instance.setNewScreen(Screens.GOODS_SEARCH_SCREEN)
    }
}
