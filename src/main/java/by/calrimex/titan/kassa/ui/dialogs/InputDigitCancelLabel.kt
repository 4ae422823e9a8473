/*
 * Row content for the cancel button: a fixed gap followed by the left-aligned cancel caption in
 * body text.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The spacer comes before the text, so the caption always sits 8 dp after whatever the row places
 * ahead of this content.
 */
internal val InputDigitCancelLabel: @Composable RowScope.() -> Unit = {
    Spacer(modifier = Modifier.size(8.dp))
    Text(
        text = "Отменить",
        textAlign = TextAlign.Left,
        style = MaterialTheme.typography.bodyLarge
    )
}
