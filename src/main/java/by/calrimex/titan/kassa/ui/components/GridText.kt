/*
 * Emits one LabelValueText per pair, with the label first and every pair in the given color, and
 * separates the pairs with spacers of verticalSpacing dp.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun GridText(data: List<Pair<String, String>>, verticalSpacing: Int = 0, color: Color) {
    var rowCounter = 0
    data.forEach { (key, value) ->
        rowCounter += 1
        LabelValueText(color = color, label = key, value = value)
        // No spacer follows the last pair, and a spacing of 0 adds none.
        if (verticalSpacing > 0 && rowCounter < data.size) {
            Spacer(modifier = Modifier.size(verticalSpacing.dp))
        }
    }
}
