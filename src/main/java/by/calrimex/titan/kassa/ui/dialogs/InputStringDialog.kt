/*
 * Shows a modal dialog for editing one line of text that starts from a given value. The user
 * either confirms the edited text or cancels. The dialog holds the edit in local state and hands
 * it to the caller only through the OK callback. Neither button hides the dialog itself, so the
 * caller must stop composing it from inside the callbacks.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import by.calrimex.titan.kassa.ui.components.ClickyButton

@Composable
fun InputStringDialog(
    value: String,
    title: String,
    onClickOk: (String) -> Unit,
    onClickCancel: () -> Unit,
) {

    // The empty dismiss handler and the disabled back-press and outside-tap dismissal mean the
    // only ways out are the two buttons.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {

            Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.onTertiary).padding(16.dp).align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // The state is remembered without keys, so `value` is read only on first
                // composition. If the caller changes it from "abc" to "xyz" while the dialog is
                // shown, the field keeps what the user typed.
                var currentValue by remember{ mutableStateOf(value) }

                // The field's container colour matches the column's onTertiary background, so the
                // field blends into the panel.
                OutlinedTextField(value = currentValue, onValueChange = { currentValue = it }, label = { Text(title) },
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = MaterialTheme.colorScheme.scrim,
                        focusedContainerColor = MaterialTheme.colorScheme.onTertiary,
                        unfocusedContainerColor = MaterialTheme.colorScheme.onTertiary,
                        focusedLabelColor = MaterialTheme.colorScheme.scrim,
                        focusedTextColor = MaterialTheme.colorScheme.scrim,
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.scrim,
                        unfocusedLabelColor = MaterialTheme.colorScheme.scrim,
                        unfocusedTextColor = MaterialTheme.colorScheme.scrim,
                        cursorColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    ))

                Spacer(Modifier.height(16.dp))

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {

                    // Both buttons use weight(1f), so they share the row equally, separated by the
                    // 4dp gap. Cancel passes nothing back and simply drops the edited text.
                    ClickyButton(modifier = Modifier.fillMaxWidth().weight(1f), onClick = { onClickCancel() }) {
                        Text("Отмена", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onPrimary)
                    }

                    // Sends the current text as it stands, with no checks, so an empty or
                    // unchanged string reaches the caller too.
                    ClickyButton(modifier = Modifier.fillMaxWidth().weight(1f), onClick = { onClickOk(currentValue) }) {
                        Text("Ок", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onPrimary)
                    }
                }
            }
        }
    }

}
