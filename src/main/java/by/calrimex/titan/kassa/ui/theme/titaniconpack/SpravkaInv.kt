/*
 * Builds the 15×15 dp SpravkaInv icon on TitanIconPack once and caches it in a file-private field,
 * following the same pattern as Spravka. The colours are the other way round: the full-viewport
 * disc uses 0xFF1B7285 and the glyph on top is white. The glyph has the same end points as in
 * Spravka, but several segments are written as reflective curves whose first control point mirrors
 * the previous curve's second one.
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

public val TitanIconPack.SpravkaInv: ImageVector
    get() {
        // Returns the vector built on an earlier access, so the builder below runs only while the
        // field is still null.
        if (_spravkaInv != null) {
            return _spravkaInv!!
        }
        _spravkaInv = Builder(name = "SpravkaInv", defaultWidth = 15.0.dp,
                defaultHeight = 15.0.dp, viewportWidth = 15.0f, viewportHeight = 15.0f).apply {
            // Drawn first, so the white glyph path that follows paints over it.
            path(fill = SolidColor(Color(0xFF1B7285)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Steps from the centre to (0, 7.5). Two radius-7.5 half arcs then go to (15, 7.5)
                // and back, filling the full viewport as one disc.
                moveTo(7.5f, 7.5f)
                moveToRelative(-7.5f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, -15.0f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(6.8f, 9.7f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.3f, 0.0f, -0.3f)
                // Absolute curve from (6.8, 9.4), where the preceding relative curve ended, up to
                // (7.0, 8.2).
                curveTo(6.8f, 9.0f, 6.9f, 8.6f, 7.0f, 8.2f)
                curveTo(7.0f, 8.0f, 7.2f, 7.7f, 7.4f, 7.5f)
                curveTo(7.5f, 7.3f, 7.8f, 7.0f, 8.2f, 6.7f)
                curveTo(8.6f, 6.3f, 8.9f, 6.1f, 9.0f, 5.9f)
                reflectiveCurveToRelative(0.2f, -0.4f, 0.2f, -0.7f)
                curveTo(9.1f, 4.7f, 9.0f, 4.4f, 8.6f, 4.0f)
                curveTo(8.3f, 3.7f, 7.9f, 3.5f, 7.4f, 3.5f)
                reflectiveCurveTo(6.5f, 3.7f, 6.2f, 4.0f)
                curveTo(5.8f, 4.3f, 5.6f, 4.8f, 5.5f, 5.4f)
                lineTo(4.3f, 5.3f)
                curveToRelative(0.1f, -0.9f, 0.4f, -1.5f, 0.9f, -2.0f)
                // The previous curve ends at (5.2, 3.3) with second control point (4.7, 3.8), so
                // the implied first control point is the mirror (5.7, 2.8), or relative (0.5,
                // -0.5). This segment ends at (7.3, 2.6).
                reflectiveCurveToRelative(1.2f, -0.7f, 2.1f, -0.7f)
                reflectiveCurveToRelative(1.6f, 0.2f, 2.2f, 0.7f)
                reflectiveCurveToRelative(0.8f, 1.1f, 0.8f, 1.8f)
                curveToRelative(0.0f, 0.4f, -0.1f, 0.8f, -0.3f, 1.1f)
                reflectiveCurveTo(9.5f, 7.0f, 8.9f, 7.5f)
                curveTo(8.6f, 7.8f, 8.3f, 8.0f, 8.2f, 8.2f)
                curveTo(8.1f, 8.4f, 8.0f, 8.5f, 7.9f, 8.7f)
                reflectiveCurveToRelative(-0.1f, 0.5f, -0.1f, 1.0f)
                // The reflective curve before this ends at (7.8, 9.7), so this line back to x 6.8
                // closes a stem base 1.0 wide.
                horizontalLineTo(6.8f)
                close()
                // Separate 1.3 by 1.3 square from (6.7, 10.7) to (8.0, 12.0), sitting 1.0 below
                // the stem base.
                moveTo(6.7f, 12.0f)
                verticalLineToRelative(-1.3f)
                horizontalLineTo(8.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(6.7f)
                close()
            }
        }.build()
        return _spravkaInv!!
    }

// Built lazily on first access and cached.
private var _spravkaInv: ImageVector? = null
