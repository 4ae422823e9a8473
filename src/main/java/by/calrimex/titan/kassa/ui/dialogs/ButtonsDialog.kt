/*
 * Shows a centered dialog with a title and a scrollable list of full-width buttons, both read from
 * the application's current screen model as a ButtonsDialogModel. The title sits above a scroll
 * area whose offset is shared with a custom scrollbar. Each button runs its paired action when
 * clicked, and gaps are placed only between buttons.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.ButtonsDialogModel
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.view.verticalScrollbar

@Composable
fun ButtonsDialog() {
    // Remembered across recompositions and passed to both verticalScroll and verticalScrollbar, so
    // the bar follows the same scroll offset as the content.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Needs the current screen model to be a ButtonsDialogModel; any other type makes the `as`
        // cast throw ClassCastException during composition.
        val model = TitanApplication.instance.screenModel as ButtonsDialogModel
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text =  model.title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.outline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge)
        }
        Spacer(Modifier.padding(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .verticalScrollbar(
                    scrollState = scrollState,
                    sliderColor = MaterialTheme.colorScheme.inversePrimary,
                    scrollBarColor = MaterialTheme.colorScheme.surfaceContainerLowest
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            var rowCounter = 0
            val elements = model.buttons
            // Each element is destructured into a label and a click handler; the handler is passed
            // to ClickyButton without being wrapped.
            elements.forEach { (name,action) ->
                ClickyButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = action
                ) {
                    Text(
                        text = name,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                rowCounter += 1
                // Adds a gap after every button except the last. For example, with 3 buttons the
                // counter reaches 1, 2 and 3, so there are 2 spacers. An empty list draws nothing.
                if (rowCounter < elements.size) {
                    Spacer(Modifier.padding(8.dp))
                }
            }
        }
    }
}
