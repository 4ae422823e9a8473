/*
 * Supplies the two check-type labels for the check-closing screen. Each is a RowScope composable
 * drawn in the onTertiary color with the bodyLarge style.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

object CheckCloseScreenLabels {
    internal val electronicCheckLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            "Электронный чек",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.bodyLarge
            , textAlign = TextAlign.Left,
        )
    }


    /**
     * It differs from the electronic label only in its text and in using centered rather than left
     * alignment.
     */
    internal val paperCheckLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            "Бумажный чек",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.bodyLarge
            , textAlign = TextAlign.Center,
        )
    }
}
