/*
 * Shows a modal list of discounts supplied by the caller, with a close button and a remove button
 * beneath it. Tapping a row passes that discount to onSelected. The function keeps no state of its
 * own apart from a remembered lambda for the remove action.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.ui.components.ClickyButton

/**
 * Close, back press and an outside tap all call onDismiss, while "Удалить скидку" calls onSelected
 * with null, so callers can tell clearing a discount apart from backing out. The dialog never
 * hides itself; the caller must stop showing it.
 */
@Composable
fun SelectDiscountDialog(
    discounts: List<DiscountEntity>,
    onSelected: (DiscountEntity?) -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
    ) {
        // The outer Box fills the dialog window so the Column can use align(Alignment.Center), a
        // modifier that exists only inside a BoxScope.
        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.onTertiary)
                    .padding(16.dp)
                    .align(Alignment.Center)
            ) {
                // weight(1f) gives the list all the height the button row leaves over, so a long
                // list scrolls inside this area instead of pushing the buttons off screen.
                Box(Modifier.weight(1f).padding(bottom = 16.dp)) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 4.dp),
                        userScrollEnabled = true
                    ) {
                        // Each entry becomes one full-width button, in list order. An empty list
                        // leaves this area blank, with only the bottom buttons usable.
                        items(discounts) { discount ->
                            ClickyButton(
                                onClick = { onSelected(discount) },
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The label is the entity's own toString(), so what the cashier
                                // reads depends entirely on how DiscountEntity formats itself.
                                Text(discount.toString())
                            }
                        }
                    }
                }
                // Both buttons take weight(1f), so they split the row into equal halves with a 4dp
                // gap between them.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    ClickyButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        content = discountCloseLabel
                    )
                    // remember(onSelected) reuses the same lambda across recompositions. A new
                    // lambda is created only when the caller passes a different onSelected, so a
                    // stale callback is never invoked.
                    ClickyButton(
                        onClick = remember(onSelected) { { onSelected(null) } },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        content = removeDiscountLabel
                    )
                }
            }
        }
    }
}
