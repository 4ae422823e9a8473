/*
 * Builds a white, filled Compose vector icon once and returns the same instance on every later
 * read. The getter on `TitanIconPack` checks a private top-level cache and builds the image only
 * when the cache is empty. The image is drawn on a 32.3 by 30 unit viewport from two separate
 * paths. The first path has one large outline and two small closed round shapes; the second path
 * is a single closed outline. Both paths use the same white fill and no stroke.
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
 * Suppresses the naming warning for the leading underscore. The variable holds the cached image
 * and stays null until the getter first runs.
 */
@Suppress("ObjectPropertyName")
private var _return: ImageVector? = null

/**
 * An extension property can't have a backing field, so the built image is kept in the top-level
 * `_return` variable instead.
 */
val TitanIconPack.`Return`: ImageVector
    get() {
        // The `!!` is needed because Kotlin won't smart-cast a mutable top-level `var` after a
        // null check. The compiler can't rule out that the variable changed in between.
        if (_return != null) {
            return _return!!
        }
        // Default size in dp matches the viewport size, so one viewport unit is 1dp at default
        // size. Drawn at 64.6dp wide, each unit becomes 2dp and the 32.3:30 aspect ratio holds.
        _return = Builder(name = "Return", defaultWidth = 32.3.dp, defaultHeight = 30.0.dp,
                viewportWidth = 32.3f, viewportHeight = 30.0f).apply {
            // `0xFFFFFFFF` is opaque white, with alpha FF. Since `stroke` is null, the cap, join,
            // miter and width settings draw nothing; only the fill shows.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The contour starts on the right edge, since x = 32.3 equals `viewportWidth`.
                moveTo(32.3f, 6.7f)
                curveToRelative(-0.2f, -0.7f, -0.9f, -1.1f, -1.5f, -0.8f)
                curveTo(30.3f, 6.0f, 30.1f, 6.4f, 30.0f, 6.8f)
                curveToRelative(-0.1f, 0.3f, -0.2f, 0.6f, -0.2f, 1.0f)
                curveToRelative(-0.6f, 2.4f, -1.2f, 4.8f, -1.8f, 7.2f)
                curveToRelative(-0.4f, 1.4f, -0.7f, 2.8f, -1.0f, 4.2f)
                curveToRelative(-0.1f, 0.4f, -0.2f, 0.4f, -0.6f, 0.4f)
                // When a relative curve's control points lie on the line to its end point, it
                // draws a straight segment. Here that is a horizontal run 14.6 units to the left.
                curveToRelative(-4.9f, 0.0f, -9.7f, 0.0f, -14.6f, 0.0f)
                curveToRelative(-0.5f, 0.0f, -0.5f, -0.1f, -0.7f, -0.5f)
                curveToRelative(-0.6f, -2.0f, -1.3f, -4.1f, -1.9f, -6.1f)
                curveToRelative(-0.9f, -3.0f, -1.8f, -5.9f, -2.8f, -8.9f)
                curveTo(6.2f, 3.4f, 5.9f, 2.7f, 5.7f, 2.0f)
                curveTo(5.5f, 1.4f, 5.1f, 1.2f, 4.6f, 1.2f)
                curveToRelative(-1.2f, 0.0f, -2.3f, 0.0f, -3.5f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.7f, 0.2f, -0.9f, 0.5f)
                // This point reaches x = 0.0, the left viewport edge, so the first outline spans
                // the full width from 0 to 32.3.
                curveTo(0.1f, 1.8f, 0.1f, 2.0f, 0.0f, 2.1f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.3f, 0.0f, 0.4f)
                curveToRelative(0.3f, 0.7f, 0.6f, 1.0f, 1.4f, 1.0f)
                curveToRelative(0.6f, 0.0f, 1.2f, 0.0f, 1.8f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.5f, 0.1f, 0.7f, 0.5f)
                curveToRelative(0.6f, 1.8f, 1.1f, 3.7f, 1.7f, 5.5f)
                curveToRelative(1.0f, 3.1f, 1.9f, 6.2f, 2.9f, 9.2f)
                curveToRelative(0.1f, 0.4f, 0.2f, 0.8f, 0.4f, 1.2f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.1f, -0.2f, 0.1f)
                curveToRelative(-0.4f, 0.1f, -0.8f, 0.3f, -1.2f, 0.6f)
                curveToRelative(-1.4f, 1.0f, -2.0f, 2.7f, -1.5f, 4.2f)
                curveToRelative(0.5f, 1.5f, 1.5f, 2.4f, 3.1f, 2.8f)
                curveToRelative(0.3f, 0.1f, 0.5f, 0.2f, 0.6f, 0.5f)
                curveToRelative(0.3f, 0.6f, 0.6f, 1.0f, 1.1f, 1.4f)
                curveToRelative(0.6f, 0.5f, 1.4f, 0.6f, 2.1f, 0.6f)
                curveToRelative(0.9f, 0.0f, 1.7f, -0.3f, 2.3f, -1.1f)
                curveToRelative(0.2f, -0.3f, 0.4f, -0.6f, 0.6f, -0.9f)
                curveToRelative(0.1f, -0.2f, 0.3f, -0.3f, 0.5f, -0.3f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.4f, 0.0f)
                curveToRelative(1.2f, 0.0f, 2.4f, 0.0f, 3.6f, 0.0f)
                curveToRelative(0.5f, 0.0f, 0.8f, 0.2f, 1.0f, 0.6f)
                curveToRelative(1.0f, 1.8f, 3.1f, 2.0f, 4.5f, 1.3f)
                curveToRelative(0.7f, -0.3f, 1.1f, -0.9f, 1.5f, -1.5f)
                curveToRelative(0.1f, -0.3f, 0.3f, -0.4f, 0.6f, -0.4f)
                curveToRelative(0.7f, 0.0f, 1.4f, 0.0f, 2.2f, 0.0f)
                curveToRelative(0.7f, 0.0f, 1.1f, -0.7f, 1.0f, -1.3f)
                curveToRelative(-0.1f, -0.5f, -0.5f, -0.9f, -1.1f, -0.9f)
                curveToRelative(-0.7f, 0.0f, -1.5f, 0.0f, -2.2f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.3f, -0.1f, -0.4f, -0.3f)
                curveToRelative(-0.1f, -0.2f, -0.2f, -0.3f, -0.3f, -0.5f)
                curveToRelative(-0.8f, -1.2f, -1.8f, -1.7f, -3.2f, -1.5f)
                curveToRelative(-1.3f, 0.1f, -2.2f, 0.8f, -2.7f, 2.0f)
                curveToRelative(-0.1f, 0.2f, -0.2f, 0.3f, -0.5f, 0.3f)
                curveToRelative(-1.4f, 0.0f, -2.9f, 0.0f, -4.3f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.4f, -0.1f, -0.5f, -0.3f)
                curveToRelative(-0.6f, -1.1f, -1.5f, -1.9f, -2.8f, -2.0f)
                curveToRelative(-1.2f, -0.1f, -2.2f, 0.2f, -2.9f, 1.2f)
                curveToRelative(-0.2f, 0.2f, -0.3f, 0.5f, -0.5f, 0.8f)
                curveToRelative(-0.1f, 0.2f, -0.2f, 0.2f, -0.4f, 0.1f)
                curveTo(9.0f, 25.1f, 8.9f, 25.0f, 8.7f, 24.9f)
                curveToRelative(-0.9f, -0.6f, -0.9f, -1.9f, 0.0f, -2.5f)
                curveToRelative(0.4f, -0.3f, 1.0f, -0.4f, 1.5f, -0.4f)
                curveToRelative(1.4f, 0.0f, 2.8f, 0.0f, 4.2f, 0.0f)
                curveToRelative(4.3f, 0.0f, 8.7f, 0.0f, 13.0f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.4f, 0.0f)
                curveToRelative(0.5f, 0.0f, 0.9f, -0.2f, 1.0f, -0.7f)
                curveToRelative(0.0f, -0.1f, 0.1f, -0.2f, 0.1f, -0.3f)
                curveToRelative(0.4f, -1.7f, 0.9f, -3.5f, 1.3f, -5.2f)
                curveToRelative(0.6f, -2.2f, 1.1f, -4.5f, 1.7f, -6.7f)
                curveToRelative(0.2f, -0.6f, 0.3f, -1.2f, 0.5f, -1.8f)
                curveTo(32.3f, 7.0f, 32.3f, 6.8f, 32.3f, 6.7f)
                curveTo(32.3f, 6.7f, 32.3f, 6.7f, 32.3f, 6.7f)
                // Closing ends the outline, and each following `moveTo` starts a separate closed
                // contour within the same path.
                close()
                // Each step moves by 1.3 units, so this shape spans x 23.0 to 25.6 and y 25.3 to
                // 27.9, centred near (24.3, 26.6). With the NonZero rule, whether it fills or cuts
                // a hole depends on its winding relative to the outline around it.
                moveTo(24.3f, 25.3f)
                curveToRelative(0.7f, 0.0f, 1.3f, 0.6f, 1.3f, 1.3f)
                curveToRelative(0.0f, 0.7f, -0.6f, 1.3f, -1.3f, 1.3f)
                curveToRelative(-0.7f, 0.0f, -1.3f, -0.6f, -1.3f, -1.3f)
                curveTo(23.0f, 25.8f, 23.5f, 25.3f, 24.3f, 25.3f)
                close()
                // This is the same round shape shifted left. It spans x 11.4 to 14.0 at the same
                // height, so the two centres are 24.3 − 12.7 = 11.6 units apart.
                moveTo(12.7f, 25.3f)
                curveToRelative(0.7f, 0.0f, 1.3f, 0.6f, 1.3f, 1.3f)
                curveToRelative(0.0f, 0.7f, -0.6f, 1.3f, -1.3f, 1.3f)
                curveToRelative(-0.7f, 0.0f, -1.3f, -0.6f, -1.3f, -1.3f)
                curveTo(11.4f, 25.9f, 12.0f, 25.3f, 12.7f, 25.3f)
                close()
            }
            // This is a separate `path` call, so its NonZero winding is evaluated on its own and
            // isn't combined with the contours of the first path.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Summing the relative steps gives the shape. A narrow band runs from about x 16.2
                // to 21.9, between y ≈ 0.1 and 8.1. At y 8.1 it widens to about x 11.5 to 26.4,
                // then narrows to a tip near (18.4, 17.2).
                moveTo(12.2f, 8.1f)
                curveToRelative(0.1f, 0.0f, 0.3f, 0.0f, 0.4f, 0.0f)
                curveToRelative(1.1f, 0.0f, 2.3f, 0.0f, 3.4f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.2f)
                curveToRelative(0.0f, -2.1f, 0.0f, -4.3f, 0.0f, -6.4f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.2f)
                curveToRelative(0.0f, -0.7f, 0.4f, -1.2f, 1.2f, -1.2f)
                curveToRelative(1.1f, 0.0f, 2.3f, 0.0f, 3.4f, 0.0f)
                curveToRelative(0.6f, 0.0f, 1.0f, 0.4f, 1.1f, 0.9f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.3f, 0.0f, 0.4f)
                curveToRelative(0.0f, 2.2f, 0.0f, 4.3f, 0.0f, 6.5f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.2f, 0.0f)
                curveToRelative(1.2f, 0.0f, 2.4f, 0.0f, 3.6f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.1f, 0.7f, 0.4f)
                curveToRelative(0.1f, 0.3f, 0.0f, 0.5f, -0.2f, 0.8f)
                curveToRelative(-0.4f, 0.5f, -0.8f, 1.0f, -1.3f, 1.5f)
                curveToRelative(-1.6f, 1.8f, -3.1f, 3.6f, -4.7f, 5.5f)
                curveToRelative(-0.3f, 0.3f, -0.5f, 0.6f, -0.8f, 0.9f)
                curveToRelative(-0.3f, 0.3f, -0.6f, 0.3f, -0.9f, 0.0f)
                curveToRelative(-0.1f, -0.1f, -0.1f, -0.1f, -0.2f, -0.2f)
                curveToRelative(-0.4f, -0.5f, -0.9f, -1.0f, -1.3f, -1.5f)
                curveToRelative(-1.4f, -1.6f, -2.8f, -3.2f, -4.2f, -4.8f)
                curveToRelative(-0.4f, -0.5f, -0.8f, -0.9f, -1.2f, -1.4f)
                curveToRelative(-0.2f, -0.2f, -0.2f, -0.4f, -0.1f, -0.7f)
                // This absolute curve returns from (11.5, 8.6) to the start point (12.2, 8.1), so
                // `close` adds no visible segment.
                curveTo(11.7f, 8.3f, 11.9f, 8.1f, 12.2f, 8.1f)
                close()
            }
        }
        .build()
        // The value was assigned just above, so this first call returns the freshly built image.
        // Later calls take the early return at the top of the getter.
        return _return!!
    }
