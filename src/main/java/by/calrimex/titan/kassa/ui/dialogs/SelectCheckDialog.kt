/*
 * Builds the two journal-check dialogs: a picker that gives SelectListDialog one labelled entry
 * per journal item, and a confirmation shown before a check is annulled. Both take their text from
 * checkLabel, which reads the number, date and total_sum from the params stored in the journal
 * item. Neither dialog hides itself. The caller decides whether a dialog is shown and must stop
 * composing it after onSelect, onConfirm or onDismiss.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import by.calrimex.titan.kassa.db.kassa.JournalItem
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.getParams
import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.ui.components.ClickyButton

/**
 * Checks from the journal, one button each; picking one only calls onSelect, the dialog stays
 * until the caller stops showing it.
 */
@Composable
fun SelectCheckDialog(
    checks: List<JournalItem>,
    onSelect: (JournalItem) -> Unit,
    onDismiss: () -> Unit,
) = SelectListDialog(checks.map { it.checkLabel() to it }, { onSelect(it.second as JournalItem) }, onDismiss, checkListCancelLabel)

/**
 * Asks before the check is annulled: "Аннулировать" calls onConfirm, "Отменить", back press and
 * an outside tap call onDismiss.
 */
@Composable
fun ConfirmCheckDialog(
    checkItem: JournalItem,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onTertiary)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The check's label goes on a second line under the question, so the cashier sees
            // which check will be annulled.
            Text("Аннулировать чек?\n${checkItem.checkLabel()}", color = MaterialTheme.colorScheme.onPrimaryContainer)
            Spacer(Modifier.height(16.dp))
            // spacedBy keeps a fixed 4 dp gap between the two buttons.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Equal weights split the row in half, with cancel on the left and annul on the
                // right. Cancel reuses onDismiss, so it acts the same as a back press or an
                // outside tap.
                ClickyButton(modifier = Modifier.fillMaxWidth().weight(1f), onClick = onDismiss, content = checkCancelLabel)
                ClickyButton(modifier = Modifier.fillMaxWidth().weight(1f), onClick = onConfirm, content = checkAnnulLabel)
            }
        }
    }
}

// The check as the journal holds it: its fiscal number, date and total.
private fun JournalItem.checkLabel(): String {
    // The params object is where saveToJournal added the response keys that the request lacked,
    // such as the fiscal document number.
    val params = toJsonObject().getParams()
    // optString returns an empty string for a missing key, so an entry without a number or date
    // still yields a label instead of throwing.
    return "Чек № ${params.optString("number")} от ${params.optString("date")} на ${params.optSum("total_sum").formatMoney()} р."
}
