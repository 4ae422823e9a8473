/*
 * Builds a 10 by 10 dp white vector icon as an extension property on TitanIconPack and caches it
 * in a file-private field. The first read runs ImageVector.Builder once with two filled paths, and
 * every later read returns that same instance. The first path covers the lower part of the
 * viewport, from y 5.3 down to 9.6. The second path covers the upper part, from y 0.0 to 5.6. Each
 * path is an outer outline followed by inner subpaths, and each subpath ends with close().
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
 * Holds the built vector. It stays null until the getter first runs, and nothing in this file
 * resets it.
 */
private var _servicesGroupInv: ImageVector? = null

/**
 * The getter is the only code that reads or writes the cache field, so callers always get the icon
 * through this property.
 */
public val TitanIconPack.ServicesGroupInv: ImageVector
    get() {
        // Returns the cached instance, so the builder and its path data run only on the first read
        // after it is set.
        if (_servicesGroupInv != null) {
            return _servicesGroupInv!!
        }
        // The viewport is 10 by 10 and the default size is 10 by 10 dp, so one viewport unit is 1
        // dp at default size. For example, the point (2.5, 6.4) lands 2.5 dp from the left and 6.4
        // dp from the top.
        _servicesGroupInv = ImageVector.Builder(
            name = "ServicesGroupInv",
            defaultWidth = 10.0.dp,
            defaultHeight = 10.0.dp,
            viewportWidth = 10.0f,
            viewportHeight = 10.0f
        ).apply {
            // The stroke is null, so only the fill is drawn and the strokeLine values below have
            // no visible effect. The fill is opaque white, with alpha FF.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(2.5f, 6.4f)
                curveToRelative(0.2f, 0.0f, 0.3f, -0.1f, 0.5f, -0.1f)
                curveToRelative(0.3f, -0.2f, 0.6f, -0.3f, 0.9f, -0.5f)
                curveToRelative(0.4f, -0.2f, 0.8f, -0.3f, 1.3f, -0.3f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.0f, 1.0f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.6f, 0.3f, 0.7f, 0.6f)
                curveToRelative(0.0f, 0.3f, -0.2f, 0.7f, -0.5f, 0.8f)
                curveTo(6.0f, 6.9f, 5.8f, 7.0f, 5.5f, 7.1f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.1f, 0.1f)
                curveToRelative(0.0f, 0.1f, 0.1f, 0.1f, 0.2f, 0.1f)
                curveToRelative(0.5f, -0.1f, 1.0f, -0.2f, 1.5f, -0.3f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, -0.1f)
                curveToRelative(0.3f, -0.3f, 0.6f, -0.7f, 1.0f, -1.0f)
                curveToRelative(0.3f, -0.3f, 0.7f, -0.4f, 1.0f, -0.2f)
                curveToRelative(0.4f, 0.2f, 0.6f, 0.8f, 0.3f, 1.2f)
                curveToRelative(-0.3f, 0.4f, -0.7f, 0.9f, -1.0f, 1.3f)
                curveTo(8.3f, 8.4f, 8.0f, 8.6f, 7.7f, 8.7f)
                curveTo(7.0f, 9.0f, 6.3f, 9.2f, 5.6f, 9.5f)
                curveTo(5.3f, 9.6f, 5.1f, 9.6f, 4.8f, 9.6f)
                curveToRelative(-0.8f, 0.0f, -1.5f, 0.0f, -2.3f, -0.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.0f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
                curveToRelative(0.0f, 0.1f, -0.1f, 0.2f, -0.2f, 0.2f)
                curveToRelative(0.0f, 0.0f, -0.1f, 0.0f, -0.1f, 0.0f)
                curveToRelative(-0.5f, 0.0f, -1.0f, 0.0f, -1.5f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.3f, -0.1f, -0.3f, -0.3f)
                curveToRelative(0.0f, -1.3f, 0.0f, -2.5f, 0.0f, -3.8f)
                curveToRelative(0.0f, -0.2f, 0.1f, -0.3f, 0.3f, -0.3f)
                curveToRelative(0.5f, 0.0f, 1.0f, 0.0f, 1.5f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.3f, 0.1f, 0.3f, 0.3f)
                curveTo(2.5f, 6.1f, 2.5f, 6.2f, 2.5f, 6.4f)
                close()
                // This inner subpath lies within the outline above. Under NonZero, it cuts a hole
                // only where it winds opposite to the outline around it, so reversing the order of
                // its points can fill the opening in.
                moveTo(2.5f, 6.9f)
                curveToRelative(0.0f, 0.8f, 0.0f, 1.5f, 0.0f, 2.2f)
                curveToRelative(0.1f, 0.0f, 0.3f, 0.0f, 0.4f, 0.0f)
                curveToRelative(0.7f, 0.0f, 1.3f, 0.0f, 2.0f, 0.1f)
                curveToRelative(0.2f, 0.0f, 0.3f, 0.0f, 0.5f, -0.1f)
                curveToRelative(0.8f, -0.3f, 1.5f, -0.6f, 2.3f, -0.9f)
                curveTo(7.8f, 8.1f, 7.9f, 8.0f, 8.0f, 7.9f)
                curveToRelative(0.4f, -0.5f, 0.7f, -1.0f, 1.1f, -1.4f)
                curveToRelative(0.1f, -0.2f, 0.1f, -0.3f, 0.0f, -0.4f)
                curveTo(8.9f, 6.0f, 8.7f, 6.0f, 8.6f, 6.1f)
                curveToRelative(-0.3f, 0.4f, -0.7f, 0.7f, -1.0f, 1.1f)
                curveTo(7.5f, 7.3f, 7.4f, 7.4f, 7.3f, 7.4f)
                curveTo(6.7f, 7.5f, 6.2f, 7.6f, 5.7f, 7.7f)
                curveTo(5.3f, 7.8f, 5.0f, 7.6f, 5.0f, 7.3f)
                curveTo(4.9f, 7.0f, 5.1f, 6.7f, 5.4f, 6.6f)
                curveToRelative(0.2f, -0.1f, 0.5f, -0.1f, 0.7f, -0.2f)
                curveToRelative(0.1f, 0.0f, 0.2f, -0.1f, 0.2f, -0.3f)
                curveToRelative(0.0f, -0.1f, -0.1f, -0.2f, -0.2f, -0.2f)
                curveToRelative(-0.3f, 0.0f, -0.6f, 0.0f, -0.9f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.8f, 0.0f, -1.1f, 0.3f)
                curveTo(3.9f, 6.3f, 3.7f, 6.4f, 3.5f, 6.5f)
                curveTo(3.2f, 6.7f, 2.9f, 6.9f, 2.5f, 6.9f)
                close()
                // Traced from (2.0, 6.1), the four segments reach (0.9, 6.1), then (0.9, 9.5),
                // then (2.0, 9.5), and then return to the start. This gives a 1.1 by 3.4 unit
                // rectangle.
                moveTo(2.0f, 6.1f)
                curveToRelative(-0.4f, 0.0f, -0.8f, 0.0f, -1.1f, 0.0f)
                curveToRelative(0.0f, 1.1f, 0.0f, 2.3f, 0.0f, 3.4f)
                curveToRelative(0.4f, 0.0f, 0.8f, 0.0f, 1.1f, 0.0f)
                curveTo(2.0f, 8.4f, 2.0f, 7.2f, 2.0f, 6.1f)
                close()
            }
            // Uses the same white fill and no stroke as the first path. It is a separate path, so
            // its winding never combines with the first path's subpaths.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This outer outline runs from a top point near (5.0, 0.0) down the sides at x 2.2
                // and 7.5 to a bottom point near (4.9, 5.6).
                moveTo(7.5f, 2.8f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.5f, 0.0f, 0.8f)
                curveToRelative(0.0f, 0.1f, -0.1f, 0.2f, -0.2f, 0.3f)
                curveTo(6.6f, 4.4f, 5.9f, 5.0f, 5.1f, 5.5f)
                curveTo(5.0f, 5.6f, 4.9f, 5.6f, 4.9f, 5.6f)
                curveToRelative(0.0f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
                curveTo(3.9f, 5.0f, 3.2f, 4.5f, 2.4f, 3.9f)
                curveTo(2.3f, 3.9f, 2.2f, 3.8f, 2.2f, 3.7f)
                curveToRelative(0.0f, -0.6f, 0.0f, -1.1f, 0.0f, -1.7f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.1f, -0.2f)
                curveTo(3.2f, 1.2f, 4.0f, 0.6f, 4.8f, 0.1f)
                curveTo(4.9f, 0.0f, 5.0f, 0.0f, 5.1f, 0.1f)
                curveToRelative(0.8f, 0.5f, 1.5f, 1.1f, 2.3f, 1.6f)
                curveToRelative(0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveTo(7.5f, 2.2f, 7.5f, 2.5f, 7.5f, 2.8f)
                close()
                moveTo(6.9f, 1.9f)
                curveTo(6.8f, 1.9f, 6.8f, 1.9f, 6.9f, 1.9f)
                curveTo(6.2f, 1.5f, 5.6f, 1.0f, 5.0f, 0.6f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.1f, 0.0f)
                curveTo(4.2f, 1.0f, 3.6f, 1.5f, 3.0f, 1.9f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.1f)
                curveToRelative(0.6f, 0.5f, 1.3f, 0.9f, 1.9f, 1.4f)
                curveTo(5.5f, 2.9f, 6.2f, 2.4f, 6.9f, 1.9f)
                close()
                moveTo(7.0f, 2.4f)
                curveTo(7.0f, 2.4f, 7.0f, 2.4f, 7.0f, 2.4f)
                curveTo(6.4f, 2.9f, 5.8f, 3.3f, 5.2f, 3.7f)
                curveToRelative(0.0f, 0.0f, -0.1f, 0.1f, -0.1f, 0.1f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveTo(5.8f, 4.5f, 6.4f, 4.0f, 7.0f, 3.6f)
                curveTo(7.0f, 3.6f, 7.0f, 3.5f, 7.0f, 3.5f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.6f, 0.0f, -0.9f)
                curveTo(7.0f, 2.5f, 7.0f, 2.5f, 7.0f, 2.4f)
                close()
                moveTo(2.7f, 2.5f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.1f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.6f, 0.0f, 0.9f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.1f, 0.2f)
                curveToRelative(0.5f, 0.3f, 1.0f, 0.7f, 1.5f, 1.0f)
                curveToRelative(0.1f, 0.1f, 0.2f, 0.2f, 0.3f, 0.2f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, -0.1f, -0.1f)
                curveTo(4.3f, 3.6f, 4.1f, 3.4f, 3.8f, 3.2f)
                curveTo(3.5f, 3.0f, 3.1f, 2.7f, 2.7f, 2.5f)
                close()
            }
        }.build()
        // The !! cannot fail here, because the field was assigned from build() just above.
        return _servicesGroupInv!!
    }
