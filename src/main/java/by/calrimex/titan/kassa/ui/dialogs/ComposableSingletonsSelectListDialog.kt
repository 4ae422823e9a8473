package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * Same text as cashierLambda1 and discountLambda1, but held separately so each dialog's label can
 * change alone.
 */
internal val listLambda1: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Закрыть", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}
