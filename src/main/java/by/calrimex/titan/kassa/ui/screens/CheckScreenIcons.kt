/*
 * Defines four composable slot lambdas. Each one draws a single TitanIconPack vector as an Image.
 * Their RowScope receiver means they can only be invoked where a RowScope is in scope, such as
 * inside a Row. Each passes a null contentDescription, so accessibility services treat the icon as
 * decorative.
 */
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
 * It is stored as a val rather than declared as a function, so every caller that receives it gets
 * the same lambda instance.
 */
internal val checkAddPosIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.AddPos,
        contentDescription = null,
    )
}

internal val checkPercIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.Perc,
        contentDescription = null,
    )
}

internal val checkSaleIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.Sale,
        contentDescription = null,
    )
}

internal val checkBasketIcon: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = TitanIconPack.Basket,
        contentDescription = null,
    )
}
