/*
 * Holds one shared composable lambda that draws a centered text label as row content, styled with
 * the theme's onTertiary color and bodyLarge typography.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

internal object ShiftOpenScreenSingletons {

    /**
     * Because this sits on an object, every caller reuses the same lambda instance, and its
     * RowScope receiver lets it fill a row-content slot.
     */
    internal val openShiftLabel: @Composable() (RowScope.() -> Unit) = {
        Text(
            text = "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u043c\u0435\u043d\u0443",
            color = MaterialTheme.colorScheme.onTertiary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
