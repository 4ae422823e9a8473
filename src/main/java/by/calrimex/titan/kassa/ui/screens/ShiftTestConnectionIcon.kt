/*
 * Draws the test vector from TitanIconPack as row content, in the same shape as the other shift
 * icons.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Test

/**
 * No content description is given, so accessibility services get no text for this image.
 */
internal val ShiftTestConnectionIcon: @Composable() (RowScope.() -> Unit) = {
    Image(
        imageVector = TitanIconPack.Test,
        contentDescription = null,
     )
}
