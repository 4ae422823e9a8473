/*
 * Shows InputDigitDialogContent in a modal dialog that ignores back press and outside taps, so it
 * stays open until its caller stops composing it.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun InputDigitDialog() {
    Dialog(
        onDismissRequest = {  },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        content = {
            InputDigitDialogContent()
        },
    )
}
