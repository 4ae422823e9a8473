/*
 * Builds a 40 by 24 vector icon as an extension property on TitanIconPack and caches it in a
 * file-private field. The first read runs the Compose ImageVector.Builder with one filled path
 * made of seven closed subpaths, stores the result, and returns it. Every later read returns that
 * stored instance without rebuilding. The getter and the nullable backing field form the whole
 * flow, and nothing else writes the field.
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
 * The getter is lazy: the path data is parsed and built into an ImageVector only once, so repeated
 * reads during recomposition do not rebuild the path.
 */
val TitanIconPack.Card: ImageVector
    get() {
        // A non-null field means an earlier read already built the icon, so it is returned at
        // once.
        if (_Card != null) {
            return _Card!!
        }
        // The viewport matches the default size, so one viewport unit equals one dp at default
        // size. Drawn at 80dp wide, each unit becomes 2dp and the outline keeps its proportions.
        _Card = Builder(
            name = "Card", defaultWidth = 40.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 40.0f, viewportHeight = 24.0f
        ).apply {
            // The fill is opaque black and stroke is null, so only the fill is drawn. The stroke
            // cap, join, miter and width settings then have no visible effect. NonZero decides
            // from each subpath's winding direction whether an overlapping inner subpath adds to
            // the fill or cuts a hole.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(13.6f, 1.8f)
                curveToRelative(0.5f, -0.8f, 1.1f, -1.4f, 2.0f, -1.6f)
                curveTo(16.0f, 0.1f, 16.3f, 0.0f, 16.6f, 0.0f)
                curveToRelative(6.3f, 0.0f, 12.6f, 0.0f, 18.9f, 0.0f)
                curveToRelative(2.0f, 0.0f, 3.7f, 1.7f, 3.7f, 3.7f)
                curveToRelative(0.0f, 3.8f, 0.0f, 7.5f, 0.0f, 11.3f)
                curveToRelative(0.0f, 2.1f, -1.5f, 3.5f, -3.5f, 3.5f)
                curveToRelative(-2.0f, 0.0f, -4.1f, 0.0f, -6.1f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.3f, 0.0f, -0.4f, 0.0f)
                curveToRelative(-0.1f, 0.9f, -0.3f, 1.9f, -0.8f, 2.7f)
                curveToRelative(-0.5f, 0.9f, -1.2f, 1.6f, -2.3f, 1.8f)
                curveToRelative(-0.7f, 0.1f, -1.3f, 0.1f, -1.9f, -0.3f)
                curveToRelative(-0.8f, 0.7f, -1.6f, 1.3f, -2.7f, 1.3f)
                curveToRelative(-1.1f, -0.1f, -2.0f, -0.5f, -2.5f, -1.6f)
                curveToRelative(-0.7f, 0.5f, -1.6f, 0.8f, -2.5f, 0.7f)
                curveToRelative(-0.9f, -0.1f, -1.7f, -0.4f, -2.0f, -1.4f)
                curveToRelative(-1.4f, 0.6f, -2.9f, 0.8f, -4.3f, 0.8f)
                curveToRelative(-1.6f, 0.1f, -3.3f, 0.2f, -4.9f, 0.3f)
                curveTo(4.0f, 22.9f, 2.8f, 23.0f, 1.6f, 23.1f)
                curveToRelative(-0.4f, 0.0f, -0.8f, -0.3f, -0.8f, -0.7f)
                curveToRelative(0.0f, -0.4f, 0.2f, -0.8f, 0.7f, -0.8f)
                curveToRelative(1.2f, -0.1f, 2.5f, -0.2f, 3.7f, -0.2f)
                curveToRelative(1.5f, -0.1f, 3.1f, -0.2f, 4.6f, -0.3f)
                curveToRelative(0.8f, -0.1f, 1.6f, -0.1f, 2.5f, -0.2f)
                curveToRelative(1.4f, -0.2f, 2.5f, -0.9f, 3.5f, -1.9f)
                curveToRelative(0.7f, -0.7f, 1.4f, -1.4f, 2.1f, -2.1f)
                curveToRelative(0.2f, -0.2f, 0.5f, -0.4f, 0.8f, -0.5f)
                curveToRelative(1.4f, -0.5f, 2.9f, -1.1f, 4.2f, -2.0f)
                curveToRelative(0.8f, -0.5f, 1.4f, -1.1f, 1.7f, -2.1f)
                curveToRelative(0.1f, -0.4f, 0.1f, -0.8f, 0.0f, -1.2f)
                curveToRelative(-0.3f, -1.0f, -0.9f, -1.2f, -1.9f, -0.9f)
                curveToRelative(-0.7f, 0.2f, -1.4f, 0.5f, -2.0f, 0.8f)
                curveToRelative(-2.6f, 1.2f, -5.2f, 2.4f, -7.7f, 3.6f)
                curveToRelative(-0.7f, 0.3f, -1.3f, 0.0f, -1.2f, -0.7f)
                curveToRelative(0.0f, -0.2f, 0.1f, -0.3f, 0.2f, -0.5f)
                curveToRelative(0.1f, -0.1f, 0.2f, -0.2f, 0.4f, -0.3f)
                curveToRelative(0.8f, -0.2f, 1.0f, -0.7f, 0.9f, -1.5f)
                curveToRelative(-0.1f, -2.7f, 0.0f, -5.4f, 0.0f, -8.1f)
                curveToRelative(0.0f, -0.3f, -0.1f, -0.4f, -0.3f, -0.4f)
                curveToRelative(-0.4f, -0.1f, -0.8f, 0.0f, -1.1f, 0.2f)
                curveToRelative(-0.6f, 0.5f, -1.1f, 1.0f, -1.7f, 1.5f)
                curveTo(7.8f, 6.4f, 5.7f, 7.9f, 3.6f, 9.5f)
                curveToRelative(-0.5f, 0.4f, -1.0f, 0.8f, -1.6f, 1.1f)
                curveToRelative(-0.5f, 0.4f, -1.1f, 0.2f, -1.3f, -0.4f)
                curveTo(0.7f, 9.8f, 0.9f, 9.5f, 1.2f, 9.3f)
                curveToRelative(1.4f, -1.0f, 2.9f, -2.1f, 4.3f, -3.1f)
                curveTo(7.1f, 5.0f, 8.7f, 3.9f, 10.1f, 2.5f)
                curveToRelative(0.7f, -0.7f, 1.6f, -1.1f, 2.6f, -1.0f)
                curveTo(13.0f, 1.6f, 13.3f, 1.7f, 13.6f, 1.8f)
                // close() joins the last point back to (13.6, 1.8), so the outline ends where it
                // began.
                close()
                moveTo(21.6f, 16.9f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(4.6f, 0.0f, 9.2f, 0.0f, 13.8f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, 0.0f, 0.6f, 0.0f)
                curveToRelative(0.7f, -0.2f, 1.4f, -0.8f, 1.4f, -1.9f)
                curveToRelative(0.0f, -2.6f, 0.0f, -5.1f, 0.0f, -7.7f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
                curveToRelative(-1.6f, 0.0f, -3.1f, 0.0f, -4.7f, 0.0f)
                curveToRelative(-4.1f, 0.0f, -8.3f, 0.0f, -12.4f, 0.0f)
                curveToRelative(-1.8f, 0.0f, -3.6f, 0.0f, -5.4f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.3f, 0.0f, -0.3f, 0.3f)
                curveToRelative(0.0f, 1.6f, 0.0f, 3.2f, 0.0f, 4.8f)
                curveToRelative(0.8f, -0.4f, 1.6f, -0.7f, 2.4f, -1.1f)
                curveToRelative(1.4f, -0.7f, 2.8f, -1.3f, 4.3f, -2.0f)
                curveToRelative(0.8f, -0.3f, 1.7f, -0.5f, 2.6f, -0.4f)
                curveToRelative(1.8f, 0.3f, 2.8f, 2.4f, 2.2f, 4.2f)
                curveToRelative(-0.4f, 1.1f, -1.0f, 1.9f, -1.9f, 2.5f)
                curveTo(23.3f, 15.9f, 22.4f, 16.4f, 21.6f, 16.9f)
                close()
                // This subpath is a band across the top, from (14.6, 3.8) right to (37.7, 3.8),
                // then up to y 1.5 at x 35.5 and back left to (16.8, 1.5). The final absolute
                // curveTo returns to the start point.
                moveTo(14.6f, 3.8f)
                curveToRelative(7.7f, 0.0f, 15.3f, 0.0f, 23.1f, 0.0f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.5f, -0.1f, -0.8f)
                curveToRelative(-0.3f, -0.9f, -1.1f, -1.5f, -2.1f, -1.5f)
                curveToRelative(-6.2f, 0.0f, -12.5f, 0.0f, -18.7f, 0.0f)
                curveTo(15.6f, 1.5f, 14.5f, 2.7f, 14.6f, 3.8f)
                close()
                moveTo(20.5f, 18.5f)
                curveToRelative(-0.1f, 0.8f, -0.3f, 1.7f, -0.3f, 2.5f)
                curveToRelative(0.0f, 0.9f, 0.2f, 1.4f, 1.3f, 1.5f)
                curveToRelative(0.6f, 0.0f, 1.0f, -0.3f, 1.4f, -0.8f)
                curveToRelative(0.1f, -0.2f, 0.3f, -0.4f, 0.3f, -0.6f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(0.0f, -0.5f, 0.1f, -1.0f, 0.2f, -1.5f)
                curveToRelative(-0.9f, 0.0f, -1.8f, 0.0f, -2.7f, 0.0f)
                curveTo(20.6f, 18.5f, 20.6f, 18.5f, 20.5f, 18.5f)
                close()
                moveTo(24.9f, 18.5f)
                curveToRelative(-0.1f, 0.7f, -0.1f, 1.5f, -0.2f, 2.2f)
                curveToRelative(-0.1f, 0.8f, 0.4f, 1.0f, 1.1f, 0.8f)
                curveToRelative(0.2f, 0.0f, 0.3f, -0.1f, 0.4f, -0.2f)
                curveToRelative(0.9f, -0.7f, 1.1f, -1.7f, 1.3f, -2.8f)
                curveTo(26.7f, 18.5f, 25.9f, 18.5f, 24.9f, 18.5f)
                close()
                moveTo(19.0f, 18.4f)
                curveToRelative(-0.3f, 0.1f, -0.6f, 0.1f, -0.7f, 0.2f)
                curveToRelative(-0.8f, 0.7f, -1.5f, 1.4f, -2.2f, 2.2f)
                curveToRelative(-0.3f, 0.3f, -0.2f, 0.7f, 0.2f, 0.8f)
                curveToRelative(0.7f, 0.2f, 1.4f, 0.1f, 1.9f, -0.5f)
                curveToRelative(0.2f, -0.2f, 0.5f, -0.5f, 0.6f, -0.8f)
                curveTo(18.9f, 19.7f, 18.9f, 19.1f, 19.0f, 18.4f)
                close()
            }
        }
            .build()
        // The field was assigned just above, so this returns the instance built on this call.
        return _Card!!
    }

/**
 * The backing field is private to this file and starts as null, which marks the icon as not yet
 * built.
 */
private var _Card: ImageVector? = null
