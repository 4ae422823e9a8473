/*
 * Builds a 72 by 72 dp TitanIconPack icon: a solid circle that fills the viewport, with a tick
 * shape painted over it in a second colour. The getter builds the ImageVector on first read,
 * stores it in the file-private _cheq field and returns that same instance on every later read.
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

public val TitanIconPack.Cheq: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast, so the null check is followed by !! on
        // each return.
        if (_cheq != null) {
            return _cheq!!
        }
        _cheq = Builder(
            name = "Cheq", defaultWidth = 72.0.dp, defaultHeight =
            72.0.dp, viewportWidth = 72.0f, viewportHeight = 72.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF09A6C9)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // Circle of radius 36 at centre (36,36): the pen moves to the left edge (0,36),
                // then two half-circle arcs go 72 right and 72 back.
                moveTo(36.0f, 36.0f)
                moveToRelative(-36.0f, 0.0f)
                arcToRelative(36.0f, 36.0f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                    true, 72.0f, 0.0f)
                arcToRelative(36.0f, 36.0f, 0.0f, isMoreThanHalf = true, isPositiveArc =
                    true, -72.0f, 0.0f)
            }
            // Paths paint in order, so this tick is drawn on top of the circle.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = NonZero
            ) {
                // Traced from (52.2,24.8), the outline runs down-left to (32.2,40.7), back up to
                // (23.9,32.4), rounds its end from (19.7,32.4) to (19.7,36.6), and returns via
                // (30.0,46.9) and (34.2,46.9); the zero-length segments add no area.
                moveTo(52.2f, 24.8f)
                lineTo(52.2f, 24.8f)
                curveToRelative(-1.2f, -1.2f, -3.0f, -1.2f, -4.2f, 0.0f)
                lineTo(32.2f, 40.7f)
                lineToRelative(-8.3f, -8.3f)
                curveToRelative(-1.2f, -1.2f, -3.0f, -1.2f, -4.2f, 0.0f)
                lineToRelative(0.0f, 0.0f)
                curveToRelative(-1.2f, 1.2f, -1.2f, 3.0f, 0.0f, 4.2f)
                lineToRelative(10.3f, 10.3f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                lineToRelative(0.0f, 0.0f)
                curveToRelative(1.2f, 1.2f, 3.0f, 1.2f, 4.2f, 0.0f)
                lineTo(52.2f, 29.0f)
                curveTo(53.4f, 27.8f, 53.4f, 26.0f, 52.2f, 24.8f)
                close()
            }
        }
            .build()
        return _cheq!!
    }

@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
private var _cheq: ImageVector? = null
