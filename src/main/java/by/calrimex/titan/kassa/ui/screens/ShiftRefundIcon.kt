package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.`Return`

/**
 * Row content drawing the return icon.
 */
internal val ShiftRefundIcon: @Composable() (RowScope.() -> Unit) = {
    Image(
        imageVector = TitanIconPack.`Return`,
        contentDescription = null,
     )
}
