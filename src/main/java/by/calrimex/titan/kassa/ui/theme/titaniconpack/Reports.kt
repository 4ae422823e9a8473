/*
 * Builds a white vector icon of two overlapping rounded outlines, the rear one offset up and to
 * the left, with five horizontal bars inside the front one and short ticks along the rear one's
 * exposed left strip. The extension getter creates the ImageVector on first read and stores it in
 * the file-private _reports, so later reads reuse that one instance. The first path holds the
 * combined outer edge plus two inner subpaths wound the other way, which the non-zero fill rule
 * turns into openings. The five later paths add the bars on top of those openings.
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
 * Returns the cached vector when one exists; otherwise it builds all six paths, stores the result
 * in _reports and reads it back.
 */
val TitanIconPack.Reports: ImageVector
    get() {
        if (_reports != null) {
            // The double-bang is needed because a mutable top-level property cannot be smart-cast
            // after its null check; within this file only this getter assigns the field, and never
            // to null.
            return _reports!!
        }
        // The viewport equals the default size, so one path unit is one dp: the icon is 27 by 30
        // dp unless a modifier resizes it, and then all coordinates scale together.
        _reports = Builder(name = "Reports", defaultWidth = 27.0.dp, defaultHeight = 30.0.dp,
                viewportWidth = 27.0f, viewportHeight = 30.0f).apply {
            // With stroke set to null, the width, cap, join and miter values have no effect and
            // the shape comes only from filling. This path has three subpaths: the outer edge,
            // then the rear opening, then the front opening.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer edge starts on the front outline's right side and runs up; y grows
                // downward, so a negative relative y moves up. Example: 26.7 minus 7.8, 0.8, 11.5
                // and 1.0 reaches y 5.6 before the top-right corner.
                moveTo(27.0f, 26.7f)
                // These and the other all-zero relative curves collapse to a point and add no
                // area.
                curveTo(27.0f, 26.7f, 27.0f, 26.7f, 27.0f, 26.7f)
                curveTo(27.0f, 26.7f, 27.0f, 26.7f, 27.0f, 26.7f)
                curveToRelative(0.0f, -2.6f, 0.0f, -5.2f, 0.0f, -7.8f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.0f, -0.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, -3.8f, 0.0f, -7.7f, 0.0f, -11.5f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.6f, 0.0f, -1.0f)
                // Rounds the corner to (24.1, 2.8). The next steps run left to x 21.2 and then
                // climb around the rear outline's top-right corner to y about 0.
                curveToRelative(0.0f, -1.8f, -1.0f, -2.8f, -2.9f, -2.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(-0.9f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.1f)
                curveToRelative(0.0f, -1.8f, -1.0f, -2.8f, -2.9f, -2.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(-2.6f, 0.0f, -5.1f, 0.0f, -7.7f, 0.0f)
                // The absolute segment lies on the top edge at y 0, so the rear outline spans x 0
                // to about 21.2 and y 0 to 27.
                curveTo(8.1f, 0.0f, 5.5f, 0.0f, 2.9f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.0f)
                curveTo(1.1f, 0.0f, 0.0f, 1.0f, 0.0f, 2.8f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(0.0f, 3.8f, 0.0f, 7.7f, 0.0f, 11.5f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.6f, 0.0f, 0.8f)
                curveToRelative(0.0f, 2.6f, 0.0f, 5.2f, 0.0f, 7.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveTo(0.0f, 23.9f, 0.0f, 24.0f, 0.0f, 24.0f)
                curveToRelative(0.0f, 1.2f, 0.3f, 2.0f, 1.2f, 2.6f)
                curveToRelative(0.1f, 0.1f, 0.3f, 0.2f, 0.5f, 0.3f)
                curveTo(1.8f, 26.9f, 1.9f, 27.0f, 2.0f, 27.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                // After the rear outline's bottom-left corner at y about 27, this step moves right
                // to x 5.7, where the front outline's left side drops to its bottom edge at y 30.
                curveToRelative(0.6f, 0.0f, 1.9f, 0.1f, 3.4f, 0.1f)
                curveToRelative(0.0f, 1.1f, 0.4f, 1.8f, 1.2f, 2.4f)
                curveToRelative(0.1f, 0.1f, 0.3f, 0.2f, 0.5f, 0.3f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.1f, 0.3f, 0.1f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                // The bottom edge of the front outline runs to x 16.4, then on to the bottom-right
                // corner and back up to the start point, which close() joins.
                curveTo(9.2f, 30.0f, 12.8f, 30.0f, 16.4f, 30.0f)
                curveToRelative(3.6f, 0.0f, 7.2f, 0.0f, 8.3f, -0.1f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, -0.1f, 0.3f, -0.1f)
                curveToRelative(0.2f, -0.1f, 0.3f, -0.2f, 0.5f, -0.3f)
                curveToRelative(0.9f, -0.6f, 1.2f, -1.3f, 1.2f, -2.6f)
                curveTo(27.0f, 26.9f, 27.0f, 26.8f, 27.0f, 26.7f)
                close()
                // This is the rear opening. It runs up, right, then down and left, opposite to the
                // outer edge, so under NonZero the winding numbers cancel and the area stays
                // empty.
                moveTo(1.4f, 24.0f)
                curveToRelative(0.0f, -7.0f, 0.0f, -14.0f, 0.0f, -21.0f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                curveToRelative(0.0f, -0.8f, 0.5f, -1.3f, 1.3f, -1.3f)
                curveToRelative(2.6f, 0.0f, 5.3f, 0.0f, 7.9f, 0.0f)
                curveToRelative(2.6f, 0.0f, 5.3f, 0.0f, 7.9f, 0.0f)
                curveToRelative(0.8f, 0.0f, 1.3f, 0.5f, 1.3f, 1.3f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
                // From (19.8, 2.9) the edge turns back left along y 2.9 to x 8.5, so the rear
                // opening ends where the front outline begins.
                curveToRelative(-1.2f, 0.0f, -2.3f, 0.0f, -3.5f, 0.0f)
                curveToRelative(-2.6f, 0.0f, -5.1f, 0.0f, -7.7f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.0f)
                // This curves down to (5.7, 5.4). From here the edge zigzags between x 5.7/5.8 and
                // 3.2/3.3, and each inward jog leaves a filled tick 2.5 wide and 1.5 tall.
                // Example: left 2.5 to (3.2, 5.4), down 1.5 to 6.9 and right 2.5 gives the first
                // tick, spanning y 5.4 to 6.9.
                curveToRelative(-1.7f, 0.0f, -2.7f, 0.9f, -2.8f, 2.5f)
                curveToRelative(-0.8f, 0.0f, -1.7f, 0.0f, -2.5f, 0.0f)
                curveToRelative(0.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.5f)
                curveToRelative(0.8f, 0.0f, 1.6f, 0.0f, 2.5f, 0.0f)
                curveToRelative(0.0f, 0.7f, 0.0f, 1.5f, 0.0f, 2.2f)
                // This absolute point re-anchors the relative run, so edits to earlier relative
                // steps shift nothing from here on.
                curveTo(4.9f, 9.0f, 4.1f, 9.0f, 3.3f, 9.0f)
                curveToRelative(0.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.5f)
                curveToRelative(0.8f, 0.0f, 1.6f, 0.0f, 2.5f, 0.0f)
                curveToRelative(0.0f, 0.7f, 0.0f, 1.5f, 0.0f, 2.2f)
                curveToRelative(-0.8f, 0.0f, -1.6f, 0.0f, -2.5f, 0.0f)
                curveToRelative(0.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.5f)
                curveToRelative(0.8f, 0.0f, 1.6f, 0.0f, 2.5f, 0.0f)
                curveToRelative(0.0f, 0.7f, 0.0f, 1.5f, 0.0f, 2.2f)
                curveToRelative(-0.8f, 0.0f, -1.6f, 0.0f, -2.5f, 0.0f)
                curveToRelative(0.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.5f)
                curveToRelative(0.8f, 0.0f, 1.6f, 0.0f, 2.5f, 0.0f)
                // Between the fourth and fifth ticks, the 0.3, 0.8 and 1.2 steps add up to a 2.3
                // drop on x 5.8, from y 17.9 to 20.2.
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.6f, 0.0f, 0.8f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.8f, 0.0f, 1.2f)
                curveToRelative(-0.8f, 0.0f, -1.6f, 0.0f, -2.5f, 0.0f)
                curveToRelative(0.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.5f)
                curveToRelative(0.8f, 0.0f, 1.6f, 0.0f, 2.5f, 0.0f)
                // The last drop of 3.9 reaches y 25.6; the edge then runs left and curves back to
                // the start at (1.4, 24.0).
                curveToRelative(0.0f, 1.3f, 0.0f, 2.6f, 0.0f, 3.9f)
                curveToRelative(-0.9f, 0.0f, -1.8f, 0.0f, -2.7f, 0.0f)
                curveTo(1.9f, 25.6f, 1.4f, 25.2f, 1.4f, 24.0f)
                close()
                // This is the front opening, about x 7.0 to 25.6 and y 4.3 to 28.5. It is wound
                // the same way as the rear opening, so it also stays empty.
                moveTo(25.6f, 26.9f)
                curveToRelative(0.0f, 1.1f, -0.4f, 1.5f, -1.6f, 1.6f)
                curveToRelative(-2.6f, 0.0f, -5.1f, 0.0f, -7.7f, 0.0f)
                curveToRelative(-2.6f, 0.0f, -5.1f, 0.0f, -7.7f, 0.0f)
                curveToRelative(-1.1f, 0.0f, -1.6f, -0.4f, -1.6f, -1.6f)
                curveToRelative(0.0f, -7.0f, 0.0f, -14.0f, 0.0f, -21.0f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                curveToRelative(0.0f, -0.8f, 0.5f, -1.3f, 1.3f, -1.3f)
                curveToRelative(2.6f, 0.0f, 5.3f, 0.0f, 7.9f, 0.0f)
                // The reflective curve mirrors the previous control point, so it continues the
                // straight top edge another 7.9 to x 24.1.
                reflectiveCurveToRelative(5.3f, 0.0f, 7.9f, 0.0f)
                curveToRelative(0.8f, 0.0f, 1.3f, 0.5f, 1.3f, 1.3f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                // The absolute right edge runs back down to the start point at y 26.9.
                curveTo(25.6f, 12.9f, 25.6f, 19.9f, 25.6f, 26.9f)
                close()
            }
            // Each of the five bars is its own path over the front opening, so it fills white even
            // though that area is an opening in the first path. Each bar is a 14.7 by 1.5
            // rectangle from x 9.0 to 23.7, traced right, up, left and back down.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The first bar's bottom is at y 9.7 and its top at 9.7 minus 1.5 = 8.2.
                moveTo(9.0f, 9.7f)
                curveToRelative(4.9f, 0.0f, 9.8f, 0.0f, 14.7f, 0.0f)
                curveToRelative(0.0f, -0.5f, 0.0f, -1.0f, 0.0f, -1.5f)
                curveToRelative(-4.9f, 0.0f, -9.8f, 0.0f, -14.7f, 0.0f)
                curveTo(9.0f, 8.7f, 9.0f, 9.2f, 9.0f, 9.7f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Each later bar starts 3.7 lower, giving bottoms at 9.7, 13.4, 17.1, 20.8 and
                // 24.5.
                moveTo(9.0f, 13.4f)
                curveToRelative(4.9f, 0.0f, 9.8f, 0.0f, 14.7f, 0.0f)
                curveToRelative(0.0f, -0.5f, 0.0f, -1.0f, 0.0f, -1.5f)
                curveToRelative(-4.9f, 0.0f, -9.8f, 0.0f, -14.7f, 0.0f)
                curveTo(9.0f, 12.4f, 9.0f, 12.9f, 9.0f, 13.4f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(9.0f, 17.1f)
                curveToRelative(4.9f, 0.0f, 9.8f, 0.0f, 14.7f, 0.0f)
                curveToRelative(0.0f, -0.5f, 0.0f, -1.0f, 0.0f, -1.5f)
                curveToRelative(-4.9f, 0.0f, -9.8f, 0.0f, -14.7f, 0.0f)
                curveTo(9.0f, 16.1f, 9.0f, 16.6f, 9.0f, 17.1f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(9.0f, 20.8f)
                curveToRelative(4.9f, 0.0f, 9.8f, 0.0f, 14.7f, 0.0f)
                curveToRelative(0.0f, -0.5f, 0.0f, -1.0f, 0.0f, -1.5f)
                curveToRelative(-4.9f, 0.0f, -9.8f, 0.0f, -14.7f, 0.0f)
                curveTo(9.0f, 19.8f, 9.0f, 20.3f, 9.0f, 20.8f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The last bar spans y 23.0 to 24.5, which leaves 4.0 before the front opening's
                // bottom at 28.5.
                moveTo(9.0f, 24.5f)
                curveToRelative(4.9f, 0.0f, 9.8f, 0.0f, 14.7f, 0.0f)
                curveToRelative(0.0f, -0.5f, 0.0f, -1.0f, 0.0f, -1.5f)
                curveToRelative(-4.9f, 0.0f, -9.8f, 0.0f, -14.7f, 0.0f)
                curveTo(9.0f, 23.5f, 9.0f, 24.0f, 9.0f, 24.5f)
                close()
            }
        }
        .build()
        // Returns the field just assigned, and later reads get this same instance.
        return _reports!!
    }

private var _reports: ImageVector? = null
