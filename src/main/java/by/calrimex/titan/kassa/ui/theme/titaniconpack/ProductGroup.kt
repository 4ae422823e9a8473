/*
 * Builds a 19 by 19 vector icon on first use and keeps it in a file-private nullable field, so
 * every later read of the property returns the same ImageVector instance. The getter checks that
 * cache first. Only when the cache is empty does it run ImageVector.Builder with one black filled
 * path made of ten closed subpaths, then store and return the result. No other code in the file
 * writes the cache, so it only ever goes from null to built.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Extension property on TitanIconPack with no backing field of its own, so the getter relies on
 * _productGroup to avoid rebuilding the path data on every access.
 */
val TitanIconPack.ProductGroup: ImageVector
    get() {
        // Once the vector has been built, it is returned here and the builder below is skipped.
        _productGroup?.let {
            return it
        }
        // The viewport equals the default size, so one path unit maps to one dp at 19 dp; drawn at
        // 38 dp, each unit becomes 2 dp. All coordinates below stay within 0 to 19.
        _productGroup = ImageVector.Builder(
            name = "ProductGroup",
            defaultWidth = 19.dp,
            defaultHeight = 19.dp,
            viewportWidth = 19f,
            viewportHeight = 19f,
        ).apply {
            // A single path filled with opaque black and no stroke, so the drawn shape comes only
            // from the filled area of its subpaths.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null) {
                // The outer subpath starts on the right edge; each relative curve after it is
                // offset from the current point, not from the origin.
                moveTo(19f, 14f)
                // The relative end offset (0, -3) moves the current point from (19, 14) to (19,
                // 11), with both control points on that same vertical line.
                curveToRelative(0f, -0.5f, 0f, -2.5f, 0f, -3f)
                curveToRelative(0f, -0.2f, -0.1f, -0.3f, -0.2f, -0.4f)
                curveToRelative(-1.4f, -0.9f, -2.8f, -1.8f, -4.2f, -2.7f)
                // An all-zero relative curve leaves the current point unchanged and adds no
                // visible segment.
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0f, -0.5f, 0f, -0.9f, 0f, -1.4f)
                curveToRelative(0f, -0.5f, 0f, -2.5f, 0f, -3f)
                curveToRelative(0f, -0.2f, -0.1f, -0.3f, -0.2f, -0.4f)
                curveToRelative(-1.5f, -0.9f, -2.9f, -1.9f, -4.4f, -2.8f)
                // Absolute coordinates: editing an earlier relative segment shifts every following
                // relative point, but not this end point.
                curveTo(9.8f, 0f, 9.6f, 0f, 9.4f, 0.2f)
                curveToRelative(-1.5f, 1f, -3f, 2f, -4.5f, 2.9f)
                curveTo(4.7f, 3.2f, 4.6f, 3.4f, 4.6f, 3.5f)
                curveToRelative(0f, 0.9f, 0f, 3.2f, 0f, 4.3f)
                curveToRelative(-1.5f, 1f, -3f, 1.9f, -4.4f, 2.9f)
                curveTo(0.1f, 10.8f, 0f, 10.9f, 0f, 11.1f)
                curveToRelative(0f, 1f, 0f, 3.5f, 0f, 4.5f)
                curveToRelative(0f, 0.2f, 0.1f, 0.3f, 0.3f, 0.5f)
                curveToRelative(1.5f, 0.9f, 2.9f, 1.9f, 4.4f, 2.8f)
                curveToRelative(0.1f, 0.1f, 0.2f, 0.1f, 0.3f, 0.1f)
                curveToRelative(0.2f, 0f, 0.3f, -0.1f, 0.5f, -0.2f)
                curveToRelative(1.4f, -0.9f, 2.7f, -1.8f, 4.1f, -2.6f)
                curveToRelative(1.4f, 0.9f, 2.8f, 1.8f, 4.2f, 2.8f)
                curveToRelative(0.1f, 0.1f, 0.2f, 0.1f, 0.3f, 0.1f)
                curveToRelative(0.2f, 0f, 0.3f, -0.1f, 0.5f, -0.2f)
                curveToRelative(1.4f, -0.9f, 2.9f, -1.9f, 4.3f, -2.8f)
                curveToRelative(0.2f, -0.1f, 0.3f, -0.3f, 0.3f, -0.5f)
                curveTo(19f, 14.9f, 19f, 14.5f, 19f, 14f)
                // Closes back to (19, 14) and ends the outer subpath.
                close()
                // Every inner subpath starts with an absolute moveTo, so its position does not
                // depend on where the previous one ended.
                moveTo(13.7f, 4.3f)
                curveToRelative(0f, 0.1f, 0f, 0.1f, 0f, 0.2f)
                curveToRelative(0f, 0.5f, 0f, 2.6f, 0f, 3.2f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, -0.1f, 0.2f)
                curveToRelative(-1.2f, 0.8f, -2.3f, 1.5f, -3.5f, 2.3f)
                curveToRelative(0f, 0f, 0f, 0f, -0.1f, 0f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0f, -0.1f)
                curveToRelative(0f, -0.6f, 0f, -2.7f, 0f, -3.3f)
                curveToRelative(0f, -0.1f, 0f, -0.2f, 0.1f, -0.2f)
                curveToRelative(1.1f, -0.8f, 2.3f, -1.5f, 3.4f, -2.3f)
                curveTo(13.6f, 4.3f, 13.6f, 4.3f, 13.7f, 4.3f)
                close()
                moveTo(6f, 3.4f)
                curveToRelative(1.2f, -0.8f, 2.3f, -1.5f, 3.5f, -2.3f)
                curveToRelative(0.1f, -0.1f, 0.2f, -0.1f, 0.3f, 0f)
                curveToRelative(1.1f, 0.8f, 2.3f, 1.5f, 3.4f, 2.3f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, 0.1f)
                curveToRelative(-1.3f, 0.8f, -2.5f, 1.6f, -3.8f, 2.5f)
                curveTo(8.3f, 5.1f, 7.1f, 4.3f, 5.9f, 3.5f)
                curveTo(6f, 3.5f, 6f, 3.4f, 6f, 3.4f)
                close()
                moveTo(5.6f, 4.5f)
                curveToRelative(0f, -0.1f, 0f, -0.1f, 0f, -0.2f)
                curveTo(6.3f, 4.8f, 7f, 5.2f, 7.6f, 5.7f)
                curveTo(8.1f, 6f, 8.5f, 6.3f, 9f, 6.5f)
                curveToRelative(0.1f, 0f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveToRelative(0f, 0.6f, 0f, 2.8f, 0f, 3.4f)
                curveTo(8.9f, 10f, 8.7f, 9.9f, 8.5f, 9.7f)
                curveTo(7.5f, 9.1f, 6.6f, 8.5f, 5.7f, 7.9f)
                curveTo(5.6f, 7.9f, 5.6f, 7.8f, 5.6f, 7.7f)
                curveTo(5.6f, 7.1f, 5.6f, 5.1f, 5.6f, 4.5f)
                close()
                // The subpath starting at (13.5, 17.7) traces this same shape shifted 9 units
                // right. Its third step is written as an absolute curveTo ending at (10, 15.2),
                // which matches this shape's (1.0, 15.2) plus 9. Edits made here usually need the
                // same change there.
                moveTo(4.5f, 17.7f)
                curveToRelative(-0.2f, -0.2f, -0.4f, -0.3f, -0.6f, -0.4f)
                curveToRelative(-0.9f, -0.6f, -1.8f, -1.2f, -2.7f, -1.8f)
                curveToRelative(-0.1f, -0.1f, -0.2f, -0.1f, -0.2f, -0.3f)
                curveToRelative(0f, -0.5f, 0f, -2.6f, 0f, -3.1f)
                curveToRelative(0f, -0.1f, 0f, -0.1f, 0f, -0.2f)
                curveToRelative(0.7f, 0.5f, 1.4f, 0.9f, 2.1f, 1.4f)
                curveToRelative(0.4f, 0.3f, 0.9f, 0.6f, 1.3f, 0.9f)
                curveToRelative(0.1f, 0f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveTo(4.5f, 14.9f, 4.5f, 17f, 4.5f, 17.7f)
                close()
                moveTo(4.9f, 13.4f)
                curveToRelative(-1.2f, -0.8f, -2.4f, -1.6f, -3.6f, -2.4f)
                curveToRelative(0f, 0f, 0.1f, -0.1f, 0.1f, -0.1f)
                curveToRelative(1.2f, -0.8f, 2.3f, -1.5f, 3.5f, -2.3f)
                curveToRelative(0.1f, -0.1f, 0.2f, -0.1f, 0.3f, 0f)
                curveToRelative(1.1f, 0.8f, 2.3f, 1.5f, 3.4f, 2.3f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, 0.1f)
                curveTo(7.4f, 11.8f, 6.2f, 12.6f, 4.9f, 13.4f)
                close()
                moveTo(9f, 15.1f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, -0.1f, 0.2f)
                curveToRelative(-1.2f, 0.8f, -2.3f, 1.5f, -3.5f, 2.3f)
                curveToRelative(0f, 0f, 0f, 0f, -0.1f, 0f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0f, -0.1f)
                curveToRelative(0f, -0.6f, 0f, -2.7f, 0f, -3.3f)
                curveToRelative(0f, -0.1f, 0f, -0.2f, 0.1f, -0.2f)
                curveToRelative(1.1f, -0.8f, 2.3f, -1.5f, 3.4f, -2.3f)
                curveToRelative(0f, 0f, 0.1f, 0f, 0.1f, -0.1f)
                curveToRelative(0f, 0.1f, 0f, 0.1f, 0f, 0.2f)
                curveTo(9f, 12.5f, 9f, 14.6f, 9f, 15.1f)
                close()
                moveTo(13.5f, 17.7f)
                curveToRelative(-0.2f, -0.2f, -0.4f, -0.3f, -0.6f, -0.4f)
                curveToRelative(-0.9f, -0.6f, -1.8f, -1.2f, -2.7f, -1.8f)
                curveTo(10f, 15.4f, 10f, 15.3f, 10f, 15.2f)
                curveToRelative(0f, -0.5f, 0f, -2.6f, 0f, -3.1f)
                curveToRelative(0f, -0.1f, 0f, -0.1f, 0f, -0.2f)
                curveToRelative(0.7f, 0.5f, 1.4f, 0.9f, 2.1f, 1.4f)
                curveToRelative(0.4f, 0.3f, 0.9f, 0.6f, 1.3f, 0.9f)
                curveToRelative(0.1f, 0f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveTo(13.5f, 14.9f, 13.5f, 17f, 13.5f, 17.7f)
                close()
                moveTo(14f, 13.4f)
                curveToRelative(-1.2f, -0.8f, -2.4f, -1.6f, -3.6f, -2.4f)
                curveToRelative(0f, 0f, 0.1f, -0.1f, 0.1f, -0.1f)
                curveToRelative(1.2f, -0.8f, 2.3f, -1.5f, 3.5f, -2.3f)
                curveToRelative(0.1f, -0.1f, 0.2f, -0.1f, 0.3f, 0f)
                curveToRelative(1.1f, 0.8f, 2.3f, 1.5f, 3.4f, 2.3f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, 0.1f)
                curveTo(16.5f, 11.8f, 15.2f, 12.6f, 14f, 13.4f)
                close()
                // Repeats the subpath that starts at (9, 15.1), shifted 9.1 units right; its
                // absolute closing curve keeps x at 18.1 where the other keeps it at 9.
                moveTo(18.1f, 15.1f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, -0.1f, 0.2f)
                curveToRelative(-1.2f, 0.8f, -2.3f, 1.5f, -3.5f, 2.3f)
                curveToRelative(0f, 0f, 0f, 0f, -0.1f, 0f)
                curveToRelative(0f, 0f, 0f, -0.1f, 0f, -0.1f)
                curveToRelative(0f, -0.6f, 0f, -2.7f, 0f, -3.3f)
                curveToRelative(0f, -0.1f, 0f, -0.2f, 0.1f, -0.2f)
                curveToRelative(1.1f, -0.8f, 2.3f, -1.5f, 3.4f, -2.3f)
                curveToRelative(0f, 0f, 0.1f, 0f, 0.1f, -0.1f)
                curveToRelative(0f, 0.1f, 0f, 0.1f, 0f, 0.2f)
                curveTo(18.1f, 12.5f, 18.1f, 14.6f, 18.1f, 15.1f)
                close()
            }
        }.build()

        // The field cannot be null here, because it was assigned just above and only this getter
        // writes it.
        return _productGroup!!
    }

/**
 * Suppresses the naming inspection for the leading underscore. Being private at top level, the
 * cache is visible only in this file and, once set, is kept for as long as the process runs.
 */
@Suppress("ObjectPropertyName")
private var _productGroup: ImageVector? = null
