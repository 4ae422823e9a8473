/*
 * Builds a 15 by 15 vector icon once and caches it, exposed as an extension property on
 * TitanIconPack. On first access the getter assembles three filled paths with ImageVector.Builder,
 * stores the result in the private file-level field and returns it; later reads return that same
 * instance. Paths are painted in declaration order, so the circle is drawn first and the two white
 * shapes lie on top of it. The getter is the only code here that reads or writes the field.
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

val TitanIconPack.UpgrInv: ImageVector
    get() {
        // A non-null field means the icon was already built, so the builder below runs only on the
        // first read.
        if (_upgrInv != null) return _upgrInv!!
        // Viewport size equals the default size in dp, so one path unit maps to one dp at default
        // size; drawing the icon at 30.dp would scale every coordinate by 2.
        _upgrInv = ImageVector.Builder(
            name = "UpgrInv",
            defaultWidth = 15.dp,
            defaultHeight = 15.dp,
            viewportWidth = 15f,
            viewportHeight = 15f,
        ).apply {
            // Основной круг
            path(
                fill = SolidColor(Color(0xFF1B7285)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at the centre, then shifts 7.5 left to (0, 7.5), the leftmost point of
                // the circle.
                moveTo(7.5f, 7.5f)
                moveToRelative(-7.5f, 0f)
                // Two large-arc halves of radius 7.5: the first runs from (0, 7.5) to (15, 7.5),
                // the second returns to (0, 7.5), giving a full circle that touches all four edges
                // of the 15-unit viewport.
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, 15f, 0f)
                arcToRelative(7.5f, 7.5f, 0.0f, true, true, -15f, 0f)
            }

            // Верхняя белая стрелка
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Relative curves are offsets from the current point: from (12.5, 3.4) the first
                // ends at (12.2, 3.0) and the next at (11.7, 3.1). The curveTo calls, such as the
                // one ending at (8.2, 2.6), use absolute viewport coordinates.
                moveTo(12.5f, 3.4f)
                curveToRelative(0f, -0.2f, -0.1f, -0.3f, -0.3f, -0.4f)
                curveToRelative(-0.2f, -0.1f, -0.3f, 0f, -0.5f, 0.1f)
                curveToRelative(-0.3f, 0.3f, -0.5f, 0.5f, -0.8f, 0.8f)
                curveToRelative(0f, 0f, -0.1f, 0f, -0.1f, 0.1f)
                curveToRelative(-0.2f, -0.2f, -0.4f, -0.3f, -0.6f, -0.5f)
                curveTo(9.7f, 2.9f, 9.0f, 2.7f, 8.2f, 2.6f)
                curveToRelative(-0.1f, 0f, -0.3f, 0f, -0.5f, -0.1f)
                curveToRelative(-0.2f, 0f, -0.3f, 0f, -0.5f, 0f)
                curveToRelative(0f, 0f, -0.1f, 0f, -0.1f, 0f)
                curveToRelative(-0.2f, 0f, -0.4f, 0f, -0.6f, 0.1f)
                curveTo(5.9f, 2.7f, 5.2f, 3.0f, 4.6f, 3.4f)
                curveTo(4.2f, 3.7f, 3.8f, 4.1f, 3.5f, 4.5f)
                curveTo(3.1f, 5.1f, 2.8f, 5.7f, 2.6f, 6.4f)
                curveToRelative(0f, 0.2f, 0.1f, 0.3f, 0.2f, 0.3f)
                curveToRelative(0.4f, 0f, 0.9f, 0f, 1.3f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, 0f, 0.2f, -0.1f)
                curveToRelative(0f, -0.1f, 0.1f, -0.2f, 0.1f, -0.2f)
                curveToRelative(0.2f, -0.5f, 0.5f, -1.0f, 0.9f, -1.3f)
                curveTo(6.0f, 4.4f, 6.7f, 4.2f, 7.5f, 4.2f)
                curveToRelative(0.5f, 0f, 1.0f, 0.1f, 1.4f, 0.3f)
                curveToRelative(0.3f, 0.2f, 0.6f, 0.3f, 0.9f, 0.6f)
                curveToRelative(0f, 0f, -0.1f, 0f, -0.1f, 0.1f)
                curveTo(9.4f, 5.4f, 9.1f, 5.7f, 8.9f, 6.0f)
                curveTo(8.7f, 6.1f, 8.7f, 6.2f, 8.8f, 6.4f)
                curveTo(8.8f, 6.6f, 9.0f, 6.7f, 9.1f, 6.7f)
                curveToRelative(0.5f, 0f, 0.9f, 0f, 1.4f, 0f)
                curveToRelative(0.5f, 0f, 1.0f, 0f, 1.6f, 0f)
                curveToRelative(0.3f, 0f, 0.4f, -0.2f, 0.4f, -0.5f)
                // This curve ends back at the start point (12.5, 3.4), so close() adds no visible
                // segment.
                curveTo(12.5f, 5.3f, 12.5f, 4.3f, 12.5f, 3.4f)
                close()
            }


            // Нижняя белая стрелка
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This shape mixes relative and absolute commands the same way as the upper one.
                // Its contour begins at (12.1, 8.3), just below the circle's horizontal midline on
                // the right.
                moveTo(12.1f, 8.3f)
                curveToRelative(-0.4f, 0f, -0.8f, 0f, -1.2f, 0f)
                curveToRelative(-0.1f, 0f, -0.2f, 0f, -0.2f, 0.1f)
                curveToRelative(-0.1f, 0.1f, -0.1f, 0.3f, -0.2f, 0.4f)
                curveToRelative(-0.3f, 0.6f, -0.7f, 1.1f, -1.2f, 1.4f)
                curveToRelative(-0.4f, 0.2f, -0.8f, 0.4f, -1.2f, 0.5f)
                curveToRelative(-0.4f, 0.1f, -0.8f, 0.1f, -1.2f, 0f)
                curveToRelative(-0.4f, -0.1f, -0.8f, -0.2f, -1.1f, -0.4f)
                curveToRelative(-0.2f, -0.1f, -0.3f, -0.3f, -0.5f, -0.4f)
                curveTo(5.5f, 9.6f, 5.8f, 9.3f, 6.1f, 9.0f)
                curveToRelative(0.1f, -0.1f, 0.1f, -0.3f, 0.1f, -0.4f)
                curveTo(6.2f, 8.5f, 6.0f, 8.3f, 5.8f, 8.3f)
                curveToRelative(-0.9f, 0f, -1.9f, 0f, -2.8f, 0f)
                curveToRelative(-0.2f, 0f, -0.5f, 0.2f, -0.4f, 0.5f)
                curveToRelative(0f, 0.5f, 0f, 0.9f, 0f, 1.4f)
                curveToRelative(0f, 0.5f, 0f, 1.0f, 0f, 1.5f)
                curveToRelative(0f, 0.2f, 0.1f, 0.3f, 0.3f, 0.4f)
                curveToRelative(0.2f, 0.1f, 0.3f, 0f, 0.5f, -0.1f)
                curveToRelative(0.1f, -0.1f, 0.2f, -0.2f, 0.3f, -0.3f)
                curveToRelative(0.2f, -0.2f, 0.4f, -0.4f, 0.5f, -0.5f)
                curveToRelative(0f, 0f, 0f, 0f, 0f, 0f)
                curveToRelative(0.1f, 0.1f, 0.2f, 0.1f, 0.2f, 0.2f)
                curveToRelative(0.7f, 0.6f, 1.5f, 1.0f, 2.4f, 1.1f)
                curveToRelative(0.2f, 0f, 0.3f, 0f, 0.5f, 0.1f)
                curveToRelative(0.2f, 0f, 0.3f, 0f, 0.5f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, 0f, 0.4f, 0f)
                curveToRelative(0.5f, 0f, 1.0f, -0.2f, 1.5f, -0.4f)
                curveToRelative(0.8f, -0.3f, 1.4f, -0.9f, 1.9f, -1.5f)
                curveToRelative(0.4f, -0.6f, 0.7f, -1.2f, 0.9f, -1.9f)
                // This curve returns exactly to (12.1, 8.3) before close(), so the contour is
                // already closed when close() runs.
                curveTo(12.4f, 8.5f, 12.3f, 8.3f, 12.1f, 8.3f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds when the icon is
        // first built, as well as on every later read.
        return _upgrInv!!
    }

/**
 * Backing storage for the getter. Because it is private to the file, no other code can replace or
 * clear the cached icon.
 */
private var _upgrInv: ImageVector? = null
