/*
 * Drives a keypad-based PIN screen as a small state machine. Digits collect in one shared buffer
 * until it reaches the device's minimum PIN or PUK length, and then the current step decides the
 * action. In the AUTH step the PIN is sent to authorize, then shift info is requested, and a
 * closed shift adds a clock sync before leaving the screen. The PUK, PIN1 and PIN2 steps collect
 * the PUK, a new PIN and its repeat, then send set_pin. The UI observes step, buffer and
 * visibility as LiveData, while the PUK and new PIN wait in plain fields between steps.
 */
package by.calrimex.titan.kassa.models

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.ui.screens.Screens

import org.json.JSONObject

class AuthScreenModel : AbstractModel() {
    private val TAG = "PinModel"

    private val _step = MutableLiveData(Step.AUTH)
    val step: LiveData<Step> = _step

    private val _isFlagOn = MutableLiveData(false)
    /**
     * Backed by _isFlagOn, which becomes true after a successful PIN change and can also be
     * written through setFlag.
     */
    val isDismissingOkDialog: LiveData<Boolean> = _isFlagOn

    /**
     * These fields hold the PUK step's and PIN1 step's entries until the PIN2 step passes them to
     * changePin.
     */
    private var _puk = ""
    private var _newPin = ""

    private val _pin = MutableLiveData("")

    val pin: LiveData<String> = _pin

    private val _hidden = MutableLiveData(true)
    val hidden: LiveData<Boolean> = _hidden


    fun changeStep(newStep: Step) {
        _step.value = newStep
    }

