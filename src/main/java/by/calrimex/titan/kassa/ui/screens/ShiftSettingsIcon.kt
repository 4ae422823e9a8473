package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Options

/**
 * Row content drawing the options icon; ShiftSettingsButton uses it as its button content.
 */
internal val ShiftSettingsIcon: @Composable() (RowScope.() -> Unit) = {
    Image(
        imageVector = TitanIconPack.Options,
        contentDescription = null,
     )
}
