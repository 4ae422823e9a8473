/*
 * Draws the pin text centred, in the theme's displayLarge style and onTertiary colour. Because
 * invoke extends RowScope, it can only be called from within a Row's content.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

class PinLabel(
    val pin: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = pin,
            color = MaterialTheme.colorScheme.onTertiary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayLarge
        )
    }
}
