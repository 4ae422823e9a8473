/*
 * Builds a 20 by 26 white vector image on first read and caches it in a private file-level
 * variable, so every later read of this TitanIconPack extension property returns the same
 * ImageVector. Each read first checks the cache. When it is empty, the getter builds one filled
 * path with two closed subpaths: an outer contour and an inner one near the lower middle. It then
 * stores the result and returns it.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Holds the built image. It stays null until the getter first runs.
 */
private var _openlock: ImageVector? = null
public val TitanIconPack.Openlock: ImageVector
    get() {
        if (_openlock != null) {
            return _openlock!!
        }
        // The viewport is not square, so the image keeps a 20 to 26 aspect ratio. Path coordinates
        // map one to one onto dp at the default size.
        _openlock = ImageVector.Builder(
            name = "Openlock",
            defaultWidth = 20.0.dp,
            defaultHeight = 26.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 26.0f,
        ).apply {
            // Because stroke is null, only the fill is drawn, and the stroke settings have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer contour starts on the right edge, at x 20.0 of 20 and y 13.0 of 26.
                moveTo(20.0f, 13.0f)
                // This curve ends at (17.3, 10.3). The next two relative curves move straight left
                // along y 10.3, first to x 7.4 and then to x 6.9.
                curveToRelative(0.0f, -1.4f, -1.0f, -2.7f, -2.7f, -2.7f)
                curveToRelative(-3.3f, 0.0f, -6.6f, 0.0f, -9.9f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.3f, 0.0f, -0.5f, 0.0f)
                curveToRelative(0.0f, -1.5f, -0.1f, -3.0f, 0.0f, -4.4f)
                curveTo(7.0f, 4.4f, 8.3f, 3.2f, 9.8f, 3.1f)
                curveTo(11.3f, 3.0f, 12.6f, 4.0f, 13.0f, 5.4f)
                curveToRelative(0.1f, 0.6f, 0.1f, 1.2f, 0.1f, 1.8f)
                curveToRelative(0.0f, 0.3f, 0.1f, 0.4f, 0.4f, 0.4f)
                curveToRelative(0.8f, 0.0f, 1.6f, 0.0f, 2.4f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, -0.1f, 0.4f, -0.4f)
                curveToRelative(0.1f, -1.5f, -0.1f, -3.0f, -0.9f, -4.4f)
                curveToRelative(-1.3f, -2.1f, -4.1f, -3.3f, -6.5f, -2.8f)
                // This absolute curve ends at (3.7, 6.4). The relative curves after it run
                // straight down and then left to (2.7, 10.3) before the next curve reaches the
                // left edge at (0.0, 13.0).
                curveTo(5.8f, 0.8f, 3.7f, 3.3f, 3.7f, 6.4f)
                curveToRelative(0.0f, 1.2f, 0.0f, 2.3f, 0.0f, 3.5f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.4f)
                curveToRelative(-0.4f, 0.0f, -0.7f, 0.0f, -1.0f, 0.0f)
                curveTo(1.1f, 10.3f, 0.0f, 11.4f, 0.0f, 13.0f)
                curveToRelative(0.0f, 3.5f, 0.0f, 6.9f, 0.0f, 10.4f)
                // After this curve reaches the bottom edge at y 26.0, a relative curve runs right
                // to (17.3, 26.0). The contour then climbs back to the start point at (20.0,
                // 13.0), which close() joins.
                curveTo(0.0f, 24.9f, 1.1f, 26.0f, 2.7f, 26.0f)
                curveToRelative(4.9f, 0.0f, 9.8f, 0.0f, 14.6f, 0.0f)
                curveToRelative(1.6f, 0.0f, 2.7f, -1.1f, 2.7f, -2.6f)
                curveTo(20.0f, 19.9f, 20.0f, 16.4f, 20.0f, 13.0f)
                close()
                // The second subpath lies inside the outer one. Under NonZero filling, it shows as
                // a hole only if it winds opposite to the outer contour.
                moveTo(11.2f, 18.6f)
                curveToRelative(-0.3f, 0.1f, -0.3f, 0.3f, -0.3f, 0.6f)
                curveToRelative(0.0f, 0.7f, 0.0f, 1.4f, 0.0f, 2.2f)
                curveToRelative(0.0f, 0.5f, -0.4f, 0.9f, -0.8f, 0.9f)
                curveToRelative(-0.5f, 0.0f, -0.9f, -0.4f, -0.9f, -0.9f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.8f, 0.0f, -1.1f)
                curveToRelative(0.0f, -0.2f, -0.1f, -0.3f, -0.3f, -0.4f)
                curveToRelative(-0.9f, -0.5f, -1.4f, -1.4f, -1.3f, -2.4f)
                curveToRelative(0.1f, -1.0f, 0.7f, -1.7f, 1.7f, -2.0f)
                curveToRelative(1.2f, -0.4f, 2.5f, 0.2f, 3.0f, 1.3f)
                // This absolute curve returns to the subpath's start at (11.2, 18.6), so close()
                // adds no visible segment.
                curveTo(12.7f, 16.7f, 12.3f, 18.0f, 11.2f, 18.6f)
                close()
            }
        }.build()
        // The value is non-null here because it was assigned just above.
        return _openlock!!
    }
