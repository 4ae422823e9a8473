/*
 * Groups shared page title icons in nested objects, so callers reach the help icon as
 * PageTitleSingletons.PageTitleIcons.helpIcon.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Spravka

internal object PageTitleSingletons {
    object PageTitleIcons {
        /**
         * The RowScope argument is ignored, and the lambda always draws the Spravka vector at 32
         * dp without a content description.
         */
        val helpIcon: @Composable (RowScope) -> Unit = {
            Image(
                imageVector = TitanIconPack.Spravka,
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
