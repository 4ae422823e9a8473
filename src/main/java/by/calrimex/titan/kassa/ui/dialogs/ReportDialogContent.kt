package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The report dialog's close button: its label and its action.
 */
internal val reportCloseIcon: @Composable() (RowScope.() -> Unit) = { ReportDialogCloseIcon() }

internal val reportCloseAction: () -> Unit = ReportDialogHide
