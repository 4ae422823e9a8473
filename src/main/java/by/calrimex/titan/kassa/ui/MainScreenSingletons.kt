/*
 * Supplies the composable lambdas for a screen scaffold: empty bar slots and a main content area.
 * The main area draws the application's current screen inside a padded Box, then adds dialogs.
 * Each dialog's visibility comes from a LiveData flag on the application model, read through
 * observeAsState, so changing a flag recomposes this area and shows or hides that dialog. More
 * than one flag can be true at once, and each dialog is added in the listed order.
 */
package by.calrimex.titan.kassa.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.dialogs.HelpDialog
import by.calrimex.titan.kassa.ui.dialogs.InputDigitDialog
import by.calrimex.titan.kassa.ui.dialogs.InputStringDialog
import by.calrimex.titan.kassa.ui.dialogs.LoadingDialog
import by.calrimex.titan.kassa.ui.dialogs.MessageDialog
import by.calrimex.titan.kassa.ui.dialogs.ReportDialog
import by.calrimex.titan.kassa.ui.dialogs.ScannerDialog

/**
 * The lambdas are vals in an object, so each one is created once and the same instance is handed
 * out on every use.
 */
internal object MainScreenSingletons {

    // Bar content and bar: empty, as nothing in the app defines a bottom bar.
    internal val emptyBarContent: @Composable RowScope.() -> Unit = {}

    internal val emptyBar: @Composable () -> Unit = {}

    // Main content area: the current screen plus any dialog the application model asks to show
    internal val mainContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp)
        ) {
            // The current screen's content, which setNewScreen puts there; empty until the first screen.
            TitanApplication.instance.contentState.value()
            // observeAsState yields null until the LiveData holds a value, and the comparison with
            // true treats that null as hidden.
            if (TitanApplication.instance.applicationModel.showLoadingDialog.observeAsState().value == true)
                LoadingDialog()
            // Each observeAsState call sits in a condition, so it runs on every recomposition
            // whatever its result, which keeps the order of composable calls stable.
            if (TitanApplication.instance.applicationModel.showMessageDialog.observeAsState().value == true)
                MessageDialog()
            if (TitanApplication.instance.applicationModel.showInputDigitDialog.observeAsState().value == true)
                InputDigitDialog()
            if (TitanApplication.instance.applicationModel.showInputStringDialog.observeAsState().value == true)
                // The ok and cancel lambdas read inputStringDialogHandlers only when invoked, so
                // they use whatever handlers object is current at that moment.
                InputStringDialog(
                    TitanApplication.instance.applicationModel.inputStringDialogValue,
                    TitanApplication.instance.applicationModel.inputStringDialogTitle,
                    { TitanApplication.instance.applicationModel.inputStringDialogHandlers.onOk(it) },
                    { TitanApplication.instance.applicationModel.inputStringDialogHandlers.onCancel() },
                )
            if (TitanApplication.instance.applicationModel.showReportDialog.observeAsState().value == true)
                ReportDialog()
            if (TitanApplication.instance.applicationModel.showHelpDialog.observeAsState().value == true)
                HelpDialog()
            if (TitanApplication.instance.applicationModel.showCameraScannerDialog.observeAsState().value == true)
                // rootCameraView must be set before showCameraScannerDialog becomes true, or the
                // non-null assertion throws.
                ScannerDialog(
                    TitanApplication.instance.applicationModel.rootCameraView!!,
                    TitanApplication.instance.applicationModel.cameraDialogTitle
                )
        }
    }
}
