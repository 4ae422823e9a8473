/*
 * Provides reusable composable slot contents for the check item screen: text labels grouped in an
 * object, plus four untinted icons declared at top level. Each value is a val, so a single lambda
 * instance is created once and passed on every use. Theme colors and typography are read only when
 * a lambda runs inside composition.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.AddPos
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Perc
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Sale
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Basket

/**
 * Only addToCatalogueLabel uses BodyText; the others call Text with onTertiary color and an explicit
 * alignment.
 */
object CheckItemScreenSingletons {
    /**
     * It is colored with surfaceContainerHigh, unlike the onTertiary color that the other labels
     * here use.
     */
    internal val addToCatalogueLabel: @Composable (RowScope.() -> Unit) = {
        BodyText("Добавить в справочник",
            color = MaterialTheme.colorScheme.surfaceContainerHigh)
    }


    /**
     * It uses the displayLarge text style, while the other Text labels in this object use
     * bodyLarge.
     */
    internal val removeMarksLabel: @Composable (RowScope.() -> Unit) = {
        Text("Удалить коды маркировки",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.displayLarge
            , textAlign = TextAlign.Center,)
    }

    internal val deleteLabel: @Composable (RowScope.() -> Unit) = {
        Text("Удалить",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.bodyLarge
            , textAlign = TextAlign.Left,)
    }

    internal val saveLabel: @Composable (RowScope.() -> Unit) = {
        Text("Сохранить",
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.bodyLarge
            , textAlign = TextAlign.Center,)
    }


}

/**
 * Unlike the auth screen's backspace icon, these icons pass no colorFilter, so each vector is
 * drawn in the colors defined in its TitanIconPack image. Their null descriptions mark them as
 * decorative for accessibility services.
 */
internal val checkItemAddPosIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.AddPos,
        contentDescription = null,
    )
}

internal val checkItemPercIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.Perc,
        contentDescription = null,
    )
}

internal val checkItemSaleIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.Sale,
        contentDescription = null,
    )
}

internal val checkItemBasketIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.Basket,
        contentDescription = null,
    )
}
