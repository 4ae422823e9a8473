/*
 * Supplies a white backspace-key icon as a 27 by 18 dp vector on TitanIconPack, built on first
 * read and then reused. The getter checks the file-private cache, and only when it is empty runs
 * the path builder, stores the result and returns it.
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

public val TitanIconPack.Backspace: ImageVector
    get() {
        // Later reads return the cached vector. No locking is used, so reads that first happen at
        // the same time on different threads may each build a vector, and the last assignment is
        // the one kept.
        if (_backspace != null) {
            return _backspace!!
        }
        // The viewport matches the default size, so one path unit is one dp and the coordinates
        // below read directly as dp.
        _backspace = Builder(name = "Backspace", defaultWidth = 27.0.dp, defaultHeight =
                18.0.dp, viewportWidth = 27.0f, viewportHeight = 18.0f).apply {
            // Only a solid white fill is drawn; stroke is null, so the cap, join and miter
            // settings have no visible effect.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // First subpath: the key outline, flat from x 9.7 to 23.6 along the top, narrowing
                // to a short left edge at x 0.8 between y 7.2 and 10.9, with right corners rounded
                // about 3.4 units.
                moveTo(23.6f, 0.0f)
                curveTo(19.0f, 0.0f, 14.4f, 0.0f, 9.7f, 0.0f)
                curveTo(8.5f, 0.0f, 7.5f, 0.4f, 6.7f, 1.3f)
                curveToRelative(-1.9f, 2.0f, -3.9f, 3.9f, -5.9f, 5.9f)
                curveToRelative(-1.1f, 1.1f, -1.1f, 2.5f, 0.0f, 3.7f)
                curveToRelative(1.9f, 1.9f, 3.8f, 3.8f, 5.7f, 5.8f)
                curveToRelative(0.9f, 1.0f, 2.0f, 1.4f, 3.4f, 1.4f)
                curveToRelative(2.2f, 0.0f, 4.4f, 0.0f, 6.7f, 0.0f)
                curveToRelative(2.3f, 0.0f, 4.7f, 0.0f, 7.0f, 0.0f)
                curveToRelative(2.0f, 0.0f, 3.4f, -1.4f, 3.4f, -3.4f)
                curveToRelative(0.0f, -3.7f, 0.0f, -7.4f, 0.0f, -11.1f)
                curveTo(27.0f, 1.4f, 25.6f, 0.0f, 23.6f, 0.0f)
                close()
                // Second subpath traces a cross with rounded arm ends inside the outline; how it
                // shows depends on the NonZero rule and on the winding of both subpaths.
                moveTo(21.2f, 11.9f)
                curveToRelative(0.8f, 0.8f, 0.6f, 2.0f, -0.4f, 2.2f)
                curveToRelative(-0.4f, 0.1f, -1.1f, -0.1f, -1.4f, -0.4f)
                curveToRelative(-1.0f, -0.8f, -1.8f, -1.8f, -2.9f, -2.9f)
                curveToRelative(-0.8f, 0.8f, -1.6f, 1.6f, -2.3f, 2.4f)
                curveToRelative(-0.2f, 0.2f, -0.4f, 0.4f, -0.6f, 0.6f)
                curveToRelative(-0.6f, 0.5f, -1.3f, 0.5f, -1.8f, 0.0f)
                curveToRelative(-0.5f, -0.5f, -0.6f, -1.3f, 0.0f, -1.8f)
                curveToRelative(0.7f, -0.8f, 1.4f, -1.5f, 2.2f, -2.2f)
                curveToRelative(0.2f, -0.2f, 0.5f, -0.4f, 0.9f, -0.8f)
                curveToRelative(-1.0f, -1.0f, -1.9f, -1.8f, -2.8f, -2.7f)
                curveToRelative(-0.8f, -0.8f, -0.8f, -1.5f, -0.2f, -2.1f)
                curveToRelative(0.6f, -0.6f, 1.3f, -0.5f, 2.1f, 0.3f)
                curveToRelative(0.9f, 0.9f, 1.7f, 1.8f, 2.7f, 2.8f)
                curveToRelative(1.0f, -1.1f, 1.9f, -2.0f, 2.8f, -2.9f)
                curveToRelative(0.7f, -0.7f, 1.4f, -0.7f, 2.0f, -0.1f)
                curveToRelative(0.6f, 0.5f, 0.5f, 1.3f, -0.1f, 2.0f)
                curveToRelative(-0.9f, 0.9f, -1.8f, 1.8f, -2.8f, 2.9f)
                curveTo(19.3f, 10.0f, 20.2f, 10.9f, 21.2f, 11.9f)
                close()
            }
        }
        .build()
        // This cannot be null, because the assignment above has just stored the built vector.
        return _backspace!!
    }

/**
 * File-private cache shared by every read of Backspace; null means the vector has not been built
 * yet.
 */
private var _backspace: ImageVector? = null
