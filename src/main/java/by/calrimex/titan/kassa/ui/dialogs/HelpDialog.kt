/*
 * Shows a modal help dialog with a fixed title and double divider, whose body is whatever
 * composable the application model currently holds. It also provides a helper that draws a list of
 * icon-and-caption rows, suited for such a body. Whether the dialog is visible is decided outside
 * it: both dismiss gestures call hideHelpDialog, and the dialog leaves the screen only when its
 * caller stops composing it. In ButtonsHelpContent, each button icon sits in a rounded tile beside
 * its description, with spacing only between rows.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import by.calrimex.titan.kassa.TitanApplication

@Composable
fun HelpDialog() {
    Dialog(
        onDismissRequest = {
            TitanApplication.instance.applicationModel.hideHelpDialog()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
        content = {
            Surface(
                Modifier
                    .padding(horizontal = 32.dp)
                    .width(250.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = RoundedCornerShape(16.dp)
            ) {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Помощь",
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = MaterialTheme.colorScheme.scrim,
                            style = MaterialTheme.typography.headlineSmall,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.padding(vertical = 8.dp))
                        HorizontalDivider()
                        HorizontalDivider()
                        Spacer(Modifier.padding(vertical = 8.dp))
                        // The help the current screen passed to showHelpDialog.
                        TitanApplication.instance.applicationModel.hdContent(this)
                    }
                }
            }
        }
    )
}

/**
 * An empty list draws nothing. Rows follow the list order.
 */
@Composable
fun ButtonsHelpContent(buttons: List<Pair<ImageVector, String>>) {
    // Counts the rows drawn so far, so each iteration knows whether it is the last one.
    var line = 0
    buttons.forEach { button ->
        line += 1
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // A fixed 59dp square tile keeps the captions aligned even when icons differ in size.
            Box(
                modifier = Modifier
                    .size(59.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainerLow),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    imageVector = button.first,
                    contentDescription = null
                )
            }
            Text(
                text = button.second,
                modifier = Modifier
                    .padding(
                        start = 8.dp
                    ),
                color = MaterialTheme.colorScheme.scrim,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Adds a gap only between rows. With 3 buttons, line becomes 1, 2 and 3, so spacers follow
        // rows 1 and 2 but not row 3.
        if (line < buttons.size) {
            Spacer(
                modifier = Modifier.padding(8.dp)
            )
        }
    }
}
