/*
 * Supplies two row-scoped composable labels that share the theme's body-large style but differ in
 * text and alignment.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * Same text, style and alignment as cashierCloseLabel, but held separately.
 */
internal val discountCloseLabel: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Закрыть", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}

/**
 * Centered, unlike the left-aligned label beside it.
 */
internal val removeDiscountLabel: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Удалить скидку", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Center)
}
