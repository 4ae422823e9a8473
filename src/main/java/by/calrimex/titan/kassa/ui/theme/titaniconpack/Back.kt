/*
 * Exposes a one-triangle vector icon as an extension property on TitanIconPack. The icon is held
 * in a file-private nullable field, which the getter fills on the first read and returns on every
 * later read.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Иконка «Back» 12×12: треугольник, направленный влево; строится при первом обращении и кэшируется.
 */
public val TitanIconPack.Back: ImageVector
    get() {
        if (_back != null) {
            return _back!!
        }
        // Viewport and default size are both 12 by 12, so one path unit equals one dp at the
        // default size.
        _back = Builder(name = "Back", defaultWidth = 12.0.dp, defaultHeight =
                12.0.dp, viewportWidth = 12.0f, viewportHeight = 12.0f).apply {
            path(
                fill = SolidColor(Color(0xFFAADCDC)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // From 0, 6 the relative lines reach 12, 0 and then 12, 12. close() then returns
                // to 0, 6, so the tip sits mid-height on the left edge.
                moveTo(0.0f, 6.0f)
                lineToRelative(12.0f, -6.0f)
                lineToRelative(0.0f, 12.0f)
                close()
            }
        }
        .build()
        return _back!!
    }

/**
 * Stays null until the first read of Back builds the vector and stores it here.
 */
private var _back: ImageVector? = null
