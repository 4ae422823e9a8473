/*
 * Builds a 21-unit square vector icon from two filled paths the first time it is read, then keeps
 * it in a file-level cache. The getter checks the private field, builds with ImageVector.Builder
 * only when the field is null, and returns the stored instance on every later read. The first path
 * is a closed shape of diagonal arms meeting near the viewport centre. The second path has an
 * outer rounded outline and an inner outline that together form a frame.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Cache for the built vector: null until the first read of the property, then holds the one
 * instance that every later read returns.
 */
private var _delete: ImageVector? = null

/**
 * Extension property on TitanIconPack, so callers read it as a member of that object while the
 * data lives in this file's private field.
 */
val TitanIconPack.Delete: ImageVector
    get() {
        // Skips the build on every read after the first, so the path commands below run at most
        // once per cache fill.
        if (_delete != null) return _delete!!

        // Default size and viewport are both 21, so one path unit equals one dp at the default
        // size; drawing at another size scales every coordinate by the same factor.
        _delete = ImageVector.Builder(
            name = "Delete",
            defaultWidth = 21.0.dp,
            defaultHeight = 21.0.dp,
            viewportWidth = 21.0f,
            viewportHeight = 21.0f,
        ).apply {
            // Both paths use the same solid colour; the leading FF byte of the ARGB value makes
            // the fill fully opaque.
            path(
                fill = SolidColor(Color(0xFF1B7285)),
            ) {
                moveTo(15.9f, 7.2f)
                curveToRelative(0.8f, -0.8f, 0.8f, -1.7f, 0.2f, -2.3f)
                curveToRelative(-0.7f, -0.6f, -1.5f, -0.6f, -2.3f, 0.2f)
                curveToRelative(-1.1f, 1.1f, -2.1f, 2.1f, -3.3f, 3.4f)
                curveTo(9.4f, 7.3f, 8.4f, 6.3f, 7.4f, 5.3f)
                curveTo(6.5f, 4.4f, 5.6f, 4.2f, 5.0f, 4.9f)
                curveTo(4.3f, 5.6f, 4.3f, 6.5f, 5.2f, 7.4f)
                curveToRelative(1.0f, 1.0f, 2.1f, 2.0f, 3.3f, 3.2f)
                curveToRelative(-0.4f, 0.4f, -0.7f, 0.6f, -1.0f, 0.9f)
                curveToRelative(-0.9f, 0.8f, -1.7f, 1.7f, -2.5f, 2.6f)
                curveToRelative(-0.6f, 0.7f, -0.6f, 1.6f, 0.0f, 2.1f)
                curveToRelative(0.6f, 0.6f, 1.4f, 0.6f, 2.1f, 0.0f)
                curveToRelative(0.3f, -0.2f, 0.5f, -0.5f, 0.7f, -0.7f)
                curveToRelative(0.9f, -0.9f, 1.8f, -1.9f, 2.7f, -2.8f)
                curveToRelative(1.2f, 1.2f, 2.2f, 2.4f, 3.3f, 3.3f)
                curveToRelative(0.4f, 0.4f, 1.2f, 0.6f, 1.7f, 0.5f)
                curveToRelative(1.2f, -0.3f, 1.4f, -1.6f, 0.5f, -2.5f)
                curveToRelative(-1.1f, -1.1f, -2.2f, -2.2f, -3.4f, -3.3f)
                curveTo(13.8f, 9.4f, 14.9f, 8.3f, 15.9f, 7.2f)
                close()
            }
            // Holds two subpaths drawn in opposite directions; with the default non-zero fill
            // rule, the area enclosed by both has a winding count of zero and stays unfilled,
            // leaving only the band between them painted.
            path(
                fill = SolidColor(Color(0xFF1B7285)),
            ) {
                // The outer outline starts on the right edge at y 2.3 and runs up and left, then
                // along the top, down the left side, across the bottom and back up the right side;
                // the 2.3 offsets at each corner give the rounding.
                moveTo(21.1f, 2.3f)
                curveToRelative(0.0f, -1.3f, -1.0f, -2.3f, -2.3f, -2.3f)
                curveToRelative(-2.2f, 0.0f, -4.2f, 0.0f, -6.5f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
                curveToRelative(-0.5f, 0.0f, -1.0f, 0.0f, -1.5f, 0.0f)
                curveTo(10.0f, 0.0f, 9.5f, 0.0f, 9.0f, 0.0f)
                curveTo(8.9f, 0.0f, 8.8f, 0.0f, 8.7f, 0.0f)
                curveTo(6.5f, 0.0f, 4.6f, 0.0f, 2.3f, 0.0f)
                curveTo(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 2.3f)
                curveToRelative(0.0f, 2.2f, 0.0f, 4.3f, 0.0f, 6.5f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.1f)
                curveToRelative(0.0f, 3.3f, 0.0f, 6.5f, 0.0f, 9.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.4f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.1f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.1f, 0.2f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
                curveToRelative(0.0f, 0.1f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.1f, 0.2f)
                curveToRelative(0.0f, 0.1f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.1f, 0.1f, 0.1f)
                curveToRelative(0.1f, 0.1f, 0.1f, 0.1f, 0.2f, 0.2f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.1f, 0.1f, 0.1f)
                curveToRelative(0.1f, 0.1f, 0.1f, 0.1f, 0.2f, 0.2f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.1f, 0.1f, 0.1f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.1f, 0.2f, 0.1f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.1f, 0.2f, 0.1f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.1f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.1f, 0.0f)
                curveToRelative(2.8f, 0.0f, 5.3f, 0.0f, 8.1f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                reflectiveCurveToRelative(0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(2.8f, 0.0f, 5.4f, 0.0f, 8.2f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, -0.1f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, -0.1f)
                curveToRelative(0.1f, 0.0f, 0.1f, -0.1f, 0.2f, -0.1f)
                curveToRelative(0.0f, 0.0f, 0.1f, -0.1f, 0.1f, -0.1f)
                curveToRelative(0.1f, 0.0f, 0.1f, -0.1f, 0.2f, -0.2f)
                curveToRelative(0.0f, 0.0f, 0.1f, -0.1f, 0.1f, -0.1f)
                curveToRelative(0.1f, -0.1f, 0.1f, -0.1f, 0.2f, -0.2f)
                curveToRelative(0.0f, 0.0f, 0.1f, -0.1f, 0.1f, -0.1f)
                curveToRelative(0.0f, -0.1f, 0.1f, -0.1f, 0.1f, -0.2f)
                curveToRelative(0.0f, -0.1f, 0.1f, -0.1f, 0.1f, -0.2f)
                curveToRelative(0.0f, -0.1f, 0.1f, -0.1f, 0.1f, -0.2f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.1f, -0.2f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.4f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, -3.3f, 0.0f, -6.5f, 0.0f, -9.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.1f)
                curveTo(21.1f, 6.7f, 21.1f, 4.5f, 21.1f, 2.3f)
                close()
                // moveTo starts a second subpath inside the first without drawing a connecting
                // line; this inner outline runs down the right side first, the opposite way to the
                // outer one, which is what leaves the centre hollow.
                moveTo(19.6f, 8.9f)
                curveToRelative(0.0f, 3.2f, 0.0f, 6.4f, 0.0f, 9.7f)
                curveToRelative(0.0f, 0.4f, -0.2f, 0.7f, -0.4f, 0.9f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, -0.1f, 0.1f, -0.1f, 0.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.3f, 0.1f, -0.4f, 0.1f)
                curveToRelative(-2.8f, 0.0f, -5.3f, 0.0f, -8.1f, 0.0f)
                reflectiveCurveToRelative(-5.2f, 0.0f, -8.0f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.3f, 0.0f, -0.4f, -0.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.1f, -0.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(-0.3f, -0.2f, -0.4f, -0.5f, -0.4f, -0.9f)
                curveToRelative(0.0f, -3.2f, 0.0f, -6.4f, 0.0f, -9.7f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                curveToRelative(0.0f, -2.1f, 0.0f, -4.2f, 0.0f, -6.2f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                curveToRelative(0.1f, -0.4f, 0.5f, -0.7f, 1.0f, -0.7f)
                curveToRelative(2.8f, 0.0f, 5.3f, 0.0f, 8.0f, 0.0f)
                curveToRelative(2.8f, 0.0f, 5.3f, 0.0f, 8.1f, 0.0f)
                curveToRelative(0.5f, 0.0f, 0.9f, 0.3f, 1.0f, 0.7f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                curveToRelative(0.0f, 2.1f, 0.0f, 4.2f, 0.0f, 6.2f)
                // Absolute end point (19.6, 8.9) equals the subpath's moveTo point, so the close
                // on the next line adds no visible segment.
                curveTo(19.6f, 8.8f, 19.6f, 8.8f, 19.6f, 8.9f)
                close()
            }
        }.build()

        // Non-null assertion holds because the field was either non-null at the check above or was
        // just assigned the built vector.
        return _delete!!
    }
