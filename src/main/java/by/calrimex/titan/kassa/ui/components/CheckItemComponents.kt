/*
 * Draws a CheckItemEntity's receipt details as full-width rows of BodyText. QuantityPriceSumRow
 * reads quantity, price and sum from the entity's methods and shows them as quantity x price =
 * sum, using formatQuantity and formatMoney. DiscountRow shows the item's discount label and its
 * negated amount, but only when the entity reports a discount.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.formatQuantity

import java.math.BigDecimal

@Composable
fun QuantityPriceSumRow(item: CheckItemEntity) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        BodyText(
            text = "${item.quantity().formatQuantity()} x ",
            color = MaterialTheme.colorScheme.surfaceContainerHigh
        )
        // weight(1f) gives the price all the leftover width, which pushes the sum to the right
        // edge; sale items draw the price in the theme's error color.
        BodyText(
            text = "${item.price().formatMoney()} р.",
            modifier = Modifier.weight(1f),
            color = if (item.sale) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.surfaceContainerHigh
        )
        BodyText(
            text = "= ${item.sum().formatMoney()} р.",
            textAlign = TextAlign.Right,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The defaults match the muted color used by QuantityPriceSumRow, and a caller can pass its own
 * color and weight to make the discount stand out.
 */
@Composable
fun DiscountRow(
    item: CheckItemEntity,
    color: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    fontWeight: FontWeight = FontWeight.Normal
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // discount() returns a nullable pair of label and amount; on null the Row is still placed
        // but has no children.
        item.discount()?.let { (text, amount) ->
            BodyText(
                text = text,
                color = color,
                fontWeight = fontWeight
            )
            // The amount is negated before formatting, so a stored 1.50 reaches formatMoney as
            // -1.50.
            BodyText(
                text = "${amount.multiply(BigDecimal(-1)).formatMoney()} р.",
                textAlign = TextAlign.Right,
                color = color,
                fontWeight = fontWeight
            )
        }
    }
}
