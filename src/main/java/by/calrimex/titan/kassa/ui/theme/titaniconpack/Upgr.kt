/*
 * Lazily builds a 24 by 24 dp vector icon from two filled black shapes and caches it, exposing it
 * as an extension property on TitanIconPack. The first read of the getter runs the Builder once
 * and stores the result in a private top-level field, and every later read returns that stored
 * instance without rebuilding. The two shapes trace curved bands: the first runs along the upper
 * part of the viewport and the second along the lower part.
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
 * Cache for the built icon; it stays null until the getter first runs and is never reset
 * afterwards, so the path data below is turned into an ImageVector at most once per assignment.
 */
private var _upgr: ImageVector? = null

/**
 * Declared as an extension so call sites read it as TitanIconPack.Upgr; TitanIconPack only serves
 * as the receiver and none of its members are used here.
 */
val TitanIconPack.Upgr: ImageVector
    get() {
        // Fast path for every read after the first, which skips the whole Builder block.
        if (_upgr != null) {
            return _upgr!!
        }
        // The viewport is 24 by 24 units, matching the 24 dp default size, so one path unit equals
        // one dp when the icon is drawn at its default size.
        _upgr = Builder(
            name = "Upgr",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Filled with opaque black and with no stroke, so the stroke width, cap, join and
            // miter settings have no visible effect; only the fill under the NonZero rule is
            // painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(24.0f, 2.1f)
                curveToRelative(0.0f, -0.5f, -0.2f, -0.8f, -0.6f, -1.0f)
                curveTo(23.0f, 0.9f, 22.6f, 1.0f, 22.3f, 1.3f)
                curveToRelative(-0.6f, 0.6f, -1.2f, 1.2f, -1.8f, 1.8f)
                curveToRelative(-0.1f, 0.1f, -0.1f, 0.1f, -0.2f, 0.1f)
                curveToRelative(-0.5f, -0.4f, -1.0f, -0.8f, -1.5f, -1.2f)
                curveToRelative(-1.5f, -1.0f, -3.2f, -1.7f, -5.0f, -2.0f)
                curveTo(13.4f, 0.1f, 13.0f, 0.1f, 12.7f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.8f, 0.0f, -1.2f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.2f, 0.0f)
                curveToRelative(-0.5f, 0.1f, -1.0f, 0.1f, -1.5f, 0.2f)
                curveTo(8.1f, 0.5f, 6.5f, 1.1f, 5.2f, 2.1f)
                curveToRelative(-1.1f, 0.8f, -2.0f, 1.7f, -2.8f, 2.8f)
                curveToRelative(-1.0f, 1.3f, -1.6f, 2.8f, -2.0f, 4.4f)
                curveTo(0.2f, 9.7f, 0.4f, 10.0f, 0.8f, 10.0f)
                // Starting from 0.8, 10.0, the relative offset of 3.1 ends this segment at 3.9,
                // 10.0, which closes the left end of the band before the inner edge turns back
                // toward the right.
                curveToRelative(1.0f, 0.0f, 2.0f, 0.0f, 3.1f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, -0.1f, 0.5f, -0.3f)
                curveToRelative(0.1f, -0.2f, 0.2f, -0.4f, 0.3f, -0.6f)
                curveToRelative(0.5f, -1.2f, 1.2f, -2.3f, 2.2f, -3.2f)
                curveTo(8.3f, 4.7f, 10.1f, 4.0f, 12.1f, 4.0f)
                curveToRelative(1.2f, 0.0f, 2.3f, 0.2f, 3.3f, 0.7f)
                curveToRelative(0.8f, 0.4f, 1.4f, 0.8f, 2.1f, 1.4f)
                curveToRelative(-0.1f, 0.1f, -0.1f, 0.1f, -0.2f, 0.2f)
                curveToRelative(-0.7f, 0.7f, -1.3f, 1.3f, -2.0f, 2.0f)
                curveToRelative(-0.3f, 0.3f, -0.4f, 0.6f, -0.2f, 1.0f)
                curveToRelative(0.2f, 0.4f, 0.4f, 0.6f, 0.9f, 0.6f)
                curveToRelative(1.1f, 0.0f, 2.2f, 0.0f, 3.3f, 0.0f)
                curveToRelative(1.2f, 0.0f, 2.5f, 0.0f, 3.7f, 0.0f)
                curveToRelative(0.6f, 0.0f, 1.1f, -0.5f, 1.1f, -1.1f)
                curveTo(24.0f, 6.6f, 24.0f, 4.3f, 24.0f, 2.1f)
                close()
            }
            // The second shape uses the same fill settings as the first, so both parts of the icon
            // render in the same color.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(23.1f, 14.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.9f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.4f, 0.1f, -0.5f, 0.3f)
                curveToRelative(-0.1f, 0.3f, -0.3f, 0.7f, -0.4f, 1.0f)
                curveToRelative(-0.6f, 1.4f, -1.6f, 2.6f, -2.9f, 3.4f)
                curveToRelative(-0.9f, 0.6f, -1.9f, 1.0f, -3.0f, 1.1f)
                curveToRelative(-1.0f, 0.2f, -1.9f, 0.1f, -2.9f, -0.1f)
                curveToRelative(-0.9f, -0.2f, -1.8f, -0.5f, -2.6f, -1.1f)
                curveToRelative(-0.4f, -0.3f, -0.8f, -0.6f, -1.3f, -0.9f)
                curveToRelative(0.8f, -0.8f, 1.5f, -1.5f, 2.2f, -2.2f)
                curveToRelative(0.3f, -0.3f, 0.3f, -0.6f, 0.2f, -1.0f)
                curveTo(8.8f, 14.3f, 8.5f, 14.0f, 7.8f, 14.0f)
                curveToRelative(-2.3f, 0.0f, -4.5f, 0.0f, -6.8f, 0.0f)
                curveTo(0.5f, 14.0f, 0.0f, 14.5f, 0.0f, 15.1f)
                // These two straight-line runs move down the left edge from y 15.1 through 18.4 to
                // 21.9.
                curveToRelative(0.0f, 1.1f, 0.0f, 2.2f, 0.0f, 3.3f)
                curveToRelative(0.0f, 1.2f, 0.0f, 2.4f, 0.0f, 3.5f)
                curveToRelative(0.0f, 0.5f, 0.2f, 0.8f, 0.6f, 1.0f)
                curveToRelative(0.4f, 0.2f, 0.8f, 0.1f, 1.1f, -0.3f)
                curveTo(2.0f, 22.4f, 2.2f, 22.2f, 2.4f, 22.0f)
                curveToRelative(0.4f, -0.4f, 0.8f, -0.9f, 1.3f, -1.3f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.2f, 0.2f, 0.4f, 0.3f, 0.6f, 0.5f)
                curveToRelative(1.7f, 1.4f, 3.6f, 2.3f, 5.8f, 2.6f)
                curveToRelative(0.4f, 0.1f, 0.8f, 0.1f, 1.2f, 0.1f)
                curveToRelative(0.4f, 0.0f, 0.8f, 0.0f, 1.2f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.6f, -0.1f, 0.9f, -0.1f)
                curveToRelative(1.2f, -0.1f, 2.4f, -0.4f, 3.5f, -0.9f)
                curveToRelative(1.8f, -0.8f, 3.3f, -2.1f, 4.5f, -3.7f)
                curveToRelative(1.0f, -1.4f, 1.7f, -2.9f, 2.1f, -4.6f)
                curveTo(23.7f, 14.3f, 23.5f, 14.0f, 23.1f, 14.0f)
                close()
            }
        }.build()
        // Safe to force-unwrap because the field was assigned just above.
        return _upgr!!
    }
