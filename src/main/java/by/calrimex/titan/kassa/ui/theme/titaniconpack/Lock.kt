/*
 * Supplies a 20 by 25 white lock icon as an extension property of TitanIconPack. It is built on
 * the first read and kept in a file-private field, which later reads return unchanged. A single
 * filled path holds three subpaths: the outer body with the shackle, a keyhole, and the opening
 * under the shackle. Under the NonZero fill rule the two inner subpaths become holes only because
 * of their winding direction, so their point order matters as much as their coordinates.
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

public val TitanIconPack.Lock: ImageVector
    get() {
        // Once an earlier read has stored the vector, the builder work is skipped.
        if (_lock != null) {
            return _lock!!
        }
        // The 20 by 25 dp default equals the viewport, so one path unit is one dp at the default
        // size.
        _lock = ImageVector.Builder(
            name = "Lock",
            defaultWidth = 20.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 25.0f,
        ).apply {
            // Only a white fill is painted; because the stroke is null, the stroke settings have
            // no effect.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outline starts mid right edge at (20, 11.7), runs up and over the shackle,
                // then down the left side and round bottom corners of about 2.6 units radius.
                moveTo(x = 20.0f, y = 11.7f)
                curveToRelative(0.0f, -1.5f, -1.1f, -2.6f, -2.6f, -2.6f)
                curveToRelative(-0.3f, 0.0f, -0.7f, 0.0f, -1.1f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(0.0f, -0.9f, 0.1f, -1.9f, -0.1f, -2.8f)
                // From (16.2, 5.3) this curve climbs to (6.9, 0.9), forming the right side and top
                // of the shackle.
                curveToRelative(-0.7f, -4.3f, -5.6f, -6.6f, -9.3f, -4.4f)
                curveTo(4.8f, 2.1f, 3.8f, 4.0f, 3.7f, 6.4f)
                curveToRelative(0.0f, 0.9f, 0.0f, 1.8f, 0.0f, 2.6f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.1f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.7f, 0.0f, -1.0f, 0.0f)
                curveTo(1.1f, 9.1f, 0.0f, 10.2f, 0.0f, 11.7f)
                curveToRelative(0.0f, 3.5f, 0.0f, 7.1f, 0.0f, 10.6f)
                curveTo(0.0f, 23.9f, 1.1f, 25.0f, 2.6f, 25.0f)
                curveToRelative(4.9f, 0.0f, 9.9f, 0.0f, 14.8f, 0.0f)
                curveToRelative(1.5f, 0.0f, 2.6f, -1.2f, 2.6f, -2.6f)
                curveTo(20.0f, 18.8f, 20.0f, 15.3f, 20.0f, 11.7f)
                close()
                // The keyhole has a round head spanning about y 12.9 to 17.5 and a stem down to y
                // 21.1. It winds opposite to the outline, so NonZero leaves it empty; reversing
                // its points would fill it in.
                moveTo(11.5f, 17.2f)
                curveToRelative(-0.6f, 0.3f, -0.7f, 0.7f, -0.6f, 1.3f)
                curveToRelative(0.0f, 0.5f, 0.0f, 1.1f, 0.0f, 1.7f)
                curveToRelative(0.0f, 0.6f, -0.3f, 0.9f, -0.8f, 0.9f)
                curveToRelative(-0.5f, 0.0f, -0.9f, -0.4f, -0.9f, -0.9f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.8f, 0.0f, -1.1f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(0.0f, -0.2f, -0.1f, -0.4f, -0.3f, -0.5f)
                curveToRelative(-1.0f, -0.5f, -1.5f, -1.6f, -1.2f, -2.7f)
                curveToRelative(0.3f, -1.1f, 1.2f, -1.8f, 2.3f, -1.9f)
                curveToRelative(1.0f, 0.0f, 2.0f, 0.7f, 2.3f, 1.6f)
                curveTo(12.6f, 15.5f, 12.3f, 16.7f, 11.5f, 17.2f)
                close()
                // The opening under the shackle runs from x 6.9 to 13.1 with its base on y 9.0.
                // Like the keyhole, it winds against the outline, so it is cut out rather than
                // filled.
                moveTo(13.1f, 9.0f)
                curveTo(11.0f, 9.0f, 9.0f, 9.0f, 6.9f, 9.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                curveToRelative(0.0f, -1.0f, 0.0f, -2.0f, 0.0f, -3.0f)
                curveToRelative(0.1f, -1.5f, 1.4f, -2.7f, 3.0f, -2.8f)
                curveToRelative(1.5f, -0.1f, 2.9f, 1.0f, 3.1f, 2.5f)
                curveToRelative(0.1f, 0.4f, 0.1f, 0.9f, 0.1f, 1.4f)
                curveTo(13.1f, 7.7f, 13.1f, 8.4f, 13.1f, 9.0f)
                close()
            }
        }.build()
        // The field was assigned just above in this same read, so the assertion holds.
        return _lock!!
    }

/**
 * This stores the built lock vector; only the getter in this file writes it.
 */
private var _lock: ImageVector? = null
