/*
 * Builds a 15 by 15 vector icon once and hands back the same ImageVector on every later read of
 * the TitanIconPack.ReturnInv property. The getter checks a file-private cache first. On a miss it
 * runs ImageVector.Builder with three filled paths and stores the result before returning it. The
 * paths are painted in declaration order, so the two white paths land on top of the filled circle
 * drawn first.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Cache shared by every read of the property, whatever the receiver. It stays null until the first
 * get and after that holds the built vector for the life of the process.
 */
private var _returnInv: ImageVector? = null

/**
 * Extension property whose getter never reads the TitanIconPack receiver, so all receivers get the
 * same cached icon.
 */
val TitanIconPack.ReturnInv: ImageVector
    get() {
        // Copying the field into a local lets the null check smart-cast to a non-null ImageVector
        // before it is returned.
        val existing = _returnInv
        if (existing != null) {
            return existing
        }
        // The viewport and the default size are both 15, so one path unit equals one dp at the
        // default size; drawing the icon at 30.dp scales every coordinate by two.
        val vec = ImageVector.Builder(
            name = "ReturnInv",
            defaultWidth = 15.dp,
            defaultHeight = 15.dp,
            viewportWidth = 15f,
            viewportHeight = 15f
        ).apply {
            // Background disc with no stroke; its fill is the only colour in the icon that is not
            // white.
            path(
                fill = SolidColor(Color(0xFF1B7285)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(7.5f, 7.5f)
                // Steps from the centre (7.5, 7.5) to the left edge (0, 7.5) so the arcs can start
                // there.
                moveToRelative(-7.5f, 0f)
                // The circle is split into two half arcs of radius 7.5, first to (15, 7.5) and
                // then back. A single arc whose end equals its start draws nothing under SVG arc
                // rules.
                arcToRelative(7.5f, 7.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, 15f, 0f)
                arcToRelative(7.5f, 7.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, -15f, 0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // White outline starting and ending at (12.5, 4.9); it mixes absolute commands and
                // relative ones, and each relative command is offset from the end point of the
                // command before it.
                moveTo(12.5f, 4.9f)
                curveToRelative(0f, -0.2f, -0.3f, -0.3f, -0.5f, -0.3f)
                curveToRelative(-0.1f, 0.1f, -0.2f, 0.2f, -0.2f, 0.3f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, -0.1f, 0.3f)
                curveToRelative(-0.2f, 0.7f, -0.4f, 1.5f, -0.6f, 2.2f)
                curveToRelative(-0.1f, 0.4f, -0.2f, 0.9f, -0.3f, 1.3f)
                curveToRelative(0f, 0.1f, -0.1f, 0.1f, -0.2f, 0.1f)
                curveToRelative(-1.5f, 0f, -3f, 0f, -4.5f, 0f)
                curveTo(6f, 8.9f, 6f, 8.9f, 5.9f, 8.8f)
                curveTo(5.7f, 8.2f, 5.5f, 7.5f, 5.3f, 6.9f)
                curveTo(5.1f, 6f, 4.8f, 5.1f, 4.5f, 4.1f)
                curveTo(4.4f, 3.9f, 4.3f, 3.7f, 4.3f, 3.5f)
                curveTo(4.2f, 3.3f, 4.1f, 3.2f, 3.9f, 3.2f)
                curveToRelative(-0.4f, 0f, -0.7f, 0f, -1.1f, 0f)
                curveToRelative(-0.1f, 0f, -0.2f, 0f, -0.3f, 0.2f)
                curveToRelative(0f, 0f, 0f, 0.1f, -0.1f, 0.1f)
                verticalLineToRelative(0.1f)
                curveToRelative(0.1f, 0.2f, 0.2f, 0.3f, 0.4f, 0.3f)
                reflectiveCurveToRelative(0.4f, 0f, 0.6f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, 0f, 0.2f, 0.1f)
                curveTo(3.8f, 4.6f, 4f, 5.1f, 4.1f, 5.7f)
                curveToRelative(0.3f, 1f, 0.6f, 1.9f, 0.9f, 2.9f)
                curveTo(5f, 8.7f, 5.1f, 8.8f, 5.1f, 9f)
                curveToRelative(0f, 0f, 0f, 0f, -0.1f, 0f)
                reflectiveCurveTo(4.7f, 9.1f, 4.6f, 9.2f)
                curveTo(4.4f, 9.5f, 4.2f, 10f, 4.3f, 10.5f)
                curveToRelative(0.1f, 0.5f, 0.5f, 0.7f, 0.9f, 0.9f)
                curveToRelative(0.1f, 0f, 0.1f, 0.1f, 0.2f, 0.1f)
                curveToRelative(0.1f, 0.2f, 0.2f, 0.3f, 0.3f, 0.4f)
                curveToRelative(0.2f, 0.1f, 0.4f, 0.2f, 0.7f, 0.2f)
                curveToRelative(0.3f, 0f, 0.5f, -0.1f, 0.7f, -0.3f)
                curveToRelative(0.1f, -0.1f, 0.1f, -0.2f, 0.2f, -0.3f)
                curveToRelative(0f, -0.1f, 0.1f, -0.1f, 0.2f, -0.1f)
                horizontalLineToRelative(0.1f)
                curveToRelative(0.4f, 0f, 0.8f, 0f, 1.1f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, 0.1f, 0.3f, 0.2f)
                curveToRelative(0.3f, 0.6f, 1f, 0.6f, 1.4f, 0.4f)
                curveToRelative(0.2f, -0.1f, 0.4f, -0.3f, 0.5f, -0.5f)
                curveToRelative(0f, -0.1f, 0.1f, -0.1f, 0.2f, -0.1f)
                curveToRelative(0.2f, 0f, 0.4f, 0f, 0.7f, 0f)
                curveToRelative(0.2f, 0f, 0.4f, -0.2f, 0.3f, -0.4f)
                curveToRelative(0f, -0.2f, -0.2f, -0.3f, -0.3f, -0.3f)
                curveToRelative(-0.2f, 0f, -0.5f, 0f, -0.7f, 0f)
                curveToRelative(-0.1f, 0f, -0.1f, 0f, -0.1f, -0.1f)
                reflectiveCurveToRelative(-0.1f, -0.1f, -0.1f, -0.2f)
                curveToRelative(-0.2f, -0.4f, -0.6f, -0.5f, -1f, -0.5f)
                reflectiveCurveToRelative(-0.7f, 0.3f, -0.8f, 0.6f)
                curveToRelative(0f, 0.1f, -0.1f, 0.1f, -0.1f, 0.1f)
                curveToRelative(-0.4f, 0f, -0.9f, 0f, -1.3f, 0f)
                curveToRelative(-0.1f, 0f, -0.1f, 0f, -0.2f, -0.1f)
                curveTo(7.3f, 10.1f, 7f, 9.9f, 6.6f, 9.9f)
                reflectiveCurveTo(5.9f, 10f, 5.7f, 10.3f)
                curveToRelative(-0.1f, 0.1f, -0.1f, 0.2f, -0.2f, 0.2f)
                curveToRelative(0f, 0.1f, -0.1f, 0.1f, -0.1f, 0f)
                curveToRelative(-0.1f, 0f, -0.1f, 0f, -0.1f, -0.1f)
                curveTo(5f, 10.2f, 5f, 9.8f, 5.3f, 9.6f)
                curveToRelative(0.1f, -0.1f, 0.3f, -0.1f, 0.5f, -0.1f)
                curveToRelative(0.4f, 0f, 0.9f, 0f, 1.3f, 0f)
                curveToRelative(1.3f, 0f, 2.7f, 0f, 4f, 0f)
                horizontalLineToRelative(0.1f)
                curveToRelative(0.2f, 0f, 0.3f, -0.1f, 0.3f, -0.2f)
                verticalLineTo(9.2f)
                curveToRelative(0.1f, -0.5f, 0.3f, -1.1f, 0.4f, -1.6f)
                curveToRelative(0.1f, -0.6f, 0.3f, -1.3f, 0.5f, -2f)
                curveTo(12.4f, 5.4f, 12.5f, 5.2f, 12.5f, 4.9f)
                curveTo(12.5f, 5f, 12.5f, 5f, 12.5f, 4.9f)
                lineTo(12.5f, 4.9f)
                close()
                // Separate small closed loop of about 0.4 radius centred near (10, 11.1). The last
                // reflective curve ends back at its start point (10, 10.7).
                moveTo(10f, 10.7f)
                curveToRelative(0.2f, 0f, 0.4f, 0.2f, 0.4f, 0.4f)
                reflectiveCurveToRelative(-0.2f, 0.4f, -0.4f, 0.4f)
                reflectiveCurveToRelative(-0.4f, -0.2f, -0.4f, -0.4f)
                reflectiveCurveTo(9.8f, 10.7f, 10f, 10.7f)
                close()
                // Second small loop with the same shape, centred near (6.4, 11.1). It sits in the
                // same path as the outline, so it shares that path's fill and NonZero rule.
                moveTo(6.4f, 10.7f)
                curveToRelative(0.2f, 0f, 0.4f, 0.2f, 0.4f, 0.4f)
                reflectiveCurveToRelative(-0.2f, 0.4f, -0.4f, 0.4f)
                curveToRelative(-0.2f, 0f, -0.4f, -0.2f, -0.4f, -0.4f)
                reflectiveCurveTo(6.2f, 10.7f, 6.4f, 10.7f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Third white path, a single closed outline traced from (6.3, 5.4). It spans x
                // from about 6.0 to 10.8 and y from 2.8 to 8.2, and it sits inside the disc.
                moveTo(6.3f, 5.4f)
                lineTo(6.3f, 5.4f)
                curveToRelative(0.5f, 0f, 0.8f, 0f, 1.2f, 0f)
                curveToRelative(0f, 0f, 0f, 0f, 0.1f, 0f)
                // Absolute vertical move to y 5.3; the x coordinate stays at 7.6, where the two
                // relative curves before it ended.
                verticalLineTo(5.3f)
                curveToRelative(0f, -0.7f, 0f, -1.3f, 0f, -2f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, -0.1f)
                curveTo(7.6f, 3f, 7.7f, 2.8f, 8f, 2.8f)
                curveToRelative(0.4f, 0f, 0.7f, 0f, 1.1f, 0f)
                curveToRelative(0.2f, 0f, 0.3f, 0.1f, 0.3f, 0.3f)
                verticalLineToRelative(0.1f)
                curveToRelative(0f, 0.7f, 0f, 1.3f, 0f, 2f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0.1f)
                horizontalLineToRelative(0.1f)
                curveToRelative(0.4f, 0f, 0.7f, 0f, 1.1f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, 0f, 0.2f, 0.1f)
                reflectiveCurveToRelative(0f, 0.2f, -0.1f, 0.2f)
                curveToRelative(-0.1f, 0.2f, -0.3f, 0.3f, -0.4f, 0.5f)
                curveToRelative(-0.5f, 0.6f, -1f, 1.1f, -1.5f, 1.7f)
                curveTo(8.7f, 8f, 8.6f, 8.1f, 8.5f, 8.2f)
                curveToRelative(-0.1f, 0.1f, -0.2f, 0.1f, -0.3f, 0f)
                curveToRelative(0f, 0f, 0f, 0f, -0.1f, -0.1f)
                curveToRelative(0f, -0.1f, -0.2f, -0.3f, -0.3f, -0.4f)
                curveToRelative(-0.4f, -0.5f, -0.9f, -1f, -1.3f, -1.5f)
                curveTo(6.4f, 6f, 6.3f, 5.9f, 6.1f, 5.7f)
                curveTo(6f, 5.6f, 6f, 5.6f, 6.1f, 5.5f)
                curveTo(6.1f, 5.4f, 6.2f, 5.4f, 6.3f, 5.4f)
                close()
            }
        }.build()
        _returnInv = vec
        return vec
    }
