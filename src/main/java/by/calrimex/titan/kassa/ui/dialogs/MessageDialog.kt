/*
 * Shows a modal dialog whose body comes from MessageDialogContent, and defines a centred busy
 * layout: optional text, a 20 dp gap and a 50 dp progress spinner, all in the theme's tertiary
 * colour. PrintMessage places the text through PrintCentralText, and the preview renders that
 * layout at 800 by 480 dp.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import by.calrimex.titan.kassa.ui.theme.KassaTheme

/**
 * The message dialog. Back press and outside taps are disabled, and dismiss requests do nothing,
 * so it stays up until its button or the caller hides it.
 */
@Composable
fun MessageDialog() {
    Dialog(
        onDismissRequest = {}, //ignore all dismiss requests
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // The window settings above apply to whatever MessageDialogContent draws inside it.
        MessageDialogContent()
    }
}

@Composable
private fun PrintMessage(message: String?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null message drops only the text; the spacer and spinner are still drawn, so the
        // result is a bare progress indicator with a gap above it.
        if (message != null ) { PrintCentralText(text = message) }
        Spacer(modifier = Modifier.height(20.dp))
        CircularProgressIndicator(modifier = Modifier.size(50.dp), color = MaterialTheme.colorScheme.tertiary)
    }
}

@Composable
private fun PrintCentralText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.tertiary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Preview(widthDp = 800, heightDp = 480)
@Composable
private fun MessageDialogPreview() {
    // KassaTheme is needed so the tertiary colour and bodyLarge style resolve as they do in the
    // app.
    KassaTheme {
        PrintMessage("Тест")
    }
}
