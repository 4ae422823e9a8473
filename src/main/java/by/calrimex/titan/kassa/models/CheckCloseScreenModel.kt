/*
 * Holds the payment breakdown of the check being closed: subtotal, discount, total, cashless,
 * other and cash sums, each exposed as read-only LiveData. On creation it loads totals on the IO
 * dispatcher and derives the cash due. Discount, other-payment and card-payment inputs then reduce
 * the cash share through recalculateCash. closeCheck takes the cash handed over, computes change
 * and sends a JSON summary to closeCheckCoroutine, while isCheckSubmitted tracks a close attempt
 * and is cleared when an error dialog is dismissed or the cash dialog is cancelled. Sums are
 * written with postValue, so methods pass freshly computed values on instead of re-reading them.
 */
package by.calrimex.titan.kassa.models

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.ui.screens.Screens
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class CheckCloseScreenModel : AbstractModel() {
    /**
     * Every sum starts at zero rounded to money scale, so the screen shows zeros and the !! reads
     * below find a value before the init coroutine posts the loaded totals.
     */
    private val _subtotalSum = MutableLiveData(BigDecimal.ZERO.roundMoney())
    val subtotalSum: LiveData<BigDecimal> get() = _subtotalSum
    private val _discountSum = MutableLiveData(BigDecimal.ZERO.roundMoney())
    val discountSum: LiveData<BigDecimal> get() = _discountSum
    private val _totalSum = MutableLiveData(BigDecimal.ZERO.roundMoney())
    val totalSum: LiveData<BigDecimal> get() = _totalSum
    private val _cashlessSum = MutableLiveData(BigDecimal.ZERO.roundMoney())
    val cashlessSum: LiveData<BigDecimal> get() = _cashlessSum
    private val _cashSum = MutableLiveData(BigDecimal.ZERO.roundMoney())
    val cashSum: LiveData<BigDecimal> get() = _cashSum
    private val _otherSum = MutableLiveData(BigDecimal.ZERO.roundMoney())
    val otherSum: LiveData<BigDecimal> get() = _otherSum
    /**
     * Read once when the model is built, so later changes to the application's current mode do not
     * affect this screen.
     */
    val checkMode: CheckMode = TitanApplication.instance.applicationModel.currentCheckMode

    /**
     * Internal so other code in the module can reset it; it is set through value, so unlike the
     * LiveData sums it changes at once on the calling thread.
     */
    internal val _isCheckSubmitted = MutableStateFlow(false)
    val isCheckSubmitted: StateFlow<Boolean> = _isCheckSubmitted

    init {
        TitanApplication.instance.launch {
            var tmpTotalSum = BigDecimal.ZERO.roundMoney()
            var tmpCashlessSum = BigDecimal.ZERO.roundMoney()
            withContext(Dispatchers.IO) {
                val sums = collectTotals()
                tmpTotalSum = sums.first
                tmpCashlessSum = sums.second
            }
            _subtotalSum.postValue(tmpTotalSum)
            _totalSum.postValue(tmpTotalSum)
            _cashlessSum.postValue(tmpCashlessSum)
            // With no discount yet, subtotal and total are the same and other starts at zero.
            // Example: collectTotals giving 100 and 30 leaves 70 due in cash.
            recalculateCash(tmpTotalSum, tmpCashlessSum, BigDecimal.ZERO)
        }
    }


    /**
     * Accepts only 0 to subtotal, and until the init coroutine's posts land the subtotal is still
     * zero, so only a zero discount passes then. Example: subtotal 100 and cashless 30 allow 0 to
     * 70; 80 brings up the unpaid-sum message, 20 sets total to 80.
     */
    fun updateDiscount(value: BigDecimal) {
        if (value >= BigDecimal.ZERO && value <= _subtotalSum.value!!) {
            if (value > _subtotalSum.value!!.subtract(_cashlessSum.value).roundMoney()) { // Сумма скидки больше не оплаченной - показываем сообщение об ошибке и ничего не делаем
                TitanApplication.instance.applicationModel.showMessageDialog(
                    "Сумма дополнительной скидки не может быть больше неоплаченной суммы по чеку!",
                    handlers = UpdateDiscountMessageDialogHandler()
                )
            } else { // Сумма скидки меньше списка товаров, пересчёт остальных сумм
                _discountSum.postValue(value.roundMoney())
                // Total is computed here and passed on, because postValue has not yet updated
                // _totalSum when recalculateCash runs.
                val total = _subtotalSum.value?.subtract(value)?.roundMoney()
                _totalSum.postValue(total)
                recalculateCash(total!!, _cashlessSum.value!!, _otherSum.value!!)
            }
        } else {
            TitanApplication.instance.applicationModel.showMessageDialog("Сумма дополнительной скидки должна быть в пределах итоговой суммы чека!",
                handlers = object : ApplicationModel.MessageDialogHandlers {
                    override fun onClickMessageDialogButton() {
                        TitanApplication.instance.applicationModel.hideMessageDialog()
                        // Dismissing the range error clears the submitted flag so the close action
                        // can be used again.
                        _isCheckSubmitted.value = false
                    }
                })
        }
    }

    /**
     * Other is stored as given, but recalculateCash caps how much of it comes off the cash share.
     */
    fun updateOther(value: BigDecimal) {
        _otherSum.postValue(value.roundMoney())
        recalculateCash(_totalSum.value!!, _cashlessSum.value!!, value)
    }

    /**
     * Cash is what remains of total after cashless payments, minus other payments capped at that
     * remainder, so the result is never negative. Example: total 100, cashless 30, other 50 gives
     * 70 − 50 = 20; other 90 gives 70 − 70 = 0. The value is posted and also returned, since
     * callers need it before the post applies.
     */
    private fun recalculateCash(
        total: BigDecimal, cashless: BigDecimal, other: BigDecimal
    ): BigDecimal {
        var cash = total.subtract(cashless).roundMoney()
        cash = cash.subtract(if (other > cash) cash else other).roundMoney()
        _cashSum.postValue(cash)
        return cash
    }

    /**
     * withCash false skips the cash dialog and closes with zero received cash, which passes only
     * when nothing is due in cash. In refund mode, or with nothing due in cash, the due amount
     * itself counts as received, so no change arises.
     */
    fun closeCheck(withPrint: Boolean, withCash: Boolean = true) {
        Log.d("APP_TAG", "closeCheck: clicked")
        // The check is marked submitted before any dialog. Cancelling the cash dialog or an error
        // clears it again.
        _isCheckSubmitted.value = true
        if (!withCash) {
            closeCheckInternal(withPrint, BigDecimal.ZERO)
            return
        }
        if (_cashSum.value!!.roundMoney() != BigDecimal.ZERO.roundMoney() && checkMode != CheckMode.REFUND) {
            Log.d("APP_TAG", "closeCheck: paying with cash")
            _isCheckSubmitted.value = true
            // The dialog is prefilled with the cash due; the entered amount becomes the received
            // cash that closeCheckInternal checks against it.
            TitanApplication.instance.applicationModel.showInputMoneyDialog(
                "Получено от покупателя наличными",
                _cashSum.value!!,
                object : ApplicationModel.InputDigitDialogHandlers {
                    override fun onOk(value: BigDecimal) {
                        TitanApplication.instance.applicationModel.hideInputDigitDialog()
                        closeCheckInternal(withPrint, value)
                        _isCheckSubmitted.value = true
                    }

                    override fun onCancel() {
                        TitanApplication.instance.applicationModel.hideInputDigitDialog()
                        _isCheckSubmitted.value = false
                    }
                })
        } else {
            Log.d("APP_TAG", "closeCheck: paying with certificate or card")
            closeCheckInternal(withPrint, _cashSum.value!!)
        }
    }

    /**
     * Rejects received cash below the cash due; otherwise change is the surplus. Example: due 20,
     * received 50 gives change 30, which is appended to the loading text.
     */
    private fun closeCheckInternal(withPrint: Boolean, incomingCash: BigDecimal = BigDecimal.ZERO) {
        if (incomingCash < _cashSum.value!!) {
            TitanApplication.instance.applicationModel.showMessageDialog(
                "Сумма полученных наличных меньше суммы к оплате",
                handlers = object : ApplicationModel.MessageDialogHandlers {
                    override fun onClickMessageDialogButton() {
                        TitanApplication.instance.applicationModel.hideMessageDialog()
                        _isCheckSubmitted.value = false
                    }
                })
        } else {
            val change = incomingCash.subtract(_cashSum.value!!).roundMoney()

            TitanApplication.instance.applicationModel.showLoadingDialog(
                (if (checkMode == CheckMode.SALE) "Оплата..." else "Возврат денег...") + if (change > BigDecimal.ZERO) "\nСдача: " + formatMoney(
                    change
                ) + " р." else ""
            )
            val check = JSONObject()
            check.put("sum", _subtotalSum.value)
            // A positive discount is sent as discount_sum, a negative one as markup_sum with its
            // sign flipped; zero writes neither key.
            if (_discountSum.value!! > BigDecimal.ZERO) {
                check.put("discount_sum", _discountSum.value)
                check.put("markup_sum", BigDecimal.ZERO)
            } else if (_discountSum.value!! < BigDecimal.ZERO) {
                check.put("discount_sum", BigDecimal.ZERO)
                check.put("markup_sum", _discountSum.value!!.multiply(BigDecimal(-1)))
            }
            // Other is rebuilt as total minus cash minus cashless. Example: total 100, cashless
            // 30, cash 20 give other 50, and total_cashless_sum becomes 80, so other payments are
            // reported inside the cashless total as well as on their own.
            val otherSum =
                _totalSum.value!!.subtract(_cashSum.value).subtract(_cashlessSum.value).roundMoney()
            check.put("total_sum", _totalSum.value)
            check.put("total_cashless_sum", _cashlessSum.value!!.add(otherSum))
            check.put("total_cash_sum", _cashSum.value)
            check.put("total_other_sum", otherSum)
            check.put("cash_in_sum", incomingCash)
            // The JSON, the computed change and this model go to closeCheckCoroutine; the
            // submitted flag stays set here.
            TitanApplication.instance.launch {
                closeCheckCoroutine(check, this@CheckCloseScreenModel, withPrint, change)
            }
        }
    }

    /**
     * The screen stack is rebuilt from scratch: after a sale the shift screen is pushed underneath
     * and a fresh check screen opened, in any other mode the shift screen itself becomes current.
     */
    internal fun onCheckClosed() {
        TitanApplication.instance.clearScreensStack()
        val newScreen: Screens
        if (checkMode == CheckMode.SALE) {
            TitanApplication.instance.pushScreen(Screens.SHIFT_SCREEN)
            newScreen = Screens.CHECK_SCREEN
        } else {
            newScreen = Screens.SHIFT_SCREEN
        }
        TitanApplication.instance.setNewScreen(newScreen)
    }

    fun addCardPayment() {
        // With nothing due in cash there is nothing left to pay by card, so the call does nothing.
        if (_cashSum.value!!.compareTo(BigDecimal.ZERO) == 0) return
        TitanApplication.instance.applicationModel.showInputMoneyDialog(
            if (checkMode == CheckMode.SALE) "Сумма оплаты картой" else "Сумма возврата на карту",
            _cashSum.value!!,
            object : ApplicationModel.InputDigitDialogHandlers {
                override fun onOk(value: BigDecimal) {
                    TitanApplication.instance.applicationModel.hideInputDigitDialog()
                    // The card sum must lie between 0.01 and the cash due, both compared after
                    // money rounding; a failure shows a message and leaves the sums unchanged.
                    if (value.roundMoney() > _cashSum.value!!.roundMoney()
                    ) {
                        TitanApplication.instance.applicationModel.showMessageDialog(
                            if (checkMode == CheckMode.SALE) "Сумма оплаты картой не может превышать сумму наличных" else "Сумма возврата на карту не может превышать сумму наличных",
                            handlers = CardSumOverCashHandler()
                        )
                    } else if (value.roundMoney() == BigDecimal.ZERO.roundMoney()) {
                        TitanApplication.instance.applicationModel.showMessageDialog(
                            "Минимальная сумма 0,01 р.",
                            handlers = CardSumZeroHandler()
                        )
                    } else {
                        TitanApplication.instance.applicationModel.showLoadingDialog(
                            if (checkMode == CheckMode.SALE) "Оплата картой" else "Возврат на карту"
                        )
                        // Sale mode requests a payment and other modes a refund; each callback
                        // carries this model and the entered sum.
                        if (TitanApplication.instance.applicationModel.cardPaymentServiceEnabled()) {
                            if (checkMode == CheckMode.SALE) {
                                TitanApplication.instance.applicationModel.cardPaymentService?.payment(
                                    value,
                                    CardPaymentCallback(this@CheckCloseScreenModel, value)
                                )
                            } else {
                                TitanApplication.instance.applicationModel.cardPaymentService?.refund(
                                    value,
                                    CardRefundCallback(this@CheckCloseScreenModel, value)
                                )
                            }
                        } else {
                            // Мнимая имитация оплаты карточки
                            onCardOperationSuccess(
                                value, "", ""
                            )
                        }
                    }
                }

                override fun onCancel() {
                    TitanApplication.instance.applicationModel.hideInputDigitDialog()
                }
            })
    }

    /**
     * Adds the card sum to cashless and recomputes cash with that local total, since postValue has
     * not yet updated _cashlessSum. Example: total 100, cashless 0, other 0 and a card sum of 40
     * give cashless 40 and cash 60.
     */
    internal fun onCardOperationSuccess(
        sum: BigDecimal, data: String, message: String
    ) {
        val totalCashlessSum = sum.add(_cashlessSum.value).roundMoney()
        _cashlessSum.postValue(totalCashlessSum)
        val cashTmp = recalculateCash(_totalSum.value!!, totalCashlessSum, _otherSum.value!!)
        Log.d("CardPayment", "Card payment success, The rest Cash: $cashTmp")
        TitanApplication.instance.applicationModel.hideLoadingDialog()


        // The message is shown only when automatic check closing is off and the message is not
        // empty.
        if (!TitanApplication.instance.applicationSettings.autoCloseCheck && message.isNotEmpty()) {
            TitanApplication.instance.applicationModel.showMessageDialog(message,
                handlers = CardOperationSuccessHandlers())
        }
        // Only with the card service enabled is the payment passed, with the remaining cash, to
        // cardOperationSuccessCoroutine; without the service only the sums change.
        if (TitanApplication.instance.applicationModel.cardPaymentServiceEnabled()) {
            Log.d(
                "CardPayment",
                "Save card payment, id: ${TitanApplication.instance.applicationModel.cardPaymentService?.id() ?: ""}, sum: $sum, data: $data"
            )
            TitanApplication.instance.launch {
                cardOperationSuccessCoroutine(cashTmp, this@CheckCloseScreenModel, data, sum)
            }
        }
    }

    /**
     * Hides the loading dialog and shows the error; the sums stay as they were.
     */
    internal fun onCardOperationError(error: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(error,
            handlers = CardOperationErrorHandlers())
    }

}
