/*
 * Shows a full-window dialog that lists cashiers as buttons and reports which one the user taps.
 * Tapping a name only calls onSelected with that user. Back press, a tap outside and the close
 * button all call onDismiss. The dialog stays on screen while it is composed, so the caller must
 * stop composing it to close it after a choice.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import by.calrimex.titan.kassa.db.retail.UserEntity
import by.calrimex.titan.kassa.ui.components.ClickyButton

@Suppress("TestFunctionName")
@Composable
fun SelectCashierDialog(
    list: List<UserEntity>,
    onSelected: (UserEntity) -> Unit,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the content span the whole window width instead of the
    // narrower default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        )
    ) {
        // This full-size box gives the column a frame to be centred in.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onTertiary)
                    .padding(16.dp)
                    .align(Alignment.Center),

                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list all the height the close row leaves free, so a long
                // list scrolls here and never pushes the close button off-screen. An empty list
                // leaves this area blank with only the close button below.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 16.dp)
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 4.dp),
                        userScrollEnabled = true,
                    ) {
                        // One button per cashier; a click reports the chosen user
                        items(list) { user ->
                            ClickyButton(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = { onSelected(user) },
                                content = { Text(user.name) },
                            )
                        }

                    }
                }


                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The spacer and the button each get weight 1, so the close button takes
                    // roughly the right half of the row, less the 4 dp gap.
                    Spacer(Modifier.size(4.dp).weight(1f))
                    // This button calls the same onDismiss handler as back press and an outside
                    // tap, so every way of closing behaves alike.
                    ClickyButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        onClick = onDismiss,
                        content = cashierCloseLabel,
                    )

                }

            }
        }
    }
}
