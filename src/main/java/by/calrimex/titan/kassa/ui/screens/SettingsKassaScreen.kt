/*
 * Builds the cash register's settings screen in Compose. Each option starts from
 * `TitanApplication.instance.applicationSettings` and is held in remembered local state. On each
 * change the control writes both the local state and the setting, so the screen redraws and the
 * value is stored. The layout depends on whether the mode is `RETAIL_SERVER_POS`. Without it, the
 * screen shows the default goods type, the quantity and section prompts, and the maximum price.
 * With it, the screen shows the article filter regex and Bluetooth scanner selection. The scanner
 * dialog's visibility lives in `SettingsKassaScreenModel` as LiveData, opened and closed through
 * `showSelectScannerDialog` and `hideSelectScannerDialog`.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.models.SettingsKassaScreenModel
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.dialogs.InputStringDialog
import by.calrimex.titan.kassa.ui.dialogs.SelectListDialog

@Composable
fun SettingsKassaScreen() {
    // The `as` cast throws `ClassCastException` if the current screen model is not a
    // `SettingsKassaScreenModel`, so this screen must only be composed after that model is
    // installed.
    val screenModel = TitanApplication.instance.screenModel as SettingsKassaScreenModel
    // `observeAsState()` without an initial value yields null until the LiveData holds a value.
    // Null is treated as false, so the scanner list starts hidden.
    val bluetoothScannersVisible = screenModel.isSelectScannerDialogVisible.observeAsState().value ?: false
    // These three `remember` calls take no keys, so each setting is read once when the screen
    // first composes. A change made to `applicationSettings` elsewhere is not shown until the
    // screen leaves and re-enters composition.
    var useBtScanner by remember { mutableStateOf(TitanApplication.instance.applicationSettings.useBtScanner) }
    var autoPrintECheck by remember { mutableStateOf(TitanApplication.instance.applicationSettings.printEChecksOnScreen) }
    // Only `RETAIL_SERVER_POS` counts as true. Any other stored mode selects the non-retail branch
    // below.
    var isRetailServer by remember { mutableStateOf(TitanApplication.instance.applicationSettings.applicationMode == ApplicationMode.RETAIL_SERVER_POS) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageTitle(onClickBack = SettingsKassaBackAction)

        // `shiftInfo` is null until the LiveData emits, and `opened != true` treats both null and
        // false as a closed shift. So the mode switch is shown unless a shift is known to be open.
        val shiftInfo by TitanApplication.instance.applicationModel.shiftInfo.observeAsState()
        if (shiftInfo?.opened != true) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The label text comes from the enum constant's `toString()`.
                BodyText(text = "Режим работы ${ApplicationMode.RETAIL_SERVER_POS}", modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.size(16.dp))
                // `isRetailServer` is set first, so the branch below swaps on the same
                // recomposition. The mode is then written, and the retail service is started or
                // stopped.
                Switch(
                    checked = isRetailServer,
                    onCheckedChange = {
                        isRetailServer = it
                        if (it) {
                            TitanApplication.instance.applicationSettings.applicationMode = ApplicationMode.RETAIL_SERVER_POS
                            TitanApplication.instance.startRetailService()
                        } else {
                            // Switching off always stores `WITHOUT_DIFFERENTIAL_ACCOUNTING`,
                            // whatever non-retail mode was stored before the switch was turned on.
                            TitanApplication.instance.applicationSettings.applicationMode = ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING
                            TitanApplication.instance.stopRetailService()
                        }
                    },
                    colors = SwitchDefaults.colors(
                        uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                        uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                        checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                        checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
        }
        // The first branch holds the goods-entry options. The `else` branch holds the article
        // filter and scanner options. Only one branch is in composition at a time.
        if (!isRetailServer) {
            Spacer(modifier = Modifier.size(8.dp))
            BodyText(text = "Тип номенклатуры по умолчанию:")
            // Because this `remember` sits inside the branch, its state is dropped when the branch
            // leaves composition. It is read again from settings when the branch returns.
            var selectedGoodsType by remember { mutableStateOf(TitanApplication.instance.applicationSettings.defaultGoodsType) }
            // `selectableGroup()` marks the radio buttons as one group for accessibility.
            // Selection itself is decided only by comparing `selectedGoodsType` with each entry.
            Row(
                Modifier.selectableGroup(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every `GoodsType` entry except `WEIGHTED_GOODS` gets a radio button. If the
                // stored default is `WEIGHTED_GOODS`, no button appears selected until one is
                // clicked.
                for (goodsType in GoodsType.entries) {
                    if (goodsType != GoodsType.WEIGHTED_GOODS) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A click updates the local state for the redraw and stores the same
                            // value as `defaultGoodsType`. Clicking the already selected entry
                            // writes the same value again.
                            RadioButton(
                                selected = (selectedGoodsType == goodsType),
                                onClick = {
                                    selectedGoodsType = goodsType
                                    TitanApplication.instance.applicationSettings.defaultGoodsType = goodsType
                                },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = MaterialTheme.colorScheme.onPrimary,
                                    unselectedColor = MaterialTheme.colorScheme.onPrimary
                                )
                            )
                            // `CERTIFICATE` gets a shortened label. Every other entry shows its
                            // enum `toString()`.
                            BodyText(text = when (goodsType) {
                                GoodsType.CERTIFICATE -> "Серт."
                                else -> goodsType.toString()
                            })
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same pattern as the other switches: the local copy drives `checked`, and each
                // toggle writes it straight to `requestQuantity` in settings.
                var requestQuantity by remember { mutableStateOf(TitanApplication.instance.applicationSettings.requestQuantity) }
                BodyText(text = "Ввод количества", modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.size(16.dp))
                Switch(
                    checked = requestQuantity,
                    onCheckedChange = {
                        requestQuantity = it
                        TitanApplication.instance.applicationSettings.requestQuantity = it
                    },
                    colors = SwitchDefaults.colors(
                        uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                        uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                        checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                        checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Controls the `requestSection` setting, with the local state and the setting
                // updated together on each toggle.
                var requestSection by remember { mutableStateOf(TitanApplication.instance.applicationSettings.requestSection) }
                BodyText(text = "Ввод секции", modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.size(16.dp))
                Switch(
                    checked = requestSection,
                    onCheckedChange = {
                        requestSection = it
                        TitanApplication.instance.applicationSettings.requestSection = it
                    },
                    colors = SwitchDefaults.colors(
                        uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                        uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                        checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                        checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }

            Spacer(modifier = Modifier.size(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyText(text = "Максимальная цена:")
                Spacer(modifier = Modifier.size(8.dp))
                // The `MutableState` object itself, not its current value, goes to
                // `MaxPriceInputHandlers`. Code holding it can change what the box below shows
                // without re-reading settings.
                val maxPrice = remember { mutableStateOf(TitanApplication.instance.applicationSettings.maxPrice) }
                ClickyBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.surfaceTint,
                    contentPadding = PaddingValues(4.dp),
                    onClick = {
                        // The handlers refuse 0 or less and close the dialog themselves.
                        TitanApplication.instance.applicationModel.showInputMoneyDialog(
                            title = "Максимальная цена",
                            value = maxPrice.value,
                            handlers = MaxPriceInputHandlers(maxPrice),
                            autoClose = false
                        )
                    }
                ) {
                    // The stored number is displayed through `formatMoney`, so the box shows the
                    // formatted amount rather than the raw value.
                    BodyText(text = formatMoney(maxPrice.value), color = MaterialTheme.colorScheme.surfaceContainerHigh)
                }
            }
        } else {
            // The filter dialog's visibility is kept in local state here, unlike the scanner
            // dialog, whose visibility lives in the screen model.
            var showFilterRegExpDialog by remember { mutableStateOf(false) }
            var currentRegex by remember { mutableStateOf(TitanApplication.instance.applicationSettings.goodsRegex) }
            Spacer(modifier = Modifier.size(8.dp))
            BodyText(text = "Фильтр по артикулу:")
            ClickyBox(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surfaceTint,
                onClick = { showFilterRegExpDialog = true }
            ) {
                // An empty regex shows the placeholder "Не установлен" instead of a blank box.
                BodyText(text = currentRegex.ifEmpty { "Не установлен" }, color = MaterialTheme.colorScheme.surfaceContainerHigh)
            }
            if (showFilterRegExpDialog) {
                // OK stores the entered text unchanged, both locally and as `goodsRegex`, then
                // hides the dialog. Cancel only hides it, so the previous filter stays.
                InputStringDialog(value = currentRegex, title = "Фильтр (регулярное выражение)",
                    onClickOk = {
                        currentRegex = it
                        TitanApplication.instance.applicationSettings.goodsRegex = it
                        showFilterRegExpDialog = false
                    },
                    onClickCancel = { showFilterRegExpDialog = false }
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyText(text = "Использовать Bluetooth сканер штрих-кодов", modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.size(16.dp))
                // Turning the switch on does not set useBtScanner. It only opens the device list,
                // and the flag is set in that dialog's onSelected. Dismissing the dialog leaves the
                // switch off.
                Switch(
                    checked = useBtScanner,
                    onCheckedChange = {
                        if (it) screenModel.showSelectScannerDialog()
                        else {
                            // The local flag is cleared before it is copied into settings, so the
                            // stored value is false. The scanner is disconnected afterwards.
                            useBtScanner = false
                            TitanApplication.instance.applicationSettings.useBtScanner = useBtScanner
                            TitanApplication.instance.disconnectScanner()
                        }
                    },
                    colors = SwitchDefaults.colors(
                        uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                        uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                        checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                        checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            // The name line appears only while the flag is on. An empty `btScannerName` shows
            // "Сканер не выбран". For example, a stored name "X" shows "Выбран сканер: X".
            if (useBtScanner) {
                // The name is read from settings on every recomposition, not from remembered
                // state. It reflects what `onSelected` stored once `useBtScanner` changes and
                // triggers a redraw.
                BodyText(text = TitanApplication.instance.applicationSettings.btScannerName.let {
                    if (it.isEmpty()) "Сканер не выбран"
                    else "Выбран сканер: $it"
                })
            }
            // The list comes from `screenModel.btDevices`. On a selection, both flags are set to
            // true, the name and MAC are stored, `connectScanner()` is called, and the dialog is
            // hidden through the screen model.
            if (bluetoothScannersVisible) SelectListDialog(
                list = screenModel.btDevices,
                onSelected = {
                    useBtScanner = true
                    TitanApplication.instance.applicationSettings.useBtScanner = true
                    TitanApplication.instance.applicationSettings.also { settings ->
                        settings.btScannerName = it?.first ?: ""
                        // A null selection stores an empty name and MAC, but the flag is still set
                        // to true and `connectScanner()` is still called. A non-null second
                        // element is stored through its `toString()`.
                        settings.btScannerMac = it?.second?.toString() ?: ""
                    }

                    TitanApplication.instance.connectScanner()
                    screenModel.hideSelectScannerDialog()
                },
                onDismiss = { screenModel.hideSelectScannerDialog() }
            )
        }
        // The rows from here to the end appear in both modes, and the same settings apply whether
        // or not the mode is `RETAIL_SERVER_POS`.
        Spacer(modifier = Modifier.size(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(text = "Выводить электронные чеки на экран", modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.size(16.dp))
            // Toggling updates `autoPrintECheck` first, then copies that same value into
            // `printEChecksOnScreen`, so the local state and the setting never differ after a
            // click.
            Switch(
                checked = autoPrintECheck,
                onCheckedChange = {
                    autoPrintECheck = it
                    TitanApplication.instance.applicationSettings.printEChecksOnScreen = autoPrintECheck
                },
                colors = SwitchDefaults.colors(
                    uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                    uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                    checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
        }
        Spacer(modifier = Modifier.size(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(text = "Печатать расширенный отчет при закрытии смены", modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.size(16.dp))
            // This `remember` sits inside the row, but the row is always composed, so the value
            // persists for the life of the screen.
            var printExtendedReport by remember { mutableStateOf(TitanApplication.instance.applicationSettings.printAdditionalReport) }
            // Each toggle writes the new value to `printAdditionalReport`.
            Switch(
                checked = printExtendedReport,
                onCheckedChange = {
                    printExtendedReport = it
                    TitanApplication.instance.applicationSettings.printAdditionalReport = printExtendedReport
                },
                colors = SwitchDefaults.colors(
                    uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                    uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                    checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
        }

        Spacer(modifier = Modifier.size(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(text = "Автоматически закрывать чек при оплате картой всей суммы", modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.size(16.dp))
            // Read once from `autoCloseCheck`. Each toggle writes the new value back to that
            // setting and to the local state.
            var autoCloseCheck by remember { mutableStateOf(TitanApplication.instance.applicationSettings.autoCloseCheck) }
            Switch(
                checked = autoCloseCheck,
                onCheckedChange = {
                    autoCloseCheck = it
                    TitanApplication.instance.applicationSettings.autoCloseCheck = autoCloseCheck
                },
                colors = SwitchDefaults.colors(
                    uncheckedTrackColor = MaterialTheme.colorScheme.inverseSurface,
                    uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    uncheckedThumbColor = MaterialTheme.colorScheme.inverseOnSurface,
                    checkedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                    checkedBorderColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                    checkedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
        }
    }
}
