package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * Same output as DigitKeyLabel. Each call returns a fresh lambda capturing pin.
 */
internal fun SeparatorKeyLabel(pin: String): @Composable RowScope.() -> Unit = {
    Text(
        text = pin,
        color = MaterialTheme.colorScheme.onTertiary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.displayLarge
    )
}
