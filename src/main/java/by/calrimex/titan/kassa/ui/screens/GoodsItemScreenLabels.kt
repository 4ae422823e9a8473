/*
 * Provides two RowScope text slots with fixed captions. Both use the theme's onTertiary colour and
 * bodyLarge style and differ only in their wording and alignment.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * TextAlign.Left only shows when the caption wraps or the Text is given more width than its
 * content needs. No modifier widens it here.
 */
internal val goodsItemDeleteLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Удалить",
        color = MaterialTheme.colorScheme.onTertiary,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Left,
    )
}

/**
 * It is centred, unlike the delete caption, which is left-aligned.
 */
internal val goodsItemSaveLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Сохранить",
        color = MaterialTheme.colorScheme.onTertiary,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}
