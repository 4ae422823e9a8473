/*
 * Draws a large "X" as a text glyph for use as a close mark; the RowScope receiver allows calling
 * it only inside a Row.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

@Composable
fun RowScope.ReportDialogCloseIcon() {
    Text(
        text = "X",
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.displayLarge,
    )
}
