/*
 * Builds a Compose ImageVector icon and exposes it as an extension property on TitanIconPack: a
 * filled disc with white shapes painted over it. The getter builds the vector once with
 * ImageVector.Builder, keeps it in a file-private nullable field, and returns that same instance
 * on later reads. Each path block adds one fill-only shape in a 15 by 15 viewport. Shapes are
 * painted in the order they are added, so the disc added first lies under every white shape.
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
 * Holds the built vector between reads. It stays null until the first access of OperationsInv,
 * which fills it, and nothing in this file resets it.
 */
private var cachedOperationsInv : ImageVector? = null
public val TitanIconPack.OperationsInv: ImageVector
    get() {
        // When a vector is already stored, the getter returns it and skips the whole path
        // construction below.
        if (cachedOperationsInv != null) {
            return cachedOperationsInv!!
        }
        // The viewport of 15 units is mapped onto 15dp, so one path unit is one dp at the default
        // size. Drawn at 30dp, every coordinate below doubles.
        cachedOperationsInv = Builder(name = "OperationsInv", defaultWidth =  15.0.dp,
                defaultHeight = 15.0.dp, viewportWidth = 15.0f, viewportHeight = 15.0f).apply {
            // The background disc comes first, so it is painted beneath every later white shape.
            path(fill = SolidColor(Color(0xFF1B7285)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(7.5f, 7.5f)
                // The pen moves from the centre (7.5, 7.5) to the left edge point (0, 7.5) before
                // any arc is drawn.
                moveToRelative(-7.5f, 0.0f)
                // Two half-circle arcs of radius 7.5 go from (0, 7.5) to (15, 7.5) and back.
                // Together they give a full circle centred at (7.5, 7.5) that touches all four
                // viewport edges.
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, -15.0f, 0.0f)
            }
            // The stroke is null, so the cap, join, miter and width arguments have no visible
            // effect; only the fill is drawn.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // One contour first runs around the inner edge and then back around the outer
                // edge, so the fill is a narrow band rather than a solid block. Traced, the inner
                // edge spans x 2.8 to 9.6 and y 3.0 to 12.0.
                moveTo(10.2f, 8.2f)
                curveTo(10.0f, 8.3f, 9.9f, 8.5f, 9.8f, 8.6f)
                curveTo(9.7f, 8.7f, 9.6f, 8.9f, 9.6f, 9.1f)
                curveToRelative(0.0f, 0.8f, 0.0f, 1.5f, 0.0f, 2.3f)
                curveToRelative(0.0f, 0.4f, -0.2f, 0.6f, -0.6f, 0.6f)
                curveToRelative(-1.9f, 0.0f, -3.8f, 0.0f, -5.6f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.6f, -0.2f, -0.6f, -0.6f)
                curveToRelative(0.0f, -2.6f, 0.0f, -5.2f, 0.0f, -7.8f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                curveTo(2.9f, 3.2f, 3.1f, 3.0f, 3.3f, 3.0f)
                curveToRelative(1.9f, 0.0f, 3.9f, 0.0f, 5.8f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.2f, 0.5f, 0.5f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.5f, 0.0f, 0.8f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.5f)
                // From (9.6, 4.8) the path turns onto the outer edge, which spans x 2.2 to 10.0
                // and y 2.6 to 12.6. This leaves the band about 0.4 to 0.6 wide, with an opening
                // on the right side between y 4.8 and 8.2.
                curveToRelative(0.5f, -0.5f, 0.5f, -0.6f, 0.5f, -1.2f)
                curveToRelative(0.0f, -0.7f, -0.4f, -1.0f, -1.1f, -1.0f)
                curveToRelative(-1.9f, 0.0f, -3.8f, 0.0f, -5.7f, 0.0f)
                curveToRelative(-0.7f, 0.0f, -1.1f, 0.4f, -1.1f, 1.1f)
                curveToRelative(0.0f, 2.6f, 0.0f, 5.1f, 0.0f, 7.7f)
                curveToRelative(0.0f, 0.6f, 0.2f, 1.0f, 0.7f, 1.2f)
                curveToRelative(0.4f, 0.1f, 6.0f, 0.0f, 6.4f, 0.0f)
                curveToRelative(0.5f, -0.2f, 0.7f, -0.5f, 0.7f, -1.1f)
                curveToRelative(0.0f, -1.0f, 0.0f, -2.0f, 0.0f, -2.9f)
                // The curve ends back at the start point (10.2, 8.2) and seals the band's lower
                // right end.
                curveTo(10.2f, 8.4f, 10.2f, 8.3f, 10.2f, 8.2f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A slanted shape runs from near (10.4, 4.2) down to about (6.6, 10.5), so it
                // crosses into the area framed by the band.
                moveTo(10.4f, 4.2f)
                curveTo(9.3f, 5.7f, 8.2f, 7.2f, 7.0f, 8.7f)
                curveTo(6.9f, 8.9f, 6.8f, 9.0f, 6.8f, 9.2f)
                curveToRelative(0.0f, 0.2f, -0.1f, 0.5f, -0.1f, 0.7f)
                curveToRelative(0.0f, 0.3f, -0.1f, 0.5f, -0.1f, 0.8f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                curveToRelative(0.5f, -0.2f, 1.0f, -0.4f, 1.5f, -0.6f)
                curveToRelative(0.1f, 0.0f, 0.1f, -0.1f, 0.2f, -0.2f)
                curveToRelative(1.0f, -1.3f, 2.0f, -2.5f, 2.9f, -3.8f)
                curveToRelative(0.2f, -0.3f, 0.5f, -0.6f, 0.7f, -0.9f)
                curveToRelative(-0.5f, -0.4f, -1.0f, -0.8f, -1.5f, -1.1f)
                curveTo(10.5f, 4.1f, 10.5f, 4.2f, 10.4f, 4.2f)
                close()
                // A second contour lies inside the same path. Under NonZero fill it cuts a hole
                // only if it winds opposite to the first contour; otherwise it just adds to the
                // filled area.
                moveTo(8.1f, 9.9f)
                curveToRelative(-0.3f, 0.1f, -0.5f, 0.2f, -0.8f, 0.3f)
                curveToRelative(-0.2f, 0.1f, -0.5f, -0.1f, -0.4f, -0.3f)
                curveTo(7.0f, 9.6f, 7.0f, 9.4f, 7.0f, 9.1f)
                curveTo(7.0f, 9.0f, 7.1f, 8.9f, 7.2f, 8.9f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.1f, 0.3f, 0.2f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.1f)
                curveToRelative(0.3f, 0.0f, 0.3f, 0.0f, 0.4f, 0.3f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                curveToRelative(0.1f, 0.1f, 0.2f, 0.1f, 0.2f, 0.2f)
                curveTo(8.3f, 9.8f, 8.2f, 9.9f, 8.1f, 9.9f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A horizontal bar about 0.5 to 0.6 tall. Traced, it runs from (9.0, 4.5) left 5.4
                // to x 3.6, down to y 5.1, and back to (9.0, 5.0).
                moveTo(9.0f, 4.5f)
                curveToRelative(-1.8f, 0.0f, -3.6f, 0.0f, -5.4f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                curveTo(5.4f, 5.0f, 7.2f, 5.0f, 9.0f, 5.0f)
                curveTo(9.0f, 4.8f, 9.0f, 4.6f, 9.0f, 4.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A second bar spans y 5.8 to 6.4. Its right end, from x 8.4 to 8.9, is angled
                // rather than square.
                moveTo(8.4f, 6.4f)
                curveTo(8.6f, 6.2f, 8.7f, 6.0f, 8.9f, 5.8f)
                curveToRelative(-1.8f, 0.0f, -3.5f, 0.0f, -5.3f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
                curveToRelative(1.6f, 0.0f, 3.1f, 0.0f, 4.7f, 0.0f)
                curveTo(8.4f, 6.4f, 8.4f, 6.4f, 8.4f, 6.4f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A third bar spans y 7.2 to 7.8 and reaches only to x 7.8, which is shorter than
                // the bars above it.
                moveTo(7.8f, 7.2f)
                curveToRelative(-1.4f, 0.0f, -2.8f, 0.0f, -4.2f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.2f, 0.0f)
                curveToRelative(1.0f, 0.0f, 2.0f, 0.0f, 2.9f, 0.0f)
                curveTo(7.2f, 7.8f, 7.6f, 7.7f, 7.8f, 7.2f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A small closed shape sits at the top right, spanning roughly x 11.0 to 12.7 and
                // y 3.4 to 4.9, next to the upper end of the slanted shape.
                moveTo(12.5f, 3.9f)
                curveToRelative(-0.2f, -0.2f, -0.5f, -0.4f, -0.7f, -0.5f)
                curveToRelative(-0.2f, -0.2f, -0.5f, -0.1f, -0.7f, 0.1f)
                curveToRelative(-0.1f, 0.1f, -0.2f, 0.3f, -0.4f, 0.5f)
                curveToRelative(0.5f, 0.4f, 1.0f, 0.8f, 1.5f, 1.1f)
                curveToRelative(0.1f, -0.2f, 0.3f, -0.3f, 0.4f, -0.5f)
                curveTo(12.7f, 4.3f, 12.7f, 4.0f, 12.5f, 3.9f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A bar from x 3.5 to 6.7 spans y 8.6 to 9.2. Its right end stops near the left
                // edge of the slanted shape.
                moveTo(6.7f, 8.6f)
                curveToRelative(-1.0f, 0.0f, -2.1f, 0.0f, -3.2f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                curveToRelative(1.0f, 0.0f, 2.0f, 0.0f, 2.9f, 0.0f)
                curveTo(6.6f, 8.9f, 6.7f, 8.7f, 6.7f, 8.6f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The lowest bar spans y 9.9 to 10.5 and x 3.5 to 6.5, so it is the shortest of
                // the horizontal bars.
                moveTo(6.4f, 10.5f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.1f, -0.6f)
                curveToRelative(-1.0f, 0.0f, -1.9f, 0.0f, -2.9f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                curveTo(4.5f, 10.5f, 5.4f, 10.5f, 6.4f, 10.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // A small piece spans roughly x 8.1 to 9.0 and y 9.9 to 10.5, placed below the
                // lower part of the slanted shape.
                moveTo(8.7f, 10.0f)
                curveToRelative(-0.1f, 0.2f, -0.3f, 0.3f, -0.5f, 0.4f)
                curveToRelative(0.0f, 0.0f, -0.1f, 0.0f, -0.1f, 0.1f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.0f, 0.9f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.0f, -0.6f)
                curveTo(8.9f, 9.9f, 8.8f, 10.0f, 8.7f, 10.0f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so this read returns the vector built on this call,
        // and later calls take the early return instead.
        return cachedOperationsInv!!
    }
