/*
 * Drives the shift screen. It publishes a clock string and a count of documents waiting to be
 * sent, both refreshed every second on the main thread, and restores the mode of any open check
 * from the database. Closing a shift is a chain of callbacks: closeShift asks for confirmation;
 * closeShiftWithWithdraw withdraws any cash held; reallyCloseShift builds the optional additional
 * report from the journal and sends close_shift; closeDay closes the bank card day when that
 * service is enabled; and printAdditionalReport prints the report and returns to the shift screen.
 * The report field carries data from reallyCloseShift to printAdditionalReport.
 */
package by.calrimex.titan.kassa.models

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.domain.payments.PaymentService
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.ui.screens.Screens
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ShiftScreenModel : AbstractModel() {
    /**
     * This must stay declared above _dateTime. Its initializer calls getDate during construction,
     * and Kotlin initializes properties in declaration order, so the lazy delegate has to exist
     * first. The minute-resolution pattern means the shown string changes at most once a minute.
     */
    val simpleDateFormat: SimpleDateFormat
            by lazy { SimpleDateFormat("HH:mm     dd.MM.yyyy", Locale.getDefault()) }
    /**
     * Set by reallyCloseShift before close_shift is sent, and read later by printAdditionalReport.
     * It is null when the additional-report setting is off.
     */
    private var report: AdditionalReport? = null

    private val _dateTime = MutableLiveData<String>(getDate())
    val dateTime: LiveData<String> = _dateTime

    /**
     * A main-looper handler lets the ticking runnable assign LiveData.value directly, since
     * setValue must run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val _checkMode = MutableLiveData<CheckMode>(CheckMode.UNCHECKED)
    val checkMode: LiveData<CheckMode> = _checkMode

    /**
     * Starts from a snapshot of the application counter; the ticker keeps it in sync afterwards.
     */
    private val _waitingForSend =
        MutableLiveData<Int>(TitanApplication.instance.applicationModel.waitingForSend)
    val waitingForSend: LiveData<Int> = _waitingForSend

    init {
        // An empty check has no mode yet; otherwise restore the stored mode of the open check
        TitanApplication.instance.launch {
            // A missing DAO yields null, and null is not equal to 0, so the else branch runs and
            // falls back to UNDEFINED.
            if (withContext(Dispatchers.IO) {
                    TitanApplication.instance.db.checkItemsDao()?.getCount()
                } == 0)
                _checkMode.postValue(CheckMode.UNDEFINED)
            else {
                // The stored int is the ordinal written by openCheck, and it is turned back into
                // the enum by indexing entries. A value outside the entries range would throw.
                val checkMode =
                    CheckMode.entries[withContext(Dispatchers.IO) {
                        TitanApplication.instance.db.checkHeaderDao()?.get("check_mode")?.valueInt
                            ?: CheckMode.UNDEFINED.ordinal
                    }]

                // postValue is used because it works from any thread, whichever dispatcher launch
                // resumes on.
                _checkMode.postValue(checkMode)
            }
        }

        // Refresh the pending documents counter and the clock every second
        mainHandler.post(object : Runnable {
            // Each field is compared before it is assigned, so observers are notified only on a
            // real change rather than on every tick.
            override fun run() {
                if (_waitingForSend.value != TitanApplication.instance.applicationModel.waitingForSend)
                    _waitingForSend.value =
                        TitanApplication.instance.applicationModel.waitingForSend

                val dateTime = getDate()

                if (dateTime != _dateTime.value)
                    _dateTime.value = dateTime

                // The runnable reposts itself, which keeps the one-second loop running for as long
                // as the handler's looper lives.
                mainHandler.postDelayed(this, 1000)
            }
        })
    }

    private fun getDate(): String {
        return simpleDateFormat.format(Calendar.getInstance().time)
    }

    /**
     * When card payments are disabled, it goes straight to printing. Otherwise, both the success
     * and the error callback show a dialog and then call printAdditionalReport, so closing the
     * shift always continues whatever the bank result.
     */
    internal fun closeDay() {
        if (!TitanApplication.instance.applicationModel.cardPaymentServiceEnabled()) {
            printAdditionalReport()
            return
        }

        // The !! relies on cardPaymentServiceEnabled having returned true, which this code takes
        // to mean the service is set.
        val paymentService = TitanApplication.instance.applicationModel.cardPaymentService!!
        paymentService.closeDay(object : PaymentService.Callback {
            override fun onOperationSuccess(data: String, message: String) {
                val msg =
                    if (message.isEmpty()) "Банковский день закрыт успешно"
                    else message

                TitanApplication.instance.applicationModel.showMessageDialog(
                    msg,
                    "Ок",
                    object : ApplicationModel.MessageDialogHandlers {
                        override fun onClickMessageDialogButton() {
                            printAdditionalReport()
                            TitanApplication.instance.applicationModel.hideMessageDialog()
                        }
                    })
            }

            override fun onOperationError(error: String) {
                TitanApplication.instance.applicationModel.showMessageDialog(
                    error,
                    "Ок",
                    object : ApplicationModel.MessageDialogHandlers {
                        override fun onClickMessageDialogButton() {
                            printAdditionalReport()
                            TitanApplication.instance.applicationModel.hideMessageDialog()
                        }
                    })
            }
        })
    }

    /**
     * The report is built before close_shift is sent because a successful close deletes every
     * journal entry. Missing shift or device info falls back to empty strings and a zero income,
     * so the report can still be created.
     */
    internal fun reallyCloseShift() {
        TitanApplication.instance.applicationModel.showLoadingDialog("Закрытие смены...")

        TitanApplication.instance.launch {
            if (TitanApplication.instance.applicationSettings.printAdditionalReport) {
                val journal = withContext(Dispatchers.IO) {
                    TitanApplication.instance.db.journalDao()?.getAll()
                }

                report = AdditionalReport(
                    TitanApplication.instance.applicationModel.shiftInfo.value?.number ?: "",
                    TitanApplication.instance.applicationModel.deviceInfo?.organizationUnp ?: "",
                    TitanApplication.instance.applicationModel.deviceInfo?.deviceId ?: "",
                    TitanApplication.instance.applicationModel.shiftInfo.value?.income
                        ?: BigDecimal(0.0)
                )

                // Each journal row is copied into the report. With an empty or null journal the
                // report stays empty, and printAdditionalReport will then skip printing.
                if (!journal.isNullOrEmpty()) {
                    for (item in journal) {
                        report!!.addJournalItem(item)
                    }
                }
            } else {
                report = null
            }

            // On failure, the shift stays open. After the dialog is confirmed, the user is back on
            // the shift screen with the loading dialog hidden.
            FiscalManager.sendRequest(
                "close_shift",
                handlers = object : FiscalManager.FiscalManagerHandlers {
                    override fun onSuccess(request: JSONObject, response: JSONObject) {
                        // Inside this coroutine, deleteAll finishes before saveToJournal, so the
                        // journal is left holding only the close_shift exchange. closeDay below
                        // does not wait for this coroutine.
                        TitanApplication.instance.launch {
                            withContext(Dispatchers.IO) {
                                TitanApplication.instance.db.journalDao()?.deleteAll()
                            }

                            TitanApplication.instance.saveToJournal(request, response)
                        }

                        TitanApplication.instance.saveCashDocument(
                            CashDocumetEntity.createShiftReport(response)
                        )

                        // This continues the chain into the bank day close, which in turn leads to
                        // printing the report and showing the shift screen.
                        closeDay()
                    }

                    override fun onError(error: String) {
                        TitanApplication.instance.applicationModel.showMessageDialog(
                            error,
                            "Ок",
                            object : ApplicationModel.MessageDialogHandlers {
                                override fun onClickMessageDialogButton() {
                                    TitanApplication.instance.applicationModel.hideMessageDialog()
                                    TitanApplication.instance.setNewScreen(Screens.SHIFT_SCREEN)
                                    TitanApplication.instance.applicationModel.hideLoadingDialog()
                                }
                            })
                    }
                })
        }
    }

    private fun closeShiftWithWithdraw() {
        // compareTo is used because BigDecimal equality depends on scale: 0.00 is not equal to 0,
        // but it compares as 0. A null cashIn counts as 0, so the shift is closed directly.
        if ((TitanApplication.instance.applicationModel.shiftInfo.value?.cashIn ?: BigDecimal(0.0)).compareTo(BigDecimal(0.0)) == 0)
            reallyCloseShift()
        else {
            TitanApplication.instance.applicationModel.showLoadingDialog("Изъятие денег...")

            // The rounded value is used both in the request and in the withdrawal document, so the
            // recorded sum matches the amount sent to the fiscal device.
            val withdrawSum =
                roundMoney(TitanApplication.instance.applicationModel.shiftInfo.value?.cashIn ?: BigDecimal(0.0))
            val request = JSONObject().put("sum", withdrawSum)
            // Only after a successful withdrawal is the shift closed. On error, the loading dialog
            // is hidden, the shift screen is shown, and the shift stays open.
            FiscalManager.sendRequest("withdraw", request, handlers = object : FiscalManager.FiscalManagerHandlers {
                override fun onSuccess(request: JSONObject, response: JSONObject) {
                    TitanApplication.instance.saveToJournal(request, response)
                    TitanApplication.instance.saveCashDocument(
                        CashDocumetEntity.createWithdrawal(response, withdrawSum)
                    )
                    reallyCloseShift()
                }

                override fun onError(error: String) {
                    TitanApplication.instance.applicationModel.hideLoadingDialog()
                    TitanApplication.instance.applicationModel.showMessageDialog(
                        error,
                        "Ок",
                        object : ApplicationModel.MessageDialogHandlers {
                            override fun onClickMessageDialogButton() {
                                TitanApplication.instance.applicationModel.hideMessageDialog()
                                TitanApplication.instance.setNewScreen(Screens.SHIFT_SCREEN)
                            }
                        })
                }
            })
        }
    }

    internal fun printAdditionalReport() {
        // The setting is checked again here, so changing it between close and print also skips
        // printing. Each skip path still hides the loading dialog and shows the shift screen.
        if (!TitanApplication.instance.applicationSettings.printAdditionalReport || report == null || report!!.isEmpty()) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()
            TitanApplication.instance.setNewScreen(Screens.SHIFT_SCREEN)
            return
        }

        TitanApplication.instance.applicationModel.showLoadingDialog("Печать расширенного отчета...")

        // The !! is needed because report is a mutable property and cannot be smart-cast, even
        // after the null check above.
        val request = JSONObject().put("body", report!!.toPrintableTemplate())
        FiscalManager.sendRequest("print_text", request, handlers = object : FiscalManager.FiscalManagerHandlers {
            // Both the success and the error path end on the shift screen; a print failure only
            // adds a dialog first.
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                TitanApplication.instance.setNewScreen(Screens.SHIFT_SCREEN)
            }

            override fun onError(error: String) {
                TitanApplication.instance.applicationModel.showMessageDialog(
                    error,
                    "ОК",
                    object : ApplicationModel.MessageDialogHandlers {
                        override fun onClickMessageDialogButton() {
                            TitanApplication.instance.applicationModel.hideMessageDialog()
                            TitanApplication.instance.applicationModel.hideLoadingDialog()
                            TitanApplication.instance.setNewScreen(Screens.SHIFT_SCREEN)
                        }
                    })
            }
        })
    }

    /**
     * The prompt shows cashIn with two decimals. For example, 15.5 appears as 15.50 BYN, with the
     * decimal separator taken from the default locale. The automatic withdrawal notice is added
     * only when cashIn compares unequal to zero.
     */
    fun closeShift() {
        val cashIn = TitanApplication.instance.applicationModel.shiftInfo.value?.cashIn ?: BigDecimal(0.0)

        TitanApplication.instance.showButtonsDialog(
            "СУММА ДЕНЕГ В КАССЕ:\n" +
                "%.2f BYN".format(cashIn) +
                if (cashIn.compareTo(BigDecimal(0.0)) != 0) "\nБудет выполнено\nавтоматическое изъятие" else "",
            listOf(
                Pair("ЗАКРЫТЬ СМЕНУ") {
                    // The loading dialog appears before the withdraw and close chain starts; later
                    // steps replace its text or hide it.
                    TitanApplication.instance.applicationModel.showLoadingDialog()
                    closeShiftWithWithdraw()
                },
                Pair("ОТМЕНА") {
                    // Cancel leaves the shift untouched and returns to the previous screen.
                    TitanApplication.instance.backToPreviousScreen()
                }
            )
        )
    }

    fun changeDateTime() {
        // The system date screen is opened so the clock can be set. The one-second ticker picks up
        // the new time on its next run.
        TitanApplication.instance.startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS))
    }

    fun testConnection() {
        TitanApplication.instance.applicationModel.showLoadingDialog("Проверка связи с сервером...")

        // On success the user is told the link works, and update_crl is then sent in the
        // background. Its result is ignored through empty handlers.
        FiscalManager.sendRequest("test_connection", handlers = object : FiscalManager.FiscalManagerHandlers {
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                TitanApplication.instance.applicationModel.showMessageDialog(
                    "Связь с сервером установлена",
                    "Ок",
                    object : ApplicationModel.MessageDialogHandlers {})

                TitanApplication.instance.launch {
                    FiscalManager.sendRequest(
                        "update_crl",
                        handlers = object : FiscalManager.FiscalManagerHandlers {
                            override fun onSuccess(request: JSONObject, response: JSONObject) {}
                            override fun onError(error: String) {}
                        }
                    )
                }
            }

            override fun onError(error: String) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                TitanApplication.instance.applicationModel.showMessageDialog(
                    error,
                    "Ок",
                    object : ApplicationModel.MessageDialogHandlers {})
            }
        })
    }

    /**
     * The mode ordinal is saved under the check_mode key that init reads back, so the mode
     * survives a restart while the check has items. The screen stack is then reset to just the
     * shift screen, so leaving the check screen returns there.
     */
    fun openCheck(mode: CheckMode) {
        TitanApplication.instance.launch {
            withContext(Dispatchers.IO) {
                TitanApplication.instance.db.checkHeaderDao()?.set(
                    CheckHeaderEntity("check_mode", mode.ordinal)
                )
            }

            TitanApplication.instance.applicationModel.currentCheckMode = mode
            TitanApplication.instance.clearScreensStack()
            TitanApplication.instance.pushScreen(Screens.SHIFT_SCREEN)
            TitanApplication.instance.setNewScreen(Screens.CHECK_SCREEN)
        }
    }
}
