package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

internal val checkListCancelLabel: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Отменить", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}

/**
 * Same text and style as checkListCancelLabel, but a separate instance, so changing one leaves the other
 * unchanged.
 */
internal val checkCancelLabel: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Отменить", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}

/**
 * Left-aligned like the two cancel labels above it.
 */
internal val checkAnnulLabel: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Аннулировать", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}
