package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * One full-width row: the label at the left, the value aligned to the right, both in one color.
 */
@Composable
fun LabelValueText(color: Color, label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        BodyText(text = label, color = color)
        BodyText(text = value, textAlign = TextAlign.Right, color = color)
    }
}
