/*
 * Builds a white vector icon made of two filled paths the first time this TitanIconPack extension
 * property is read, and stores it in a file-private nullable variable so later reads return the
 * same ImageVector. The getter returns the stored value if there is one; otherwise it runs an
 * ImageVector.Builder, adds both paths, builds the image, stores it and returns it. In each path
 * the outer outline and its inner subpaths run in opposite directions, so the NonZero fill rule
 * leaves the inner shapes as holes.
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

val TitanIconPack.Basket: ImageVector
    get() {
        // Only the first read reaches the Builder below; any later read returns the instance
        // stored in _basket.
        if (_basket != null) {
            return _basket!!
        }
        // The viewport is the same size as the default 23 by 31 dp, so one path unit is one dp at
        // default size and everything scales evenly when the icon is drawn larger or smaller.
        _basket = Builder(
            name = "Basket", defaultWidth = 23.0.dp, defaultHeight = 31.0.dp,
            viewportWidth = 23.0f, viewportHeight = 31.0f
        ).apply {
            // The first path is the upper part. Its outline covers a strip at x 5.5 to 17.8, y 0
            // to 3.5, sitting on a full-width bar at x 0 to 23, y about 3.4 to 6.7.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Tracing the relative steps from (5.5, 3.5): up to (5.5, 2.7), round to (8.3, 0),
                // right to (15.0, 0), down to (17.8, 3.5), out to (23.0, 6.1), then back along y
                // 6.7 to x 1.0. The outline runs clockwise on screen.
                moveTo(5.5f, 3.5f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.5f, 0.0f, -0.8f)
                curveTo(5.6f, 1.2f, 6.8f, 0.0f, 8.3f, 0.0f)
                curveToRelative(2.2f, 0.0f, 4.5f, 0.0f, 6.7f, 0.0f)
                curveToRelative(1.6f, 0.0f, 2.8f, 1.3f, 2.8f, 2.9f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                curveToRelative(0.2f, 0.0f, 0.3f, 0.0f, 0.4f, 0.0f)
                curveToRelative(0.9f, 0.0f, 1.8f, 0.0f, 2.7f, 0.0f)
                curveToRelative(1.3f, 0.0f, 2.3f, 1.1f, 2.1f, 2.6f)
                curveToRelative(0.0f, 0.3f, -0.3f, 0.5f, -0.6f, 0.6f)
                curveToRelative(-0.1f, 0.0f, -0.3f, 0.0f, -0.4f, 0.0f)
                curveToRelative(-7.0f, 0.0f, -14.0f, 0.0f, -21.0f, 0.0f)
                curveToRelative(-0.7f, 0.0f, -1.0f, -0.3f, -1.0f, -1.0f)
                curveToRelative(0.0f, -1.4f, 0.9f, -2.3f, 2.3f, -2.3f)
                curveToRelative(1.0f, 0.0f, 2.0f, 0.0f, 3.1f, 0.0f)
                curveTo(5.4f, 3.5f, 5.4f, 3.5f, 5.5f, 3.5f)
                close()
                // This subpath runs counterclockwise, from (16.1, 3.5) through (14.7, 1.7) and
                // (7.3, 2.6) back along y 3.5. Under NonZero that cancels the outer winding, which
                // opens a gap at x 7.3 to 16.1, y 1.7 to 3.5 in the top strip.
                moveTo(16.1f, 3.5f)
                curveToRelative(0.2f, -1.1f, -0.3f, -1.8f, -1.4f, -1.8f)
                curveToRelative(-1.7f, 0.0f, -3.4f, 0.0f, -5.1f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.8f, 0.0f, -1.2f, 0.0f)
                curveToRelative(-0.6f, 0.0f, -1.0f, 0.4f, -1.1f, 0.9f)
                curveToRelative(-0.1f, 0.3f, 0.0f, 0.6f, 0.0f, 0.9f)
                curveTo(10.2f, 3.5f, 13.1f, 3.5f, 16.1f, 3.5f)
                close()
            }
            // The second path is the lower body. It runs from y 8.1 down to y 31 and narrows from
            // about x 1 to 22 at the top to x 2.5 to 20.6 at the bottom.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outline goes left along the top, down the left side, right along the bottom
                // at y 31 and back up the right side, which is counterclockwise on screen.
                moveTo(21.0f, 8.1f)
                curveToRelative(-1.4f, 0.0f, -2.8f, 0.0f, -4.1f, 0.0f)
                curveToRelative(-5.0f, 0.0f, -10.0f, 0.0f, -14.9f, 0.0f)
                curveToRelative(-0.7f, 0.0f, -1.0f, 0.3f, -0.9f, 1.0f)
                curveToRelative(0.0f, 0.5f, 0.1f, 0.9f, 0.1f, 1.4f)
                curveToRelative(0.2f, 2.5f, 0.4f, 5.0f, 0.5f, 7.5f)
                curveToRelative(0.3f, 3.4f, 0.5f, 6.9f, 0.8f, 10.3f)
                curveTo(2.5f, 29.8f, 3.7f, 31.0f, 5.2f, 31.0f)
                curveToRelative(4.2f, 0.0f, 8.4f, 0.0f, 12.7f, 0.0f)
                curveToRelative(1.3f, 0.0f, 2.5f, -1.0f, 2.7f, -2.3f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.4f)
                horizontalLineToRelative(0.0f)
                lineToRelative(0.0f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.1f, -0.8f, 0.1f, -1.3f)
                curveToRelative(0.1f, -1.3f, 0.2f, -2.6f, 0.3f, -3.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                lineToRelative(0.0f, -0.6f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(0.1f, -1.5f, 0.2f, -3.0f, 0.3f, -4.6f)
                curveToRelative(0.2f, -2.9f, 0.4f, -5.7f, 0.6f, -8.6f)
                curveTo(22.0f, 8.4f, 21.8f, 8.1f, 21.0f, 8.1f)
                close()
                // The three slots that follow all run clockwise, opposite to the body, so each one
                // is cut out. This slot spans x 5.2 to 7.1, y 10.4 to 27.7.
                moveTo(6.9f, 27.5f)
                curveToRelative(-0.2f, 0.2f, -0.4f, 0.3f, -0.7f, 0.2f)
                curveToRelative(-0.3f, -0.1f, -0.5f, -0.3f, -0.5f, -0.6f)
                curveToRelative(0.0f, -1.0f, -0.1f, -2.0f, -0.1f, -3.0f)
                curveToRelative(-0.1f, -4.2f, -0.3f, -8.3f, -0.4f, -12.5f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.3f, 0.0f, -0.5f)
                curveToRelative(0.0f, -0.4f, 0.3f, -0.7f, 0.7f, -0.7f)
                curveToRelative(0.4f, 0.0f, 0.7f, 0.3f, 0.7f, 0.7f)
                curveToRelative(0.0f, 1.3f, 0.1f, 2.7f, 0.1f, 4.0f)
                curveToRelative(0.0f, 1.3f, 0.1f, 2.6f, 0.1f, 3.9f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.1f, 2.6f, 0.2f, 5.2f, 0.3f, 7.8f)
                curveTo(7.1f, 27.1f, 7.0f, 27.3f, 6.9f, 27.5f)
                close()
                // The middle slot is a straight bar at x 10.9 to 12.2, y 10.5 to 27.8, with
                // rounded ends.
                moveTo(12.2f, 19.1f)
                curveToRelative(0.0f, 2.5f, 0.0f, 5.1f, 0.0f, 7.6f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.5f)
                curveToRelative(0.0f, 0.3f, -0.3f, 0.6f, -0.6f, 0.6f)
                curveToRelative(-0.3f, 0.0f, -0.6f, -0.2f, -0.7f, -0.5f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.3f, 0.0f, -0.4f)
                curveToRelative(0.0f, -5.2f, 0.0f, -10.4f, 0.0f, -15.5f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.3f, 0.0f, -0.4f)
                curveToRelative(0.1f, -0.3f, 0.4f, -0.6f, 0.7f, -0.5f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.3f, 0.6f, 0.6f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.4f)
                curveTo(12.2f, 13.9f, 12.2f, 16.5f, 12.2f, 19.1f)
                close()
                // The right slot spans x 15.8 to 17.7, y 10.5 to 27.7, and mirrors the left slot.
                moveTo(17.7f, 11.6f)
                curveToRelative(-0.1f, 4.2f, -0.3f, 8.3f, -0.4f, 12.5f)
                curveToRelative(0.0f, 1.0f, -0.1f, 2.0f, -0.1f, 3.0f)
                curveToRelative(0.0f, 0.3f, -0.2f, 0.5f, -0.5f, 0.6f)
                curveToRelative(-0.3f, 0.1f, -0.5f, 0.0f, -0.7f, -0.2f)
                curveToRelative(-0.1f, -0.2f, -0.2f, -0.4f, -0.2f, -0.6f)
                curveToRelative(0.1f, -2.6f, 0.2f, -5.2f, 0.3f, -7.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, -1.3f, 0.1f, -2.6f, 0.1f, -3.9f)
                curveToRelative(0.0f, -1.3f, 0.1f, -2.7f, 0.1f, -4.0f)
                curveToRelative(0.0f, -0.4f, 0.3f, -0.7f, 0.7f, -0.7f)
                curveToRelative(0.4f, 0.0f, 0.7f, 0.3f, 0.7f, 0.7f)
                curveTo(17.7f, 11.3f, 17.7f, 11.4f, 17.7f, 11.6f)
                close()
            }
        }.build()
        // _basket was assigned just above and nothing in between clears it, so the non-null
        // assertion holds.
        return _basket!!
    }

/**
 * Stays null until the getter first runs. Because it is file-private, only that getter assigns it.
 */
private var _basket: ImageVector? = null
