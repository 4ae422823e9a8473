/*
 * Builds the cash register operations screen from the application's shared screen model, which it
 * casts to OperationsScreenModel. Each menu tap is passed to the model. The tape, X-report and
 * terminal entries first push OPERATIONS_SCREEN onto the application's screen stack and then call
 * the model. Two LiveData flags on the model decide whether the confirm-check and select-check
 * dialogs are shown.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.OperationsScreenModel
import by.calrimex.titan.kassa.ui.components.Menu
import by.calrimex.titan.kassa.ui.components.MenuItem
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.dialogs.ConfirmCheckDialog
import by.calrimex.titan.kassa.ui.dialogs.SelectCheckDialog

@Composable
fun OperationsScreen() {
    // The cast throws if the current screen model is not an OperationsScreenModel, so that model
    // must be set before this screen is composed.
    val model = TitanApplication.instance.screenModel as OperationsScreenModel
    // A null value before the first emission counts as false, so the dialog starts hidden.
    val checkDialogEnabled = model.isConfirmCheckDialogVisible.observeAsState().value ?: false
    val selectCheckDialogEnabled = model.isSelectCheckDialogVisible.observeAsState().value ?: false

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PageTitle(onClickBack = { TitanApplication.instance.backToPreviousScreen() })
        // Each entry is a composable lambda that Menu renders.
        Menu(mutableListOf(
            { MenuItem(title = "Внесение денег в кассу", onClick = { model.deposit() }) },
            { MenuItem(title = "Изъятие денег из кассы", onClick = { model.withdraw() }) },
            { MenuItem(title = "Выдача наличных", onClick = { model.issuingCash() }) },
            { MenuItem(title = "Вывод контрольной ленты", onClick = { TitanApplication.instance.pushScreen(Screens.OPERATIONS_SCREEN); model.tape() }) },
            { MenuItem(title = "Вывод Х-Отчета", onClick = { TitanApplication.instance.pushScreen(Screens.OPERATIONS_SCREEN); model.xReport() }) },
            { MenuItem(title = "Аннулирование последнего чека", onClick = { model.rollback() }) },
            { MenuItem(title = "Печать копии чека", onClick = { model.printCopy() }) },
        ))
        // The terminal menu appears only when the application model reports card payments as
        // enabled.
        if (TitanApplication.instance.applicationModel.cardPaymentServiceEnabled()) {
            Menu(mutableListOf(
                { MenuItem(title = "Терминал", onClick = { TitanApplication.instance.pushScreen(Screens.OPERATIONS_SCREEN); model.terminalOperations() }) },
            ))
        }
    }

    if (checkDialogEnabled) {
        // Confirming calls rollbackCheck on model.checkItem, and dismissing clears the flag.
        ConfirmCheckDialog(model.checkItem, { model.rollbackCheck() }, { model.closeConfirmCheckDialog() })
    }

    if (selectCheckDialogEnabled) {
        // The check picked from model.checks is passed to selectCheck.
        SelectCheckDialog(model.checks, { model.selectCheck(it) }, { model.closeSelectCheckDialog() })
    }
}
