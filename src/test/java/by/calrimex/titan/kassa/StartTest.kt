/*
 * Checks what happens at start-up, the fiscal service's notifications, the global dialogs and
 * Back. Each test begins with @Before starting the app, so the splash screen and its device_info
 * request have already run. notify sends the same broadcast the service sends, and onMain changes
 * dialog state on the UI thread. Both settle before returning, so assertions see the redrawn
 * screen. Dialog handlers record their results in local variables that the tests then check.
 */
package by.calrimex.titan.kassa

import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import by.calrimex.titan.fiscalservice.FiscalService
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titan.kassa.ui.screens.Screens
import by.calrimex.titan.start.Device
import java.math.BigDecimal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The start, the fiscal service's notifications, the global dialogs and Back.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var device: Device
    private val app get() = TitanApplication.instance
    private val model get() = app.applicationModel

    @Before
    fun start() {
        device = Device(compose).start()
    }

    private fun notify(id: String, message: JSONObject) {
        // A notification is a broadcast with the action below, an "id" extra naming its kind and a
        // "message" extra holding JSON text.
        app.sendBroadcast(Intent("by.calrimex.titan.FiscalService.notification").putExtra("id", id).putExtra("message", message.toString()))
        // settle lets the receiver and the redraw finish before the test asserts.
        device.settle()
    }

    private fun onMain(block: () -> Unit) {
        // The dialog methods change model state, so they run on the UI thread.
        compose.runOnUiThread(block)
        device.settle()
    }

    @Test
    fun splashAsksDeviceInfoThenShowsThePinPad() {
        // The first request the app sends is device_info.
        assertEquals("device_info", FiscalService.State.requests.first().getString("cmd"))
        // The model keeps the device info from the answer, serial number included.
        assertEquals("SN0000001", model.deviceInfo?.serialNumber)
        assertEquals(Screens.AUTH_SCREEN, app.currentScreen.value)
        assertTrue(device.texts().containsAll(listOf("Введите PIN", "1", "9", "0", "Сменить")))
    }

    @Test
    fun shiftInfoAndSenderNotificationsUpdateTheShiftScreen() {
        device.play("type 1234")
        assertTrue(device.texts().contains("СМЕНА ЗАКРЫТА"))
        notify("SenderService", JSONObject().put("quantity", 3))
        // A shift_info notification marks the shift open, and the shift screen drops "СМЕНА
        // ЗАКРЫТА".
        notify("shift_info", JSONObject().put("number", 7).put("shift_is_opened", true))
        assertTrue(model.shiftInfo.value!!.opened)
        // The SenderService quantity 3 shows as the count waiting to be sent.
        assertTrue(device.texts().contains("Ожидают отправки: 3"))
        assertFalse(device.texts().contains("СМЕНА ЗАКРЫТА"))
    }

    @Test
    fun readyRepeatsTheAbortedRequestOnce() {
        // The next request is aborted, so the PIN login stays on the auth screen until "ready"
        // arrives.
        FiscalService.State.abortNext = true
        device.play("type 1234")
        assertEquals(Screens.AUTH_SCREEN, app.currentScreen.value)
        notify("ready", JSONObject())
        // "ready" repeats the aborted auth, and the login finishes.
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
        val auths = FiscalService.State.requests.count { it.getString("cmd") == "auth" }
        notify("ready", JSONObject())
        // A second "ready" repeats nothing, so the auth count stays the same.
        assertEquals(auths, FiscalService.State.requests.count { it.getString("cmd") == "auth" })
    }

    @Test
    fun numberDialogKeypadWithMaximum() {
        var result: BigDecimal? = null
        var cancelled = false
        val handlers = object : ApplicationModel.InputDigitDialogHandlers {
            override fun onOk(value: BigDecimal) { result = value }
            override fun onCancel() { cancelled = true }
        }
        // The money dialog is limited to a maximum of 100.
        onMain { model.showInputMoneyDialog("Сумма", handlers, maxValue = BigDecimal("100")) }
        device.run("tap 5", "tap 0", "tap 0", "tap .", "tap 2", "tap 5", "tap 7")
        // "5" and "0" make 50; another 0 would make 500, above 100, so it is dropped. ".", "2" and
        // "5" give 50.25, and "7" would be a third decimal, so it is not shown.
        assertTrue(device.texts().contains("50.25"))
        device.play("tap OK")
        assertEquals(BigDecimal("50.25"), result)
        // OK passes the value to onOk and closes the dialog.
        assertFalse(device.texts().contains("Сумма"))

        onMain { model.showInputQuantityDialog("Количество", handlers) }
        device.run("tap 3", "tap 2", "tap Отменить")
        // Cancel calls onCancel only, so result keeps the earlier 50.25.
        assertTrue(cancelled)
        assertEquals(BigDecimal("50.25"), result)
    }

    @Test
    fun messageStringReportAndButtonsDialogs() {
        var typed = ""
        onMain {
            model.showInputStringDialog("Кассир", "", object : ApplicationModel.InputStringDialogHandlers {
                // These handlers hide the dialog themselves; the dialog closes only when they call
                // hideInputStringDialog.
                override fun onOk(value: String) { typed = value; model.hideInputStringDialog() }
                override fun onCancel() = model.hideInputStringDialog()
            })
        }
        device.play("tap Кассир")
        device.play("type Иванов")
        device.play("tap Ок")
        assertEquals("Иванов", typed)

        var clicked = false
        onMain {
            model.showMessageDialog("Проверка связи", "Понятно", object : ApplicationModel.MessageDialogHandlers {
                // The button handler also hides the dialog itself, and the check below confirms it
                // has closed.
                override fun onClickMessageDialogButton() { clicked = true; model.hideMessageDialog() }
            })
        }
        device.play("tap Понятно")
        assertTrue(clicked)
        assertFalse(device.texts().contains("Проверка связи"))

        // The report dialog shows its title above the composable content passed to it.
        onMain { model.showReportDialog("X-отчет") { Text("Внесения: 1") } }
        assertTrue(device.texts().containsAll(listOf("X-отчет", "Внесения: 1")))
        onMain { model.hideReportDialog() }

        var chosen = ""
        // Each button is a label paired with the action run when it is tapped.
        onMain { app.showButtonsDialog("Куда печатать", listOf("На экран" to { chosen = "screen" }, "На принтер" to { chosen = "printer" })) }
        device.play("tap На принтер")
        assertEquals("printer", chosen)
    }

    @Test
    fun backReturnsThroughTheScreenStack() {
        device.play("type 1234")
        device.play("tap Настройки")
        assertEquals(Screens.SETTINGS_SCREEN, app.currentScreen.value)
        device.play("back")
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
        device.play("back")
        // Back on the shift screen leaves the app on the shift screen.
        assertEquals(Screens.SHIFT_SCREEN, app.currentScreen.value)
    }
}
