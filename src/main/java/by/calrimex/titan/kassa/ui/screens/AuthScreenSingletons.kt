/*
 * Holds two fixed composable slot contents for the authentication screen. They are typed as
 * RowScope extensions so they fit row-based slots such as button content, and they read
 * MaterialTheme only when invoked during composition.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Backspace

object AuthScreenSingletons {

    /**
     * The icon is treated as decorative because it has a null description, and it is tinted with
     * the scheme's outline color instead of its own colors.
     */
    internal val backspaceIcon: @Composable (RowScope.() -> Unit) = {
        Image(
            imageVector =  TitanIconPack.Backspace,
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.outline)
        )
    }


    internal val changePinLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            "Изменить PIN",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
    }
}
