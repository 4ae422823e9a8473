/*
 * Exposes a vector icon as a read-only extension property on TitanIconPack, backed by a
 * file-private nullable field. The getter returns the field when it is set. Otherwise it runs
 * ImageVector.Builder over three filled paths, calls build(), stores the result in the field and
 * returns it, so later reads get the same instance. The field is private to this file, and the
 * getter is the only code here that writes it.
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
 * Иконка «Addon» 28×26 из трёх белых заливок; строится при первом обращении и кэшируется.
 */
public val TitanIconPack.Addon: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so all path data below
        // is skipped.
        if (_addon != null) {
            return _addon!!
        }
        // Viewport and default size are both 28 by 26, so one path unit maps to one dp at the
        // default size, and scaling the icon scales all three paths together.
        _addon = Builder(name = "Addon", defaultWidth = 28.0.dp, defaultHeight =
                26.0.dp, viewportWidth = 28.0f, viewportHeight = 26.0f).apply {
            // Each of the three paths uses an opaque white fill (ARGB with alpha FF) and a null
            // stroke. With no stroke, the width, cap, join and miter values have no visible
            // effect, and where the NonZero paths overlap the area is simply filled.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Each relative curve adds its control points and end point to the current point,
                // so the first one here ends at 27.3 - 7.8, 16.2 - 3.3, which is 19.5, 12.9.
                moveTo(27.3f, 16.2f)
                curveToRelative(-1.5f, -2.9f, -4.6f, -4.2f, -7.8f, -3.3f)
                curveToRelative(-0.3f, 0.1f, -0.5f, 0.0f, -0.6f, -0.3f)
                curveToRelative(-0.8f, -1.4f, -1.6f, -2.9f, -2.4f, -4.3f)
                curveToRelative(-0.1f, -0.2f, -0.2f, -0.4f, 0.0f, -0.6f)
                curveToRelative(0.3f, -0.6f, 0.3f, -1.2f, 0.2f, -1.8f)
                curveToRelative(-0.3f, -1.2f, -1.5f, -1.9f, -2.7f, -1.7f)
                curveToRelative(-1.3f, 0.2f, -2.2f, 1.2f, -2.1f, 2.6f)
                curveToRelative(0.0f, 1.2f, 1.0f, 2.3f, 2.3f, 2.3f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.1f, 0.6f, 0.4f)
                curveToRelative(1.1f, 2.0f, 2.2f, 3.9f, 3.2f, 5.9f)
                curveToRelative(0.1f, 0.2f, 0.2f, 0.3f, 0.3f, 0.5f)
                curveToRelative(3.0f, -1.5f, 5.3f, -1.2f, 6.8f, 0.9f)
                curveToRelative(1.3f, 1.9f, 1.1f, 4.4f, -0.6f, 6.0f)
                curveToRelative(-0.8f, 0.8f, -1.8f, 1.2f, -2.9f, 1.3f)
                curveToRelative(-1.4f, 0.0f, -2.5f, -0.5f, -3.5f, -1.5f)
                curveToRelative(-0.5f, 0.4f, -1.0f, 0.8f, -1.6f, 1.3f)
                curveToRelative(1.8f, 1.8f, 3.8f, 2.5f, 6.2f, 2.1f)
                // This absolute curve ends at 27.3, 16.2, the point given to moveTo, so the
                // outline is already back at its start and close() adds only a zero-length
                // segment.
                curveTo(26.9f, 25.2f, 29.3f, 20.2f, 27.3f, 16.2f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Path two starts at 19.3, 20.7, and its last curveTo returns to that same point
                // before close().
                moveTo(19.3f, 20.7f)
                curveToRelative(0.6f, 0.9f, 1.7f, 1.2f, 2.7f, 0.9f)
                curveToRelative(1.0f, -0.3f, 1.7f, -1.2f, 1.7f, -2.3f)
                curveToRelative(0.0f, -1.1f, -0.7f, -2.0f, -1.7f, -2.4f)
                curveToRelative(-1.0f, -0.3f, -2.1f, 0.0f, -2.7f, 0.9f)
                curveToRelative(-0.2f, 0.3f, -0.4f, 0.4f, -0.8f, 0.4f)
                // The control points and the end point all have a y offset of 0, so this curve is
                // a straight horizontal run 6.9 units to the left. The later 5.0-unit run to the
                // right works the same way.
                curveToRelative(-2.3f, 0.0f, -4.6f, 0.0f, -6.9f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.3f, 0.0f, -0.5f, 0.0f)
                curveToRelative(0.1f, 1.4f, -0.1f, 2.7f, -0.9f, 3.8f)
                curveToRelative(-0.8f, 1.1f, -1.9f, 1.7f, -3.3f, 1.9f)
                curveTo(5.0f, 24.1f, 3.0f, 22.8f, 2.3f, 20.7f)
                curveToRelative(-0.7f, -2.3f, 0.2f, -4.3f, 2.8f, -5.8f)
                curveToRelative(-0.2f, -0.6f, -0.3f, -1.3f, -0.5f, -2.0f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.2f, 0.0f)
                curveToRelative(-3.1f, 1.1f, -5.0f, 4.5f, -4.3f, 7.7f)
                curveTo(0.8f, 23.8f, 3.4f, 26.0f, 6.5f, 26.0f)
                curveToRelative(3.3f, 0.0f, 5.8f, -2.0f, 6.6f, -5.2f)
                curveToRelative(0.1f, -0.3f, 0.2f, -0.4f, 0.5f, -0.4f)
                curveToRelative(1.7f, 0.0f, 3.4f, 0.0f, 5.0f, 0.0f)
                curveTo(19.0f, 20.4f, 19.1f, 20.5f, 19.3f, 20.7f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Path three starts at 4.3, 18.8 and returns there through the absolute curveTo
                // just before close().
                moveTo(4.3f, 18.8f)
                curveToRelative(-0.2f, 1.0f, 0.2f, 2.0f, 1.1f, 2.6f)
                curveToRelative(0.9f, 0.6f, 2.0f, 0.5f, 2.8f, -0.2f)
                curveToRelative(0.8f, -0.7f, 1.0f, -1.8f, 0.6f, -2.8f)
                curveToRelative(-0.1f, -0.3f, -0.1f, -0.5f, 0.1f, -0.8f)
                curveToRelative(0.8f, -1.3f, 1.6f, -2.7f, 2.4f, -4.0f)
                curveToRelative(0.5f, -0.8f, 1.0f, -1.6f, 1.5f, -2.4f)
                curveToRelative(-0.3f, -0.2f, -0.5f, -0.3f, -0.8f, -0.5f)
                curveTo(10.2f, 9.5f, 9.4f, 8.0f, 9.7f, 5.9f)
                curveToRelative(0.3f, -2.3f, 2.2f, -4.0f, 4.5f, -4.0f)
                curveToRelative(2.2f, 0.0f, 4.1f, 1.5f, 4.5f, 3.6f)
                curveToRelative(0.1f, 0.5f, 0.1f, 1.0f, 0.1f, 1.5f)
                curveToRelative(0.0f, 0.2f, 0.2f, 0.4f, 0.3f, 0.4f)
                curveToRelative(0.5f, 0.2f, 1.0f, 0.3f, 1.7f, 0.4f)
                curveToRelative(0.0f, -0.7f, 0.1f, -1.3f, 0.0f, -1.9f)
                curveToRelative(-0.4f, -3.6f, -3.5f, -6.3f, -7.2f, -6.0f)
                curveTo(9.9f, 0.4f, 7.1f, 4.0f, 7.8f, 7.8f)
                curveToRelative(0.3f, 1.4f, 0.9f, 2.6f, 1.9f, 3.6f)
                curveToRelative(0.2f, 0.2f, 0.4f, 0.3f, 0.2f, 0.6f)
                curveTo(9.0f, 13.6f, 8.0f, 15.1f, 7.1f, 16.6f)
                curveToRelative(-0.1f, 0.2f, -0.4f, 0.3f, -0.6f, 0.3f)
                curveTo(5.4f, 17.0f, 4.5f, 17.7f, 4.3f, 18.8f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _addon!!
    }

/**
 * Holds the built vector between reads and starts as null, so the first read of Addon builds it.
 */
private var _addon: ImageVector? = null
