/*
 * Builds a 22 by 22 white vector image on first read and keeps it in a private file-level
 * variable, so later reads of this TitanIconPack extension property return that same ImageVector.
 * The getter checks the cache and returns it when set. Otherwise it builds one filled path made of
 * three closed subpaths, stores the result, then returns the stored value.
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
 * Holds the built image. It stays null until the getter first runs, and after that it is the only
 * place the image lives.
 */
private var _openeye: ImageVector? = null
public val TitanIconPack.Openeye: ImageVector
    get() {
        if (_openeye != null) {
            return _openeye!!
        }
        // The viewport matches the default size, so one path unit maps to one dp when the image is
        // drawn at its default size.
        _openeye = ImageVector.Builder(
            name = "Openeye",
            defaultWidth = 22.0.dp,
            defaultHeight = 22.0.dp,
            viewportWidth = 22.0f,
            viewportHeight = 22.0f,
        ).apply {
            // With stroke set to null, only the white fill is painted, so the stroke width, cap,
            // join and miter values do not change the output.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(21.9f, 10.8f)
                curveTo(21.0f, 9.4f, 19.9f, 8.1f, 18.5f, 7.0f)
                // Relative commands offset from the previous end point. From (18.5, 7.0), this
                // curve ends at (6.5, 5.3).
                curveToRelative(-3.7f, -2.8f, -7.7f, -3.5f, -12.0f, -1.7f)
                curveToRelative(-2.7f, 1.1f, -4.8f, 3.1f, -6.4f, 5.5f)
                curveToRelative(-0.1f, 0.2f, 0.0f, 0.3f, 0.0f, 0.4f)
                curveToRelative(0.8f, 1.2f, 1.7f, 2.2f, 2.7f, 3.2f)
                curveToRelative(2.3f, 2.1f, 5.0f, 3.2f, 8.2f, 3.2f)
                curveToRelative(1.5f, 0.0f, 2.9f, -0.3f, 4.3f, -0.8f)
                curveToRelative(2.8f, -1.2f, 5.0f, -3.1f, 6.6f, -5.7f)
                curveTo(22.0f, 11.1f, 22.0f, 10.9f, 21.9f, 10.8f)
                close()
                // The second and third subpaths are both centred near x 11.0. Under NonZero
                // filling, each inner contour appears as a hole only if it winds opposite to the
                // area around it.
                moveTo(11.0f, 15.4f)
                curveToRelative(-2.4f, 0.0f, -4.4f, -2.0f, -4.4f, -4.4f)
                curveToRelative(0.0f, -2.4f, 2.0f, -4.4f, 4.4f, -4.4f)
                curveToRelative(2.4f, 0.0f, 4.4f, 2.0f, 4.4f, 4.4f)
                curveTo(15.4f, 13.5f, 13.4f, 15.4f, 11.0f, 15.4f)
                close()
                moveTo(11.0f, 8.4f)
                curveToRelative(-1.5f, 0.0f, -2.7f, 1.2f, -2.7f, 2.7f)
                curveToRelative(0.0f, 1.5f, 1.2f, 2.6f, 2.6f, 2.6f)
                curveToRelative(1.5f, 0.0f, 2.6f, -1.2f, 2.6f, -2.6f)
                curveTo(13.7f, 9.5f, 12.5f, 8.4f, 11.0f, 8.4f)
                close()
            }
        }.build()
        // The value is non-null here because it was assigned just above.
        return _openeye!!
    }
