/*
 * Defines a 15×15 dp vector icon as an extension property on TitanIconPack, built once with
 * Compose's ImageVector.Builder and then kept in a file-private field. The first path fills a
 * white disc covering the whole viewport. The second path, painted over it in a second colour,
 * draws a curved hook ending above a separate small square. Paths paint in the order they are
 * added, so swapping them would hide the glyph under the disc.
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

public val TitanIconPack.Spravka: ImageVector
    get() {
        // Returns the vector built on an earlier access, so the path data below runs only while
        // the field is still null.
        if (_spravka != null) {
            return _spravka!!
        }
        // Viewport and default size are both 15, so one path unit maps to one dp at default size.
        _spravka = Builder(name = "Spravka", defaultWidth = 15.0.dp, defaultHeight = 15.0.dp,
                viewportWidth = 15.0f, viewportHeight = 15.0f).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Starts at the centre, then steps 7.5 left to (0, 7.5), the leftmost point of the
                // disc.
                moveTo(7.5f, 7.5f)
                moveToRelative(-7.5f, 0.0f)
                // Two half-circle arcs of radius 7.5: the first goes 15 right to (15, 7.5), the
                // second returns to (0, 7.5). A single arc cannot draw the whole circle because an
                // arc whose start and end coincide draws nothing.
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, -15.0f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFF095162)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(6.8f, 9.7f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.3f, 0.0f, -0.3f)
                curveToRelative(0.0f, -0.4f, 0.1f, -0.8f, 0.2f, -1.2f)
                curveTo(7.0f, 8.0f, 7.2f, 7.7f, 7.4f, 7.5f)
                curveTo(7.5f, 7.3f, 7.8f, 7.0f, 8.2f, 6.7f)
                curveTo(8.6f, 6.3f, 8.9f, 6.1f, 9.0f, 5.9f)
                reflectiveCurveToRelative(0.2f, -0.4f, 0.2f, -0.7f)
                curveTo(9.1f, 4.7f, 9.0f, 4.4f, 8.6f, 4.0f)
                curveTo(8.3f, 3.7f, 7.9f, 3.5f, 7.4f, 3.5f)
                curveTo(6.9f, 3.5f, 6.5f, 3.7f, 6.2f, 4.0f)
                curveTo(5.8f, 4.3f, 5.6f, 4.8f, 5.5f, 5.4f)
                lineTo(4.3f, 5.3f)
                curveToRelative(0.1f, -0.9f, 0.4f, -1.5f, 0.9f, -2.0f)
                curveToRelative(0.5f, -0.5f, 1.2f, -0.7f, 2.1f, -0.7f)
                curveToRelative(0.9f, 0.0f, 1.6f, 0.2f, 2.2f, 0.7f)
                reflectiveCurveToRelative(0.8f, 1.1f, 0.8f, 1.8f)
                curveToRelative(0.0f, 0.4f, -0.1f, 0.8f, -0.3f, 1.1f)
                reflectiveCurveTo(9.5f, 7.0f, 8.9f, 7.5f)
                curveTo(8.6f, 7.8f, 8.3f, 8.0f, 8.2f, 8.2f)
                curveTo(8.1f, 8.4f, 8.0f, 8.5f, 7.9f, 8.7f)
                curveToRelative(-0.1f, 0.2f, -0.1f, 0.5f, -0.1f, 1.0f)
                // The preceding relative curve ends at (7.8, 9.7), so this line back to x 6.8
                // gives a stem base 1.0 wide, and close joins it to the starting point.
                horizontalLineTo(6.8f)
                close()
                // Separate subpath for a 1.3 by 1.3 square from (6.7, 10.7) to (8.0, 12.0),
                // leaving a gap of 1.0 below the stem base at y 9.7.
                moveTo(6.7f, 12.0f)
                verticalLineToRelative(-1.3f)
                horizontalLineTo(8.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(6.7f)
                close()
            }
        }.build()
        return _spravka!!
    }

// Built lazily on first access and cached.
private var _spravka: ImageVector? = null
