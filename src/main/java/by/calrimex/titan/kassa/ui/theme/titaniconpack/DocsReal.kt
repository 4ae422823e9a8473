/*
 * Builds a white vector icon of a page with a zigzag bottom edge and ruled lines, and exposes it
 * as an extension property on TitanIconPack. The getter builds the ImageVector on the first read
 * and stores it in the private file-level _docsReal, so later reads return that same instance. The
 * picture is one frame path followed by eleven filled bars: a wide bar near the top, then five
 * rows that each pair a long bar on the left with a short bar on the right.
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
 * A getter with a cache: the builder work below runs only while _docsReal is still null.
 */
public val TitanIconPack.DocsReal: ImageVector
    get() {
        // After the first successful build this branch always returns, so the path data is parsed
        // once per process.
        if (_docsReal != null) {
            // The !! is needed because _docsReal is a mutable top-level var, and Kotlin does not
            // smart-cast it to non-null after the check.
            return _docsReal!!
        }
        // The viewport is the same size as the default dp size (21.5 by 30), so one path unit is
        // one dp when the icon is drawn at its default size.
        _docsReal = Builder(name = "DocsReal", defaultWidth = 21.5.dp, defaultHeight =
                30.0.dp, viewportWidth = 21.5f, viewportHeight = 30.0f).apply {
            // Every path in this icon uses this same header: an opaque white ARGB fill with stroke
            // = null, so the stroke width, cap, join and miter values have no visible effect and
            // only the fill is drawn.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The first subpath is the outer edge of the frame. It starts at the bottom-right
                // corner and runs up the right side, left across the top, down the left side, then
                // right along the jagged bottom back to the start.
                moveTo(21.4f, 29.1f)
                // Each control point lies on the segment itself, so this cubic is a straight line:
                // from (21.4, 29.1), moving by (0, -28.2), it reaches (21.4, 0.9).
                curveToRelative(0.0f, -9.4f, 0.0f, -18.8f, 0.0f, -28.2f)
                // These short curves round off the corners with a radius of about 0.9 units.
                curveToRelative(0.0f, -0.8f, -0.1f, -0.9f, -0.9f, -0.9f)
                curveTo(14.0f, 0.0f, 7.5f, 0.0f, 1.0f, 0.0f)
                curveTo(0.2f, 0.0f, 0.1f, 0.1f, 0.1f, 0.9f)
                // This is the straight left side down to (0.1, 29.1). The small relative curves
                // that follow form the bottom teeth.
                curveToRelative(0.0f, 9.4f, 0.0f, 18.8f, 0.0f, 28.2f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                // Tracing the teeth: from (0.1, 29.4), adding (0.4, 0.5) gives (0.4, 29.9), then
                // (1.0, 29.8), (1.8, 29.1) and (2.9, 28.0), and then the edge drops again to (4.2,
                // 29.7). Crests sit near y = 28 and troughs near y = 29.7.
                curveToRelative(0.1f, 0.2f, 0.2f, 0.4f, 0.3f, 0.5f)
                curveToRelative(0.2f, 0.1f, 0.4f, 0.0f, 0.6f, -0.1f)
                curveToRelative(0.3f, -0.2f, 0.5f, -0.5f, 0.8f, -0.7f)
                curveToRelative(0.4f, -0.4f, 0.7f, -0.7f, 1.1f, -1.1f)
                curveToRelative(0.5f, 0.6f, 0.9f, 1.1f, 1.3f, 1.7f)
                curveToRelative(0.3f, 0.4f, 0.6f, 0.4f, 1.0f, 0.1f)
                curveToRelative(0.2f, -0.2f, 0.5f, -0.5f, 0.7f, -0.7f)
                curveToRelative(0.4f, -0.4f, 0.7f, -0.7f, 1.1f, -1.1f)
                curveToRelative(0.4f, 0.6f, 0.8f, 1.1f, 1.2f, 1.6f)
                curveToRelative(0.4f, 0.5f, 0.7f, 0.5f, 1.1f, 0.1f)
                curveToRelative(0.6f, -0.6f, 1.1f, -1.1f, 1.7f, -1.7f)
                curveToRelative(0.4f, 0.6f, 0.8f, 1.1f, 1.2f, 1.6f)
                curveToRelative(0.4f, 0.6f, 0.7f, 0.6f, 1.2f, 0.1f)
                curveToRelative(0.5f, -0.5f, 1.1f, -1.1f, 1.6f, -1.7f)
                curveToRelative(0.5f, 0.6f, 0.9f, 1.2f, 1.3f, 1.7f)
                curveToRelative(0.4f, 0.5f, 0.7f, 0.5f, 1.0f, 0.0f)
                curveToRelative(0.4f, -0.5f, 0.8f, -1.1f, 1.3f, -1.7f)
                curveToRelative(0.2f, 0.1f, 0.3f, 0.3f, 0.4f, 0.4f)
                curveToRelative(0.5f, 0.5f, 0.9f, 0.9f, 1.4f, 1.4f)
                curveToRelative(0.2f, 0.1f, 0.5f, 0.3f, 0.7f, 0.2f)
                curveToRelative(0.2f, -0.1f, 0.2f, -0.4f, 0.3f, -0.6f)
                // This absolute curve lands exactly on the starting point (21.4, 29.1), so close()
                // adds no extra edge.
                curveTo(21.4f, 29.3f, 21.4f, 29.2f, 21.4f, 29.1f)
                close()
                // The second subpath is the inner edge, inset about 1.1 units on each side. It is
                // traced the other way round (left along the bottom, up, right, down). Under
                // NonZero fill the two windings cancel inside, which leaves only the outlined
                // frame filled and the interior empty.
                moveTo(20.3f, 28.2f)
                // The inner teeth roughly follow the outer teeth, so the jagged border keeps about
                // the same thickness all the way along.
                curveToRelative(-0.4f, -0.4f, -0.8f, -0.8f, -1.1f, -1.1f)
                curveToRelative(-0.6f, -0.6f, -0.8f, -0.5f, -1.2f, 0.1f)
                curveToRelative(-0.4f, 0.5f, -0.7f, 1.0f, -1.1f, 1.5f)
                curveTo(16.4f, 28.0f, 16.0f, 27.5f, 15.6f, 27.0f)
                curveToRelative(-0.4f, -0.5f, -0.6f, -0.5f, -1.0f, -0.1f)
                curveToRelative(-0.6f, 0.6f, -1.1f, 1.1f, -1.7f, 1.8f)
                curveToRelative(-0.4f, -0.5f, -0.7f, -1.0f, -1.1f, -1.4f)
                curveToRelative(-0.1f, -0.1f, -0.2f, -0.2f, -0.3f, -0.3f)
                curveToRelative(-0.3f, -0.4f, -0.6f, -0.4f, -0.9f, -0.1f)
                curveToRelative(-0.5f, 0.5f, -1.0f, 1.0f, -1.5f, 1.5f)
                curveToRelative(-0.1f, 0.1f, -0.2f, 0.1f, -0.3f, 0.2f)
                curveToRelative(-0.4f, -0.5f, -0.8f, -1.0f, -1.1f, -1.5f)
                curveToRelative(-0.5f, -0.6f, -0.7f, -0.7f, -1.2f, -0.1f)
                curveToRelative(-0.5f, 0.5f, -1.1f, 1.1f, -1.6f, 1.7f)
                curveToRelative(-0.4f, -0.5f, -0.7f, -0.9f, -1.0f, -1.3f)
                curveToRelative(-0.1f, -0.2f, -0.2f, -0.3f, -0.3f, -0.5f)
                curveToRelative(-0.3f, -0.3f, -0.6f, -0.3f, -0.9f, -0.1f)
                curveToRelative(-0.4f, 0.4f, -0.7f, 0.7f, -1.1f, 1.1f)
                curveTo(1.4f, 28.0f, 1.3f, 28.0f, 1.2f, 28.1f)
                // Straight line up the inner left side, from (1.2, 28.1) to (1.2, 1.1).
                curveToRelative(0.0f, -9.0f, 0.0f, -18.0f, 0.0f, -27.0f)
                // Straight line across the inner top to (20.3, 1.1).
                curveToRelative(6.4f, 0.0f, 12.7f, 0.0f, 19.1f, 0.0f)
                // Straight line down the inner right side, back to the inner starting point before
                // close().
                curveTo(20.3f, 10.1f, 20.3f, 19.1f, 20.3f, 28.2f)
                close()
            }
            // The remaining paths are each a rectangle about one unit tall. Each one is drawn as
            // four straight cubic segments and closed.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // The wide bar: it runs from x = 3.7 to 17.8 and covers y 4.7 to 5.7, set apart
                // from the rows below it.
                moveTo(17.8f, 4.7f)
                curveToRelative(-4.7f, 0.0f, -9.4f, 0.0f, -14.1f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(4.7f, 0.0f, 9.4f, 0.0f, 14.1f, 0.0f)
                curveTo(17.8f, 5.4f, 17.8f, 5.1f, 17.8f, 4.7f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Long left bar, 8 units wide (x 3.6 to 11.6), covering y 20.8 to 21.8. This is
                // the lowest of five such bars spaced about 2.9 units apart.
                moveTo(3.6f, 21.8f)
                curveToRelative(2.7f, 0.0f, 5.3f, 0.0f, 8.0f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-2.7f, 0.0f, -5.3f, 0.0f, -8.0f, 0.0f)
                curveTo(3.6f, 21.1f, 3.6f, 21.4f, 3.6f, 21.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Long left bar covering y 17.8 to 18.8.
                moveTo(11.6f, 17.8f)
                curveToRelative(-2.7f, 0.0f, -5.4f, 0.0f, -8.0f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.6f, 0.0f, 1.0f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveTo(11.6f, 18.5f, 11.6f, 18.2f, 11.6f, 17.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Long left bar covering y 9.2 to 10.2. This is the highest row.
                moveTo(11.6f, 9.2f)
                curveToRelative(-2.7f, 0.0f, -5.4f, 0.0f, -8.0f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveTo(11.6f, 9.8f, 11.6f, 9.5f, 11.6f, 9.2f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Long left bar covering y 12.1 to 13.1.
                moveTo(3.6f, 13.1f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-2.7f, 0.0f, -5.3f, 0.0f, -8.0f, 0.0f)
                curveTo(3.6f, 12.4f, 3.6f, 12.7f, 3.6f, 13.1f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Long left bar covering y 14.9 to 15.9.
                moveTo(11.6f, 14.9f)
                curveToRelative(-2.7f, 0.0f, -5.4f, 0.0f, -8.0f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveTo(11.6f, 15.6f, 11.6f, 15.3f, 11.6f, 14.9f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Short right bar, 2.8 units wide (x 14.5 to 17.3), covering y 20.8 to 21.8. It
                // sits in the same row as the long bar at that height.
                moveTo(14.5f, 21.8f)
                curveToRelative(0.9f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveTo(14.5f, 21.1f, 14.5f, 21.4f, 14.5f, 21.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Short right bar covering y 17.8 to 18.8.
                moveTo(17.4f, 17.8f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveTo(17.4f, 18.5f, 17.4f, 18.2f, 17.4f, 17.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Short right bar covering y 9.2 to 10.2.
                moveTo(14.5f, 10.2f)
                curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveTo(14.5f, 9.5f, 14.5f, 9.8f, 14.5f, 10.2f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Short right bar covering y 12.1 to 13.1.
                moveTo(14.5f, 13.1f)
                curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveTo(14.5f, 12.4f, 14.5f, 12.7f, 14.5f, 13.1f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Short right bar covering y 15.0 to 16.0. It sits 0.1 lower than its long partner
                // at 14.9.
                moveTo(17.4f, 15.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(0.9f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveTo(17.4f, 15.6f, 17.4f, 15.3f, 17.4f, 15.0f)
                close()
            }
        }
        .build()
        // The result of build() is stored in _docsReal just above, so this returns the freshly
        // cached instance.
        return _docsReal!!
    }

/**
 * The suppression silences the naming warning for the leading underscore. Because the field is
 * private, only the getter in this file reads or writes it.
 */
@Suppress("ObjectPropertyName")
private var _docsReal: ImageVector? = null
