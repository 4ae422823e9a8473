package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.`return`

/**
 * Row content drawing the return icon; backticks are required because return is a Kotlin keyword.
 */
internal val ShiftScreenLambda4: @Composable() (RowScope.() -> Unit) = {
    Image(
        imageVector = TitanIconPack.`return`,
        contentDescription = null,
     )
}
