/*
 * Builds one menu entry showing the DocsReal icon and a fixed title. Its click handler is
 * SalesDocsNoAction, so tapping the entry has no effect.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.runtime.Composable
import by.calrimex.titan.kassa.ui.components.MenuItem
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.DocsReal

internal val reportsSalesDocsMenuItem: @Composable () -> Unit = {
    MenuItem(
        icon = TitanIconPack.DocsReal,
        title = "Документы реализации",
        onClick = SalesDocsNoAction
    )
}
