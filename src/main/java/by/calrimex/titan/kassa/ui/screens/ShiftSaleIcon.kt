/*
 * Draws the sale vector from TitanIconPack as row content for a button or other row slot.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Sale

/**
 * The RowScope receiver lets this be passed straight to a row-content parameter, and the null
 * description gives no accessibility label.
 */
internal val ShiftSaleIcon: @Composable() (RowScope.() -> Unit) = {
    Image(
        imageVector = TitanIconPack.Sale,
        contentDescription = null,
     )
}
