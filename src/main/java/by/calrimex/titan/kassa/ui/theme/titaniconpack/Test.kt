/*
 * Defines the Test icon as an extension property on TitanIconPack. Its getter builds a 30×30
 * vector of four white filled paths and caches the result in a file-private variable, so later
 * reads return the same ImageVector. The builder applies path calls in order, so later shapes are
 * drawn over earlier ones. Each path is a chain of cubic Béziers closed back to its start.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * The first read builds the vector and any later read returns the cached instance. The getter has
 * no locking, so the null check and the assignment are not atomic with respect to each other.
 */
val TitanIconPack.Test: ImageVector
    get() {
        // A mutable top-level property cannot be smart-cast after a null check, so the non-null
        // assertion is needed even though the value was just checked.
        if (_test != null) return _test!!
        // The 30 dp default size matches the 30×30 viewport, so one path unit maps to one dp when
        // the icon is drawn at its default size.
        _test = ImageVector.Builder(
            name = "Test",
            defaultWidth = 30.dp,
            defaultHeight =
                30.dp,
            viewportWidth = 30f,
            viewportHeight = 30f
        ).apply {
            // Each path uses the same opaque white fill with a null stroke, so the stroke width,
            // cap, join and miter values have no visible effect. Because of the NonZero fill rule,
            // overlapping subpaths stay filled rather than cutting holes.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin =
                    StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType =
                    NonZero
            ) {
                // In the relative calls, every argument is an offset from the current point. For
                // example, the first curve ends at (29.7−0.9, 23.6−4.7) = (28.8, 18.9).
                moveTo(29.7f, 23.6f)
                curveToRelative(-0.2f, -1.6f, -0.5f, -3.1f, -0.9f, -4.7f)
                curveToRelative(-0.7f, -2.6f, -1.7f, -5.0f, -3.1f, -7.2f)
                curveToRelative(-1.5f, -2.4f, -3.4f, -4.4f, -5.6f, -6.1f)
                curveToRelative(-2.1f, -1.7f, -4.5f, -3.0f, -7.1f, -3.9f)
                curveToRelative(-1.6f, -0.5f, -3.2f, -0.9f, -4.8f, -1.2f)
                curveToRelative(-1.7f, -0.3f, -3.3f, -0.5f, -5.0f, -0.5f)
                // Tracing the relative ends from the start, the current point reaches (3.2, 0.0),
                // and this absolute curve moves it to (2.8, 0.0) near the top-left corner.
                curveTo(3.0f, 0.1f, 2.9f, 0.0f, 2.8f, 0.0f)
                curveTo(2.4f, 0.0f, 2.0f, 0.0f, 1.6f, 0.0f)
                curveTo(1.4f, 0.1f, 1.2f, 0.1f, 1.0f, 0.2f)
                // This absolute curve ends at (0.1, 2.5), the outer end of the shape. The relative
                // curves that follow trace the inner edge back toward the start.
                curveTo(0.2f, 0.6f, -0.1f, 1.5f, 0.1f, 2.5f)
                curveToRelative(0.1f, 0.7f, 0.8f, 1.2f, 1.6f, 1.3f)
                curveToRelative(0.5f, 0.0f, 1.1f, 0.0f, 1.6f, 0.0f)
                curveToRelative(1.5f, 0.0f, 3.0f, 0.2f, 4.4f, 0.6f)
                curveToRelative(3.3f, 0.8f, 6.3f, 2.0f, 9.1f, 3.9f)
                curveToRelative(2.3f, 1.5f, 4.0f, 3.5f, 5.5f, 5.8f)
                curveToRelative(0.9f, 1.6f, 1.7f, 3.2f, 2.3f, 4.9f)
                curveToRelative(0.7f, 1.8f, 1.2f, 3.7f, 1.4f, 5.6f)
                curveToRelative(0.1f, 1.1f, 0.1f, 2.3f, 0.2f, 3.5f)
                curveToRelative(0.0f, 0.3f, 0.1f, 0.7f, 0.2f, 1.0f)
                curveToRelative(0.2f, 0.6f, 0.7f, 0.8f, 1.2f, 1.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.0f, 0.8f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, -0.1f)
                curveToRelative(0.9f, -0.3f, 1.5f, -1.0f, 1.5f, -2.0f)
                // The last curve ends exactly at the moveTo point (29.7, 23.6), so the following
                // close() adds no visible segment.
                curveTo(29.9f, 26.5f, 29.8f, 25.1f, 29.7f, 23.6f)
                close()
            }
            // This second filled shape starts at (20.4, 19.0) and is built the same way as the
            // first, from a mix of relative and absolute curves that ends at its own starting
            // point.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin =
                    StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType =
                    NonZero
            ) {
                moveTo(20.4f, 19.0f)
                curveToRelative(-1.1f, -2.8f, -2.9f, -5.1f, -5.2f, -7.0f)
                curveToRelative(-1.3f, -1.1f, -2.8f, -1.9f, -4.4f, -2.5f)
                curveToRelative(-1.7f, -0.6f, -3.5f, -1.0f, -5.3f, -1.2f)
                curveTo(4.8f, 8.2f, 4.0f, 8.1f, 3.2f, 8.1f)
                curveTo(2.7f, 8.0f, 2.1f, 8.0f, 1.5f, 8.1f)
                curveTo(0.6f, 8.2f, -0.1f, 9.2f, 0.0f, 10.1f)
                curveToRelative(0.1f, 1.0f, 0.9f, 1.8f, 1.9f, 1.9f)
                curveToRelative(1.1f, 0.1f, 2.2f, 0.2f, 3.3f, 0.3f)
                curveToRelative(1.3f, 0.1f, 2.6f, 0.4f, 3.8f, 0.9f)
                curveToRelative(2.2f, 0.8f, 4.1f, 2.0f, 5.6f, 3.8f)
                curveToRelative(1.1f, 1.4f, 1.8f, 2.9f, 2.3f, 4.5f)
                curveToRelative(0.6f, 2.0f, 0.9f, 4.0f, 1.0f, 6.1f)
                curveToRelative(0.0f, 0.7f, 0.1f, 1.4f, 0.7f, 1.9f)
                curveToRelative(0.3f, 0.2f, 0.6f, 0.4f, 0.9f, 0.5f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.0f, 0.8f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, -0.1f)
                curveToRelative(0.8f, -0.2f, 1.5f, -1.0f, 1.5f, -1.9f)
                curveToRelative(-0.1f, -1.4f, -0.2f, -2.8f, -0.4f, -4.2f)
                curveTo(21.4f, 22.1f, 21.0f, 20.5f, 20.4f, 19.0f)
                close()
            }
            // This third shape starts at (11.5, 19.5). Its first relative curve ends at (11.5−1.7,
            // 19.5−2.1) = (9.8, 17.4).
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin =
                    StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType =
                    NonZero
            ) {
                moveTo(11.5f, 19.5f)
                curveToRelative(-1.7f, -2.1f, -4.0f, -3.0f, -6.6f, -3.3f)
                curveToRelative(-0.8f, -0.1f, -1.6f, -0.1f, -2.4f, -0.2f)
                curveToRelative(-0.7f, -0.1f, -1.3f, 0.0f, -1.8f, 0.5f)
                curveToRelative(-0.6f, 0.6f, -0.8f, 1.4f, -0.5f, 2.2f)
                curveTo(0.4f, 19.5f, 1.2f, 20.0f, 2.0f, 20.0f)
                curveToRelative(0.9f, 0.1f, 1.8f, 0.1f, 2.8f, 0.3f)
                curveToRelative(1.7f, 0.2f, 2.9f, 1.1f, 3.8f, 2.4f)
                curveToRelative(1.0f, 1.4f, 1.3f, 3.0f, 1.4f, 4.7f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.1f, 1.0f)
                curveToRelative(0.2f, 0.8f, 0.7f, 1.3f, 1.4f, 1.5f)
                curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.1f, -0.1f)
                curveToRelative(0.9f, -0.2f, 1.6f, -1.1f, 1.5f, -2.0f)
                curveToRelative(-0.1f, -1.2f, -0.1f, -2.5f, -0.3f, -3.7f)
                curveTo(13.3f, 22.5f, 12.6f, 20.9f, 11.5f, 19.5f)
                close()
            }
            // The fourth shape is a small closed outline in the lower-left area, roughly between x
            // 0 and 6 and y 24 and 30.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin =
                    StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType =
                    NonZero
            ) {
                moveTo(2.1f, 24.1f)
                curveToRelative(-1.2f, 0.4f, -2.0f, 1.3f, -2.1f, 2.6f)
                curveToRelative(-0.1f, 1.1f, 0.5f, 2.3f, 1.5f, 2.8f)
                curveToRelative(0.3f, 0.2f, 0.7f, 0.3f, 1.0f, 0.4f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.0f, 0.9f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, -0.1f)
                // The last two absolute curves return from the right side of the outline to (2.1,
                // 24.1), the point set by moveTo.
                curveTo(5.2f, 29.6f, 6.3f, 28.0f, 6.0f, 26.4f)
                curveTo(5.6f, 24.6f, 3.8f, 23.6f, 2.1f, 24.1f)
                close()
            }
        }
            .build()
        // The assertion cannot fail here, because the line above assigned the built vector to the
        // cache.
        return _test!!
    }

/**
 * This cache is shared by all reads of the property in the process and starts out empty. It is
 * private to the file, so nothing else can reset or replace it.
 */
private var _test: ImageVector? = null
