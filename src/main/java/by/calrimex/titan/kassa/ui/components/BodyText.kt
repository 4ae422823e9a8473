/*
 * Wraps Material 3 Text in the theme's bodyLarge style, so callers pass only the text plus any
 * alignment, color or weight they want to change.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Left,
    color: Color = MaterialTheme.colorScheme.onPrimary,
    fontWeight: FontWeight = FontWeight.Normal
) {
    // The explicit color and fontWeight take precedence over those in bodyLarge, so unchanged
    // callers get onPrimary at Normal weight rather than the style's own values.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        color = color,
        fontWeight = fontWeight,
        style = MaterialTheme.typography.bodyLarge
    )
}
