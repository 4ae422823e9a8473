/*
 * Defines a 19 by 19 vector icon as an extension property on TitanIconPack and builds it lazily.
 * The first read of ServicesGroup runs ImageVector.Builder with two black filled paths and stores
 * the result in a private top-level variable. Every later read returns that stored instance, so
 * the path data is parsed only once. Each path is made of closed subpaths that use absolute and
 * relative cubic curves, and many of those curves are straight runs drawn as curves.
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
 * Cache for the built icon; it stays null until the getter first runs, and nothing else in the
 * file writes to it.
 */
private var _servicesGroup: ImageVector? = null

/**Icon: ServicesGroup */
val TitanIconPack.ServicesGroup: ImageVector
    get() {
        // Once the icon is built, this branch returns the same ImageVector object on each later
        // read without building it again.
        if (_servicesGroup != null) {
            return _servicesGroup!!
        }

        // The viewport is 19 by 19 and the default size is 19dp, so one path unit is one dp at
        // default size. For example, the start point (4.7, 12.1) draws at 4.7dp, 12.1dp, and at
        // 38dp it draws at 9.4dp, 24.2dp.
        _servicesGroup = ImageVector.Builder(
            name = "ServicesGroup",
            defaultWidth = 19.dp,
            defaultHeight = 19.dp,
            viewportWidth = 19f,
            viewportHeight = 19f,
        ).apply {

            // Shape 1
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // First outer subpath of shape 1. Each curveToRelative offset is measured from the
                // end of the previous segment, so the next line ends at (4.7 + 0.9, 12.1 - 0.3) =
                // (5.6, 11.8).
                moveTo(4.7f, 12.1f)
                curveToRelative(0.3f, 0f, 0.6f, -0.1f, 0.9f, -0.3f)
                curveToRelative(0.6f, -0.3f, 1.2f, -0.6f, 1.7f, -1f)
                curveToRelative(0.7f, -0.5f, 1.5f, -0.6f, 2.4f, -0.6f)
                curveToRelative(0.6f, 0f, 1.2f, 0f, 1.8f, 0.1f)
                curveToRelative(0.7f, 0f, 1.2f, 0.5f, 1.3f, 1.2f)
                curveToRelative(0.1f, 0.7f, -0.3f, 1.3f, -1f, 1.5f)
                curveToRelative(-0.5f, 0.1f, -1f, 0.3f, -1.4f, 0.4f)
                curveToRelative(-0.1f, 0f, -0.2f, 0.1f, -0.2f, 0.2f)
                curveToRelative(0f, 0.1f, 0.2f, 0.2f, 0.3f, 0.1f)
                curveToRelative(1f, -0.2f, 1.9f, -0.4f, 2.9f, -0.6f)
                curveToRelative(0.1f, 0f, 0.2f, -0.1f, 0.3f, -0.1f)
                curveToRelative(0.6f, -0.6f, 1.2f, -1.3f, 1.8f, -1.9f)
                curveToRelative(0.6f, -0.6f, 1.3f, -0.7f, 1.9f, -0.4f)
                curveToRelative(0.8f, 0.4f, 1.1f, 1.5f, 0.5f, 2.3f)
                curveToRelative(-0.6f, 0.8f, -1.3f, 1.6f, -1.9f, 2.5f)
                curveToRelative(-0.4f, 0.5f, -0.9f, 0.9f, -1.5f, 1.1f)
                curveToRelative(-1.3f, 0.5f, -2.6f, 1f, -4f, 1.6f)
                curveToRelative(-0.5f, 0.2f, -0.9f, 0.2f, -1.4f, 0.2f)
                curveToRelative(-1.4f, 0f, -2.9f, -0.1f, -4.3f, -0.1f)
                curveToRelative(0f, 0f, -0.1f, 0f, -0.2f, 0f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, 0f, 0.4f)
                curveToRelative(0f, 0.3f, -0.2f, 0.4f, -0.4f, 0.5f)
                curveToRelative(-0.1f, 0f, -0.1f, 0f, -0.2f, 0f)
                curveToRelative(-0.9f, 0f, -1.9f, 0f, -2.8f, 0f)
                curveToRelative(-0.4f, 0f, -0.6f, -0.2f, -0.6f, -0.6f)
                curveToRelative(0f, -2.4f, 0f, -4.8f, 0f, -7.2f)
                curveToRelative(0f, -0.4f, 0.2f, -0.6f, 0.6f, -0.6f)
                curveToRelative(0.9f, 0f, 1.9f, 0f, 2.8f, 0f)
                curveToRelative(0.4f, 0f, 0.6f, 0.2f, 0.6f, 0.6f)
                // This absolute curve ends exactly at the starting point (4.7, 12.1), so close()
                // adds no visible closing segment.
                curveTo(4.7f, 11.5f, 4.7f, 11.8f, 4.7f, 12.1f)
                close()
                // Second contour of shape 1, starting at (4.8, 13.0); its first segment runs
                // straight down by 4.2 to (4.8, 17.2). Because the fill type is NonZero, its
                // winding direction relative to the outer contour decides whether it fills or cuts
                // a hole.
                moveTo(4.8f, 13f)
                curveToRelative(0f, 1.4f, 0f, 2.8f, 0f, 4.2f)
                curveToRelative(0.3f, 0f, 0.5f, 0f, 0.7f, 0f)
                curveToRelative(1.3f, 0f, 2.5f, 0.1f, 3.8f, 0.1f)
                curveToRelative(0.3f, 0f, 0.6f, 0f, 0.9f, -0.1f)
                curveToRelative(1.5f, -0.6f, 2.9f, -1.2f, 4.4f, -1.8f)
                curveToRelative(0.2f, -0.1f, 0.4f, -0.2f, 0.6f, -0.4f)
                curveToRelative(0.7f, -0.9f, 1.4f, -1.8f, 2.1f, -2.7f)
                curveToRelative(0.2f, -0.3f, 0.2f, -0.6f, 0f, -0.8f)
                curveToRelative(-0.2f, -0.2f, -0.6f, -0.2f, -0.8f, 0.1f)
                curveToRelative(-0.6f, 0.7f, -1.3f, 1.4f, -2f, 2f)
                curveTo(14.2f, 13.8f, 14f, 14f, 13.8f, 14f)
                curveToRelative(-1f, 0.2f, -2f, 0.5f, -3.1f, 0.7f)
                curveToRelative(-0.6f, 0.1f, -1.2f, -0.2f, -1.3f, -0.8f)
                curveToRelative(-0.1f, -0.6f, 0.2f, -1.1f, 0.8f, -1.3f)
                curveToRelative(0.5f, -0.1f, 0.9f, -0.3f, 1.4f, -0.4f)
                curveToRelative(0.3f, -0.1f, 0.4f, -0.3f, 0.4f, -0.5f)
                curveToRelative(0f, -0.2f, -0.2f, -0.3f, -0.5f, -0.4f)
                curveToRelative(-0.6f, 0f, -1.1f, 0f, -1.7f, -0.1f)
                curveToRelative(-0.8f, -0.1f, -1.5f, 0.1f, -2.1f, 0.5f)
                curveToRelative(-0.4f, 0.2f, -0.7f, 0.4f, -1.1f, 0.6f)
                curveTo(6f, 12.7f, 5.5f, 13f, 4.8f, 13f)
                close()
                // A thin upright strip traced with collinear control points, so each side is
                // straight. It goes from (3.8, 11.6) left to (1.7, 11.6), down to (1.7, 18.1),
                // right to (3.8, 18.1), then back up to the start. That gives a strip 2.1 wide and
                // 6.5 tall.
                moveTo(3.8f, 11.6f)
                curveToRelative(-0.7f, 0f, -1.4f, 0f, -2.1f, 0f)
                curveToRelative(0f, 2.2f, 0f, 4.3f, 0f, 6.5f)
                curveToRelative(0.7f, 0f, 1.4f, 0f, 2.1f, 0f)
                curveTo(3.8f, 15.9f, 3.8f, 13.8f, 3.8f, 11.6f)
                close()
            }

            // Shape 2
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer contour of shape 2, starting at (14.3, 5.3). Its highest points, near
                // (9.0, 0.1) and (9.7, 0.1), sit almost on the top edge of the viewport.
                moveTo(14.3f, 5.3f)
                curveToRelative(0f, 0.5f, 0f, 1f, 0f, 1.5f)
                curveToRelative(0f, 0.3f, -0.1f, 0.4f, -0.3f, 0.6f)
                curveToRelative(-1.4f, 1f, -2.9f, 2f, -4.3f, 3.1f)
                curveToRelative(-0.1f, 0.1f, -0.3f, 0.2f, -0.5f, 0.2f)
                curveToRelative(-0.1f, 0f, -0.2f, 0f, -0.3f, -0.1f)
                curveTo(7.5f, 9.6f, 6f, 8.5f, 4.5f, 7.5f)
                curveTo(4.4f, 7.4f, 4.3f, 7.2f, 4.3f, 7f)
                curveToRelative(0f, -1.1f, 0f, -2.1f, 0f, -3.2f)
                curveToRelative(0f, -0.2f, 0.1f, -0.3f, 0.2f, -0.4f)
                curveTo(6f, 2.3f, 7.5f, 1.2f, 9f, 0.1f)
                curveTo(9.3f, 0f, 9.4f, 0f, 9.7f, 0.1f)
                curveToRelative(1.5f, 1f, 2.9f, 2.1f, 4.4f, 3.1f)
                curveToRelative(0.1f, 0.1f, 0.2f, 0.2f, 0.2f, 0.4f)
                curveTo(14.3f, 4.2f, 14.3f, 4.8f, 14.3f, 5.3f)
                close()
                // Inner contour of shape 2 that begins and ends at (13.0, 3.7). Under NonZero
                // fill, its winding against the outer contour determines whether this region shows
                // as a cutout.
                moveTo(13f, 3.7f)
                curveTo(13f, 3.6f, 13f, 3.6f, 13f, 3.7f)
                curveToRelative(-1.2f, -0.9f, -2.4f, -1.7f, -3.6f, -2.6f)
                curveToRelative(-0.1f, -0.1f, -0.2f, 0f, -0.3f, 0f)
                curveTo(8f, 2f, 6.9f, 2.8f, 5.7f, 3.7f)
                curveToRelative(0f, 0f, -0.1f, 0.1f, -0.1f, 0.1f)
                curveTo(6.8f, 4.6f, 8f, 5.5f, 9.2f, 6.4f)
                curveTo(10.5f, 5.5f, 11.8f, 4.6f, 13f, 3.7f)
                close()
                // Another inner contour of shape 2, closed at its own start point (13.4, 4.6). It
                // spans x from about 9.7 to 13.4.
                moveTo(13.4f, 4.6f)
                curveToRelative(0f, 0f, -0.1f, 0f, -0.1f, 0.1f)
                curveTo(12.1f, 5.5f, 11f, 6.3f, 9.8f, 7.1f)
                curveToRelative(-0.1f, 0f, -0.1f, 0.1f, -0.1f, 0.2f)
                curveToRelative(0f, 0.6f, 0f, 1.3f, 0f, 1.9f)
                curveToRelative(0f, 0f, 0f, 0.1f, 0f, 0.1f)
                curveToRelative(0f, 0f, 0.1f, 0f, 0.1f, 0f)
                curveToRelative(1.2f, -0.8f, 2.3f, -1.7f, 3.5f, -2.5f)
                curveToRelative(0.1f, 0f, 0.1f, -0.2f, 0.1f, -0.2f)
                curveToRelative(0f, -0.6f, 0f, -1.2f, 0f, -1.8f)
                curveTo(13.4f, 4.7f, 13.4f, 4.7f, 13.4f, 4.6f)
                close()
                // Final inner contour, starting at (5.2, 4.7) and returning there through the
                // absolute curve before close(). It covers the left side of shape 2, out to x =
                // 8.8.
                moveTo(5.2f, 4.7f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, 0f, 0.2f)
                curveToRelative(0f, 0.6f, 0f, 1.2f, 0f, 1.8f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, 0.2f, 0.3f)
                curveToRelative(0.9f, 0.6f, 1.8f, 1.3f, 2.8f, 2f)
                curveTo(8.3f, 9f, 8.5f, 9.2f, 8.8f, 9.4f)
                curveToRelative(0f, -0.7f, 0f, -1.4f, 0f, -2.1f)
                curveToRelative(0f, -0.1f, -0.1f, -0.1f, -0.1f, -0.2f)
                curveToRelative(-0.4f, -0.3f, -0.9f, -0.6f, -1.3f, -1f)
                curveTo(6.6f, 5.7f, 5.9f, 5.2f, 5.2f, 4.7f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds on this path, and the
        // first caller receives the same instance that later reads return.
        return _servicesGroup!!
    }
