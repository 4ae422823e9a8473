/*
 * Shows a modal two-button question in a Compose dialog that the user can leave only through its
 * buttons. Nothing inside hides the dialog, so it stays on screen for as long as the caller keeps
 * composing it, and the caller should stop doing so from onConfirm or onDismiss.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A null title drops both the heading and its 8dp gap, while an empty title still keeps them; each
 * label falls back to its default when not given.
 */
@Composable
fun QuestionDialog(
    title: String? = null,
    question: String,
    confirmButtonLabel: String = "ОК",
    dismissButtonLabel: String = "ОТМЕНА",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // The empty onDismissRequest and both disabled flags make back presses and outside taps do
    // nothing, so onDismiss runs only from the second button.
    Dialog(onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        // The Box fills the dialog window, but the Column sets its own align(Center), which
        // overrides TopStart and centers the panel vertically.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Background comes before padding in the chain, so the 16dp padding is drawn inside
            // the colored panel.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onTertiary)
                    .padding(16.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.align(alignment = Alignment.CenterHorizontally)
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // The text is only as wide as its content and is centered in the column;
                // TextAlign.Left then lines up wrapped lines on the left inside that width.
                Text(
                    text = question,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    textAlign = TextAlign.Left,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(16.dp))
                // SpaceEvenly puts equal gaps around and between the buttons, with confirm on the
                // left and dismiss on the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // The button calls onConfirm on every tap, because the dialog does not disable
                    // or close itself after a press.
                    Button(
                        onClick = onConfirm,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainer
                        )
                    ) {
                        Text(text = confirmButtonLabel)
                    }
                    Button(
                        onClick = onDismiss,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainer
                        )
                    ) {
                        Text(text = dismissButtonLabel)
                    }
                }
            }
        }
    }
}
