/*
 * Places each string as BodyText in the caller's layout, with a square spacer of verticalSpacing
 * dp between items.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnText(data: List<String>, verticalSpacing: Int = 0) {
    var rowCounter = 0
    data.forEach { text ->
        rowCounter += 1
        BodyText(text)
        // The counter skips the spacer after the last item, so three strings get two spacers.
        if (verticalSpacing > 0 && rowCounter < data.size) {
            Spacer(modifier = Modifier.size(verticalSpacing.dp))
        }
    }
}
