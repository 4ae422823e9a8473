/*
 * Draws the operations vector from TitanIconPack as row content, and ShiftOperationsButton passes
 * it in as its button content.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Operations

/**
 * A null content description leaves the image with no accessibility label.
 */
internal val ShiftOperationsIcon: @Composable() (RowScope.() -> Unit) = {
    Image(
        imageVector = TitanIconPack.Operations,
        contentDescription = null,
     )
}
