package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import by.calrimex.titan.kassa.ui.components.BodyText

/**
 * Only lambda1 uses BodyText; the others call Text with onTertiary color and an explicit
 * alignment.
 */
object ComposableSingletonsCheckItemScreen {
    internal val lambda1: @Composable (RowScope.() -> Unit) = {
        BodyText("Добавить в справочник",
            color = MaterialTheme.colorScheme.surfaceContainerHigh)
    }


    /**
     * This label uses displayLarge rather than the bodyLarge style of the other labels.
     */
    internal val lambda2: @Composable (RowScope.() -> Unit) = {
        Text("Удалить коды маркировки",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.displayLarge
            , textAlign = TextAlign.Center,)
    }

    /**
     * Left alignment here differs from the centered labels around it.
     */
    internal val lambda3: @Composable (RowScope.() -> Unit) = {
        Text("Удалить",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.bodyLarge
            , textAlign = TextAlign.Left,)
    }

    internal val lambda4: @Composable (RowScope.() -> Unit) = {
        Text("Сохранить",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.bodyLarge
            , textAlign = TextAlign.Center,)
    }


}
