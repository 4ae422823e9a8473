/*
 * Supplies a 15 by 15 icon of a teal disc with two white shapes on it, as an extension property of
 * TitanIconPack. The vector is built once, on the first read, and kept in a file-private field.
 * The getter returns the stored value if there is one; otherwise it runs ImageVector.Builder with
 * three filled paths and stores the result, so every later read gets the same instance. Paths are
 * painted in the order they are added, which is why the disc is added first and the white shapes
 * land on top of it.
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
 * No separate setup call is needed, because reading this property is what fills the field below.
 */
public val TitanIconPack.InfoInv: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so the builder work is
        // skipped.
        if (_infoInv != null) {
            return _infoInv!!
        }
        // The default size equals the viewport, so at the default 15 dp one path unit is one dp;
        // other sizes scale every coordinate evenly.
        _infoInv = ImageVector.Builder(
            name = "InfoInv",
            defaultWidth = 15.0.dp,
            defaultHeight = 15.0.dp,
            viewportWidth = 15.0f,
            viewportHeight = 15.0f,
        ).apply {
            // The stroke is null, so the width, cap, join and miter values have no visible effect
            // and only the opaque teal fill is drawn.
            path(
                fill = SolidColor(Color(0xFF1B7285)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(x = 7.5f, y = 7.5f)
                // This ends at (0, 7.5), the left edge of a circle of radius 7.5 centred in the
                // viewport; the moveTo before it only sets the base for this relative move.
                moveToRelative(dx = -7.5f, dy = 0.0f)
                // The first half-circle runs from (0, 7.5) to (15, 7.5), and the next one returns
                // by -15 to the start, so the pair traces the whole disc.
                arcToRelative(
                    a = 7.5f,
                    b = 7.5f,
                    theta = 0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = 15.0f,
                    dy1 = 0.0f,
                )
                // Ending back at (0, 7.5) closes the outline without an explicit close, which is
                // enough for a fill.
                arcToRelative(
                    a = 7.5f,
                    b = 7.5f,
                    theta = 0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = -15.0f,
                    dy1 = 0.0f,
                )
            }
            // This white shape is drawn over the disc and spans about x 4.7 to 10.2 and y 5.7 to
            // 13.4.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Relative curves are offsets from the previous end point, so 9.9 - 0.7 and 10.9 +
                // 0.4 put the end of the first curve at (9.2, 11.3).
                moveTo(x = 9.9f, y = 10.9f)
                curveToRelative(-0.2f, 0.1f, -0.5f, 0.3f, -0.7f, 0.4f)
                curveToRelative(-0.2f, 0.1f, -0.4f, 0.2f, -0.7f, 0.3f)
                curveToRelative(-0.2f, 0.0f, -0.2f, 0.0f, -0.2f, -0.2f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.3f, 0.1f, -0.4f)
                // Absolute and relative steps are mixed. Editing one relative segment shifts every
                // later relative point but not the absolute ones, which can tear the outline.
                curveTo(8.7f, 9.7f, 9.0f, 8.6f, 9.3f, 7.4f)
                curveToRelative(0.1f, -0.4f, 0.1f, -0.7f, 0.1f, -1.1f)
                curveTo(9.3f, 5.9f, 9.1f, 5.7f, 8.7f, 5.7f)
                curveTo(8.3f, 5.8f, 8.0f, 5.9f, 7.8f, 6.0f)
                curveTo(6.8f, 6.3f, 6.0f, 6.8f, 5.2f, 7.4f)
                curveTo(5.0f, 7.6f, 4.9f, 7.7f, 4.7f, 7.8f)
                curveTo(4.8f, 8.0f, 5.0f, 8.1f, 5.0f, 8.3f)
                curveTo(5.3f, 8.2f, 5.6f, 8.0f, 5.9f, 7.9f)
                curveToRelative(0.2f, -0.1f, 0.4f, -0.1f, 0.6f, -0.2f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.2f, 0.2f)
                // With every offset at zero, this curve draws nothing and leaves the current point
                // where it was.
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.2f, -0.1f, 0.5f, -0.2f, 0.7f)
                curveTo(6.3f, 9.6f, 6.0f, 10.7f, 5.7f, 11.7f)
                curveToRelative(-0.1f, 0.4f, -0.1f, 0.7f, -0.1f, 1.1f)
                curveToRelative(0.0f, 0.3f, 0.2f, 0.6f, 0.5f, 0.6f)
                curveToRelative(0.1f, 0.0f, 0.3f, 0.0f, 0.5f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.6f, -0.1f, 0.9f, -0.3f)
                curveToRelative(0.9f, -0.3f, 1.6f, -0.9f, 2.3f, -1.5f)
                curveToRelative(0.1f, -0.1f, 0.3f, -0.2f, 0.4f, -0.4f)
                curveTo(10.1f, 11.2f, 10.0f, 11.1f, 9.9f, 10.9f)
                // The curveTo just above already ends at (9.9, 10.9), so close adds no visible
                // edge.
                close()
            }
            // This smaller white shape near the top spans about x 7.4 to 10.1 and y 1.6 to 4.2. It
            // is added last, so it paints over the disc.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Tracing the offsets from (8.0, 4.1) gives (8.5, 4.2), (8.9, 4.1), (10.1, 2.5),
                // (9.3, 1.6) and (8.4, 1.6) before the absolute curves lead back here.
                moveTo(x = 8.0f, y = 4.1f)
                curveToRelative(0.2f, 0.1f, 0.3f, 0.1f, 0.5f, 0.1f)
                curveToRelative(0.2f, 0.0f, 0.3f, 0.0f, 0.4f, -0.1f)
                curveToRelative(0.8f, -0.2f, 1.3f, -0.9f, 1.2f, -1.6f)
                curveToRelative(0.0f, -0.4f, -0.3f, -0.8f, -0.8f, -0.9f)
                curveToRelative(-0.3f, -0.1f, -0.6f, -0.1f, -0.9f, 0.0f)
                curveTo(7.8f, 1.8f, 7.3f, 2.5f, 7.4f, 3.2f)
                curveTo(7.4f, 3.6f, 7.6f, 3.9f, 8.0f, 4.1f)
                close()
            }
        }.build()
        // The field was assigned just above in this same read, so the assertion holds here.
        return _infoInv!!
    }

/**
 * This holds the built vector after the first read; it is private to this file, so only the getter
 * above sets it.
 */
private var _infoInv: ImageVector? = null
