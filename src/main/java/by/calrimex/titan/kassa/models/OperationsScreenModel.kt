/*
 * Drives the cashier's operations screen: cash deposit, withdrawal and issuing, tape and X-report
 * output, annulment of the last sale with card reversal, bank terminal operations and check
 * copies. Each action opens a dialog through the TitanApplication singleton, and the confirmed
 * input goes to FiscalManager.sendRequest under a command name with a callback. Annulment runs in
 * order: rollback reads the journal and stores checkItem, rollbackCheck registers it, and then
 * reversalPayments fills the paymentItems queue that reversalPayment drains one entry at a time.
 * printCopy fills checks before the selection dialog opens. Dialog visibility is exposed as
 * LiveData and set with postValue, so the setters can be called from any thread.
 */
package by.calrimex.titan.kassa.models

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.db.kassa.JournalItem
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.domain.payments.PaymentService
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.extensions.getParams

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class OperationsScreenModel: AbstractModel() {
    /**
     * Shown by rollback when the newest journal entry is a sale; rollbackCheck hides it again
     * before it registers the annulment.
     */
    private val _isConfirmCheckDialogVisible = MutableLiveData(false)
    val isConfirmCheckDialogVisible: LiveData<Boolean> = _isConfirmCheckDialogVisible
    fun closeConfirmCheckDialog() {  _isConfirmCheckDialogVisible.postValue(false) }
    private fun showConfirmCheckDialog() {  _isConfirmCheckDialogVisible.postValue(true) }

    /**
     * Shown by printCopy only after checks holds at least one sale; selectCheck hides it.
     */
    private val _isSelectCheckDialogVisible = MutableLiveData(false)
    val isSelectCheckDialogVisible: LiveData<Boolean> = _isSelectCheckDialogVisible
    fun closeSelectCheckDialog() {  _isSelectCheckDialogVisible.postValue(false) }
    private fun showSelectCheckDialog() {  _isSelectCheckDialogVisible.postValue(true) }

    /**
     * Set only in rollback, from a journal entry whose data contains "sale". rollbackCheck reads
     * it, so calling rollbackCheck before that throws UninitializedPropertyAccessException.
     */
    lateinit var checkItem: JournalItem

    fun deposit() {
        TitanApplication.getInstance().applicationModel.showInputMoneyDialog("СУММА ВНЕСЕНИЯ", DepositDigitDialogHandlers())
    }

    fun withdraw() {
        TitanApplication.getInstance().applicationModel.showInputMoneyDialog("СУММА ИЗЪЯТИЯ", WithdrawInputHandlers())
    }

    /**
     * The screen choice calls printTape with its default argument, and the printer choice passes
     * false.
     */
    fun tape() {
        TitanApplication.getInstance().showButtonsDialog("Варианты вывода", listOf(
            "НА ЭКРАН" to { printTape() },
            "НА ПРИНТЕР" to { printTape(false) },
            "ОТМЕНА" to TapeBackAction
        ))
    }

    fun xReport() {
        TitanApplication.getInstance().showButtonsDialog("Варианты вывода", listOf(
            "НА ЭКРАН" to { printReport() },
            "НА ПРИНТЕР" to { printReport(false) },
            "ОТМЕНА" to XReportBackAction
        ))
    }

    /**
     * Sends "x_report" with empty parameters; onScreen goes in as the fourth argument. The loading
     * dialog opens before the request and is left to PrintReportCallback.
     */
    private fun printReport(onScreen: Boolean = true) {
        TitanApplication.getInstance().applicationModel.showLoadingDialog("Формирование Х-Отчета...")
        FiscalManager.sendRequest("x_report", JSONObject(), false, onScreen, PrintReportCallback())
    }

    /**
     * When an enabled card service lacks issuing support, the flow stops before any sum is asked
     * for. With no enabled service, the sum goes straight to fiscal registration.
     */
    fun issuingCash() {
        if (TitanApplication.getInstance().applicationModel.cardPaymentServiceEnabled()) {
            val paymentService = TitanApplication.getInstance().applicationModel.cardPaymentService
            // The !! relies on cardPaymentServiceEnabled() returning true only while
            // cardPaymentService is set.
            if (!paymentService!!.isIssuingSupport()) {
                TitanApplication.getInstance().applicationModel.showMessageDialog(
                    "Операция не поддерживается для установленного банковского ПО",
                    "ОК",
                    IssuingNotSupportedHandlers())
                return
            }
        }
        TitanApplication.getInstance().applicationModel.showInputMoneyDialog(
            "СУММА ВЫДАЧИ",
            object :
                ApplicationModel.InputDigitDialogHandlers {
                override fun onOk(value: BigDecimal) {
                    TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
                    // compareTo is used because BigDecimal.equals also compares scale.
                    // BigDecimal(0.0) has scale 0, so equals would say an entered 0.00 differs
                    // from it, while compareTo returns 0.
                    if (value.compareTo(BigDecimal(0.0)) == 0) {
                        TitanApplication.getInstance().applicationModel.showMessageDialog(
                            "Сумма не может быть равна нулю",
                            "ОК",
                            IssuingZeroSumHandlers())
                    } else {
                        val shiftInfo =
                            TitanApplication.getInstance().applicationModel.shiftInfo.value
                        // Missing shift info counts as zero cash in the drawer, so any nonzero sum
                        // then fails the check below.
                        val cashIn: BigDecimal = shiftInfo?.cashIn ?: BigDecimal.ZERO
                        // A sum equal to cashIn is allowed. With cashIn 100.00, entering 100
                        // proceeds and entering 150 gives compareTo 1 and the insufficient-funds
                        // message.
                        if (value.compareTo(cashIn) > 0) {
                            TitanApplication.getInstance().applicationModel.showMessageDialog(
                                "Недостаточно средств в кассе",
                                "ОК",
                                IssuingNoCashHandlers())
                        } else {
                            // Support is checked again here: the bank software issues the money
                            // first, and IssuingCashCallback gets this model and the sum.
                            // Otherwise the sum is registered only with the fiscal side.
                            if (
                                TitanApplication.getInstance().applicationModel.cardPaymentServiceEnabled()
                                && TitanApplication.getInstance().applicationModel.cardPaymentService?.isIssuingSupport() == true
                            ) {
                                val paymentService = TitanApplication.getInstance().applicationModel.cardPaymentService!!
                                paymentService.issuing(value, IssuingCashCallback(this@OperationsScreenModel, value))
                            } else {
                                registerIssuing(value)
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Internal, so callback classes in the module can call it. It sends "issuing_cash" with the
     * sum under "sum", and RegisterIssuingCallback keeps the same value.
     */
    internal fun registerIssuing(value: BigDecimal) {
        TitanApplication.getInstance().applicationModel.showLoadingDialog("Выдача денег...")
        val data = JSONObject()
            .put("sum", value)
        FiscalManager.sendRequest("issuing_cash", data, false, false, RegisterIssuingCallback(value))
    }

    /**
     * The journal is read on Dispatchers.IO, and a null result counts as empty. Only the last
     * element is checked, by plain substring matches on its raw data. "rollback" is tested first,
     * so an entry holding both words counts as already annulled. Anything that is neither a
     * rollback nor a sale blocks annulment.
     */
    fun rollback() {
        TitanApplication.getInstance().launch {
            val journal = withContext(Dispatchers.IO) {
                rollbackJournal()
            } ?: emptyList()

            if (journal.isEmpty()) {
                TitanApplication.getInstance().applicationModel.showMessageDialog(
                    "Журнал операций пуст",
                    "ОК",
                    RollbackEmptyJournalHandler())
            } else {
                var index = journal.size - 1
                val lastCheck = journal[index].data
                Log.d("APP_TAG", "rollback: ${journal[index].data}")
                if (lastCheck.contains("rollback")) {
                    TitanApplication.getInstance().applicationModel.showMessageDialog(
                        "Последний чек уже аннулировался", "ОК", RollbackAlreadyAnnulledHandler())
                    return@launch
                } else if (lastCheck.contains("sale")) {
                    checkItem = journal[index]
                    showConfirmCheckDialog()
                } else {
                    TitanApplication.getInstance().applicationModel.showMessageDialog(
                        "Аннулирование запрещено! Были проведены другие кассовые операции", "ОК", RollbackForbiddenHandler())
                    return@launch
                }
            }
        }
    }

    /**
     * Builds the annulment request from the stored check. A missing number becomes 0, the three
     * totals go through optSum, and items is copied as it stands. On success the journal entry and
     * a rollback cash document are saved before any card reversal starts. On error only the
     * loading dialog and a message remain, and no card reversal is tried.
     */
    fun rollbackCheck(){
        closeConfirmCheckDialog()
        TitanApplication.getInstance().applicationModel.showLoadingDialog("Регистрация аннулирования")
        val check = getParams(checkItem.toJsonObject())
        val data: JSONObject = JSONObject()
        data.put("check_number", check.optInt("number", 0))
        data.put("total_cash_sum", check.optSum("total_cash_sum"))
        data.put("total_cashless_sum", check.optSum("total_cashless_sum"))
        data.put("total_other_sum", check.optSum("total_other_sum"))
        data.put("items", check.optJSONArray("items"))
        FiscalManager.sendRequest("rollback", data, false, false, object : FiscalManager.FiscalManagerHandlers{
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.getInstance().saveToJournal(request, response)
                TitanApplication.getInstance().saveCashDocument(
                    CashDocumetEntity.createRollback(getParams(request), response))
                // Uses the card payments of the original check, not of the response; a null or
                // empty array is handled in reversalPayments.
                reversalPayments(check.optJSONArray("card_payments"))
            }
            override fun onError(error: String) {
                TitanApplication.getInstance().applicationModel.hideLoadingDialog()
                TitanApplication.getInstance().applicationModel.showMessageDialog(error, "ОК", RollbackCheckErrorHandler())
            }
        })
    }

    /**
     * Queue of card payments still to be reversed, filled by reversalPayments and drained from the
     * front by reversalPayment.
     */
    var paymentItems: MutableList<CheckHeaderEntity> = ArrayList()

    /**
     * Without card payments, the annulment ends here: the loading dialog closes and the previous
     * screen returns. With card payments but no installed or no enabled service, a message says
     * they could not be reversed; the fiscal annulment is already saved by then.
     */
    private fun reversalPayments(payments: JSONArray?) {
        if (payments == null || payments.length() == 0) {
            TitanApplication.getInstance().applicationModel.hideLoadingDialog()
            TitanApplication.getInstance().backToPreviousScreen()
        } else {
            if (TitanApplication.getInstance().applicationModel.cardPaymentService == null) {
                TitanApplication.getInstance().applicationModel.hideLoadingDialog()
                TitanApplication.getInstance().applicationModel.showMessageDialog("Не удалось отменить оплаты картой: платежная система не установлена", "ОК", OperationsReversalNoServiceHandler())
            } else if (!TitanApplication.getInstance().applicationModel.cardPaymentServiceEnabled()) {
                TitanApplication.getInstance().applicationModel.hideLoadingDialog()
                TitanApplication.getInstance().applicationModel.showMessageDialog("Не удалось отменить оплаты картой: платежная система отключена", "ОК", OperationsReversalServiceDisabledHandler())
            } else {
                // Cleared so that entries left by an earlier run that stopped on an error are not
                // reversed again.
                paymentItems.clear()
                val count = payments.length()
                var i = 0
                while (i < count) {
                    val item = payments.getJSONObject(i)
                    // A missing sum reads as 0.0, and the payment is still queued with 0 kopecks.
                    val sum = item.optDouble("sum", 0.0)
                    // Rounding to money comes before the ×100 step, so the binary error of the
                    // double does not carry into kopecks. For example, if roundMoney gives 12.34,
                    // then ×100 is 1234.00 and toInt gives 1234. toInt truncates any
                    // fraction that is left.
                    val roundedMoney = roundMoney(BigDecimal(sum))
                    val sumInKopeck = roundedMoney.multiply(BigDecimal(100)).toInt()
                    val paymentInfo = item.optString("payment_info")
                    val entity = CheckHeaderEntity("", sumInKopeck, paymentInfo)
                    paymentItems.add(entity)
                    ++i
                }
                if (paymentItems.isNotEmpty()) reversalPayment()
                else {
                    TitanApplication.getInstance().applicationModel.hideLoadingDialog()
                    TitanApplication.getInstance().backToPreviousScreen()
                }
            }
        }
    }

    /**
     * Precondition: paymentItems is not empty, since removeAt(0) throws on an empty list. Each
     * success calls this method again until the queue is empty. With two payments, the first
     * success leaves one in the queue and recurses, and the second success finishes the screen.
     * The loading dialog stays open between steps.
     */
    internal fun reversalPayment() {
        // The !! relies on reversalPayments having returned early when no service was set.
        val paymentService = TitanApplication.getInstance().applicationModel.cardPaymentService!!

        val paymentItem = paymentItems.removeAt(0)
        // A payment made through a different payment system is not sent for reversal, and the rest
        // of the queue stays untouched.
        if (paymentService.id() != paymentItem.paymentSystemId()) {
            TitanApplication.getInstance().applicationModel.showMessageDialog("Не удалось отменить оплату: платежная система не совпадает", "ОК", OperationsReversalPaymentErrorHandler(this))
        } else {
            paymentService.reversal(paymentItem, object : PaymentService.Callback {
                override fun onOperationSuccess(data: String, message: String) {
                    if (paymentItems.isEmpty()) {
                        TitanApplication.getInstance().backToPreviousScreen()
                        TitanApplication.getInstance().applicationModel.hideLoadingDialog()
                        TitanApplication.getInstance().applicationModel.showMessageDialog("Оплата успешно отменена", "ОК", ReversalPaymentSuccessHandler())
                    } else {
                        reversalPayment()
                    }
                }

                // On error the loading dialog is not hidden here, and the remaining payments stay
                // queued; the handler gets this model.
                override fun onOperationError(error: String) {
                    TitanApplication.getInstance().applicationModel.showMessageDialog(error, "ОК", OperationsReversalPaymentErrorHandler(this@OperationsScreenModel))
                }
            })
        }
    }

    /**
     * Returns without showing anything when no card service is set or it is disabled. The lambdas
     * capture the non-null local, not the property.
     */
    fun terminalOperations() {
        val paymentService =
            TitanApplication.getInstance().applicationModel.cardPaymentService ?: return
        if (!TitanApplication.getInstance().applicationModel.cardPaymentServiceEnabled()) return
        val items: MutableList<Pair<String, () -> Unit>> = mutableListOf(
            "ЗАКРЫТИЕ ДНЯ" to { closeDay(paymentService) },
            "ВОЗВРАТ" to {   terminalRefund(paymentService) },
            "ОТМЕНА" to { terminalReversalCustom(paymentService) },
            "КОПИЯ ЧЕКА" to { terminalPrintCopy(paymentService) }
        )
        // Each report pair gives the button label first and the parameter handed to printReport
        // second; these buttons sit between the fixed entries and "НАЗАД".
        for (report in paymentService.terminalReports()) {
            items.add(report.first to { printTerminalReport(paymentService, report.second) })
        }
        items.add("НАЗАД" to TerminalOperationsBackAction)
        TitanApplication.getInstance().showButtonsDialog(
            "Операции с терминалом",
            items
        )
    }

    private fun terminalPrintCopy(paymentService: PaymentService) {
        paymentService.printCopy(TerminalPrintCopyCallback())
    }

    private fun terminalReversalCustom(paymentService: PaymentService) {
        paymentService.reversalCustom(TerminalReversalCustomCallback())
    }
    private fun terminalRefund(paymentService: PaymentService) {
        TitanApplication.getInstance().applicationModel.showInputMoneyDialog("Возврат", TerminalRefundInputHandlers(paymentService))
    }

    private fun printTerminalReport(paymentService: PaymentService, param: String) {
        TitanApplication.getInstance().applicationModel.showLoadingDialog("Печать отчета")
        paymentService.printReport(param, PrintTerminalReportCallback())
    }

    private fun closeDay(paymentService: PaymentService) {
        TitanApplication.getInstance().applicationModel.showLoadingDialog("Закрытие бизнес дня")
        paymentService.closeDay(CloseDayCallback())
    }

    /**
     * Sale entries for the copy selection, in reverse journal order; refilled on each printCopy
     * call.
     */
    val checks: MutableList<JournalItem> = ArrayList()

    fun printCopy() {
        TitanApplication.getInstance().launch {
            val journal = withContext(Dispatchers.IO) {
                CopyJournalLoader().load()
            } ?: emptyList()

            if (journal.isEmpty()) {
                TitanApplication.getInstance().applicationModel.showMessageDialog(
                    "Журнал операций пуст",
                    "ОК",
                    PrintCopyEmptyJournalHandlers())
            } else {
                checks.clear()
                // Walks from the end toward index 0, so the order is reversed. Journal [A sale, B
                // other, C sale] gives checks [C, A]. The filter is a substring match on raw data.
                var index = journal.size
                while (index > 0) {
                    index--
                    if (journal[index].data.contains("sale")) checks.add(journal[index])
                }
                if (checks.isEmpty()) TitanApplication.getInstance().applicationModel.showMessageDialog(
                    "Журнал операций не содержит чеков",
                    "ОК",
                    PrintCopyNoChecksHandlers())
                else {
                    showSelectCheckDialog()
                }
            }
        }
    }

    /**
     * Closes the selection before the loading dialog opens, then sends "sale_copy" with the
     * parameters taken from the chosen journal entry's JSON.
     */
    fun selectCheck(it: JournalItem) {
        val data = it.toJsonObject()
        closeSelectCheckDialog()
        TitanApplication.getInstance().applicationModel.showLoadingDialog("Печать копии чека")
        FiscalManager.sendRequest(
            "sale_copy",
            getParams(data),
            false,
            false,
            SelectCheckCallback()
        )
    }
}
