/*
 * Builds a 22 by 22 dp TitanIconPack icon from one path with a single fill colour and no
 * background: a rounded outline crossed by a diagonal slash, drawn as three subpaths. The getter
 * builds the ImageVector once, caches it in the file-private _closeeye field and returns it on
 * later reads.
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

public val TitanIconPack.Closeeye: ImageVector
    get() {
        if (_closeeye != null) {
            return _closeeye!!
        }
        _closeeye = Builder(
            name = "Closeeye", defaultWidth = 22.0.dp, defaultHeight =
            22.0.dp, viewportWidth = 22.0f, viewportHeight = 22.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFffffff)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // First subpath: from (21.9,10.8) the edge rises to (17.2,3.2), runs along the
                // slash to (3.2,17.2), then the lower curve goes through (6.5,17.0) and
                // (14.1,17.2) back to (21.9,11.2).
                moveTo(21.9f, 10.8f)
                curveToRelative(-0.8f, -1.2f, -1.7f, -2.3f, -2.8f, -3.2f)
                curveToRelative(-0.6f, -0.5f, -1.2f, -0.9f, -1.8f, -1.4f)
                curveToRelative(0.5f, -0.5f, 1.0f, -0.9f, 1.4f, -1.4f)
                curveToRelative(-0.5f, -0.6f, -1.1f, -1.1f, -1.5f, -1.6f)
                // Its control points lie on the line to its end point, so this curve is the
                // straight slash from (17.2,3.2) to (3.2,17.2).
                curveToRelative(-4.7f, 4.7f, -9.3f, 9.3f, -14.0f, 14.0f)
                curveToRelative(0.5f, 0.5f, 1.0f, 1.0f, 1.5f, 1.5f)
                curveTo(5.4f, 18.2f, 6.0f, 17.6f, 6.5f, 17.0f)
                curveToRelative(0.2f, -0.2f, 0.3f, -0.2f, 0.6f, -0.1f)
                curveToRelative(2.3f, 0.9f, 4.6f, 1.0f, 7.0f, 0.3f)
                curveToRelative(3.4f, -1.0f, 5.9f, -3.2f, 7.8f, -6.0f)
                curveTo(22.0f, 11.0f, 22.0f, 10.9f, 21.9f, 10.8f)
                close()
                // Second subpath, a crescent from (13.9,14.3) through (8.8,14.8) and (14.8,8.7),
                // lies inside the first and is traced the opposite way round, so under NonZero its
                // winding cancels the first's and the crescent is left unfilled.
                moveTo(13.9f, 14.3f)
                curveToRelative(-1.5f, 1.4f, -3.8f, 1.4f, -5.1f, 0.5f)
                curveToRelative(0.4f, -0.4f, 0.8f, -0.8f, 1.2f, -1.2f)
                curveToRelative(0.1f, -0.1f, 0.2f, -0.1f, 0.3f, -0.1f)
                curveToRelative(1.9f, 0.5f, 3.5f, -0.8f, 3.4f, -2.8f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(-0.2f, -0.5f, 0.0f, -0.7f, 0.3f, -1.0f)
                curveToRelative(0.3f, -0.2f, 0.5f, -0.5f, 0.8f, -0.8f)
                curveTo(15.9f, 10.4f, 15.5f, 12.8f, 13.9f, 14.3f)
                close()
                // Third subpath fills the area on the upper-left side of the slash, from
                // (6.6,10.5) up to (12.7,4.6) and round the left edge back via (3.0,14.3).
                moveTo(6.6f, 10.5f)
                curveTo(6.9f, 8.6f, 8.3f, 7.0f, 10.1f, 6.7f)
                curveToRelative(0.4f, -0.1f, 0.7f, -0.2f, 1.0f, -0.5f)
                curveToRelative(0.5f, -0.5f, 1.1f, -1.1f, 1.6f, -1.6f)
                curveToRelative(-1.6f, -0.3f, -3.1f, -0.2f, -4.6f, 0.2f)
                curveToRelative(-3.6f, 0.9f, -6.2f, 3.1f, -8.2f, 6.2f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                curveToRelative(0.2f, 0.4f, 0.5f, 0.8f, 0.8f, 1.1f)
                curveToRelative(0.6f, 0.7f, 1.3f, 1.5f, 2.0f, 2.2f)
                curveTo(2.9f, 14.3f, 3.0f, 14.3f, 3.0f, 14.3f)
                curveToRelative(1.2f, -1.2f, 2.4f, -2.3f, 3.5f, -3.5f)
                curveTo(6.6f, 10.7f, 6.6f, 10.6f, 6.6f, 10.5f)
                close()
            }
        }
            .build()
        return _closeeye!!
    }

@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
private var _closeeye: ImageVector? = null
