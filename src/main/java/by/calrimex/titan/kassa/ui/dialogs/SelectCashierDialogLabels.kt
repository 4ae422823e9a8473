/*
 * Supplies a row-scoped composable that draws fixed text in the theme's body-large style.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * Left-aligned; the style is read from MaterialTheme when composed, so it follows the enclosing
 * theme.
 */
internal val cashierCloseLabel: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Закрыть", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}
