package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import by.calrimex.titan.kassa.ui.components.ClickyButton

/**
 * Each pair's first value is the button label and the whole pair is handed back on selection; the
 * second value may be null. An empty list shows only Close ([closeContent] labels it).
 */
@Composable
fun SelectListDialog (
        list: List<Pair<String,Any?>>,
        onSelected: (Pair<String,Any?>) -> Unit,
        onDismiss: () -> Unit,
        closeContent: @Composable RowScope.() -> Unit = listCloseLabel
) {
    // Back press and a tap outside both call onDismiss, the same as Close.
    Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Box(
                modifier = Modifier.fillMaxSize()
        ) {
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.onTertiary)
                            .padding(16.dp)
                            .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                // The weight gives the list the height left after the button row, so a long list
                // scrolls inside it instead of pushing Close off screen.
                Box(modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 16.dp),
                        content = {
                            LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = PaddingValues(0.dp,4.dp),
                                    userScrollEnabled = true,
                                    content = {
                                        items(list) { item ->
                                            ClickyButton(
                                                    onClick = { onSelected(item) },
                                                    modifier = Modifier.fillMaxWidth()
                                            ) {
                                                Text(item.first)
                                            }
                                        }
                                    }
                            )
                        }
                )
                Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        modifier = Modifier.fillMaxWidth(),
                ) {
                    // Equal weights split the row in half, so Close sits in the right half.
                    Spacer(modifier = Modifier
                            .size(4.dp)
                            .weight(1f))
                    ClickyButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                            content = closeContent
                    )
                }
            }
        }
    }
}
