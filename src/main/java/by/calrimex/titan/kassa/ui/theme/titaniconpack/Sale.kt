/*
 * Supplies a 28×26 white vector icon as an extension property on TitanIconPack, built from two
 * filled paths on first access and cached in a file-private variable afterwards. The getter checks
 * the cache, builds with ImageVector.Builder only when it is empty, stores the result and returns
 * the stored instance. Every caller after the first therefore shares one ImageVector object.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Each read after the first returns the same instance instead of rebuilding the path data.
 */
val TitanIconPack.Sale: ImageVector
    get() {
        if (_sale != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level property, even right after the null check.
            return _sale!!
        }
        // The viewport matches the default size in dp, so one path unit is one dp when the icon is
        // drawn at its default size.
        _sale = ImageVector.Builder(
            name = "Sale",
            defaultWidth = 28.dp,
            defaultHeight = 26.dp,
            viewportWidth = 28f,
            viewportHeight = 26f
        ).apply {
            // The first path holds three closed contours: a large outline, then two small round
            // subpaths.
            path(fill = SolidColor(Color.White)) {
                // The contour starts on the right edge at (28, 5.8), runs down the right side and
                // along y = 17, then climbs to the top-left corner.
                moveTo(28f, 5.8f)
                curveToRelative(-0.1f, -0.6f, -0.7f, -0.9f, -1.3f, -0.7f)
                curveToRelative(-0.4f, 0.1f, -0.6f, 0.4f, -0.7f, 0.8f)
                curveToRelative(-0.1f, 0.3f, -0.1f, 0.6f, -0.2f, 0.8f)
                curveToRelative(-0.5f, 2.1f, -1f, 4.2f, -1.6f, 6.3f)
                curveToRelative(-0.3f, 1.2f, -0.6f, 2.4f, -0.9f, 3.6f)
                curveTo(23.3f, 17f, 23.2f, 17f, 22.8f, 17f)
                curveToRelative(-4.2f, 0f, -8.4f, 0f, -12.7f, 0f)
                curveToRelative(-0.4f, 0f, -0.5f, -0.1f, -0.6f, -0.4f)
                curveToRelative(-0.5f, -1.8f, -1.1f, -3.5f, -1.6f, -5.3f)
                curveTo(7.1f, 8.7f, 6.3f, 6.2f, 5.5f, 3.6f)
                curveTo(5.3f, 3f, 5.1f, 2.3f, 4.9f, 1.7f)
                curveTo(4.8f, 1.2f, 4.5f, 1f, 4f, 1f)
                // This segment is the top edge at y = 1, running from x = 4 back to x = 1.
                curveTo(3f, 1f, 2f, 1f, 1f, 1f)
                curveTo(0.7f, 1f, 0.4f, 1.2f, 0.2f, 1.4f)
                curveTo(0.1f, 1.6f, 0.1f, 1.7f, 0f, 1.8f)
                curveToRelative(0f, 0.1f, 0f, 0.2f, 0f, 0.3f)
                // The left end is a short vertical run from (0, 1.8) to (0, 2.1). This step then
                // moves to (1.2, 3), and the next step reaches (2.8, 3), which gives a bar about
                // two units thick between y = 1 and y = 3.
                curveTo(0.3f, 2.8f, 0.5f, 3f, 1.2f, 3f)
                curveToRelative(0.5f, 0f, 1.1f, 0f, 1.6f, 0f)
                curveTo(3.2f, 3f, 3.3f, 3f, 3.4f, 3.4f)
                curveToRelative(0.5f, 1.6f, 1f, 3.2f, 1.5f, 4.8f)
                curveToRelative(0.8f, 2.7f, 1.7f, 5.3f, 2.5f, 8f)
                curveToRelative(0.1f, 0.3f, 0.2f, 0.7f, 0.3f, 1f)
                curveToRelative(-0.1f, 0f, -0.1f, 0.1f, -0.2f, 0.1f)
                curveToRelative(-0.4f, 0.1f, -0.7f, 0.3f, -1f, 0.5f)
                curveToRelative(-1.2f, 0.8f, -1.8f, 2.3f, -1.3f, 3.7f)
                curveToRelative(0.4f, 1.3f, 1.3f, 2.1f, 2.6f, 2.4f)
                curveToRelative(0.2f, 0.1f, 0.4f, 0.2f, 0.5f, 0.4f)
                curveToRelative(0.2f, 0.5f, 0.5f, 0.9f, 1f, 1.2f)
                curveToRelative(0.6f, 0.4f, 1.2f, 0.5f, 1.8f, 0.5f)
                curveToRelative(0.8f, 0f, 1.5f, -0.3f, 2f, -0.9f)
                curveToRelative(0.2f, -0.2f, 0.4f, -0.5f, 0.5f, -0.8f)
                curveToRelative(0.1f, -0.2f, 0.2f, -0.3f, 0.4f, -0.3f)
                curveToRelative(0.1f, 0f, 0.2f, 0f, 0.3f, 0f)
                curveToRelative(1.1f, 0f, 2.1f, 0f, 3.2f, 0f)
                curveToRelative(0.4f, 0f, 0.7f, 0.2f, 0.9f, 0.5f)
                curveToRelative(0.8f, 1.6f, 2.7f, 1.8f, 3.9f, 1.2f)
                curveToRelative(0.6f, -0.3f, 1f, -0.8f, 1.3f, -1.3f)
                curveToRelative(0.1f, -0.2f, 0.3f, -0.3f, 0.6f, -0.3f)
                curveToRelative(0.6f, 0f, 1.3f, 0f, 1.9f, 0f)
                curveToRelative(0.6f, 0f, 1f, -0.6f, 0.9f, -1.2f)
                curveToRelative(-0.1f, -0.5f, -0.5f, -0.8f, -1f, -0.8f)
                curveToRelative(-0.6f, 0f, -1.3f, 0f, -1.9f, 0f)
                curveToRelative(-0.2f, 0f, -0.3f, -0.1f, -0.4f, -0.2f)
                curveToRelative(-0.1f, -0.2f, -0.2f, -0.3f, -0.3f, -0.4f)
                curveToRelative(-0.7f, -1f, -1.6f, -1.5f, -2.8f, -1.3f)
                curveToRelative(-1.1f, 0.1f, -1.9f, 0.7f, -2.4f, 1.7f)
                curveTo(18.2f, 22f, 18.1f, 22f, 17.9f, 22f)
                curveToRelative(-1.3f, 0f, -2.5f, 0f, -3.8f, 0f)
                curveToRelative(-0.2f, 0f, -0.3f, -0.1f, -0.4f, -0.3f)
                curveToRelative(-0.5f, -1f, -1.3f, -1.6f, -2.4f, -1.7f)
                curveToRelative(-1f, -0.1f, -1.9f, 0.2f, -2.5f, 1f)
                curveToRelative(-0.2f, 0.2f, -0.3f, 0.4f, -0.4f, 0.7f)
                curveToRelative(-0.1f, 0.2f, -0.2f, 0.2f, -0.4f, 0.1f)
                curveToRelative(-0.1f, -0.1f, -0.3f, -0.1f, -0.4f, -0.2f)
                curveToRelative(-0.7f, -0.5f, -0.8f, -1.7f, 0f, -2.2f)
                // From (8.8, 19), the next two relative runs add 3.6 and 11.3 to reach x = 23.7.
                // This makes a horizontal edge at y = 19, parallel to the one at y = 17.
                curveTo(7.9f, 19.1f, 8.4f, 19f, 8.8f, 19f)
                curveToRelative(1.2f, 0f, 2.4f, 0f, 3.6f, 0f)
                curveToRelative(3.8f, 0f, 7.5f, 0f, 11.3f, 0f)
                curveToRelative(0.1f, 0f, 0.2f, 0f, 0.3f, 0f)
                curveToRelative(0.4f, 0f, 0.8f, -0.2f, 0.9f, -0.6f)
                curveToRelative(0f, -0.1f, 0.1f, -0.2f, 0.1f, -0.3f)
                curveToRelative(0.4f, -1.5f, 0.8f, -3f, 1.1f, -4.5f)
                curveToRelative(0.5f, -1.9f, 1f, -3.9f, 1.5f, -5.8f)
                curveToRelative(0.1f, -0.5f, 0.3f, -1.1f, 0.4f, -1.6f)
                curveTo(28f, 6f, 28f, 5.9f, 28f, 5.8f)
                curveTo(28f, 5.8f, 28f, 5.8f, 28f, 5.8f)
                close()
                // This subpath traces a round shape of radius 1.1 centred on (21, 23): from (21,
                // 21.9) it passes (22.1, 23), (21, 24.1) and (19.9, 23), then returns to the
                // start.
                moveTo(21f, 21.9f)
                curveToRelative(0.6f, 0f, 1.1f, 0.5f, 1.1f, 1.1f)
                curveToRelative(0f, 0.6f, -0.5f, 1.1f, -1.1f, 1.1f)
                curveToRelative(-0.6f, 0f, -1.1f, -0.5f, -1.1f, -1.1f)
                curveTo(19.9f, 22.4f, 20.4f, 21.9f, 21f, 21.9f)
                close()
                // This is the same round shape as the previous subpath, shifted 10 units left so
                // it is centred on (11, 23).
                moveTo(11f, 21.9f)
                curveToRelative(0.6f, 0f, 1.1f, 0.5f, 1.1f, 1.1f)
                curveToRelative(0f, 0.6f, -0.5f, 1.1f, -1.1f, 1.1f)
                curveToRelative(-0.6f, 0f, -1.1f, -0.5f, -1.1f, -1.1f)
                curveTo(9.9f, 22.4f, 10.4f, 21.9f, 11f, 21.9f)
                close()
            }
            // The second path is a separate filled shape using the same white fill and sits above
            // the lower part of the first outline.
            path(fill = SolidColor(Color.White)) {
                // Starting at (10.5, 8), the relative runs of 0.3, 2.9 and 0.2 reach x = 13.9. The
                // path then drops 6 units to y = 14 before crossing to x = 18.9 and rising back to
                // y = 8.
                moveTo(10.5f, 8f)
                curveToRelative(0.1f, 0f, 0.2f, 0f, 0.3f, 0f)
                curveToRelative(1f, 0f, 2f, 0f, 2.9f, 0f)
                curveToRelative(0.1f, 0f, 0.1f, 0f, 0.2f, 0f)
                curveToRelative(0f, 0.1f, 0f, 0.1f, 0f, 0.2f)
                curveToRelative(0f, 1.9f, 0f, 3.7f, 0f, 5.6f)
                curveToRelative(0f, 0.1f, 0f, 0.1f, 0f, 0.2f)
                curveToRelative(0f, 0.6f, 0.4f, 1f, 1f, 1f)
                curveToRelative(1f, 0f, 2f, 0f, 3f, 0f)
                curveToRelative(0.5f, 0f, 0.9f, -0.3f, 1f, -0.8f)
                curveToRelative(0f, -0.1f, 0f, -0.3f, 0f, -0.4f)
                curveToRelative(0f, -1.9f, 0f, -3.7f, 0f, -5.6f)
                curveToRelative(0f, -0.1f, 0f, -0.1f, 0f, -0.2f)
                curveToRelative(0.1f, 0f, 0.1f, 0f, 0.2f, 0f)
                curveToRelative(1f, 0f, 2.1f, 0f, 3.1f, 0f)
                curveToRelative(0.3f, 0f, 0.5f, -0.1f, 0.6f, -0.4f)
                curveToRelative(0.1f, -0.3f, 0f, -0.5f, -0.2f, -0.7f)
                curveToRelative(-0.4f, -0.4f, -0.7f, -0.8f, -1.1f, -1.3f)
                // The outline climbs toward its highest point near (16, 0.2) and comes down the
                // other side to (10.5, 8), so the shape is widest at y = 8.
                curveTo(20.3f, 4.1f, 19f, 2.6f, 17.6f, 1f)
                curveToRelative(-0.2f, -0.3f, -0.5f, -0.6f, -0.7f, -0.8f)
                curveToRelative(-0.2f, -0.2f, -0.5f, -0.2f, -0.8f, 0f)
                curveTo(16.1f, 0.2f, 16f, 0.3f, 16f, 0.3f)
                curveToRelative(-0.4f, 0.4f, -0.8f, 0.9f, -1.1f, 1.3f)
                curveToRelative(-1.2f, 1.4f, -2.4f, 2.8f, -3.6f, 4.2f)
                curveToRelative(-0.3f, 0.4f, -0.7f, 0.8f, -1f, 1.2f)
                curveTo(10f, 7.2f, 10f, 7.4f, 10.1f, 7.6f)
                curveTo(10.1f, 7.8f, 10.3f, 8f, 10.5f, 8f)
                close()
            }
        }.build()

        // At this point _sale has just been assigned, so the assertion only satisfies the type
        // checker.
        return _sale!!
    }

/**
 * Holds the built icon; it stays null until the Sale getter runs for the first time.
 */
private var _sale: ImageVector? = null
