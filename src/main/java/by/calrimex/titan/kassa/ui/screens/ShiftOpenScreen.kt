/*
 * Builds the shift-opening screen: it shows the cashier, the retail outlet details and the cash
 * deposit sum, and lets the user start the shift or go back. All data comes from the
 * ShiftOpenScreenModel held by TitanApplication, observed as LiveData so the screen recomposes
 * whenever the model posts new values. Clicks go back to the model through selectCashier,
 * editAddress, editSum and openShift. Two model flags decide whether the cashier and address
 * dialogs are drawn on top. The application mode decides both the outlet block and which cashier
 * dialog appears.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.UserEntity
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.models.ShiftOpenScreenModel
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.dialogs.InputStringDialog
import by.calrimex.titan.kassa.ui.dialogs.SelectCashierDialog

import java.math.BigDecimal

@Composable
fun ShiftOpenScreen() {
    // The cast throws ClassCastException unless the application's current screen model is a
    // ShiftOpenScreenModel, so this composable must only be shown while that model is active.
    val shiftOpenScreenModel = TitanApplication.instance.screenModel as ShiftOpenScreenModel
    // observeAsState is called without an initial value, so each of these states holds null until
    // its LiveData has a value; the code below treats null like an empty value.
    val cashier = shiftOpenScreenModel.cashier.observeAsState()
    val address = shiftOpenScreenModel.address.observeAsState()
    val retailName = shiftOpenScreenModel.retailName.observeAsState()
    val workingHours = shiftOpenScreenModel.workingHours.observeAsState()
    val sum = shiftOpenScreenModel.sum.observeAsState()

    val isSelectCashierDialogVisible = shiftOpenScreenModel.isSelectCashierDialogVisible.observeAsState()
    val isAddressDialogVisible = shiftOpenScreenModel.isAddressDialogVisible.observeAsState()

    Column(
        Modifier
            .fillMaxSize()
    ) {
        // The title bar's back action and the Cancel button below both call backToPreviousScreen,
        // so both leave the screen without opening a shift.
        PageTitle(
            onClickBack = {
                TitanApplication.instance.backToPreviousScreen()
            }
        )
        // With cashierEnabled true the cashier row is clickable and calls selectCashier; otherwise
        // the name is shown as plain text and cannot be changed here.
        if (shiftOpenScreenModel.cashierEnabled) {
            ClickyBox(
                color = MaterialTheme.colorScheme.surfaceTint,
                onClick = { shiftOpenScreenModel.selectCashier() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                contentPadding = PaddingValues(4.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    BodyText(
                        text = "Кассир:",
                        modifier = Modifier.weight(1f),
                        color = if (cashier.value?.isNotEmpty() == true) {
                            MaterialTheme.colorScheme.surfaceContainerHigh
                        } else {
                            MaterialTheme.colorScheme.error
                        },
                        fontWeight = FontWeight.Normal
                    )
                    BodyText(
                        text = if (cashier.value?.isNotEmpty() == true) {
                            cashier.value ?: ""
                        } else {
                            "не выбран"
                        },
                        textAlign = TextAlign.Right,
                        color = if (cashier.value?.isNotEmpty() == true) {
                            MaterialTheme.colorScheme.surfaceContainerHigh
                        } else {
                            MaterialTheme.colorScheme.error
                        },
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        } else {
            BodyText(text = "Кассир: ${cashier.value ?: ""}")
        }
        Spacer(modifier = Modifier.size(8.dp))
        // In every mode except WITHOUT_DIFFERENTIAL_ACCOUNTING the outlet name, address and
        // working hours are read-only. In that mode only the address is shown, together with an
        // "Изменить" ("Change") box that calls editAddress.
        if (TitanApplication.instance.applicationSettings.applicationMode != ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
            BodyText(
                text = "Наименование ТО: ${retailName.value ?: ""}"
            )
            Spacer(modifier = Modifier.size(8.dp))
            BodyText(
                text = "Адрес ТО: ${address.value ?: ""}"
            )
            Spacer(modifier = Modifier.size(8.dp))
            // A null or empty value shows "не указан" ("not specified"); otherwise the hours start
            // on a new line after the label, so multi-line schedules stay readable.
            BodyText(
                text = "Режим работы: ${
                    workingHours.value?.let {
                        if (it.isEmpty()) {
                            "не указан"
                        } else {
                            "\n$it"
                        }
                    } ?: "не указан"
                }"
            )
            Spacer(modifier = Modifier.size(8.dp))
        } else {
            // A null or empty address is shown as "не указан", in the same way as the working
            // hours above.
            BodyText(
                text = "Адрес ТО: ${
                    address.value?.let {
                        if (it.isEmpty()) {
                            "не указан"
                        } else {
                            it
                        }
                    } ?: "не указан"
                }",
                color = MaterialTheme.colorScheme.onPrimary
            )
            Spacer(modifier = Modifier.size(4.dp))
            ClickyBox(
                color = MaterialTheme.colorScheme.surfaceTint,
                onClick = { shiftOpenScreenModel.editAddress() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                contentPadding = PaddingValues(4.dp)
            ) {
                BodyText(
                    text = "Изменить",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                )
            }
        }
        // The deposit row is clickable in every mode, and editing the sum is left entirely to
        // editSum in the model.
        ClickyBox(
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = { shiftOpenScreenModel.editSum() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            contentPadding = PaddingValues(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                BodyText(
                    text = "Сумма внесения:",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                )
                // A null sum is shown as zero; the value is formatted by formatMoney and followed
                // by the currency suffix " р.".
                BodyText(
                    text = "${(sum.value ?: BigDecimal(0.0)).formatMoney()} р.",
                    textAlign = TextAlign.Right,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // The weighted spacer takes all free height in the full-screen Column, so the button row
        // always sits at the bottom.
        Spacer(
            modifier = Modifier
                .size(1.dp)
                .weight(1f)
        )
        // Both buttons carry weight 1f, so they split the row width equally, with a 4 dp gap
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            //КНОПКА ОТМЕНА
            ClickyButton(
                content = {
                    BodyText(text = "Отмена")
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = {
                    TitanApplication.instance.backToPreviousScreen()
                }
            )
            //КНОПКА СЛЕЖУЩАЯ
            ClickyButton(
                content = ShiftOpenScreenSingletons.openShiftLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = {
                    shiftOpenScreenModel.openShift()
                })
        }
    }
    // The dialogs are declared after the Column, so they draw over the screen while their flag is
    // true; a null flag counts as hidden because of the == true check.
    if (isSelectCashierDialogVisible.value == true) {
        if (TitanApplication.instance.applicationSettings.applicationMode == ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
            // In this mode cashiers are typed in freely. The text becomes a UserEntity whose id
            // and name are both that text, so typing "A" passes UserEntity(id = "A", name = "A")
            // to onCashierSelected.
            InputStringDialog(
                value = cashier.value ?: "",
                title = "Кассир:",
                onClickOk = { name ->
                    shiftOpenScreenModel.onCashierSelected(
                        UserEntity(
                            id = name,
                            name = name
                        )
                    )
                },
                onClickCancel = {
                    shiftOpenScreenModel.onCashierDialogDismiss()
                }
            )
        } else {
            // In the other modes the cashier is picked from the model's cashiers list, and the
            // chosen entity goes to onCashierSelected unchanged.
            SelectCashierDialog(
                list = shiftOpenScreenModel.cashiers,
                onSelected = {
                    shiftOpenScreenModel.onCashierSelected(it)
                },
                onDismiss = {
                    shiftOpenScreenModel.onCashierDialogDismiss()
                }
            )
        }
    }
    // The address dialog opens prefilled with the current address, or an empty string when it is
    // null. OK hands the typed text to onAddressSelected, and cancel calls onAddressDialogDismiss.
    if (isAddressDialogVisible.value == true) {
        InputStringDialog(
            value = address.value ?: "",
            title = "Адрес ТО:",
            onClickOk = { newAddress ->
                shiftOpenScreenModel.onAddressSelected(
                    newAddress
                )
            },
            onClickCancel = {
                shiftOpenScreenModel.onAddressDialogDismiss()
            }
        )
    }
}
