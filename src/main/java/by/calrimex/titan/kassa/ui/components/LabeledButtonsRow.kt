/*
 * Lays out a strip of buttons with a caption under each. The first row invokes each pair's
 * composable, and the second row renders each pair's text in the same list order. Both rows spread
 * their children evenly across the full width, so a caption sits under its button when the button
 * is as wide as the caption box.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Pair

@Composable
fun LabeledButtonsRow(
    list: List<Pair<String, @Composable () -> Unit>>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each lambda is invoked directly inside the Row, so whatever it emits becomes a child
        // here. An empty list leaves both rows empty.
        list.forEach {
            it.second()
        }
    }

    // The Spacer is emitted into the caller's layout between the two rows, so the 2dp gap
    // separates them only if the caller stacks its children vertically.
    Spacer(modifier = Modifier.size(2.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        list.forEach {
            // The fixed 59dp width gives every caption the same slot whatever its text length.
            // Longer text wraps inside the slot.
            Box(
                modifier = Modifier.width(59.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                Text(
                    text = it.first,
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
