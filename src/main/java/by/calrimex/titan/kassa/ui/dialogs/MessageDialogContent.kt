/*
 * Draws the body of a message dialog from state held in the application model: a message text, an
 * optional icon composable and an optional button. The text comes from LiveData observed as
 * Compose state, so this content recomposes when the message changes. A click on the button goes
 * to messageDialogHandlers, so whoever sets up the dialog decides what it does, including hiding
 * it.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication

@Composable
fun MessageDialogContent() {
    // The full-size Box lets the column inside be centred vertically with align, whatever its
    // height.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The column spans the full width, and its children start at the left edge unless they
        // align themselves, as the message and button do.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.onTertiary)
                .padding(16.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // observeAsState gives null until the LiveData holds a value, so the next line falls
            // back to empty text rather than failing.
            val text by TitanApplication.instance.applicationModel.messageDialogText.observeAsState()
            val messageText = text ?: ""

            // Optional icon shown above the message
            TitanApplication.instance.applicationModel.messageDialogIcon?.let {
                // The icon is a composable lambda run inside the column, so it is placed above the
                // message with a 16 dp gap.
                it()
                Spacer(modifier = Modifier.height(16.dp))

            }

            // This text is centred on its own, because the column's default alignment is Start.
            Text(
                text = messageText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally) ,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // With empty button text no button is drawn. The button runs the caller's handlers,
            // which hide the dialog themselves.
            if (TitanApplication.instance.applicationModel.messageDialogButtonText.isNotEmpty())
                Button(
                    onClick = { TitanApplication.instance.applicationModel.messageDialogHandlers.onClickMessageDialogButton() },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainer
                    ),
                ) {
                    Text(text = TitanApplication.instance.applicationModel.messageDialogButtonText)
                }
        }
    }
}
