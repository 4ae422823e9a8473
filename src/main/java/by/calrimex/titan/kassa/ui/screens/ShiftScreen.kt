/*
 * Renders the cash-register shift page as a Compose screen that redraws whenever the LiveData it
 * observes changes: check mode, unsent count and date-time from ShiftScreenModel, and shift info
 * from the application model. Whether the shift is open decides most of the layout. An open shift
 * shows the cashier and formatted money totals, and a closed shift shows organisation and device
 * details read from settings and deviceInfo. User actions either go to model methods or navigate
 * through TitanApplication's screen calls.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.models.ShiftScreenModel
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.components.ColumnText
import by.calrimex.titan.kassa.ui.components.GridText
import by.calrimex.titan.kassa.ui.components.LabeledButtonsRow
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.components.SquareClickyButton
import by.calrimex.titan.kassa.ui.view.verticalScrollbar

@Composable
fun ShiftScreen() {
    // The cast with as throws if the current screenModel is not a ShiftScreenModel, so this screen
    // must only be shown after that model has been installed.
    val model = TitanApplication.getInstance().screenModel as ShiftScreenModel
    // Before the LiveData holds a value, the mode falls back to UNCHECKED, which matches neither
    // condition below, so the sale and refund buttons stay hidden until a real mode arrives.
    val checkMode = model.checkMode.observeAsState().value ?: CheckMode.UNCHECKED
    val unsendRecords = model.waitingForSend.observeAsState().value ?: 0
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null shiftInfo is treated as a closed shift, so the screen still draws before shift
        // data is loaded.
        val shiftInfo = TitanApplication.getInstance().applicationModel.shiftInfo.observeAsState().value
        val isOpen = shiftInfo?.opened ?: false
        var cashier = shiftInfo?.cashier ?: ""
        // Long cashier names are shortened to fit the grid
        if (cashier.length > 24) {
            // A name longer than 24 characters becomes its first 20 plus three dots; a
            // 30-character name shows as 23 characters, while a name of exactly 24 is left whole.
            cashier = cashier.substring(0, 20) + "..."
        }
        // The number is read through shiftInfo?, but isOpen can only be true when shiftInfo is
        // non-null, so the open title never shows null.
        PageTitle(title = if (isOpen) "НОМЕР СМЕНЫ: ${shiftInfo?.number}" else "СМЕНА ЗАКРЫТА")
        // The scroll state is remembered outside the if, so the same state object is kept while
        // isOpen changes; only the closed-shift column uses it.
        val scrollState = rememberScrollState()
        BodyText("Ожидают отправки: $unsendRecords", color = MaterialTheme.colorScheme.onPrimary)
        Spacer(Modifier.size(4.dp))
        if (isOpen) {
            // format uses the default locale, so 12.5 shows as "12.50 BYN" or "12,50 BYN"
            // depending on the device; missing fields show 0.00. The cashIn value goes into the
            // row labelled as money in the register.
            val checks = "%.2f BYN".format(shiftInfo?.cashIn ?: 0.0)
            val sales = "%.2f BYN".format(shiftInfo?.sales ?: 0.0)
            val cashless = "%.2f BYN".format(shiftInfo?.cashless ?: 0.0)
            val cash =
                "%.2f BYN".format(shiftInfo?.cash ?: 0.0)
            val other = "%.2f BYN".format(shiftInfo?.other ?: 0.0)
            GridText(
                listOf(
                    "Кассир:" to cashier,
                    "Сумма денег в кассе:" to checks,
                    "Итог сменных продаж:" to sales,
                    "Карты:" to cashless,
                    "Наличные:" to cash,
                    "Прочее:" to other,
                ), verticalSpacing = 16,
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            // The closed-shift details sit in a fixed 190 dp box that scrolls with a drawn
            // scrollbar, so long addresses do not push the buttons off screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(190.dp)
                    .verticalScroll(scrollState)
                    .verticalScrollbar(
                        scrollState,
                        sliderColor = MaterialTheme.colorScheme.inversePrimary,
                        scrollBarColor = MaterialTheme.colorScheme.surfaceContainerLowest
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // In any mode other than WITHOUT_DIFFERENTIAL_ACCOUNTING, only the settings
                // address is used. In that mode, an empty settings address falls back to the
                // device address, then to "".
                val address =
                    if (TitanApplication.getInstance().applicationSettings.applicationMode != ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
                        TitanApplication.getInstance().applicationSettings.address
                    } else {
                        (TitanApplication.getInstance().applicationSettings.address.ifEmpty {
                            TitanApplication.getInstance().applicationModel.deviceInfo?.address ?: ""
                        })
                    }
                // With no deviceInfo, each of these values becomes "", and the labels still appear
                // with empty values.
                val nameDevice =
                    TitanApplication.getInstance().applicationModel.deviceInfo?.organizationName
                        ?: ""
                val unp =
                    TitanApplication.getInstance().applicationModel.deviceInfo?.organizationUnp
                        ?: ""
                val deviceId =
                    TitanApplication.getInstance().applicationModel.deviceInfo?.deviceId
                        ?: ""
                val sn =
                    TitanApplication.getInstance().applicationModel.deviceInfo?.serialNumber
                        ?: ""
                ColumnText(
                    listOf(
                        nameDevice,
                        "УНП: $unp",
                        "Рег номер: ${deviceId}",
                        "Сер номер СКО: $sn",
                        "Адрес торгового объекта: ${address}"
                    ),
                    verticalSpacing = 7
                )
            }
            Spacer(Modifier.size(12.dp))
        }
        // Tapping the date box calls changeDateTime; the text shown comes from model.dateTime and
        // is blank while it is null.
        ClickyBox(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            onClick = { model.changeDateTime() },
        ) {
            val dateTime = model.dateTime.observeAsState().value
            Text(
                dateTime ?: "",
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge,
            )
        }
        Spacer(Modifier.size(12.dp))
        // pushScreen(SHIFT_SCREEN) runs first in both branches. After it, an open shift is closed
        // through the model, and a closed one switches to the shift-open screen.
        ClickyButton(
            onClick = {
                TitanApplication.getInstance().pushScreen(Screens.SHIFT_SCREEN)
                if (isOpen) model.closeShift()
                else TitanApplication.getInstance().setNewScreen(Screens.SHIFT_OPEN_SCREEN)
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = {
                Text(if (isOpen) "ЗАКРЫТЬ СМЕНУ" else "ОТКРЫТЬ СМЕНУ")
            },
            height = 52,
            width = 264,
        )
        // The weighted spacer takes the leftover height, which keeps the button row at the bottom
        // of the column.
        Spacer(Modifier.size(12.dp).weight(2f))
        LabeledButtonsRow(
            buildList<Pair<String, @Composable () -> Unit>> {
                if (isOpen) {
                    add("Операции" to ShiftOperationsButton)
                    // Sale and refund each appear for UNDEFINED or their own mode. For SALE, the
                    // row is Операции, Продажа, Тест связи, Настройки, and for a closed shift only
                    // the last two appear.
                    if (checkMode == CheckMode.UNDEFINED || checkMode == CheckMode.SALE) {
                        add("Продажа" to @Composable {
                            SquareClickyButton(
                                onClick = { model.openCheck(CheckMode.SALE) },
                                content = ShiftSaleIcon
                            )
                        })
                    }
                    if (checkMode == CheckMode.UNDEFINED || checkMode == CheckMode.REFUND) {
                        add("Возврат" to @Composable {
                            SquareClickyButton(
                                onClick = { model.openCheck(CheckMode.REFUND) },
                                content = ShiftRefundIcon
                            )
                        })
                    }
                }
                // The connection test and settings buttons are added whether or not the shift is
                // open.
                add("Тест связи" to @Composable {
                    SquareClickyButton(
                        onClick = { model.testConnection() },
                        content = ShiftTestConnectionIcon
                    )
                })
                add("Настройки" to ShiftSettingsButton)
            }
        )
    }
}
