/*
 * Defines a 15×15 dp vector icon as an extension property on TitanIconPack: a teal disc with a
 * white glyph drawn over it. The getter builds the ImageVector with the Compose Builder the first
 * time it is read. It keeps the result in a file-private nullable field and returns that same
 * instance on later reads, so the path data is turned into a vector only once.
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

public val TitanIconPack.BluetooInv: ImageVector
    get() {
        // A non-null field means the icon was built earlier, so the builder step is skipped.
        if (_bluetooInv != null) {
            return _bluetooInv!!
        }
        // The viewport equals the default size in both axes, so one path unit maps to one dp.
        _bluetooInv = Builder(name = "BluetooInv", defaultWidth = 15.0.dp, defaultHeight =
                15.0.dp, viewportWidth = 15.0f, viewportHeight = 15.0f).apply {
            path(fill = SolidColor(Color(0xFF1B7285)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // This draws a full circle of radius 7.5. It moves to the centre (7.5, 7.5), then
                // 7.5 left to (0, 7.5), then draws two half-circle arcs 15 units right and back,
                // so the disc fills the whole viewport.
                moveTo(7.5f, 7.5f)
                moveToRelative(-7.5f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, -15.0f, 0.0f)
            }
            // This path comes after the disc in the builder, so its white fill is painted on top
            // of the teal.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(6.9f, 8.4f)
                curveTo(6.1f, 9.0f, 5.4f, 9.6f, 4.6f, 10.1f)
                curveTo(4.4f, 9.9f, 4.2f, 9.7f, 4.1f, 9.4f)
                curveToRelative(0.9f, -0.6f, 1.7f, -1.3f, 2.6f, -1.9f)
                curveTo(5.8f, 6.9f, 4.9f, 6.2f, 4.1f, 5.6f)
                curveToRelative(0.2f, -0.3f, 0.4f, -0.5f, 0.6f, -0.7f)
                curveTo(5.4f, 5.4f, 6.1f, 6.0f, 6.9f, 6.6f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                curveToRelative(0.0f, -1.1f, 0.0f, -2.1f, 0.0f, -3.2f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.3f, -0.5f)
                curveToRelative(0.2f, -0.1f, 0.4f, 0.0f, 0.6f, 0.1f)
                curveToRelative(1.0f, 0.7f, 1.9f, 1.4f, 2.9f, 2.1f)
                curveToRelative(0.4f, 0.3f, 0.4f, 0.6f, 0.0f, 0.9f)
                curveTo(9.9f, 6.3f, 9.0f, 6.9f, 8.2f, 7.5f)
                curveToRelative(0.3f, 0.2f, 0.6f, 0.5f, 1.0f, 0.7f)
                curveToRelative(0.5f, 0.4f, 1.0f, 0.7f, 1.5f, 1.1f)
                curveToRelative(0.4f, 0.3f, 0.4f, 0.6f, 0.0f, 0.9f)
                curveToRelative(-1.0f, 0.7f, -1.9f, 1.4f, -2.9f, 2.1f)
                curveToRelative(-0.2f, 0.1f, -0.4f, 0.2f, -0.6f, 0.1f)
                curveToRelative(-0.2f, -0.1f, -0.3f, -0.3f, -0.3f, -0.5f)
                curveToRelative(0.0f, -1.1f, 0.0f, -2.1f, 0.0f, -3.2f)
                curveTo(6.9f, 8.6f, 6.9f, 8.6f, 6.9f, 8.4f)
                close()
                // close() ended the outline, so this moveTo starts a separate closed subpath
                // filled in the same white path.
                moveTo(7.9f, 6.6f)
                curveToRelative(0.6f, -0.4f, 1.2f, -0.9f, 1.8f, -1.3f)
                curveTo(9.1f, 4.8f, 8.5f, 4.3f, 7.9f, 3.9f)
                curveTo(7.9f, 4.8f, 7.9f, 5.7f, 7.9f, 6.6f)
                close()
                moveTo(7.9f, 11.1f)
                curveToRelative(0.6f, -0.5f, 1.2f, -0.9f, 1.8f, -1.3f)
                curveTo(9.1f, 9.3f, 8.5f, 8.9f, 7.9f, 8.4f)
                curveTo(7.9f, 9.3f, 7.9f, 10.2f, 7.9f, 11.1f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so it is non-null when read here.
        return _bluetooInv!!
    }

/**
 * This is the cache behind the property, and it stays null until the getter first runs.
 */
private var _bluetooInv: ImageVector? = null
