/*
 * Builds a 15 by 15 dp icon on the first read of TitanIconPack.FilemngrInv and keeps it in a
 * private file-level variable, so later reads return the same ImageVector. Two paths are painted
 * in order: first a filled disc covering the viewport, then a white outline with a tab at the top
 * left. The outline has two inner openings that let the disc show through.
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
 * Null until the getter first builds the icon, and only assigned there.
 */
private var _filemngrInv: ImageVector? = null

public val TitanIconPack.FilemngrInv: ImageVector
    get() {
        // Once the icon exists, every later read returns here and skips the builder.
        if (_filemngrInv != null) {
            return _filemngrInv!!
        }
        // The viewport size equals the dp size, so one path unit is one dp and (7.5, 7.5) is the
        // icon's centre.
        _filemngrInv = ImageVector.Builder(
            name = "FilemngrInv",
            defaultWidth = 15.0.dp,
            defaultHeight = 15.0.dp,
            viewportWidth = 15.0f,
            viewportHeight = 15.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF1B7285)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Draws a circle of radius 7.5 around the centre. The relative move lands on the
                // left edge at (0, 7.5), then two half arcs go to (15, 7.5) and back. Two arcs are
                // needed because a single arc that ends at its own start point draws nothing.
                moveTo(7.5f, 7.5f)
                moveToRelative(-7.5f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, -15.0f, 0.0f)
            }
            // Painted after the disc, so this white shape lies on top of it.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer contour, traced from (11.7, 6.2). It runs down the right side to about x
                // 12.5 and along the bottom at y 11.8, then up the left side from x 2.5. Next it
                // crosses a tab whose top is at y 3.2, steps down to y 4.6 near x 7.7, and returns
                // to the start.
                moveTo(11.7f, 6.2f)
                curveToRelative(0.4f, 0.2f, 0.7f, 0.4f, 0.8f, 0.9f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.0f, 0.7f)
                curveToRelative(-0.2f, 1.0f, -0.4f, 2.0f, -0.6f, 3.0f)
                curveToRelative(-0.1f, 0.6f, -0.6f, 1.0f, -1.2f, 1.0f)
                curveToRelative(-1.3f, 0.0f, -2.5f, 0.0f, -3.8f, 0.0f)
                curveToRelative(-0.8f, 0.0f, -1.6f, 0.0f, -2.4f, 0.0f)
                curveToRelative(-0.7f, 0.0f, -1.3f, -0.3f, -1.4f, -1.2f)
                curveToRelative(-0.2f, -1.0f, -0.4f, -2.0f, -0.6f, -3.0f)
                curveTo(2.4f, 7.0f, 2.7f, 6.5f, 3.2f, 6.2f)
                curveToRelative(0.1f, 0.0f, 0.1f, -0.1f, 0.1f, -0.2f)
                curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
                curveToRelative(0.0f, -0.6f, 0.4f, -1.1f, 0.9f, -1.2f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.6f, 0.0f, 1.2f, 0.0f, 1.8f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.7f, 0.2f, 0.9f, 0.6f)
                curveTo(7.2f, 4.0f, 7.2f, 4.2f, 7.3f, 4.3f)
                curveToRelative(0.1f, 0.2f, 0.2f, 0.3f, 0.4f, 0.3f)
                curveToRelative(0.9f, 0.0f, 1.9f, 0.0f, 2.8f, 0.0f)
                curveToRelative(0.7f, 0.0f, 1.2f, 0.5f, 1.2f, 1.2f)
                curveTo(11.7f, 5.9f, 11.7f, 6.1f, 11.7f, 6.2f)
                close()
                // First opening, a box from y 6.9 to 11.0. It winds opposite to the outer contour,
                // so under the NonZero rule the windings cancel and this area is left unpainted.
                moveTo(7.5f, 6.9f)
                curveToRelative(-1.3f, 0.0f, -2.5f, 0.0f, -3.8f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.2f, -0.4f, 0.5f)
                curveToRelative(0.2f, 1.1f, 0.4f, 2.1f, 0.6f, 3.2f)
                curveTo(4.0f, 10.9f, 4.1f, 11.0f, 4.4f, 11.0f)
                curveToRelative(1.4f, 0.0f, 2.8f, 0.0f, 4.2f, 0.0f)
                curveToRelative(0.7f, 0.0f, 1.3f, 0.0f, 2.0f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, -0.1f, 0.4f, -0.3f)
                curveToRelative(0.2f, -1.1f, 0.4f, -2.1f, 0.6f, -3.2f)
                curveToRelative(0.1f, -0.3f, -0.1f, -0.5f, -0.4f, -0.5f)
                curveTo(10.0f, 6.9f, 8.8f, 6.9f, 7.5f, 6.9f)
                close()
                // Second opening, under the tab from y 4.0 to 6.1, cut out the same way. A white
                // band reaching down to y 6.9 separates it from the first opening.
                moveTo(11.0f, 6.1f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                curveToRelative(0.0f, -0.3f, -0.1f, -0.4f, -0.5f, -0.4f)
                curveToRelative(-0.9f, 0.0f, -1.9f, 0.0f, -2.8f, 0.0f)
                curveToRelative(-0.5f, 0.0f, -0.9f, -0.2f, -1.1f, -0.7f)
                curveTo(6.6f, 4.6f, 6.5f, 4.4f, 6.4f, 4.3f)
                curveTo(6.3f, 4.1f, 6.2f, 4.0f, 6.0f, 4.0f)
                curveTo(5.5f, 4.0f, 5.0f, 4.0f, 4.5f, 4.0f)
                curveTo(4.2f, 4.0f, 4.1f, 4.2f, 4.1f, 4.5f)
                curveToRelative(0.0f, 0.5f, 0.0f, 1.1f, 0.0f, 1.6f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.1f)
                curveTo(6.4f, 6.1f, 8.6f, 6.1f, 11.0f, 6.1f)
                close()
            }
        }.build()
        return _filemngrInv!!
    }
