/*
 * Builds a white, filled 31×30 icon once and caches it for reuse. The getter checks the
 * file-private cache, builds the vector with Compose's ImageVector builder on first access, stores
 * it, and returns it. The drawing is nine separate filled paths with no strokes: an open frame, a
 * long slanted body with a separate small cap, and five horizontal bars on the left. Because the
 * bars, body and frame are separate paths, each can be edited on its own.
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
 * Every read after the first returns the same cached ImageVector instead of rebuilding the paths.
 */
val TitanIconPack.Operations: ImageVector
    get() {
        // The non-null check on the cache makes the builder below run only while the cache is
        // still null.
        if (_operations != null) {
            return _operations!!
        }
        // The viewport matches the default size, so one path unit maps to one dp at default size.
        // For example, x 23.5 sits 23.5 dp from the left edge.
        _operations = Builder(
            name = "Operations", defaultWidth = 31.0.dp, defaultHeight =
            30.0.dp, viewportWidth = 31.0f, viewportHeight = 30.0f
        ).apply {
            // Every path in the icon uses this same white fill and no stroke, so the stroke width,
            // cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // The frame is traced as a single closed contour, inner edge first and then outer
                // edge, giving a border 1.5 units thick. The inner edge runs from (22.0, 19.7)
                // down around to (22.0, 6.8). The outer edge runs from (23.5, 3.1) around to
                // (23.5, 17.0). The right side is left open between about y 6.8 and y 17.0.
                moveTo(23.5f, 17.0f)
                curveToRelative(-0.4f, 0.5f, -0.7f, 1.0f, -1.0f, 1.3f)
                curveToRelative(-0.4f, 0.4f, -0.5f, 0.9f, -0.5f, 1.4f)
                curveToRelative(0.0f, 2.3f, 0.0f, 4.6f, 0.0f, 6.9f)
                curveToRelative(0.0f, 1.2f, -0.5f, 1.7f, -1.7f, 1.7f)
                curveToRelative(-5.7f, 0.0f, -11.3f, 0.0f, -17.0f, 0.0f)
                curveToRelative(-1.2f, 0.0f, -1.7f, -0.5f, -1.7f, -1.7f)
                curveToRelative(0.0f, -7.8f, 0.0f, -15.5f, 0.0f, -23.3f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.4f)
                curveTo(1.6f, 2.1f, 2.2f, 1.5f, 3.0f, 1.5f)
                curveToRelative(5.8f, 0.0f, 11.6f, 0.0f, 17.5f, 0.0f)
                curveToRelative(0.9f, 0.0f, 1.5f, 0.5f, 1.5f, 1.5f)
                curveToRelative(0.0f, 0.8f, 0.0f, 1.6f, 0.0f, 2.3f)
                curveToRelative(0.0f, 0.5f, 0.0f, 0.9f, 0.0f, 1.5f)
                // The relative point (1.5, -3.7) from (22.0, 6.8) lands at (23.5, 3.1). This
                // crosses from the inner edge to the outer edge and closes the top of the
                // right-side opening.
                curveToRelative(1.5f, -1.6f, 1.5f, -1.7f, 1.5f, -3.7f)
                curveToRelative(0.0f, -2.0f, -1.2f, -3.1f, -3.2f, -3.1f)
                curveTo(14.6f, 0.0f, 9.0f, 0.0f, 3.3f, 0.0f)
                curveTo(1.2f, 0.0f, 0.0f, 1.1f, 0.0f, 3.2f)
                curveToRelative(0.0f, 7.7f, 0.0f, 15.4f, 0.0f, 23.1f)
                curveToRelative(0.0f, 1.7f, 0.6f, 2.9f, 2.2f, 3.5f)
                curveToRelative(1.2f, 0.2f, 18.0f, 0.1f, 19.1f, 0.0f)
                curveToRelative(1.6f, -0.7f, 2.2f, -1.6f, 2.2f, -3.3f)
                curveToRelative(0.0f, -2.9f, 0.0f, -5.9f, 0.0f, -8.8f)
                curveTo(23.5f, 17.6f, 23.5f, 17.4f, 23.5f, 17.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(24.4f, 5.1f)
                // This is the long diagonal edge of the slanted body, from (24.4, 5.1) to (14.1,
                // 18.6). The right ends of the left bars step inward to stay clear of it.
                curveToRelative(-3.4f, 4.5f, -6.9f, 9.0f, -10.3f, 13.5f)
                curveToRelative(-0.3f, 0.4f, -0.6f, 0.9f, -0.6f, 1.4f)
                curveToRelative(0.0f, 0.7f, -0.2f, 1.5f, -0.3f, 2.2f)
                curveToRelative(-0.1f, 0.8f, -0.2f, 1.6f, -0.3f, 2.5f)
                curveToRelative(0.3f, -0.1f, 0.4f, -0.1f, 0.6f, -0.1f)
                curveToRelative(1.5f, -0.6f, 2.9f, -1.2f, 4.4f, -1.8f)
                curveToRelative(0.2f, -0.1f, 0.4f, -0.3f, 0.5f, -0.5f)
                curveToRelative(2.9f, -3.8f, 5.9f, -7.6f, 8.8f, -11.5f)
                curveToRelative(0.7f, -0.9f, 1.4f, -1.8f, 2.1f, -2.7f)
                // Running from (29.3, 8.1) back to (24.8, 4.7), this edge lies just inside the
                // cap's lower edge drawn at 135. That leaves a thin gap between the two shapes.
                curveToRelative(-1.5f, -1.2f, -3.0f, -2.3f, -4.5f, -3.4f)
                curveTo(24.6f, 4.9f, 24.5f, 5.0f, 24.4f, 5.1f)
                close()
                // The second subpath sits near the lower tip of the body, around x 13.2 to 17.9
                // and y 20 to 23.3. With NonZero fill, whether it shows as a hole or an overlap
                // depends on its winding relative to the first subpath.
                moveTo(17.4f, 22.3f)
                curveToRelative(-0.8f, 0.4f, -1.6f, 0.7f, -2.4f, 1.0f)
                curveToRelative(-0.6f, 0.2f, -1.4f, -0.4f, -1.3f, -1.0f)
                curveToRelative(0.1f, -0.8f, 0.2f, -1.6f, 0.3f, -2.4f)
                curveToRelative(0.0f, -0.4f, 0.2f, -0.7f, 0.6f, -0.6f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.3f, 0.8f, 0.5f)
                curveToRelative(0.1f, 0.1f, 0.0f, 0.2f, 0.1f, 0.4f)
                curveToRelative(0.8f, -0.1f, 1.0f, 0.1f, 1.2f, 0.9f)
                curveToRelative(0.2f, 0.0f, 0.4f, -0.1f, 0.6f, 0.0f)
                curveToRelative(0.2f, 0.2f, 0.5f, 0.4f, 0.5f, 0.6f)
                curveTo(17.9f, 21.8f, 17.6f, 22.2f, 17.4f, 22.3f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(19.9f, 5.9f)
                // Each bar starts at its right end and moves -16.3 to x 3.6. It then goes down 1.7
                // and comes back. For example, the first bar spans x 3.6 to 19.9 and y 5.9 to 7.6.
                curveToRelative(-5.4f, 0.0f, -10.8f, 0.0f, -16.3f, 0.0f)
                curveToRelative(0.0f, 0.6f, 0.0f, 1.1f, 0.0f, 1.7f)
                curveToRelative(5.5f, 0.0f, 10.9f, 0.0f, 16.3f, 0.0f)
                curveTo(19.9f, 7.0f, 19.9f, 6.4f, 19.9f, 5.9f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(18.3f, 11.6f)
                // The right end is slanted: it goes from (18.3, 11.6) up to (19.5, 10.0) and
                // follows the body's diagonal.
                curveToRelative(0.4f, -0.5f, 0.8f, -1.0f, 1.2f, -1.6f)
                curveToRelative(-5.4f, 0.0f, -10.7f, 0.0f, -15.9f, 0.0f)
                curveToRelative(0.0f, 0.6f, 0.0f, 1.1f, 0.0f, 1.7f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(4.7f, 0.0f, 9.4f, 0.0f, 14.1f, 0.0f)
                curveTo(18.1f, 11.7f, 18.3f, 11.7f, 18.3f, 11.6f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(16.3f, 14.1f)
                curveToRelative(-4.2f, 0.0f, -8.4f, 0.0f, -12.7f, 0.0f)
                curveToRelative(0.0f, 0.6f, 0.0f, 1.1f, 0.0f, 1.7f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
                curveToRelative(2.9f, 0.0f, 5.9f, -0.1f, 8.8f, 0.0f)
                // The curve ends back at the start point (16.3, 14.1), so the bar's right end
                // bulges toward the body instead of being cut square.
                curveTo(14.6f, 15.9f, 15.8f, 15.7f, 16.3f, 14.1f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // The small cap sits above and to the right of the body, spanning about x 25.1 to
                // 30.8 and y 2.5 to 7.6.
                moveTo(30.4f, 4.1f)
                curveToRelative(-0.7f, -0.6f, -1.4f, -1.1f, -2.1f, -1.6f)
                curveToRelative(-0.7f, -0.5f, -1.5f, -0.4f, -2.1f, 0.3f)
                curveToRelative(-0.4f, 0.4f, -0.7f, 0.9f, -1.1f, 1.4f)
                curveToRelative(1.5f, 1.2f, 3.0f, 2.3f, 4.5f, 3.4f)
                curveTo(30.0f, 7.0f, 30.4f, 6.5f, 30.8f, 6.0f)
                curveTo(31.2f, 5.4f, 31.0f, 4.6f, 30.4f, 4.1f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(13.2f, 18.2f)
                curveToRelative(-3.2f, 0.0f, -6.3f, 0.0f, -9.6f, 0.0f)
                curveToRelative(0.0f, 0.6f, 0.0f, 1.1f, 0.0f, 1.7f)
                curveToRelative(3.0f, 0.0f, 6.0f, 0.0f, 8.9f, 0.0f)
                // This bar ends at x 13.2 on its top edge. That is shorter than the bars above it
                // because the body's diagonal reaches further left at this height.
                curveTo(12.7f, 19.2f, 13.0f, 18.7f, 13.2f, 18.2f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(12.1f, 23.9f)
                // The right end leans from (12.1, 23.9) up to (12.3, 22.2), just left of the
                // body's lower tip, which reaches about x 12.9.
                curveToRelative(0.1f, -0.6f, 0.1f, -1.1f, 0.2f, -1.7f)
                curveToRelative(-2.9f, 0.0f, -5.8f, 0.0f, -8.7f, 0.0f)
                curveToRelative(0.0f, 0.6f, 0.0f, 1.1f, 0.0f, 1.7f)
                curveTo(6.5f, 23.9f, 9.3f, 23.9f, 12.1f, 23.9f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                moveTo(19.1f, 22.6f)
                // This small piece lies to the right of the body's tip, spanning x 17.3 to 19.9
                // and y 22.0 to 23.9. It fills in the frame's interior at the bottom.
                curveToRelative(-0.4f, 0.6f, -0.8f, 0.9f, -1.5f, 1.1f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.1f, -0.3f, 0.2f)
                curveToRelative(0.9f, 0.0f, 1.7f, 0.0f, 2.6f, 0.0f)
                curveToRelative(0.0f, -0.6f, 0.0f, -1.1f, 0.0f, -1.9f)
                curveTo(19.6f, 22.3f, 19.3f, 22.4f, 19.1f, 22.6f)
                close()
            }
        }
            .build()
        // The cache was assigned just above, so this forced non-null access returns the freshly
        // built vector.
        return _operations!!
    }

/**
 * This cache is file-private, so only the getter above reads or writes it. It stays null until the
 * first access.
 */
private var _operations: ImageVector? = null
