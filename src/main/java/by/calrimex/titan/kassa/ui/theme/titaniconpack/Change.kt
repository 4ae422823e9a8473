/*
 * Builds the Change icon as a Compose ImageVector on the first read of TitanIconPack.Change, keeps
 * it in the file-private _change field and returns that same instance on every later read. Both
 * paths share one fully opaque fill colour (alpha byte FF) and no stroke, in a 21 by 21 viewport
 * with a 21 dp default size, so one unit is one dp at default size.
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

val TitanIconPack.Change: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after its null
        // test.
        if (_change != null) {
            return _change!!
        }
        _change = Builder(name = "Change", defaultWidth = 21.0.dp, defaultHeight =
                21.0.dp, viewportWidth = 21.0f, viewportHeight = 21.0f).apply {
            path(fill = SolidColor(Color(0xFF1B7285)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // One closed contour: its relative steps run down the inner edge x = 19.5 to
                // (18.5, 19.5), along y = 19.5 to x = 2.5, up x = 1.5, along y = 1.4 and out to
                // (14.0, 0.7), then back along the outer edges y = 0, x = 0, y = 21 and x = 21 to
                // the start. That gives a border 1.5 units wide, open between (14.0, 0.7) and
                // (20.3, 7.9).
                moveTo(20.3f, 7.9f)
                curveToRelative(-0.4f, 0.0f, -0.7f, 0.2f, -0.8f, 0.6f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                curveToRelative(0.0f, 3.2f, 0.0f, 6.4f, 0.0f, 9.7f)
                curveToRelative(0.0f, 0.6f, -0.4f, 1.0f, -1.0f, 1.0f)
                curveToRelative(-5.5f, 0.0f, -10.5f, 0.0f, -16.0f, 0.0f)
                curveToRelative(-0.6f, 0.0f, -1.0f, -0.4f, -1.0f, -1.0f)
                curveToRelative(0.0f, -5.4f, 0.0f, -10.7f, 0.0f, -16.1f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                curveToRelative(0.1f, -0.4f, 0.5f, -0.7f, 1.0f, -0.7f)
                curveToRelative(3.6f, 0.0f, 7.1f, 0.0f, 10.7f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.8f, -0.3f, 0.8f, -0.7f)
                curveToRelative(0.0f, -0.4f, -0.3f, -0.7f, -0.8f, -0.7f)
                curveToRelative(-0.3f, 0.0f, -0.6f, 0.0f, -0.8f, 0.0f)
                curveTo(9.0f, 0.0f, 5.7f, 0.0f, 2.3f, 0.0f)
                curveTo(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 2.3f)
                curveToRelative(0.0f, 5.4f, 0.0f, 10.9f, 0.0f, 16.3f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.5f)
                curveTo(0.3f, 20.3f, 1.2f, 21.0f, 2.4f, 21.0f)
                curveToRelative(2.8f, 0.0f, 5.6f, 0.0f, 8.4f, 0.0f)
                // The first control point is the previous curve's second control point mirrored
                // through the current point: that curve ended at (10.8, 21.0) with control (8.0,
                // 21.0), so this one uses (13.6, 21.0) and stays on y = 21 up to (18.6, 21.0).
                reflectiveCurveToRelative(5.0f, 0.0f, 7.8f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, 0.0f, 0.6f, -0.1f)
                curveToRelative(1.1f, -0.2f, 1.8f, -1.2f, 1.8f, -2.3f)
                curveToRelative(0.0f, -3.3f, 0.0f, -6.5f, 0.0f, -9.8f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.2f)
                curveTo(21.0f, 8.3f, 20.7f, 8.0f, 20.3f, 7.9f)
                close()
            }
            path(fill = SolidColor(Color(0xFF1B7285)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // Outer contour of a diagonal band from about (4.9, 15.7) at the lower left to
                // (21.0, 3.8) at the upper right, since y grows downward; the three subpaths after
                // it lie inside it.
                moveTo(6.0f, 11.8f)
                curveToRelative(-0.4f, 1.3f, -0.7f, 2.6f, -1.1f, 3.9f)
                curveToRelative(-0.1f, 0.5f, 0.3f, 1.0f, 0.9f, 0.9f)
                curveToRelative(0.6f, -0.2f, 1.3f, -0.3f, 1.9f, -0.5f)
                curveToRelative(0.6f, -0.2f, 1.3f, -0.4f, 1.9f, -0.5f)
                curveToRelative(0.1f, 0.0f, 0.2f, -0.1f, 0.3f, -0.1f)
                curveToRelative(3.5f, -3.5f, 7.0f, -7.0f, 10.5f, -10.5f)
                curveTo(20.8f, 4.5f, 21.0f, 4.0f, 21.0f, 3.8f)
                curveToRelative(0.0f, -0.7f, -0.2f, -1.1f, -0.5f, -1.5f)
                curveToRelative(-0.2f, -0.2f, -0.4f, -0.4f, -0.6f, -0.6f)
                curveToRelative(-0.3f, -0.3f, -0.5f, -0.5f, -0.8f, -0.7f)
                curveToRelative(-0.8f, -0.6f, -1.8f, -0.6f, -2.6f, 0.1f)
                curveToRelative(-3.5f, 3.5f, -7.0f, 7.0f, -10.4f, 10.5f)
                curveTo(6.1f, 11.6f, 6.0f, 11.7f, 6.0f, 11.8f)
                close()
                // This loop and the two after it, near (15.6, 4.2) to (17.3, 5.8) and near (7.1,
                // 12.9) to (8.5, 14.3), show as gaps under NonZero only if they wind opposite to
                // the outer contour; reversing any of them would fill it.
                moveTo(17.7f, 2.0f)
                curveToRelative(0.2f, -0.2f, 0.4f, -0.2f, 0.6f, 0.0f)
                curveToRelative(0.4f, 0.4f, 0.7f, 0.7f, 1.1f, 1.1f)
                curveToRelative(0.2f, 0.2f, 0.2f, 0.5f, 0.0f, 0.7f)
                curveToRelative(-0.3f, 0.3f, -0.7f, 0.7f, -1.0f, 1.0f)
                curveToRelative(-0.6f, -0.6f, -1.1f, -1.2f, -1.7f, -1.7f)
                curveTo(17.1f, 2.7f, 17.4f, 2.3f, 17.7f, 2.0f)
                close()
                moveTo(15.6f, 4.2f)
                curveToRelative(0.6f, 0.5f, 1.2f, 1.1f, 1.7f, 1.6f)
                curveToRelative(-2.6f, 2.6f, -5.1f, 5.1f, -7.7f, 7.7f)
                curveToRelative(-0.6f, -0.6f, -1.1f, -1.1f, -1.7f, -1.7f)
                curveTo(10.5f, 9.3f, 13.1f, 6.7f, 15.6f, 4.2f)
                close()
                moveTo(7.1f, 12.9f)
                curveToRelative(0.5f, 0.5f, 1.0f, 1.0f, 1.4f, 1.4f)
                curveToRelative(-0.6f, 0.2f, -1.3f, 0.4f, -2.0f, 0.5f)
                curveTo(6.7f, 14.2f, 6.9f, 13.6f, 7.1f, 12.9f)
                close()
            }
        }
        .build()
        // Returns the instance just built, which later reads then get straight from the cache.
        return _change!!
    }

/**
 * Null until the first read of Change; only that getter writes it, and being private to this file
 * no other file can read or reset it.
 */
private var _change: ImageVector? = null
