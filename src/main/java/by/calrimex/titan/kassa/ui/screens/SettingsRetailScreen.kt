/*
 * A settings screen for the retail connection: it picks the server mode and edits the company
 * identifier or server address, the cash server serial number, its key and the session period. All
 * six values are copied from the application settings into local Compose state once, and every
 * edit goes through one shared string dialog whose title, starting text and OK callback are
 * swapped in by whichever field was tapped. "Сохранить" runs a connection test with the local
 * values and reports through the handler object at the bottom. "Выйти" writes the values back,
 * restarts the retail service and leaves, while the back arrow leaves without writing anything.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.CashServer
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.dialogs.InputStringDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun SettingsRetailScreen() {
    // One input dialog serves every field, so these four states describe whichever edit is open;
    // the empty default callback is replaced before the dialog is ever shown.
    var isDialogVisible by remember { mutableStateOf(false) }
    var dialogTitle by remember { mutableStateOf("") }
    var dialogValue by remember { mutableStateOf("") }
    // The callback is kept in state so that the dialog, composed below the column, receives the OK
    // action of the field that opened it.
    var onClickOk by remember { mutableStateOf<(String) -> Unit>({ }) }

    // These initial values are read only on first composition, so changes made to the settings
    // elsewhere while this screen is open are not shown here.
    var retailServerMode by remember { mutableStateOf(TitanApplication.instance.applicationSettings.retailServerMode) }
    var retailServerId by remember { mutableStateOf(TitanApplication.instance.applicationSettings.retailServerId) }
    var cashServerId by remember { mutableStateOf(TitanApplication.instance.applicationSettings.cashServerId) }
    var cashServerPassword by remember { mutableStateOf(TitanApplication.instance.applicationSettings.cashServerPassword) }
    var cashServerPeriod by remember { mutableIntStateOf(TitanApplication.instance.applicationSettings.cashServerPeriod) }
    var retailServerUrl by remember { mutableStateOf(TitanApplication.instance.applicationSettings.retailServerUrl) }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Leaving this way discards every edit, because the settings are written only in the
        // "Выйти" handler.
        PageTitle(onClickBack = { TitanApplication.instance.backToPreviousScreen() })

        BodyText("Режим работы:")
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Mode 0 selects the company identifier field below, and mode 1, or any other value,
            // selects the server address field.
            RadioButton(
                selected = retailServerMode == 0,
                onClick = { retailServerMode = 0 },
                colors = RadioButtonDefaults.colors(MaterialTheme.colorScheme.outline, MaterialTheme.colorScheme.outline)
                )
            BodyText("RetailServer", color = MaterialTheme.colorScheme.outline)

            Spacer(modifier = Modifier.weight(1f))

            RadioButton(
                selected = retailServerMode == 1,
                onClick = { retailServerMode = 1 },
                colors = RadioButtonDefaults.colors(MaterialTheme.colorScheme.outline, MaterialTheme.colorScheme.outline)
            )
            BodyText("ProxyServer", modifier = Modifier.padding(end = 8.dp), color = MaterialTheme.colorScheme.outline)
        }

        Spacer(modifier = Modifier.size(12.dp))

        // Only one of the two fields is shown, but both values are kept in state, so switching
        // modes back and forth does not lose what was typed.
        if (retailServerMode == 0) {
            BodyText("Идентификатор компании:")
            // Each box fills in the title, the current value and its own OK callback, then raises
            // the visibility flag, and the callback clears that flag again after storing the new
            // text.
            ClickyBox(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surfaceTint,
                onClick = {
                    dialogTitle = "Идентификатор компании"
                    dialogValue = retailServerId
                    onClickOk = { newString ->
                        retailServerId = newString
                        isDialogVisible = false
                    }
                    isDialogVisible = true
                },
            ) {
                // The box shows the edited local value, not the stored setting, until "Выйти"
                // writes it.
                BodyText(retailServerId, color = MaterialTheme.colorScheme.surfaceContainerHigh)
            }
        } else {
            BodyText("Адрес сервера:")
            ClickyBox(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surfaceTint,
                onClick = {
                    dialogTitle = "Адрес сервера"
                    dialogValue = retailServerUrl
                    onClickOk = { newString ->
                        retailServerUrl = newString
                        isDialogVisible = false
                    }
                    isDialogVisible = true
                },
            ) {
                BodyText(retailServerUrl, color = MaterialTheme.colorScheme.surfaceContainerHigh)
            }
        }

        Spacer(modifier = Modifier.size(12.dp))

        BodyText("Серийный № кассового сервера:")
        ClickyBox(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = {
                dialogTitle = "Серийный №"
                dialogValue = cashServerId
                onClickOk = { newString ->
                    cashServerId = newString
                    isDialogVisible = false
                }
                isDialogVisible = true
            },
        ) {
            BodyText(cashServerId, color = MaterialTheme.colorScheme.surfaceContainerHigh)
        }

        Spacer(modifier = Modifier.size(12.dp))

        BodyText("Ключ кассового сервера:")
        ClickyBox(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = {
                dialogTitle = "Ключ кассового сервера"
                dialogValue = cashServerPassword
                onClickOk = { newString ->
                    cashServerPassword = newString
                    isDialogVisible = false
                }
                isDialogVisible = true
            },
        ) {
            // The key is displayed as entered in the dialog.
            BodyText(cashServerPassword, color = MaterialTheme.colorScheme.surfaceContainerHigh)
        }

        Spacer(modifier = Modifier.size(12.dp))

        BodyText("Периодичность сеансов связи (сек):")
        ClickyBox(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = {
                dialogTitle = "Периодичность (60-3600 сек):"
                dialogValue = cashServerPeriod.toString()
                onClickOk = { newString ->
                    newString.toIntOrNull()?.takeIf { it in 60..3600 }?.let { cashServerPeriod = it }
                    isDialogVisible = false
                }
                isDialogVisible = true
            },
        ) {
            BodyText(cashServerPeriod.toString(), color = MaterialTheme.colorScheme.surfaceContainerHigh)
        }

        // The weighted spacer takes the remaining height of the column, which pushes the button
        // row to the bottom of the screen.
        Spacer(modifier = Modifier.size(32.dp).weight(1f))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons have equal weight, so they split the row width evenly with a 4 dp gap.
            ClickyButton(
                 modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                 content = { Text(text = "Сохранить") },
                 onClick = {
                  TitanApplication.instance.launch(Dispatchers.IO) {
                      // This runs in a coroutine launched on the application object, so it can
                      // outlive this screen. It tests the connection with the edited values as they
                      // are at the moment of the click; nothing is stored until "Выйти".
                      CashServer.testConnection(
                          mode = retailServerMode,
                          retailServerUrl = retailServerUrl,
                          retailServerId = retailServerId,
                          cashServerId = cashServerId,
                          cashServerPassword = cashServerPassword,
                          handlers = RetailConnectionTestHandlers
                      )
                  }
             },
            )
             // The order of steps matters: the identifiers are compared with the stored settings
             // before those settings are overwritten, because afterwards the comparison would
             // always find them equal. A change of mode, address, key or period alone leads to the
             // call without the flag.
             ClickyButton(
                 modifier = Modifier
                     .fillMaxWidth()
                     .weight(1f),
                 content = { Text(text = "Выйти") },
                 onClick = {
                        // The service state is reset only when an identifier has changed
                        val renewService = (TitanApplication.instance.applicationSettings.retailServerId != retailServerId
                                        || TitanApplication.instance.applicationSettings.cashServerId != cashServerId)

                     TitanApplication.instance.applicationSettings.retailServerId = retailServerId
                     TitanApplication.instance.applicationSettings.cashServerId = cashServerId
                     TitanApplication.instance.applicationSettings.cashServerPassword = cashServerPassword
                     TitanApplication.instance.applicationSettings.cashServerPeriod = cashServerPeriod
                     TitanApplication.instance.applicationSettings.retailServerMode = retailServerMode
                     TitanApplication.instance.applicationSettings.retailServerUrl = retailServerUrl

                     if (renewService)
                        TitanApplication.instance.restartRetailService(true)
                     else
                        TitanApplication.instance.restartRetailService()

                     TitanApplication.instance.backToPreviousScreen()
                 },
            )
        }
    }

    // The dialog is composed after the column, so it appears only while the flag is set, and
    // cancelling just hides it without calling the OK callback.
    if (isDialogVisible) {
        InputStringDialog(
            value = dialogValue,
            title = dialogTitle,
            onClickOk = onClickOk,
            onClickCancel = { isDialogVisible = false }
        )
    }
}

// Progress goes to the loading dialog and the outcome to a message.
private object RetailConnectionTestHandlers : CashServer.Handlers {
    /**
     * Each progress message is handed to the application model's loading dialog.
     */
    override fun onNotified(message: String) =
        TitanApplication.instance.applicationModel.showLoadingDialog(message)

    /**
     * The loading dialog is hidden before the result message is shown, so the result is not left
     * under a progress indicator.
     */
    override fun onSuccess() {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog("Подключение к Retail серверу установлено")
    }

    /**
     * The error text from the test is shown to the user unchanged, after the loading dialog has
     * been hidden.
     */
    override fun onError(error: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(error)
    }
}
