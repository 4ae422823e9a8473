package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * Same text as cashierCloseLabel and discountCloseLabel, but held separately so each dialog's label can
 * change alone.
 */
internal val listCloseLabel: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Закрыть", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}
