/*
 * Builds a 15 by 15 vector icon once and then returns the same instance on every later read,
 * caching it in a file-private nullable field. The builder stacks two filled paths in order: a
 * full circle in 0xFF1B7285 covering the whole viewport, then a multi-contour white figure painted
 * over it. The white figure is one outer outline plus several inner contours and a grid of small
 * squares. All coordinates are in viewport units.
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
 * Extension property on TitanIconPack with a custom getter, so nothing is built until the first
 * read.
 */
val TitanIconPack.TerminalInv: ImageVector
    get() {
        // A non-null cache means the vector was built before, so the builder is skipped and the
        // same object comes back.
        if (_terminalInv != null) return _terminalInv!!
        // Viewport and default size are both 15, so one viewport unit is one dp at the default
        // size; at any other drawn size every coordinate below scales by the same factor.
        _terminalInv = ImageVector.Builder(
            name = "TerminalInv",
            defaultWidth = 15.0.dp,
            defaultHeight = 15.0.dp,
            viewportWidth = 15.0f,
            viewportHeight = 15.0f
        ).apply {
            // Painted first, so the white path declared after it lands on top; swapping the two
            // path blocks would hide the white figure under the circle.
            path(
                fill = SolidColor(Color(0xFF1B7285)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.5f, 7.5f)
                // Moves from the centre (7.5, 7.5) to the left edge (0, 7.5), where the two arcs
                // start.
                moveToRelative(-7.5f, 0.0f)
                // A single arc whose start and end points match draws nothing, so the circle is
                // two half arcs of radius 7.5: first to (15, 7.5), then back by -15 to (0, 7.5).
                // Together they touch all four viewport edges.
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, -15.0f, 0.0f)
            }
            // NonZero fill means an inner contour cuts a hole only when it winds opposite to the
            // contour around it. Reversing the point order of any subpath below can turn a hole
            // into a filled area or the other way round.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline, traced from (10.5, 6.9). Relative steps accumulate from the
                // previous end point, for example 10.5 - 0.3 = 10.2, then down 0.1 and 5.9 to y
                // 12.9. The outline spans about x 2.5 to 10.6 and y 1.6 to 13.5, inside the
                // circle.
                moveTo(10.5f, 6.9f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.1f)
                curveToRelative(0.0f, 2.0f, 0.0f, 4.0f, 0.0f, 5.9f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, -0.1f, 0.3f)
                curveToRelative(-0.1f, 0.2f, -0.2f, 0.3f, -0.4f, 0.3f)
                curveToRelative(-0.9f, 0.0f, -1.7f, 0.0f, -2.6f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.7f, 0.0f, -1.1f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, -0.2f, -0.5f, -0.5f)
                curveToRelative(0.0f, -1.3f, 0.0f, -2.7f, 0.0f, -4.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                curveToRelative(0.0f, 0.0f, -0.1f, 0.0f, -0.1f, 0.0f)
                curveToRelative(-0.7f, 0.0f, -1.3f, 0.0f, -2.0f, 0.0f)
                // Absolute curveTo calls reset the pen to exact coordinates. Here that gives (2.5,
                // 8.2) after the relative run had reached (3.4, 8.9), so an edited relative step
                // before it no longer carries past this point.
                curveTo(3.0f, 8.8f, 2.6f, 8.6f, 2.5f, 8.2f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.9f, 0.0f, -1.3f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.5f, 0.0f, 0.9f, 0.0f, 1.4f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                curveTo(4.0f, 5.3f, 4.0f, 4.0f, 4.0f, 2.7f)
                curveToRelative(0.0f, -0.6f, 0.3f, -1.0f, 0.9f, -1.1f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(1.1f, 0.0f, 2.3f, 0.0f, 3.4f, 0.0f)
                curveToRelative(0.5f, 0.0f, 0.9f, 0.4f, 0.9f, 0.9f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.1f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.1f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.3f, 0.0f, 0.5f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.2f, 0.5f, 0.5f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.5f, 0.0f, 0.8f)
                curveTo(10.5f, 5.5f, 10.5f, 6.2f, 10.5f, 6.9f)
                curveTo(10.5f, 6.9f, 10.5f, 6.9f, 10.5f, 6.9f)
                close()
                // Tall narrow contour from (6.2, 3.6) that drops to about y 8.5 along x 4.2 to
                // 5.4. It sits inside the outer outline.
                moveTo(6.2f, 3.6f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(0.0f, -0.3f, -0.2f, -0.5f, -0.4f, -0.5f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.3f, 0.0f, -0.4f, 0.0f)
                curveTo(4.6f, 1.9f, 4.3f, 2.3f, 4.3f, 2.7f)
                curveToRelative(0.0f, 1.6f, 0.0f, 3.3f, 0.0f, 4.9f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.5f)
                curveToRelative(0.0f, 0.1f, -0.1f, 0.3f, -0.1f, 0.4f)
                curveToRelative(0.4f, 0.0f, 0.8f, 0.0f, 1.2f, 0.0f)
                curveToRelative(0.0f, -0.5f, 0.0f, -1.0f, 0.0f, -1.5f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                curveToRelative(0.0f, -0.9f, 0.0f, -1.8f, 0.0f, -2.7f)
                curveToRelative(0.0f, -0.3f, 0.2f, -0.5f, 0.5f, -0.5f)
                curveTo(5.8f, 3.6f, 6.0f, 3.6f, 6.2f, 3.6f)
                close()
                // Near-rectangular contour from x 6.5 to 9.0 and y 1.9 to 4.9, inside the upper
                // part of the outer outline.
                moveTo(6.5f, 4.9f)
                curveToRelative(0.8f, 0.0f, 1.7f, 0.0f, 2.5f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, -0.8f, 0.0f, -1.7f, 0.0f, -2.5f)
                curveToRelative(0.0f, -0.3f, -0.2f, -0.5f, -0.5f, -0.5f)
                curveToRelative(-0.7f, 0.0f, -1.4f, 0.0f, -2.1f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.0f)
                curveTo(6.5f, 2.0f, 6.5f, 2.1f, 6.5f, 2.2f)
                curveTo(6.5f, 3.1f, 6.5f, 4.0f, 6.5f, 4.9f)
                curveTo(6.5f, 4.8f, 6.5f, 4.9f, 6.5f, 4.9f)
                close()
                // Rounded rectangle from x 6.2 to 9.3 and y 7.0 to 8.8; each corner uses a 0.2 to
                // 0.3 curve instead of a sharp join.
                moveTo(7.8f, 7.0f)
                curveTo(7.4f, 7.0f, 6.9f, 7.0f, 6.5f, 7.0f)
                curveTo(6.3f, 7.0f, 6.2f, 7.1f, 6.2f, 7.3f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.8f, 0.0f, 1.2f)
                curveToRelative(0.0f, 0.2f, 0.1f, 0.3f, 0.3f, 0.3f)
                curveToRelative(0.9f, 0.0f, 1.7f, 0.0f, 2.6f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.3f, -0.1f, 0.3f, -0.3f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.8f, 0.0f, -1.2f)
                curveTo(9.3f, 7.1f, 9.3f, 7.0f, 9.1f, 7.0f)
                curveTo(8.6f, 7.0f, 8.2f, 7.0f, 7.8f, 7.0f)
                close()
                // U-shaped band traced as one closed outline. It runs left 3.3 to (6.1, 5.3), up
                // to y 4.6, out 0.2 to x 5.9, down 1.1 to y 5.7, right 3.7 to x 9.6, up 1.1, and
                // back in 0.2 to x 9.4.
                moveTo(9.4f, 5.3f)
                curveToRelative(-1.1f, 0.0f, -2.2f, 0.0f, -3.3f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.0f, -0.7f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.1f)
                curveToRelative(1.2f, 0.0f, 2.5f, 0.0f, 3.7f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
                curveTo(9.4f, 4.8f, 9.4f, 5.0f, 9.4f, 5.3f)
                close()
                // Bar 0.7 wide and 2.0 tall at x 8.6 to 9.3, y 10.7 to 12.7, filling the
                // lower-right corner of the square grid that follows.
                moveTo(9.3f, 12.7f)
                curveToRelative(0.0f, -0.7f, 0.0f, -1.4f, 0.0f, -2.0f)
                curveToRelative(-0.2f, 0.0f, -0.5f, 0.0f, -0.7f, 0.0f)
                curveToRelative(0.0f, 0.7f, 0.0f, 1.4f, 0.0f, 2.0f)
                curveTo(8.9f, 12.7f, 9.1f, 12.7f, 9.3f, 12.7f)
                close()
                // Each of the following contours is a 0.7 by 0.7 square. For example, this one
                // spans x 7.5 to 8.2 and y 9.4 to 10.1; the others repeat it on a pitch of about
                // 1.1 to 1.3 units across y 9.4 to 12.7.
                moveTo(8.2f, 10.1f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.7f)
                curveToRelative(-0.2f, 0.0f, -0.5f, 0.0f, -0.7f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.0f, 0.7f)
                curveTo(7.7f, 10.1f, 7.9f, 10.1f, 8.2f, 10.1f)
                close()
                moveTo(8.6f, 9.4f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.0f, 0.7f)
                curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.7f)
                curveTo(9.1f, 9.4f, 8.9f, 9.4f, 8.6f, 9.4f)
                close()
                moveTo(8.2f, 12.7f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.7f)
                curveToRelative(-0.2f, 0.0f, -0.5f, 0.0f, -0.7f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.0f, 0.7f)
                curveTo(7.7f, 12.7f, 7.9f, 12.7f, 8.2f, 12.7f)
                close()
                moveTo(7.4f, 11.4f)
                curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.7f)
                curveToRelative(-0.2f, 0.0f, -0.5f, 0.0f, -0.7f, 0.0f)
                curveTo(7.4f, 10.9f, 7.4f, 11.2f, 7.4f, 11.4f)
                close()
                moveTo(6.2f, 12.7f)
                curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.7f)
                curveToRelative(-0.2f, 0.0f, -0.5f, 0.0f, -0.7f, 0.0f)
                curveTo(6.2f, 12.2f, 6.2f, 12.5f, 6.2f, 12.7f)
                close()
                moveTo(7.0f, 9.4f)
                curveToRelative(-0.2f, 0.0f, -0.5f, 0.0f, -0.7f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.0f, 0.7f)
                curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
                curveTo(7.0f, 9.9f, 7.0f, 9.6f, 7.0f, 9.4f)
                close()
                moveTo(7.0f, 11.4f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.7f)
                curveToRelative(-0.2f, 0.0f, -0.5f, 0.0f, -0.7f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.0f, 0.7f)
                curveTo(6.5f, 11.4f, 6.7f, 11.4f, 7.0f, 11.4f)
                close()
            }
        }.build()
        // The assignment just above always sets the field before this line, so the non-null
        // assertion cannot fail on this path.
        return _terminalInv!!
    }

/**
 * Being private to the file, the getter above is the only code that reads or writes this cache;
 * null means the icon has not been built yet.
 */
private var _terminalInv: ImageVector? = null
