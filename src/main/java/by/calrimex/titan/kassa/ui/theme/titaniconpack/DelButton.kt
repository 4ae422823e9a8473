/*
 * Builds a 26 by 26 white cross glyph as a Compose ImageVector. The getter creates it on first
 * read, keeps it in the file-private _delButton and returns that instance afterwards.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.ui.theme.TitanIconPack

val TitanIconPack.DelButton: ImageVector
    get() {
        if (_delButton != null) return _delButton!!
        _delButton = ImageVector.Builder(
            name = "DelButton",
            defaultWidth = 26.dp,
            defaultHeight = 26.dp,
            viewportWidth = 26f,
            viewportHeight = 26f,
        ).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                // A single closed outline draws all four arms. It starts at the notch above the
                // centre, (13, 8.6), and the other notches where the arms meet are at (17.5,
                // 13.1), (13, 17.4) and (8.7, 13.1).
                moveTo(13.0f, 8.6f)
                // A relative curve ends at the current point plus its last pair: (13, 8.6) plus
                // (7.1, -7.3) lands at (20.1, 1.3), near the end of the top-right arm.
                curveToRelative(2.6f, -2.6f, 4.8f, -5.0f, 7.1f, -7.3f)
                curveToRelative(1.7f, -1.7f, 3.5f, -1.8f, 5.0f, -0.4f)
                curveToRelative(1.4f, 1.4f, 1.3f, 3.3f, -0.4f, 5.0f)
                curveToRelative(-2.3f, 2.3f, -4.6f, 4.6f, -7.2f, 7.2f)
                curveToRelative(2.5f, 2.4f, 4.9f, 4.7f, 7.3f, 7.1f)
                curveToRelative(2.0f, 2.0f, 1.5f, 4.9f, -1.0f, 5.5f)
                curveToRelative(-1.1f, 0.3f, -2.7f, -0.3f, -3.6f, -1.1f)
                curveToRelative(-2.4f, -2.1f, -4.6f, -4.6f, -7.2f, -7.2f)
                curveToRelative(-2.0f, 2.1f, -3.9f, 4.1f, -5.9f, 6.1f)
                curveToRelative(-0.5f, 0.5f, -1.0f, 1.1f, -1.5f, 1.5f)
                curveToRelative(-1.5f, 1.3f, -3.2f, 1.3f, -4.5f, 0.1f)
                curveToRelative(-1.3f, -1.3f, -1.4f, -3.2f, -0.1f, -4.6f)
                curveToRelative(1.8f, -1.9f, 3.6f, -3.7f, 5.5f, -5.5f)
                curveToRelative(0.6f, -0.6f, 1.3f, -1.1f, 2.2f, -1.9f)
                curveToRelative(-2.5f, -2.4f, -4.8f, -4.6f, -7.0f, -6.9f)
                // This curveTo and the one that closes the outline take absolute coordinates; this
                // one ends at (1.0, 0.9), by the top-left corner.
                curveTo(-0.3f, 4.3f, -0.5f, 2.4f, 1.0f, 0.9f)
                curveToRelative(1.5f, -1.5f, 3.3f, -1.2f, 5.3f, 0.7f)
                curveTo(8.4f, 3.9f, 10.6f, 6.1f, 13.0f, 8.6f)
                close()
            }
        }.build()
        return _delButton!!
    }

/**
 * Stays null until DelButton is first read.
 */
private var _delButton: ImageVector? = null
