/*
 * Shows a dialog heading, centered across the full available width, in the theme's bodyLarge
 * style.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun DialogTitle(title: String) {
	Text(
		modifier = Modifier.fillMaxWidth(),
		textAlign = TextAlign.Center,
		text = title,
		style = MaterialTheme.typography.bodyLarge,
	)
}
