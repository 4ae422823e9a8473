/*
 * Shows a full-screen dialog with a centered title banner above a barcode scanner view that the
 * caller creates and passes in. Closing is routed to the application model rather than handled
 * here, so whoever composes this dialog decides when it disappears.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import by.calrimex.titan.kassa.TitanApplication

import com.journeyapps.barcodescanner.DecoratedBarcodeView

@Composable
fun ScannerDialog(root: DecoratedBarcodeView, title: String) {
    Dialog(
        onDismissRequest = {
            TitanApplication.instance.applicationModel.hideCameraScannerDialog()
        },
        properties = DialogProperties(true, false)
    ) {
        // Fills the dialog and centers the banner and scanner vertically as one group.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize(),
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onTertiary)
                    .padding(6.dp), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    title,
                    color = MaterialTheme.colorScheme.tertiary,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.displayLarge
                )
            }
            Spacer(Modifier.size(12.dp))
            // The factory returns the caller's existing view instead of building one, so root must
            // not already be attached to another parent.
            AndroidView(factory = { root }, modifier = Modifier.fillMaxWidth())
        }
    }
}
