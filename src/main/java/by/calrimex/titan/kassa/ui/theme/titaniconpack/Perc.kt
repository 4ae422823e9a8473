/*
 * Builds a 30 by 30 white vector icon on first access and caches it for every later read. The icon
 * is three filled paths: a rounded diagonal bar from the lower-left to the upper-right corner, and
 * two rings, one in the upper-left and one in the lower-right. The getter checks the private field
 * first and runs the builder only when the field is still null.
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
 * Stays null until the first read of Perc, then holds the built image.
 */
private var _perc: ImageVector? = null

/**
 * The receiver is never used, so every TitanIconPack value returns the same cached image.
 */
val TitanIconPack.Perc: ImageVector
    get() {
        if (_perc != null) return _perc!!
        // The viewport matches the default size, so one path unit draws as one dp: 30 units give
        // 30.dp.
        _perc = ImageVector.Builder(
            name = "Perc",
            defaultWidth = 30.0.dp,
            defaultHeight = 30.0.dp,
            viewportWidth = 30.0f,
            viewportHeight = 30.0f
        ).apply {
            // This path is a bar with rounded ends, running from (1.8, 30) up to (26.9, 0.5) and
            // back along a parallel edge.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(1.8f, 30.0f)
                curveToRelative(-0.5f, 0.0f, -0.9f, -0.2f, -1.3f, -0.5f)
                curveToRelative(-0.7f, -0.7f, -0.7f, -1.8f, 0.0f, -2.5f)
                lineTo(26.9f, 0.5f)
                curveToRelative(0.7f, -0.7f, 1.8f, -0.7f, 2.5f, 0.0f)
                curveToRelative(0.7f, 0.7f, 0.7f, 1.8f, 0.0f, 2.5f)
                lineTo(3.1f, 29.5f)
                curveTo(2.7f, 29.8f, 2.2f, 30.0f, 1.8f, 30.0f)
                close()
            }
            // This path is a ring centred at (22.5, 22.5) with an outer radius of 7.5. Each
            // reflective curve mirrors the previous control point, so the four quarter arcs join
            // smoothly.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(22.5f, 30.0f)
                curveToRelative(-4.1f, 0.0f, -7.5f, -3.4f, -7.5f, -7.5f)
                reflectiveCurveToRelative(3.4f, -7.5f, 7.5f, -7.5f)
                reflectiveCurveToRelative(7.5f, 3.4f, 7.5f, 7.5f)
                reflectiveCurveTo(26.6f, 30.0f, 22.5f, 30.0f)
                close()
                // The hole has radius 4.2 (22.5 - 4.2 = 18.3). It is traced in the opposite
                // direction to the outer circle, so NonZero winding cancels inside it and leaves
                // it unfilled.
                moveTo(22.5f, 18.3f)
                curveToRelative(-2.3f, 0.0f, -4.2f, 1.9f, -4.2f, 4.2f)
                curveToRelative(0.0f, 2.3f, 1.9f, 4.2f, 4.2f, 4.2f)
                reflectiveCurveToRelative(4.2f, -1.9f, 4.2f, -4.2f)
                curveTo(26.7f, 20.2f, 24.8f, 18.3f, 22.5f, 18.3f)
                close()
            }
            // This path is the same ring centred at (7.5, 7.5), with the outer circle starting at
            // the bottom (7.5, 15) and the hole starting at (7.5, 3.3).
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(7.5f, 15.0f)
                curveTo(3.4f, 15.0f, 0.0f, 11.6f, 0.0f, 7.5f)
                reflectiveCurveTo(3.4f, 0.0f, 7.5f, 0.0f)
                reflectiveCurveTo(15.0f, 3.4f, 15.0f, 7.5f)
                reflectiveCurveTo(11.6f, 15.0f, 7.5f, 15.0f)
                close()
                moveTo(7.5f, 3.3f)
                curveToRelative(-2.3f, 0.0f, -4.2f, 1.9f, -4.2f, 4.2f)
                curveToRelative(0.0f, 2.3f, 1.9f, 4.2f, 4.2f, 4.2f)
                reflectiveCurveToRelative(4.2f, -1.9f, 4.2f, -4.2f)
                curveTo(11.7f, 5.2f, 9.8f, 3.3f, 7.5f, 3.3f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _perc!!
    }
