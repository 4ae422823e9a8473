/*
 * Lazily builds and caches a 15 by 15 vector icon, exposed as an extension property on
 * TitanIconPack. The getter draws one filled circle covering the whole viewport, then three opaque
 * white filled shapes on top of it. Paths are painted in the order they are added, so each later
 * shape covers the earlier ones where they overlap. After the first read, the getter returns the
 * same stored ImageVector instance on every later read.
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
 * Cache for the built icon. It stays null until the first read of AddonInv and then holds the
 * result, so the path data is only turned into an ImageVector once per process. It is private to
 * this file, so nothing else can reset or replace it.
 */
private var _addonInv: ImageVector? = null

val TitanIconPack.AddonInv: ImageVector
    get() {
        // Fast path: once the icon is cached, return it without rebuilding.
        if (_addonInv != null) return _addonInv!!
        // The viewport matches the default size, 15 units by 15 dp, so one path unit equals one dp
        // when the icon is drawn at its default size.
        _addonInv = ImageVector.Builder(
            name = "AddonInv",
            defaultWidth = 15.dp,
            defaultHeight = 15.dp,
            viewportWidth = 15f,
            viewportHeight = 15f,
        ).apply {
            // Background disc. Because stroke is null, the stroke width, cap, join and miter
            // settings here have no visible effect.
            path(
                fill = SolidColor(Color(0xFF1B7285)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(7.5f, 7.5f)
                // This moves from the centre (7.5, 7.5) by -7.5 on x, to the left edge at (0,
                // 7.5).
                moveToRelative(-7.5f, 0f)
                // A single arc whose start and end points are the same draws nothing, so the
                // circle is made of two half arcs of radius 7.5: first to (15, 7.5), then back by
                // -15 to the start point.
                arcToRelative(7.5f, 7.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, 15f, 0f)
                arcToRelative(7.5f, 7.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, -15f, 0f)
            }
            // First white shape. It is added after the disc, so it is painted over it.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(12.7f, 8.2f)
                // Relative curves measure their control points and end point from the current
                // point. This one starts at (12.7, 8.2) and ends at (12.7 - 3, 8.2 - 1.3) = (9.7,
                // 6.9).
                curveToRelative(-0.6f, -1.1f, -1.8f, -1.6f, -3f, -1.3f)
                curveToRelative(-0.1f, 0f, -0.2f, 0f, -0.2f, -0.1f)
                curveTo(9.1f, 6.2f, 8.8f, 5.7f, 8.5f, 5.1f)
                curveToRelative(0f, -0.1f, -0.1f, -0.2f, 0f, -0.2f)
                curveToRelative(0.1f, -0.2f, 0.1f, -0.5f, 0.1f, -0.7f)
                curveToRelative(-0.1f, -0.5f, -0.6f, -0.8f, -1f, -0.7f)
                curveTo(7f, 3.6f, 6.6f, 3.9f, 6.7f, 4.5f)
                curveToRelative(0f, 0.5f, 0.4f, 0.9f, 0.9f, 0.9f)
                curveToRelative(0.1f, 0f, 0.2f, 0.1f, 0.2f, 0.2f)
                curveToRelative(0.4f, 0.8f, 0.8f, 1.5f, 1.3f, 2.3f)
                curveToRelative(0f, 0.1f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveToRelative(1.2f, -0.6f, 2.1f, -0.5f, 2.7f, 0.3f)
                curveToRelative(0.5f, 0.7f, 0.4f, 1.7f, -0.2f, 2.3f)
                curveToRelative(-0.3f, 0.3f, -0.7f, 0.5f, -1.2f, 0.5f)
                curveToRelative(-0.5f, 0f, -1f, -0.2f, -1.4f, -0.6f)
                curveToRelative(-0.2f, 0.2f, -0.4f, 0.3f, -0.6f, 0.5f)
                curveToRelative(0.7f, 0.7f, 1.5f, 1f, 2.4f, 0.8f)
                curveTo(12.6f, 11.6f, 13.5f, 9.7f, 12.7f, 8.2f)
                // close() joins the last point back to (12.7, 8.2). The last absolute curve
                // already ends there, so the closing segment has zero length.
                close()
            }
            // Second white shape, filled with the NonZero rule like the others.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.6f, 9.9f)
                // Worked example: starting from (9.6, 9.9), this curve ends at (10.7, 10.3).
                curveToRelative(0.2f, 0.3f, 0.7f, 0.5f, 1.1f, 0.4f)
                curveToRelative(0.4f, -0.1f, 0.7f, -0.5f, 0.7f, -0.9f)
                curveToRelative(0f, -0.4f, -0.3f, -0.8f, -0.7f, -0.9f)
                curveToRelative(-0.4f, -0.1f, -0.8f, 0f, -1.1f, 0.4f)
                curveTo(9.5f, 8.9f, 9.4f, 9f, 9.3f, 9f)
                // Both control points and the end point lie on y = 9, so this segment is a
                // straight horizontal run from x 9.3 to x 6.6.
                curveTo(8.4f, 9f, 7.5f, 9f, 6.6f, 9f)
                curveTo(6.5f, 9f, 6.5f, 9f, 6.4f, 9f)
                curveToRelative(0f, 0.5f, 0f, 1f, -0.3f, 1.5f)
                curveToRelative(-0.3f, 0.4f, -0.8f, 0.7f, -1.3f, 0.7f)
                curveTo(4f, 11.2f, 3.2f, 10.7f, 2.9f, 9.9f)
                curveTo(2.6f, 9f, 3f, 8.3f, 4f, 7.7f)
                curveTo(4f, 7.4f, 3.9f, 7.2f, 3.8f, 6.9f)
                curveToRelative(0f, 0f, -0.1f, 0f, -0.1f, 0f)
                curveToRelative(-1.2f, 0.4f, -2f, 1.7f, -1.7f, 3f)
                curveToRelative(0.3f, 1.2f, 1.3f, 2.1f, 2.5f, 2.1f)
                curveToRelative(1.3f, 0f, 2.3f, -0.8f, 2.6f, -2f)
                curveToRelative(0f, -0.1f, 0.1f, -0.2f, 0.2f, -0.2f)
                curveToRelative(0.7f, 0f, 1.3f, 0f, 2f, 0f)
                // This curve returns to the start point (9.6, 9.9) before close().
                curveTo(9.4f, 9.8f, 9.5f, 9.8f, 9.6f, 9.9f)
                close()
            }
            // Third white shape, painted last, so it is the top layer.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(3.7f, 9.2f)
                curveToRelative(-0.1f, 0.4f, 0.1f, 0.8f, 0.4f, 1f)
                curveToRelative(0.3f, 0.2f, 0.8f, 0.2f, 1.1f, -0.1f)
                curveTo(5.5f, 9.8f, 5.6f, 9.4f, 5.4f, 9f)
                curveToRelative(-0.1f, -0.1f, 0f, -0.2f, 0f, -0.3f)
                curveToRelative(0.3f, -0.5f, 0.6f, -1f, 1f, -1.6f)
                curveTo(6.6f, 6.8f, 6.8f, 6.5f, 7f, 6.2f)
                curveTo(6.9f, 6.1f, 6.8f, 6f, 6.7f, 6f)
                curveTo(6f, 5.6f, 5.7f, 5f, 5.8f, 4.2f)
                curveToRelative(0.1f, -0.9f, 0.9f, -1.5f, 1.8f, -1.6f)
                curveToRelative(0.9f, 0f, 1.6f, 0.6f, 1.8f, 1.4f)
                curveToRelative(0f, 0.2f, 0f, 0.4f, 0f, 0.6f)
                curveToRelative(0f, 0.1f, 0.1f, 0.1f, 0.1f, 0.2f)
                curveToRelative(0.2f, 0.1f, 0.4f, 0.1f, 0.7f, 0.2f)
                curveToRelative(0f, -0.3f, 0f, -0.5f, 0f, -0.7f)
                curveTo(10f, 2.8f, 8.8f, 1.7f, 7.3f, 1.9f)
                curveTo(5.9f, 2f, 4.8f, 3.4f, 5.1f, 4.9f)
                curveToRelative(0.1f, 0.5f, 0.4f, 1f, 0.7f, 1.4f)
                curveTo(5.9f, 6.4f, 6f, 6.4f, 5.9f, 6.5f)
                curveTo(5.5f, 7.1f, 5.2f, 7.7f, 4.8f, 8.3f)
                curveToRelative(0f, 0.1f, -0.1f, 0.1f, -0.2f, 0.1f)
                // This curve ends at the start point (3.7, 9.2), so close() adds no visible
                // segment.
                curveTo(4.1f, 8.5f, 3.8f, 8.7f, 3.7f, 9.2f)
                close()
            }
        }.build()
        // The !! cannot fail here, because the cache was assigned just above.
        return _addonInv!!
    }
