package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

internal val checkLambda1: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Отменить", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}

/**
 * Same text and style as checkLambda1, but a separate instance, so changing one leaves the other
 * unchanged.
 */
internal val checkLambda2: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Отменить", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}

/**
 * Left-aligned like the two cancel labels above it.
 */
internal val checkLambda3: @Composable() (RowScope.() -> Unit) = {
  Text(text = "Аннулировать", style = MaterialTheme.typography.bodyLarge,
      textAlign = TextAlign.Left)
}
