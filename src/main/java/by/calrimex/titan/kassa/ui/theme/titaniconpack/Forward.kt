/*
 * Builds a 12 by 12 dp right-pointing triangle on the first read of TitanIconPack.Forward and
 * caches it in a private file-level variable, so later reads reuse the same ImageVector.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Null until the getter's first build, then returned on every read.
 */
private var _forward: ImageVector? = null

public val TitanIconPack.Forward: ImageVector
    get() {
        if (_forward != null) {
            return _forward!!
        }
        _forward = ImageVector.Builder(
            name = "Forward",
            defaultWidth = 12.0.dp,
            defaultHeight = 12.0.dp,
            viewportWidth = 12.0f,
            viewportHeight = 12.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFAADCDC)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The tip sits at the middle of the right edge, (12, 6). The relative lines reach
                // the bottom-left corner (0, 12) and then the top-left corner (0, 0), and close
                // returns to the tip, so the triangle spans the full viewport height.
                moveTo(12.0f, 6.0f)
                lineToRelative(-12.0f, 6.0f)
                lineToRelative(0.0f, -12.0f)
                close()
            }
        }.build()
        return _forward!!
    }
