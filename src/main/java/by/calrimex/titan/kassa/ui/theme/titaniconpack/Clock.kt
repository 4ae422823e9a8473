/*
 * Builds a 15 by 15 dp TitanIconPack icon: a solid circle filling the viewport, with clock-hand
 * shapes in a second colour painted over it. The getter builds the ImageVector once, caches it in
 * the file-private _clock field and returns the cached instance on later reads.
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

public val TitanIconPack.Clock: ImageVector
    get() {
        if (_clock != null) {
            return _clock!!
        }
        _clock = Builder(
            name = "Clock", defaultWidth = 15.0.dp, defaultHeight =
            15.0.dp, viewportWidth = 15.0f, viewportHeight = 15.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF1B7285)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // Circle of radius 7.5 at centre (7.5,7.5): the pen starts at the left edge
                // (0,7.5) and two half-circle arcs of width 15 close it.
                moveTo(7.5f, 7.5f)
                moveToRelative(-7.5f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                    true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                    true, -15.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // Compose y grows downward, so the hand traced from (8.2,6.9) up to (8.2,1.4) and
                // rounded at (7.6,0.8) points to the top; a second arm runs from about (7.0,7.3)
                // out to (1.9,10.0), and the outline closes back at (11.6,8.7) via (11.0,9.7).
                moveTo(11.6f, 8.7f)
                lineTo(8.2f, 6.9f)
                verticalLineTo(1.4f)
                curveToRelative(0.0f, -0.3f, -0.2f, -0.6f, -0.6f, -0.6f)
                curveToRelative(-0.3f, 0.0f, -0.6f, 0.2f, -0.6f, 0.6f)
                verticalLineToRelative(5.9f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                lineTo(1.9f, 10.0f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.1f, -0.1f, 0.2f)
                curveToRelative(0.0f, 0.1f, 0.1f, 0.1f, 0.2f, 0.1f)
                lineToRelative(5.2f, -2.6f)
                curveToRelative(0.0f, 0.1f, 0.1f, 0.1f, 0.2f, 0.1f)
                lineTo(11.0f, 9.7f)
                curveToRelative(0.3f, 0.1f, 0.6f, 0.0f, 0.7f, -0.2f)
                curveTo(11.9f, 9.2f, 11.8f, 8.9f, 11.6f, 8.7f)
                close()
            }
        }
            .build()
        return _clock!!
    }

/**
 * Private at top level, so only this file's getter touches the cache, which stays null until the
 * first read.
 */
@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
private var _clock: ImageVector? = null
