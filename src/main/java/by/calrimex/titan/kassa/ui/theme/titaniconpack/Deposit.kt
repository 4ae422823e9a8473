/*
 * Builds a receipt-like icon as an `ImageVector` extension property on `TitanIconPack` and caches
 * it in a file-private variable. The getter returns the cached vector when there is one. Otherwise
 * it assembles twelve opaque white filled paths on a 21.5 by 30 viewport, stores the result and
 * returns it. Eleven of the paths are thin bars, about one unit tall, laid out as a single long
 * line plus five rows of paired short lines. The twelfth path is a zig-zag edged outline with an
 * inner contour, which NonZero filling turns into a frame about 1.1 units thick.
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

public val TitanIconPack.Deposit: ImageVector
    get() {
        // Any read after the first takes this branch, so every caller gets the same `ImageVector`
        // instance and the paths below are built at most once per cache fill.
        if (_deposit != null) {
            return _deposit!!
        }
        // The default size in dp matches the viewport, so at default size one path unit maps to
        // one dp; scaling the icon keeps the 21.5 by 30 proportions.
        _deposit = Builder(name = "Deposit", defaultWidth = 21.5.dp, defaultHeight = 30.0.dp,
                viewportWidth = 21.5f, viewportHeight = 30.0f).apply {
            // Alpha and all colour channels are at full value, so the fill is opaque white. With
            // `stroke` set to null, the stroke width, cap, join and miter values have no visible
            // effect in any path here.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is the top bar, a rectangle spanning x 3.7 to 17.8 (3.7 + 14.1) and y 6.5
                // to 7.5. Every control point lies on the segment it bends, so each cubic is a
                // straight edge. The same construction is used for all eleven bars.
                moveTo(3.7f, 7.5f)
                curveToRelative(4.7f, 0.0f, 9.4f, 0.0f, 14.1f, 0.0f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-4.7f, 0.0f, -9.4f, 0.0f, -14.1f, 0.0f)
                // The absolute end point (3.7, 7.5) brings the pen back to the start, so `close()`
                // adds a zero-length edge.
                curveTo(3.7f, 6.8f, 3.7f, 7.1f, 3.7f, 7.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is the left bar of the lowest row, spanning x 3.6 to 11.6 and y 22.5 to
                // 23.5. Left-column bars are 8 units wide, and their rows sit about 2.9 units
                // apart: 10.9, 13.8, 16.7, 19.6 and 22.5 at the top edge.
                moveTo(3.6f, 23.5f)
                curveToRelative(2.7f, 0.0f, 5.3f, 0.0f, 8.0f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-2.7f, 0.0f, -5.3f, 0.0f, -8.0f, 0.0f)
                curveTo(3.6f, 22.8f, 3.6f, 23.1f, 3.6f, 23.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This bar is traced from its right end leftwards. Each bar is its own path with
                // NonZero fill, so the winding direction does not change what is filled.
                moveTo(11.6f, 19.6f)
                curveToRelative(-2.7f, 0.0f, -5.4f, 0.0f, -8.0f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.6f, 0.0f, 1.0f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveTo(11.6f, 20.2f, 11.6f, 19.9f, 11.6f, 19.6f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(3.6f, 11.9f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.6f, 0.0f, -1.0f)
                curveToRelative(-2.7f, 0.0f, -5.4f, 0.0f, -8.0f, 0.0f)
                curveTo(3.6f, 11.2f, 3.6f, 11.6f, 3.6f, 11.9f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(11.6f, 13.8f)
                curveToRelative(-2.7f, 0.0f, -5.3f, 0.0f, -8.0f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveTo(11.6f, 14.4f, 11.6f, 14.1f, 11.6f, 13.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(11.6f, 16.7f)
                curveToRelative(-2.7f, 0.0f, -5.4f, 0.0f, -8.0f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(2.7f, 0.0f, 5.4f, 0.0f, 8.0f, 0.0f)
                curveTo(11.6f, 17.3f, 11.6f, 17.0f, 11.6f, 16.7f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Right-column bars span x 14.5 to 17.3, 2.8 units wide, and share the y ranges of
                // the left bars. This one pairs with the bar at y 22.5 to 23.5.
                moveTo(14.5f, 23.5f)
                curveToRelative(0.9f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveTo(14.5f, 22.8f, 14.5f, 23.1f, 14.5f, 23.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This is the right bar for the y 19.6 to 20.6 row. It is traced right to left,
                // starting at x 17.4, so it ends 0.1 unit further right than the left-to-right
                // bars.
                moveTo(17.4f, 19.6f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveTo(17.4f, 20.2f, 17.4f, 19.9f, 17.4f, 19.6f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(14.5f, 11.9f)
                curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveTo(14.5f, 11.2f, 14.5f, 11.5f, 14.5f, 11.9f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(14.5f, 14.8f)
                curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveTo(14.5f, 14.1f, 14.5f, 14.4f, 14.5f, 14.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This bar pairs with the left bar at y 16.7 to 17.7. The second relative curve
                // moves 0.9 then 1.9 before reaching 2.8, so it is still a straight edge.
                moveTo(17.4f, 16.7f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(0.9f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveTo(17.4f, 17.3f, 17.4f, 17.0f, 17.4f, 16.7f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer contour starts mid-height on the right edge, at y 15. It runs up the
                // right side, left along the toothed top edge, down the left side, right along the
                // toothed bottom edge, and back to this point.
                moveTo(21.4f, 15.0f)
                // This goes straight up from y 15 to y 0.9. The matching left edge, traced below,
                // runs from y 0.9 to 29.1, so the outline is symmetric about y 15.
                curveToRelative(0.0f, -4.7f, 0.0f, -9.4f, 0.0f, -14.1f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.2f)
                curveToRelative(-0.1f, -0.2f, -0.2f, -0.5f, -0.3f, -0.6f)
                curveToRelative(-0.2f, -0.1f, -0.5f, 0.0f, -0.7f, 0.2f)
                // From here to the left side, the top edge alternates between dips near y 0 and
                // peaks near y 2. This produces the sawtooth border; each pair of segments is one
                // tooth.
                curveToRelative(-0.5f, 0.4f, -0.9f, 0.9f, -1.4f, 1.4f)
                curveToRelative(-0.1f, 0.1f, -0.2f, 0.2f, -0.4f, 0.4f)
                curveToRelative(-0.4f, -0.6f, -0.9f, -1.1f, -1.3f, -1.7f)
                curveToRelative(-0.3f, -0.5f, -0.7f, -0.5f, -1.0f, 0.0f)
                curveToRelative(-0.4f, 0.5f, -0.8f, 1.1f, -1.3f, 1.7f)
                curveToRelative(-0.6f, -0.6f, -1.1f, -1.1f, -1.6f, -1.7f)
                curveToRelative(-0.5f, -0.5f, -0.8f, -0.5f, -1.2f, 0.1f)
                curveToRelative(-0.4f, 0.5f, -0.8f, 1.0f, -1.2f, 1.6f)
                curveToRelative(-0.6f, -0.6f, -1.1f, -1.2f, -1.7f, -1.7f)
                curveTo(8.8f, -0.1f, 8.5f, -0.1f, 8.1f, 0.4f)
                curveTo(7.8f, 0.9f, 7.4f, 1.5f, 6.9f, 2.0f)
                curveTo(6.6f, 1.7f, 6.2f, 1.3f, 5.8f, 1.0f)
                curveTo(5.6f, 0.7f, 5.4f, 0.5f, 5.2f, 0.3f)
                curveToRelative(-0.4f, -0.4f, -0.7f, -0.4f, -1.0f, 0.1f)
                curveTo(3.7f, 0.9f, 3.3f, 1.4f, 2.9f, 2.0f)
                curveTo(2.5f, 1.7f, 2.1f, 1.3f, 1.8f, 0.9f)
                curveTo(1.5f, 0.7f, 1.3f, 0.4f, 1.0f, 0.2f)
                curveTo(0.9f, 0.1f, 0.6f, 0.0f, 0.4f, 0.1f)
                curveTo(0.3f, 0.1f, 0.2f, 0.4f, 0.1f, 0.6f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                // The left side is drawn as two straight 14.1 unit runs, from y 0.9 to 15.0 and
                // then from 15.0 to 29.1, at x 0.1.
                curveToRelative(0.0f, 4.7f, 0.0f, 9.4f, 0.0f, 14.1f)
                curveToRelative(0.0f, 4.7f, 0.0f, 9.4f, 0.0f, 14.1f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                // The bottom edge repeats the top's tooth pattern mirrored, with points near y 28
                // to 30, and travels left to right back toward x 21.4.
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
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                // Absolute coordinates finish the right side from y about 29.7 down to the
                // starting y of 15. The closing edge then has zero length.
                curveTo(21.4f, 24.4f, 21.4f, 19.7f, 21.4f, 15.0f)
                close()
                // The inner contour sits about 1.1 units inside the outer one: x 20.3 against 21.4
                // on the right, and x 1.2 against 0.1 on the left. It is wound the opposite way,
                // going down the right side first. Under NonZero, points between the contours get
                // winding ±1 and are filled. Points inside both contours sum to 0, which leaves a
                // hole. The result is a ring rather than a solid plate, and it shows the bars
                // drawn above.
                moveTo(20.3f, 6.9f)
                curveToRelative(0.0f, 5.4f, 0.0f, 10.7f, 0.0f, 16.1f)
                // The right side runs from y 6.9 to 23.0 and then to 28.1, after which the inner
                // bottom teeth head leftwards.
                curveToRelative(0.0f, 1.7f, 0.0f, 3.4f, 0.0f, 5.1f)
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
                // The left side of the inner contour climbs from y 28.1 through 23.0 and 6.9 to
                // 1.8. It mirrors the three right-side runs in reverse.
                curveToRelative(0.0f, -1.7f, 0.0f, -3.4f, 0.0f, -5.1f)
                curveToRelative(0.0f, -5.4f, 0.0f, -10.7f, 0.0f, -16.1f)
                curveToRelative(0.0f, -1.7f, 0.0f, -3.4f, 0.0f, -5.1f)
                curveTo(1.3f, 2.0f, 1.4f, 2.0f, 1.4f, 2.1f)
                // The inner top teeth follow the outer ones, shifted about one unit lower, so the
                // frame keeps roughly constant thickness along the toothed edge.
                curveToRelative(0.4f, 0.4f, 0.7f, 0.7f, 1.1f, 1.1f)
                curveToRelative(0.3f, 0.3f, 0.6f, 0.3f, 0.9f, -0.1f)
                curveTo(3.5f, 3.0f, 3.6f, 2.8f, 3.7f, 2.7f)
                curveToRelative(0.3f, -0.4f, 0.7f, -0.9f, 1.0f, -1.3f)
                curveTo(5.3f, 1.9f, 5.9f, 2.5f, 6.4f, 3.0f)
                curveToRelative(0.5f, 0.5f, 0.8f, 0.5f, 1.2f, -0.1f)
                curveToRelative(0.4f, -0.5f, 0.7f, -1.0f, 1.1f, -1.5f)
                curveTo(8.9f, 1.5f, 9.0f, 1.5f, 9.0f, 1.6f)
                curveToRelative(0.5f, 0.5f, 1.0f, 1.0f, 1.5f, 1.5f)
                curveToRelative(0.3f, 0.3f, 0.6f, 0.3f, 0.9f, -0.1f)
                curveToRelative(0.1f, -0.1f, 0.2f, -0.2f, 0.3f, -0.3f)
                curveToRelative(0.3f, -0.5f, 0.7f, -0.9f, 1.1f, -1.4f)
                curveTo(13.5f, 2.0f, 14.0f, 2.5f, 14.6f, 3.1f)
                curveToRelative(0.4f, 0.4f, 0.7f, 0.4f, 1.0f, -0.1f)
                curveToRelative(0.4f, -0.5f, 0.8f, -1.0f, 1.2f, -1.6f)
                curveToRelative(0.4f, 0.5f, 0.7f, 1.0f, 1.1f, 1.5f)
                curveToRelative(0.5f, 0.6f, 0.7f, 0.6f, 1.2f, 0.1f)
                curveToRelative(0.4f, -0.4f, 0.7f, -0.7f, 1.1f, -1.1f)
                // This finishes at (20.3, 6.9), the subpath's start point, so `close()` seals the
                // inner contour exactly.
                curveTo(20.3f, 3.6f, 20.3f, 5.2f, 20.3f, 6.9f)
                close()
            }
        }
        .build()
        // The value was assigned just above, so the `!!` cannot fail for a read on this thread.
        return _deposit!!
    }

/**
 * This holds the lazily built icon. It stays null until the first read of `Deposit`, and it is
 * never reset anywhere in this file.
 */
private var _deposit: ImageVector? = null
