package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.AddPos
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Perc
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Sale
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Basket

/**
 * No contentDescription, so accessibility services skip these icons and the enclosing control must
 * provide the label. The RowScope receiver means they only fit Row-scoped slots such as button
 * content.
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
