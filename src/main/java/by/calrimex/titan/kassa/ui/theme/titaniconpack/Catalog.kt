/*
 * Builds the Catalog icon as a Compose ImageVector on the first read of TitanIconPack.Catalog,
 * stores it in the file-private _catalog field and returns that stored instance on every later
 * read. It has two white filled paths with no stroke in a 30 by 30 viewport at a 30 dp default
 * size, so one path unit is one dp at default size.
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

val TitanIconPack.Catalog: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after its null
        // test.
        if (_catalog != null) {
            return _catalog!!
        }
        _catalog = Builder(name = "Catalog", defaultWidth = 30.0.dp, defaultHeight =
                30.0.dp, viewportWidth = 30.0f, viewportHeight = 30.0f).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                // A relative curve ends at the current point plus its last pair, so from (29.4,
                // 26.2) the next curve ends at (23.3, 20.2).
                moveTo(29.4f, 26.2f)
                curveToRelative(-2.0f, -2.0f, -4.1f, -4.0f, -6.1f, -6.0f)
                curveToRelative(-0.1f, 0.1f, -0.3f, 0.2f, -0.3f, 0.2f)
                curveToRelative(-0.5f, -0.5f, -1.0f, -0.9f, -1.5f, -1.4f)
                curveToRelative(4.0f, -5.6f, 2.5f, -12.6f, -2.1f, -16.4f)
                curveTo(14.8f, -1.1f, 8.0f, -0.8f, 3.6f, 3.3f)
                curveToRelative(-4.1f, 3.9f, -4.8f, 10.7f, -1.5f, 15.4f)
                curveToRelative(1.8f, 2.5f, 4.2f, 4.1f, 7.2f, 4.8f)
                curveToRelative(3.5f, 0.8f, 6.8f, 0.1f, 9.8f, -2.1f)
                curveToRelative(0.5f, 0.5f, 1.0f, 1.0f, 1.4f, 1.4f)
                curveToRelative(-0.1f, 0.2f, -0.2f, 0.3f, -0.3f, 0.5f)
                curveToRelative(2.0f, 2.0f, 4.0f, 4.0f, 6.0f, 6.0f)
                curveToRelative(0.9f, 0.9f, 2.3f, 0.9f, 3.2f, 0.0f)
                curveTo(30.2f, 28.5f, 30.3f, 27.1f, 29.4f, 26.2f)
                close()
                // This closed loop passes (12.0, 20.5), (3.3, 11.9), (11.9, 3.3) and (20.5, 11.9).
                // Under NonZero it stays unfilled only if it winds opposite to the first contour,
                // and reversing its point order would fill it.
                moveTo(12.0f, 20.5f)
                curveToRelative(-4.8f, 0.0f, -8.7f, -3.8f, -8.7f, -8.6f)
                curveToRelative(0.0f, -4.7f, 3.9f, -8.6f, 8.6f, -8.6f)
                curveToRelative(4.7f, 0.0f, 8.6f, 3.8f, 8.6f, 8.6f)
                curveTo(20.5f, 16.7f, 16.7f, 20.5f, 12.0f, 20.5f)
                close()
            }
            // Being a separate path, its fill does not depend on the winding of that loop; it is a
            // narrow shape from (6.1, 11.8) to (9.9, 14.0) inside it.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(9.8f, 9.8f)
                curveToRelative(0.6f, -0.7f, 0.5f, -1.5f, -0.1f, -2.1f)
                curveTo(9.1f, 7.2f, 8.3f, 7.3f, 7.7f, 7.9f)
                curveToRelative(-1.0f, 1.1f, -1.5f, 2.4f, -1.6f, 3.9f)
                curveToRelative(0.0f, 1.6f, 0.5f, 2.9f, 1.6f, 4.1f)
                curveToRelative(0.6f, 0.6f, 1.5f, 0.7f, 2.1f, 0.1f)
                curveToRelative(0.6f, -0.5f, 0.6f, -1.3f, 0.1f, -2.0f)
                curveTo(8.6f, 12.4f, 8.6f, 11.3f, 9.8f, 9.8f)
                close()
            }
        }
        .build()
        return _catalog!!
    }

/**
 * Null until the first read of Catalog, and only that getter writes it.
 */
private var _catalog: ImageVector? = null