    fun addSymbol(value: String) {
        // If deviceInfo is null, the symbol is dropped. Entry caps at this length: with a length
        // of 4, the fourth digit fires the step action, and later digits are ignored until the
        // buffer is cleared.
        val pinLength: Int = when (_step.value) {
            Step.PUK -> TitanApplication.instance.applicationModel.deviceInfo?.minPukLength ?: return
            else -> TitanApplication.instance.applicationModel.deviceInfo?.minPinLength ?: return
        }

        if (_pin.value != null && _pin.value!!.length < pinLength) {
            _pin.value += value

            // The step action fires only when the length is reached exactly, not on every
            // keypress.
            if (_pin.value!!.length == pinLength) {
                _pin.value?.let {
                    when (_step.value) {
                        Step.AUTH -> authByPin(it)
                        Step.PUK -> {
                            _puk = it
                            _step.value = Step.PIN1
                            clearPin()
                        }

                        Step.PIN1 -> {
                            _newPin = it
                            _step.value = Step.PIN2
                            clearPin()
                        }

                        // This step leaves the buffer alone here; changePin clears it on a match,
                        // and the mismatch dialog clears it on click.
                        Step.PIN2 -> changePin(_puk, _newPin, it)

                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * On error, the OK button clears the buffer and closes both dialogs so the PIN can be retyped.
     * On success, it moves on to getShiftInfo.
     */
    private fun authByPin(pin: String) {
        TitanApplication.instance.applicationModel.showLoadingDialog("Авторизация...")

        val req = JSONObject()
        req.put("pin", pin)
        req.put("model", "TitanPosMobile")
        req.put("version", "2.0.2503311309")

        FiscalManager.sendRequest("auth", req, handlers = object: FiscalManager.FiscalManagerHandlers {
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                getShiftInfo()
            }

            override fun onError(error: String) {
                TitanApplication.instance.applicationModel.showMessageDialog(
                    error,
                    "OK",
                    object : ApplicationModel.MessageDialogHandlers {
                        override fun onClickMessageDialogButton() {
                            clearPin()
                            TitanApplication.instance.applicationModel.hideMessageDialog()
                            TitanApplication.instance.applicationModel.hideLoadingDialog()
                        }
                    }
                )
            }
        })
    }

    /**
     * The target screen comes from the application model's view of the current shift state.
     */
    internal fun gotoNextScreen() {
        TitanApplication.instance.setNewScreen(TitanApplication.instance.applicationModel.getScreenOnShiftState())
    }

    /**
     * The result is stored through updateShiftInfo before branching. An open shift goes straight
     * to the next screen, while a closed one first runs syncSko. No onError is given here, so
     * failures rely on the repeating send.
     */
    private fun getShiftInfo() {
        TitanApplication.instance.applicationModel.showLoadingDialog("Запрос информации о смене...")

        FiscalManager.sendRequestAndRepeatOnError("shift_info", handlers = object : FiscalManager.FiscalManagerHandlers {
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                val shiftInfo = ShiftInfo(response)
                TitanApplication.instance.applicationModel.updateShiftInfo(shiftInfo)

                if (shiftInfo.opened) {
                    gotoNextScreen()
                } else {
                    syncSko()
                }
            }
        })
    }

    /**
     * A failed sync does not block login: after the error dialog's OK, navigation continues
     * anyway.
     */
    private fun syncSko() {
        TitanApplication.instance.applicationModel.showLoadingDialog("Синхронизация времени СКО с сервером...")

        FiscalManager.sendRequest("sync", handlers = object: FiscalManager.FiscalManagerHandlers {
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                gotoNextScreen()
            }

            override fun onError(error: String) {
                TitanApplication.instance.applicationModel.showMessageDialog(
                    error,
                    "OK",
                    object : ApplicationModel.MessageDialogHandlers {
                        override fun onClickMessageDialogButton() {
                            TitanApplication.instance.applicationModel.hideMessageDialog()
                            TitanApplication.instance.applicationModel.hideLoadingDialog()
                            gotoNextScreen()
                        }
                    }
                )
            }
        })
    }

    /**
     * On a mismatch the flow returns to PIN1 and keeps the stored PUK, so only the new PIN and its
     * repeat are retyped. The step is changed on the application's current screen model, cast to
     * AuthScreenModel.
     */
    private fun changePin(puk: String, newPin: String, newPinRepeat: String) {
        Log.d(TAG, "changePin")

        // Проверим, совпадает ли новый пин и его повтор
        if (newPin != newPinRepeat) {
            TitanApplication.instance.applicationModel.showMessageDialog(
                "Введенный повторно пин не совпадает с введенным первый раз",
                "Повторить",
                object : ApplicationModel.MessageDialogHandlers {
                    override fun onClickMessageDialogButton() {
                        clearPin()
                        (TitanApplication.instance.screenModel as AuthScreenModel).changeStep(Step.PIN1)
                        TitanApplication.instance.applicationModel.hideMessageDialog()
                    }
                }
            )
        } else {
            // The buffer is emptied before the request, so a later return to PIN1 starts with
            // empty input.
            clearPin()
            TitanApplication.instance.applicationModel.showLoadingDialog("Изменение PIN...")
            val req = JSONObject()
            req.put("puk", puk)
            req.put("pin", newPin)

            FiscalManager.sendRequest("set_pin", req, handlers = object : FiscalManager.FiscalManagerHandlers {
                override fun onSuccess(request: JSONObject, response: JSONObject) {
                    TitanApplication.instance.applicationModel.hideLoadingDialog()
                    TitanApplication.instance.applicationModel.showMessageDialog(
                        "PIN успешно изменен",
                        "Закрыть",
                        object : ApplicationModel.MessageDialogHandlers {
                            override fun onClickMessageDialogButton() {
                                TitanApplication.instance.applicationModel.hideMessageDialog()
                                // After success the screen stack is reset to a fresh auth screen,
                                // the flag is raised and the step goes back to AUTH for a normal
                                // login with the new PIN.
                                TitanApplication.instance.clearScreensStack()
                                TitanApplication.instance.setNewScreen(Screens.AUTH_SCREEN)
                                _isFlagOn.value = true
                                changeStep(Step.AUTH)
                            }
                        }
                    )
                }

                override fun onError(error: String) {
                    TitanApplication.instance.applicationModel.hideLoadingDialog()
                    // An error text containing "(29)" is replaced with a fixed message; any other
                    // error is shown as it is. Either way the dialog sends the flow back to PIN1.
                    TitanApplication.instance.applicationModel.showMessageDialog(
                        when { error.contains("(29)") ->
                            "Новый PIN не может совпадать с предыдущим"
                            else -> error
                        },
                        "Закрыть",
                        object : ApplicationModel.MessageDialogHandlers {
                            override fun onClickMessageDialogButton() {
                                (TitanApplication.instance.screenModel as AuthScreenModel).changeStep(Step.PIN1)
                                TitanApplication.instance.applicationModel.hideMessageDialog()
                            }
                        }
                    )
                }
            })
        }
    }

    fun removeSymbol() {
        // Every step types into the shared buffer, the PUK step too.
        if (_pin.value.isNullOrEmpty()) return
        // Removes the last character; a null or empty buffer is left unchanged by the early
        // return.
        _pin.value = _pin.value?.dropLast(1)
    }

    fun clearPin() {
        _pin.value = ""
    }

    fun reversePinView() {
        // A null value counts as not hidden, so toggling it makes the PIN hidden.
        _hidden.value = _hidden.value != true
    }

    /**
     * This overload only clears the buffer and opens the change-PIN screen; the step must be set
     * separately, for example through changeStep.
     */
    fun changePin() {
        clearPin()
        TitanApplication.instance.setNewScreen(Screens.CHANGE_PIN_SCREEN)
    }

    fun setFlag(flag: Boolean) {
        _isFlagOn.value = flag
    }

    /**
     * AUTH logs in with a PIN; PUK, PIN1 and PIN2 form the change-PIN sequence, in that order.
     */
    enum class Step {
        AUTH,
        PUK,
        PIN1,
        PIN2
    }
}
