/*
 * Builds a 201 by 18 ornament as a Compose ImageVector, exposed as a read-only extension property
 * on TitanIconPack. The getter builds the vector on first read, keeps it in the file-private
 * _corners and returns that same instance on later reads. Six filled outlines form two mirrored
 * groups of three chevrons, one group at each end of the viewport, with the middle left empty.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.ui.theme.TitanIconPack

val TitanIconPack.Corners: ImageVector
    get() {
        // Cache hit: once built, the path data is not assembled again.
        if (_corners != null) return _corners!!
        // The viewport matches the default size in dp, so one path unit draws as one dp unless the
        // caller resizes the icon.
        _corners = ImageVector.Builder(
            name = "Corners",
            defaultWidth = 201.dp,
            defaultHeight = 18.dp,
            viewportWidth = 201f,
            viewportHeight = 18f,
        ).apply {
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                // This is the innermost left chevron, in opaque white, with its tip at (35.4, 9),
                // back corners at x 48.9 and a notch at (44.4, 9); each lineToRelative adds its
                // offset to the current point, so 48.9 - 4.5 gives the top point at x 44.4.
                moveTo(48.9f, 4.5f)
                lineToRelative(-4.5f, -4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-1.4f, 1.4f)
                lineToRelative(-3.1f, 3.1f)
                lineToRelative(2.6f, 2.7f)
                lineToRelative(1.9f, 1.8f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(4.5f, -4.5f)
                lineToRelative(-4.5f, -4.5f)
                close()
            }
            // The outer and middle chevrons share one fill color and differ only in alpha, 0.2
            // here and 0.5 next, so the row fades outward from the white one.
            path(
                fill = SolidColor(Color(0xFF085162)),
                fillAlpha = 0.2f,
                strokeAlpha = 0.2f,
            ) {
                // The outermost left chevron spans x 0 to 13.5 and touches the left edge at (0,
                // 9).
                moveTo(13.5f, 4.5f)
                lineToRelative(-4.5f, -4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(4.5f, -4.5f)
                lineToRelative(-4.5f, -4.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF085162)),
                fillAlpha = 0.5f,
                strokeAlpha = 0.5f,
            ) {
                moveTo(31.4f, 4.5f)
                lineToRelative(-4.5f, -4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(4.5f, -4.5f)
                lineToRelative(-4.5f, -4.5f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFFFFF))) {
                // The right group mirrors the left about x 100.5: each x becomes 201 minus the
                // left value (48.9 becomes 152.1), and every x offset flips sign.
                moveTo(152.1f, 4.5f)
                lineToRelative(4.5f, -4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(1.4f, 1.4f)
                lineToRelative(3.1f, 3.1f)
                lineToRelative(-2.6f, 2.7f)
                lineToRelative(-1.9f, 1.8f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-4.5f, -4.5f)
                lineToRelative(4.5f, -4.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF085162)),
                fillAlpha = 0.2f,
                strokeAlpha = 0.2f,
            ) {
                moveTo(187.5f, 4.5f)
                lineToRelative(4.5f, -4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-4.5f, -4.5f)
                lineToRelative(4.5f, -4.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF085162)),
                fillAlpha = 0.5f,
                strokeAlpha = 0.5f,
            ) {
                moveTo(169.6f, 4.5f)
                lineToRelative(4.5f, -4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(4.5f, 4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-4.5f, 4.5f)
                lineToRelative(-4.5f, -4.5f)
                lineToRelative(4.5f, -4.5f)
                close()
            }
        }.build()
        return _corners!!
    }

/**
 * Holds the built vector; it stays null until Corners is first read.
 */
private var _corners: ImageVector? = null
