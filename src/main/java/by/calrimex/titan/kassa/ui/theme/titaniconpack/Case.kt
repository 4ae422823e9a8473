/*
 * Builds a white 28 by 26 dp vector icon on first access and keeps it in a file-private field, so
 * later reads of the extension property return that same instance. The first path draws an outer
 * outline with three openings cut into it, and the second path fills a small rounded bar inside
 * the upper opening. Both paths use solid white fill with no stroke, so the colour seen on screen
 * depends on any tint the caller applies.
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

/**
 * Cache for the built icon: null until the getter first runs, then set once and never cleared.
 * Being private to this file, only the getter below writes it.
 */
private var _case: ImageVector? = null

/**
 * Each read checks the cache and builds the vector only when it is still null.
 */
public val TitanIconPack.Case: ImageVector
    get() {
        if (_case != null) {
            // Fast path: returns the instance built on an earlier read without rebuilding any path
            // data.
            return _case!!
        }
        // Viewport size equals the default size, so one viewport unit maps to one dp. For example,
        // the start point (28, 8.3) lands on the right edge at 28 dp.
        _case = Builder(
            name = "Case", defaultWidth = 28.0.dp, defaultHeight = 26.0.dp,
            viewportWidth = 28.0f, viewportHeight = 26.0f
        ).apply {
            // Holds four subpaths. The last three are wound in the opposite direction to the outer
            // one, so under NonZero their areas end up with winding count zero and stay unfilled.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer outline: starts at the right edge, rises through the raised top section,
                // runs down the left side, along the rounded bottom and back up the right side.
                moveTo(28.0f, 8.3f)
                curveToRelative(0.0f, -0.8f, -0.3f, -1.6f, -0.8f, -2.2f)
                curveToRelative(-0.8f, -0.9f, -1.8f, -1.4f, -3.0f, -1.4f)
                curveToRelative(-1.2f, 0.0f, -2.4f, 0.0f, -3.6f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.8f, 0.0f, -1.2f)
                curveToRelative(0.0f, -1.0f, -0.4f, -1.8f, -1.1f, -2.5f)
                curveToRelative(-0.7f, -0.7f, -1.7f, -1.0f, -2.7f, -1.1f)
                curveToRelative(-1.6f, 0.0f, -3.2f, 0.0f, -4.9f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.0f, -0.8f, 0.1f)
                curveTo(10.0f, 0.2f, 9.2f, 0.6f, 8.6f, 1.2f)
                curveToRelative(-0.7f, 0.7f, -1.0f, 1.5f, -1.0f, 2.5f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.1f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.2f, 0.0f)
                curveToRelative(-1.2f, 0.0f, -2.4f, 0.0f, -3.7f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.6f, 0.0f, -0.9f, 0.1f)
                curveTo(1.1f, 5.3f, 0.0f, 6.7f, 0.0f, 8.3f)
                curveToRelative(0.0f, 4.7f, 0.0f, 9.4f, 0.0f, 14.1f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.1f, 0.7f)
                curveTo(0.4f, 24.8f, 2.0f, 26.0f, 3.8f, 26.0f)
                curveToRelative(6.8f, 0.0f, 13.6f, 0.0f, 20.4f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.7f, 0.0f, 1.0f, -0.1f)
                curveToRelative(1.7f, -0.4f, 2.8f, -1.8f, 2.8f, -3.4f)
                curveTo(28.0f, 17.7f, 28.0f, 13.0f, 28.0f, 8.3f)
                close()
                // Opening in the top section, spanning roughly x 10.2 to 17.8 and y 2.3 to 4.7.
                moveTo(10.2f, 3.4f)
                curveToRelative(0.0f, -0.6f, 0.6f, -1.1f, 1.2f, -1.1f)
                curveToRelative(1.7f, 0.0f, 3.5f, 0.0f, 5.2f, 0.0f)
                curveToRelative(0.6f, 0.0f, 1.2f, 0.5f, 1.2f, 1.1f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.8f, 0.0f, 1.3f)
                curveToRelative(-2.5f, 0.0f, -5.1f, 0.0f, -7.6f, 0.0f)
                curveTo(10.2f, 4.3f, 10.2f, 3.9f, 10.2f, 3.4f)
                close()
                // Lower opening, starting at its bottom-right corner and running from about y 15.4
                // down to 23.6. Its top edge sits below the upper opening's bottom edge, which is
                // near y 14.2, so a filled strip stays between the two.
                moveTo(24.2f, 23.6f)
                curveToRelative(-6.8f, 0.0f, -13.6f, 0.0f, -20.3f, 0.0f)
                curveToRelative(-0.6f, 0.0f, -1.1f, -0.4f, -1.3f, -0.9f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                curveToRelative(0.0f, -2.3f, 0.0f, -4.7f, 0.0f, -7.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, -0.1f, 0.0f, -0.1f)
                curveTo(3.0f, 15.6f, 3.4f, 15.9f, 3.8f, 16.0f)
                curveToRelative(0.8f, 0.3f, 1.6f, 0.5f, 2.4f, 0.5f)
                curveToRelative(1.9f, 0.0f, 3.7f, 0.0f, 5.6f, 0.0f)
                curveToRelative(1.9f, 0.0f, 3.8f, 0.0f, 5.7f, 0.0f)
                curveToRelative(1.3f, 0.0f, 2.7f, 0.0f, 4.0f, -0.1f)
                curveToRelative(0.8f, 0.0f, 1.5f, -0.1f, 2.2f, -0.3f)
                curveToRelative(0.6f, -0.2f, 1.1f, -0.4f, 1.5f, -0.8f)
                curveToRelative(0.0f, 0.0f, 0.1f, -0.1f, 0.2f, -0.1f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
                curveToRelative(0.0f, 2.3f, 0.0f, 4.6f, 0.0f, 6.9f)
                curveTo(25.4f, 23.1f, 24.9f, 23.6f, 24.2f, 23.6f)
                close()
                // Upper opening, from about y 7.3 down to about y 14.2, with rounded lower
                // corners.
                moveTo(25.4f, 8.6f)
                curveToRelative(0.0f, 0.7f, 0.0f, 1.4f, 0.0f, 2.1f)
                curveToRelative(0.0f, 1.6f, -1.2f, 3.0f, -2.9f, 3.4f)
                curveToRelative(-0.3f, 0.1f, -0.6f, 0.1f, -0.9f, 0.1f)
                curveToRelative(-5.1f, 0.0f, -10.1f, 0.0f, -15.2f, 0.0f)
                curveToRelative(-1.8f, 0.0f, -3.4f, -1.2f, -3.8f, -2.8f)
                curveToRelative(-0.1f, -0.2f, -0.1f, -0.5f, -0.1f, -0.7f)
                curveToRelative(0.0f, -0.8f, 0.0f, -1.6f, 0.0f, -2.4f)
                curveToRelative(0.0f, -0.7f, 0.6f, -1.2f, 1.3f, -1.2f)
                curveToRelative(1.8f, 0.0f, 3.7f, 0.0f, 5.5f, 0.0f)
                curveToRelative(1.5f, 0.0f, 3.1f, 0.0f, 4.6f, 0.0f)
                curveToRelative(3.4f, 0.0f, 6.7f, 0.0f, 10.1f, 0.0f)
                curveToRelative(0.7f, 0.0f, 1.2f, 0.4f, 1.3f, 1.0f)
                curveTo(25.5f, 8.3f, 25.4f, 8.4f, 25.4f, 8.6f)
                close()
            }
            // Separate path, so this bar is filled even though it lies inside the upper opening of
            // the first path.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Rounded bar about 5.1 units wide, spanning x 11.4 to 16.5 and y 10.6 to 12.9.
                moveTo(15.2f, 10.6f)
                curveToRelative(-0.8f, 0.0f, -1.6f, 0.0f, -2.4f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-0.6f, 0.1f, -1.1f, 0.6f, -1.1f, 1.2f)
                curveToRelative(0.0f, 0.6f, 0.6f, 1.1f, 1.3f, 1.1f)
                curveToRelative(0.4f, 0.0f, 0.8f, 0.0f, 1.3f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.9f, 0.0f, 1.3f, 0.0f)
                curveToRelative(0.7f, 0.0f, 1.3f, -0.7f, 1.2f, -1.3f)
                curveTo(16.5f, 11.1f, 15.9f, 10.6f, 15.2f, 10.6f)
                close()
            }
        }
            .build()
        // The !! cannot fail here, because the field was assigned on the line just above.
        return _case!!
    }
