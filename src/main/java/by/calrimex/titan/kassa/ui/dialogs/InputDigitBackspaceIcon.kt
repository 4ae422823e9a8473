/*
 * Row content for a button that draws the backspace icon from the app's icon pack.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Backspace

/**
 * contentDescription is null, so the image carries no accessibility label.
 */
internal val InputDigitBackspaceIcon: @Composable RowScope.() -> Unit = {
    Image(
        TitanIconPack.Backspace,
        contentDescription = null
    )
}
