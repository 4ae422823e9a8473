/*
 * Lazily builds and caches a white-filled vector icon on a 25 by 23 viewport, exposed as an
 * extension property of TitanIconPack. The getter checks a file-private nullable field. On the
 * first read it assembles two filled paths with ImageVector.Builder, stores the result and returns
 * it. Later reads return that same stored instance. The first path covers the lower part of the
 * viewport (y from about 12 to 23); the second rises from y 0 at its top point to about 18.2.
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

val TitanIconPack.Unload: ImageVector
    get() {
        // Once the field holds a value the builder is skipped, so the path data below is parsed
        // only while the field is still null.
        if (_unload != null) {
            return _unload!!
        }
        // Default size in dp equals the viewport size, so at default size one path unit draws as
        // one dp.
        _unload = ImageVector.Builder(
            name = "Unload",
            defaultWidth = 25.0.dp,
            defaultHeight = 23.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 23.0f
        ).apply {
            // Fill is opaque white and stroke is null, so the stroke width, cap, join and miter
            // arguments do not change what is drawn.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Relative curves add their offsets to the current point: from (22.9, 12.5) the
                // next curve ends at (21.9, 14.0).
                moveTo(22.9f, 12.5f)
                curveToRelative(-0.6f, 0.2f, -1.0f, 0.8f, -1.0f, 1.5f)
                curveToRelative(0.0f, 1.1f, 0.0f, 2.2f, 0.0f, 3.3f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, -0.1f, 0.6f)
                curveToRelative(-0.3f, 1.3f, -1.4f, 2.1f, -2.7f, 2.1f)
                curveToRelative(-4.4f, 0.0f, -8.8f, 0.0f, -13.2f, 0.0f)
                curveToRelative(-0.6f, 0.0f, -1.2f, -0.2f, -1.7f, -0.6f)
                curveToRelative(-0.7f, -0.6f, -1.1f, -1.3f, -1.1f, -2.2f)
                curveToRelative(0.0f, -1.1f, 0.0f, -2.2f, 0.0f, -3.3f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.3f, -0.1f, -0.5f)
                curveToRelative(-0.2f, -0.7f, -0.9f, -1.2f, -1.7f, -1.1f)
                // Absolute curveTo takes viewport coordinates directly; this one ends at the left
                // edge, (0.0, 13.9).
                curveTo(0.6f, 12.5f, 0.0f, 13.1f, 0.0f, 13.9f)
                curveToRelative(0.0f, 1.2f, 0.0f, 2.3f, 0.0f, 3.5f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.1f, 1.0f)
                curveToRelative(0.6f, 2.7f, 3.0f, 4.6f, 5.8f, 4.6f)
                curveToRelative(2.2f, 0.0f, 4.4f, 0.0f, 6.6f, 0.0f)
                curveToRelative(2.2f, 0.0f, 4.4f, 0.0f, 6.6f, 0.0f)
                curveToRelative(1.1f, 0.0f, 2.1f, -0.3f, 3.0f, -0.8f)
                // This curve ends at the right edge, (25.0, 17.3), and the relative curve after it
                // then moves up by 3.4.
                curveTo(24.0f, 21.0f, 25.0f, 19.4f, 25.0f, 17.3f)
                curveToRelative(0.0f, -1.1f, 0.0f, -2.2f, 0.0f, -3.4f)
                // Returns to the starting point (22.9, 12.5), so close() adds no extra edge.
                curveTo(25.0f, 12.8f, 23.9f, 12.1f, 22.9f, 12.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The second path starts at (5.7, 8.6); its highest point is (12.4, 0.0), reached
                // by the absolute curve further down.
                moveTo(5.7f, 8.6f)
                curveToRelative(0.6f, 0.4f, 1.5f, 0.4f, 2.0f, -0.2f)
                curveTo(8.5f, 7.6f, 9.4f, 6.8f, 10.2f, 6.0f)
                curveToRelative(0.2f, -0.2f, 0.5f, -0.5f, 0.7f, -0.7f)
                // A relative curve with all-zero offsets does not move the current point and adds
                // no visible shape.
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.1f)
                curveToRelative(0.0f, 2.2f, 0.0f, 4.3f, 0.0f, 6.5f)
                curveToRelative(0.0f, 1.4f, 0.0f, 2.8f, 0.0f, 4.2f)
                curveToRelative(0.0f, 1.1f, 1.0f, 1.8f, 2.0f, 1.5f)
                curveToRelative(0.6f, -0.2f, 1.1f, -0.8f, 1.1f, -1.5f)
                curveToRelative(0.0f, -0.9f, 0.0f, -1.8f, 0.0f, -2.7f)
                curveToRelative(0.0f, -2.7f, 0.0f, -5.4f, 0.0f, -8.2f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.1f, 0.1f, 0.1f)
                curveToRelative(1.0f, 1.0f, 2.1f, 2.0f, 3.1f, 3.0f)
                curveToRelative(0.3f, 0.3f, 0.6f, 0.4f, 1.0f, 0.5f)
                curveTo(19.2f, 8.8f, 20.0f, 8.0f, 19.9f, 7.1f)
                curveToRelative(0.0f, -0.4f, -0.2f, -0.8f, -0.6f, -1.1f)
                curveToRelative(-1.1f, -1.1f, -2.2f, -2.2f, -3.4f, -3.3f)
                curveToRelative(-0.8f, -0.8f, -1.5f, -1.5f, -2.3f, -2.3f)
                curveTo(13.3f, 0.1f, 12.9f, 0.0f, 12.4f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.7f, 0.2f, -0.9f, 0.4f)
                curveTo(10.7f, 1.3f, 9.8f, 2.1f, 9.0f, 2.8f)
                curveTo(7.9f, 4.0f, 6.7f, 5.1f, 5.6f, 6.2f)
                curveTo(5.4f, 6.4f, 5.3f, 6.5f, 5.2f, 6.7f)
                curveTo(4.9f, 7.4f, 5.1f, 8.2f, 5.7f, 8.6f)
                close()
            }
        }.build()
        // The non-null assertion holds because the field was assigned just above.
        return _unload!!
    }

/**
 * Only this file can assign the field, so the getter above is its only writer; null means the icon
 * has not been built yet.
 */
private var _unload: ImageVector? = null
