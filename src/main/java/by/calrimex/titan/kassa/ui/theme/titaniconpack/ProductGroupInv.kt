/*
 * Builds a 10 by 10 vector icon, exposed as an extension property on TitanIconPack, and caches it
 * in a file-private variable. On the first read the getter runs the builder, stores the result and
 * returns it. Every later read returns that same instance. The drawing is one white-filled path
 * made of ten closed subpaths, an outer outline followed by nine smaller outlines, all in viewport
 * units.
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
 * Holds the built icon. It is null until the first read of ProductGroupInv, and the getter never
 * clears it.
 */
private var _productGroupInv: ImageVector? = null

/**
 * Reading this property is the only way the cache gets filled, so the first read pays for building
 * every path command.
 */
val TitanIconPack.ProductGroupInv: ImageVector
    get() {
        if (_productGroupInv != null) {
            // The double-bang cannot throw here because the check just above has already found a
            // non-null value.
            return _productGroupInv!!
        }
        // The default size equals the viewport size, so one viewport unit maps to 1 dp at default
        // size. Drawn at 20 dp, the point (7.2, 2.2) lands at (14.4 dp, 4.4 dp).
        _productGroupInv = ImageVector.Builder(
            name = "ProductGroupInv",
            defaultWidth = 10.dp,
            defaultHeight = 10.dp,
            viewportWidth = 10f,
            viewportHeight = 10f
        ).apply {
            // The fill is opaque white and the stroke is null, so the stroke width, cap, join and
            // miter arguments have no visible effect. Under NonZero fill, each smaller subpath
            // either cuts a hole or adds fill, depending on its winding direction relative to the
            // outer outline.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer outline starts on the right edge at (10, 7.4). Relative curves offset
                // their points from the current point: the next call ends at (10, 7.4 - 1.6) =
                // (10, 5.8), and the one after ends at (9.9, 5.6).
                moveTo(10f, 7.4f)
                curveToRelative(0f, -0.3f, 0f, -1.3f, 0f, -1.6f)
                curveToRelative(0f, -0.1f, 0f, -0.1f, -0.1f, -0.2f)
                curveToRelative(-0.7f, -0.5f, -1.5f, -1.0f, -2.2f, -1.4f)
                // An all-zero relative curve has zero length. It draws nothing and leaves the
                // current point at (7.7, 4.2), and the other all-zero calls below behave the same
                // way.
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, -0.2f, 0f, -0.5f, 0f, -0.7f)
                curveToRelative(0f, -0.3f, 0f, -1.3f, 0f, -1.6f)
                curveToRelative(0f, -0.1f, 0f, -0.1f, -0.1f, -0.2f)
                // An absolute curveTo ignores the current point for its coordinates. This segment
                // runs from (7.6, 1.7) up to (5.3, 0.1).
                curveTo(6.8f, 1.1f, 6.0f, 0.6f, 5.3f, 0.1f)
                curveTo(5.1f, 0f, 5.1f, 0f, 4.9f, 0.1f)
                curveToRelative(-0.8f, 0.5f, -1.6f, 1.0f, -2.4f, 1.5f)
                curveTo(2.5f, 1.7f, 2.4f, 1.8f, 2.4f, 1.9f)
                curveToRelative(0f, 0.5f, 0f, 1.7f, 0f, 2.2f)
                curveToRelative(-0.8f, 0.5f, -1.6f, 1.0f, -2.3f, 1.5f)
                curveTo(0f, 5.7f, 0f, 5.7f, 0f, 5.8f)
                curveToRelative(0f, 0.5f, 0f, 1.8f, 0f, 2.3f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, 0.1f, 0.2f)
                curveToRelative(0.8f, 0.5f, 1.5f, 1.0f, 2.3f, 1.5f)
                curveToRelative(0f, 0f, 0.1f, 0.1f, 0.2f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, -0.1f, 0.2f, -0.1f)
                curveTo(3.5f, 9.4f, 4.2f, 8.9f, 5f, 8.5f)
                curveToRelative(0.7f, 0.5f, 1.5f, 1.0f, 2.2f, 1.5f)
                curveToRelative(0f, 0f, 0.1f, 0.1f, 0.2f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, -0.1f, 0.2f, -0.1f)
                curveToRelative(0.8f, -0.5f, 1.5f, -1.0f, 2.3f, -1.5f)
                curveTo(9.9f, 8.3f, 10f, 8.2f, 10f, 8.1f)
                // This segment ends back at the start point (10, 7.4), so close() adds no visible
                // edge.
                curveTo(10f, 7.9f, 10f, 7.6f, 10f, 7.4f)
                close()
                // The curveTo below ends where it starts, so it has zero length. The following
                // steps go down to (7.2, 4.0), then to (7.1, 4.1), then across to (5.3, 5.3).
                moveTo(7.2f, 2.2f)
                curveTo(7.2f, 2.3f, 7.2f, 2.3f, 7.2f, 2.2f)
                curveToRelative(0f, 0.4f, 0f, 1.5f, 0f, 1.8f)
                curveToRelative(0f, 0f, 0f, 0.1f, -0.1f, 0.1f)
                curveTo(6.5f, 4.5f, 5.9f, 4.9f, 5.3f, 5.3f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, -0.3f, 0f, -1.4f, 0f, -1.7f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0.1f, -0.1f)
                curveTo(5.9f, 3.1f, 6.5f, 2.7f, 7.2f, 2.2f)
                curveTo(7.2f, 2.3f, 7.2f, 2.3f, 7.2f, 2.2f)
                close()
                // This closed loop passes through (5, 0.6), (7, 1.8) and (5, 3.1), and is back at
                // (3.2, 1.8) before close().
                moveTo(3.2f, 1.8f)
                curveTo(3.8f, 1.4f, 4.4f, 1.0f, 5f, 0.6f)
                curveToRelative(0f, 0f, 0.1f, 0f, 0.1f, 0f)
                curveTo(5.8f, 1.0f, 6.4f, 1.4f, 7f, 1.8f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveTo(6.4f, 2.2f, 5.7f, 2.7f, 5f, 3.1f)
                curveTo(4.4f, 2.7f, 3.8f, 2.3f, 3.2f, 1.8f)
                curveTo(3.1f, 1.8f, 3.2f, 1.8f, 3.2f, 1.8f)
                close()
                moveTo(2.9f, 2.4f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0f, -0.1f)
                curveTo(3.3f, 2.5f, 3.7f, 2.8f, 4f, 3.0f)
                curveToRelative(0.2f, 0.2f, 0.5f, 0.3f, 0.7f, 0.5f)
                curveToRelative(0f, 0f, 0.1f, 0.1f, 0.1f, 0.1f)
                curveToRelative(0f, 0.3f, 0f, 1.5f, 0f, 1.8f)
                curveTo(4.7f, 5.3f, 4.6f, 5.2f, 4.4f, 5.1f)
                curveTo(4f, 4.8f, 3.5f, 4.5f, 3f, 4.2f)
                curveTo(3f, 4.1f, 2.9f, 4.1f, 2.9f, 4.0f)
                curveTo(2.9f, 3.8f, 2.9f, 2.7f, 2.9f, 2.4f)
                close()
                // From (2.3, 9.3) this subpath runs to (0.5, 8.0), up to (0.5, 6.2), then through
                // (2.3, 7.4) back to its start.
                moveTo(2.3f, 9.3f)
                curveTo(2.2f, 9.2f, 2.1f, 9.2f, 2f, 9.1f)
                curveTo(1.5f, 8.8f, 1.0f, 8.5f, 0.6f, 8.1f)
                curveTo(0.5f, 8.1f, 0.5f, 8.1f, 0.5f, 8.0f)
                curveToRelative(0f, -0.3f, 0f, -1.4f, 0f, -1.7f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0f, -0.1f)
                curveTo(0.9f, 6.5f, 1.2f, 6.7f, 1.6f, 7.0f)
                curveTo(1.8f, 7.1f, 2f, 7.3f, 2.3f, 7.4f)
                curveToRelative(0f, 0f, 0.1f, 0.1f, 0.1f, 0.1f)
                curveTo(2.3f, 7.8f, 2.3f, 9.0f, 2.3f, 9.3f)
                close()
                moveTo(2.6f, 7.1f)
                curveTo(1.9f, 6.7f, 1.3f, 6.2f, 0.7f, 5.8f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, -0.1f)
                curveTo(1.4f, 5.4f, 2f, 5f, 2.6f, 4.6f)
                curveToRelative(0f, 0f, 0.1f, 0f, 0.1f, 0f)
                curveToRelative(0.6f, 0.4f, 1.2f, 0.8f, 1.8f, 1.2f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveTo(3.9f, 6.2f, 3.2f, 6.6f, 2.6f, 7.1f)
                close()
                moveTo(4.8f, 8.0f)
                curveToRelative(0f, 0f, 0f, 0.1f, -0.1f, 0.1f)
                curveTo(4.1f, 8.5f, 3.5f, 8.9f, 2.9f, 9.3f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, -0.3f, 0f, -1.4f, 0f, -1.7f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0.1f, -0.1f)
                curveTo(3.5f, 7.0f, 4.1f, 6.6f, 4.7f, 6.2f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, 0f)
                curveToRelative(0f, 0f, 0f, 0.1f, 0f, 0.1f)
                curveTo(4.8f, 6.6f, 4.8f, 7.7f, 4.8f, 8.0f)
                close()
                // The three subpaths from here repeat the shapes that start at (2.3, 9.3), (2.6,
                // 7.1) and (4.8, 8.0), shifted right by 4.7 to 4.8 units to (7.1, 9.3), (7.3, 7.1)
                // and (9.5, 8.0). Editing one set without the other makes the two sides differ.
                moveTo(7.1f, 9.3f)
                curveTo(7f, 9.2f, 6.9f, 9.2f, 6.8f, 9.1f)
                curveToRelative(-0.5f, -0.3f, -1.0f, -0.6f, -1.4f, -0.9f)
                curveTo(5.3f, 8.1f, 5.2f, 8.1f, 5.2f, 8.0f)
                curveToRelative(0f, -0.3f, 0f, -1.4f, 0f, -1.7f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0f, -0.1f)
                curveTo(5.6f, 6.5f, 6.0f, 6.7f, 6.3f, 7.0f)
                curveTo(6.6f, 7.1f, 6.8f, 7.3f, 7f, 7.4f)
                curveToRelative(0f, 0f, 0.1f, 0.1f, 0.1f, 0.1f)
                curveTo(7.1f, 7.8f, 7.1f, 9.0f, 7.1f, 9.3f)
                close()
                moveTo(7.3f, 7.1f)
                curveTo(6.7f, 6.7f, 6.1f, 6.2f, 5.4f, 5.8f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, -0.1f)
                curveTo(6.1f, 5.4f, 6.7f, 5f, 7.3f, 4.6f)
                curveToRelative(0f, 0f, 0.1f, 0f, 0.1f, 0f)
                curveToRelative(0.6f, 0.4f, 1.2f, 0.8f, 1.8f, 1.2f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveTo(8.7f, 6.2f, 8f, 6.6f, 7.3f, 7.1f)
                close()
                moveTo(9.5f, 8.0f)
                curveToRelative(0f, 0f, 0f, 0.1f, -0.1f, 0.1f)
                curveTo(8.9f, 8.5f, 8.2f, 8.9f, 7.6f, 9.3f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, -0.3f, 0f, -1.4f, 0f, -1.7f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0.1f, -0.1f)
                curveTo(8.2f, 7.0f, 8.9f, 6.6f, 9.5f, 6.2f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, 0f)
                curveToRelative(0f, 0f, 0f, 0.1f, 0f, 0.1f)
                curveTo(9.5f, 6.6f, 9.5f, 7.7f, 9.5f, 8.0f)
                close()
            }
        }.build()

        // Returns the instance the builder stored above, and the builder does not run again on
        // later reads.
        return _productGroupInv!!
    }
