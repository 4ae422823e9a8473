/*
 * Defines an 18×26 vector icon as an extension property on TitanIconPack, built from cubic Bézier
 * outlines filled with opaque white. The icon is built lazily: the first read of the property runs
 * the Builder and stores the result in a file-private variable, and every later read returns that
 * same stored ImageVector. The drawing uses three separate white paths. The first holds the large
 * outline plus many small closed subpaths, and the two later paths each add one thin bar on top of
 * it.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Cache for the built vector, visible only inside this file. It stays null until the first read of
 * Terminal and is never reset afterwards.
 */
private var _terminal: ImageVector? = null

/**
 * Callers get the same ImageVector instance on every access after the first, so the returned
 * vector must be treated as read-only.
 */
public val TitanIconPack.Terminal: ImageVector
  get() {
    // A non-null cache short-circuits the build. The `!!` cannot throw here because this file has
    // no code that sets the variable back to null.
    if (_terminal != null) {
      return _terminal!!
    }
    // The default size in dp equals the viewport size in units, so one path unit is 1dp at default
    // size. Drawn 36dp wide, the icon is scaled 2×, so the 18-unit viewport width becomes 36dp.
    _terminal = Builder(name = "Terminal",
        defaultWidth = 18.0.dp, defaultHeight = 26.0.dp, viewportWidth = 18.0f, viewportHeight =
        26.0f).apply {
    // Alpha byte FF makes this fill fully opaque. The colour is fixed in the vector, so any tint
    // must come from the caller.
    path(fill = SolidColor(Color(0xFFFFFFFF))) {
      // Absolute start point on the right edge of the viewport. Each curveToRelative below takes
      // its offsets from the previous end point, so a wrong number shifts every later point in
      // this subpath.
      moveTo(18.0f, 5.6f)
      curveToRelative(0.0f, -0.6f, -0.5f, -1.1f, -1.1f, -1.1f)
      // Both control points lie on the line to the end point, so this curve draws a straight
      // segment from (16.9, 4.5) to (15.8, 4.5). Most later relative curves with one zero axis
      // work the same way.
      curveToRelative(-0.4f, 0.0f, -0.7f, 0.0f, -1.1f, 0.0f)
      curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
      curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
      curveToRelative(0.0f, -0.8f, 0.0f, -1.6f, 0.0f, -2.4f)
      curveToRelative(0.0f, -1.1f, -0.9f, -1.9f, -2.0f, -1.9f)
      curveTo(11.0f, 0.0f, 8.4f, 0.0f, 5.8f, 0.0f)
      curveTo(5.6f, 0.0f, 5.4f, 0.0f, 5.2f, 0.1f)
      curveToRelative(-1.2f, 0.3f, -2.0f, 1.3f, -2.0f, 2.4f)
      curveToRelative(0.0f, 2.8f, 0.0f, 5.6f, 0.0f, 8.4f)
      curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
      curveToRelative(-1.1f, 0.0f, -2.2f, 0.0f, -3.2f, 0.0f)
      curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.1f)
      curveToRelative(0.0f, 0.9f, 0.0f, 1.9f, 0.0f, 2.8f)
      curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.4f)
      curveToRelative(0.2f, 0.8f, 0.9f, 1.4f, 1.9f, 1.4f)
      curveToRelative(1.5f, 0.0f, 3.0f, 0.0f, 4.5f, 0.0f)
      curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
      curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
      curveToRelative(0.0f, 2.9f, 0.0f, 5.8f, 0.0f, 8.8f)
      curveToRelative(0.0f, 0.7f, 0.5f, 1.2f, 1.2f, 1.2f)
      curveToRelative(0.8f, 0.0f, 1.6f, 0.0f, 2.5f, 0.0f)
      curveToRelative(2.0f, 0.0f, 3.9f, 0.0f, 5.9f, 0.0f)
      curveToRelative(0.4f, 0.0f, 0.8f, -0.2f, 1.0f, -0.5f)
      curveToRelative(0.1f, -0.2f, 0.1f, -0.4f, 0.1f, -0.6f)
      curveToRelative(0.0f, -4.3f, 0.0f, -8.6f, 0.0f, -12.9f)
      curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
      curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
      curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.1f)
      curveToRelative(0.0f, -1.5f, 0.0f, -2.9f, 0.0f, -4.4f)
      curveTo(18.0f, 6.7f, 18.0f, 6.1f, 18.0f, 5.6f)
      close()
      // A new subpath starts inside the outer outline. Whether it appears as a cut-out or as extra
      // fill depends on its winding against the outline under the default fill type.
      moveTo(8.9f, 0.8f)
      curveToRelative(1.6f, 0.0f, 3.1f, 0.0f, 4.7f, 0.0f)
      curveToRelative(0.7f, 0.0f, 1.2f, 0.5f, 1.2f, 1.1f)
      curveToRelative(0.0f, 1.8f, 0.0f, 3.6f, 0.0f, 5.4f)
      curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.1f)
      curveToRelative(-1.9f, 0.0f, -3.8f, 0.0f, -5.7f, 0.0f)
      curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
      curveToRelative(0.0f, -1.8f, 0.0f, -3.7f, 0.0f, -5.5f)
      curveTo(9.1f, 1.3f, 9.0f, 1.0f, 8.7f, 0.8f)
      curveTo(8.8f, 0.8f, 8.8f, 0.8f, 8.9f, 0.8f)
      close()
      moveTo(7.0f, 4.5f)
      curveTo(6.3f, 4.5f, 5.9f, 5.0f, 5.9f, 5.6f)
      curveToRelative(0.0f, 2.0f, 0.0f, 4.0f, 0.0f, 5.9f)
      curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.2f)
      curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.7f, 0.0f)
      curveToRelative(0.0f, 1.1f, 0.0f, 2.2f, 0.0f, 3.3f)
      curveToRelative(-0.9f, 0.0f, -1.8f, 0.0f, -2.8f, 0.0f)
      curveTo(3.9f, 14.8f, 4.0f, 14.5f, 4.0f, 14.2f)
      curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
      curveToRelative(0.0f, -3.5f, 0.0f, -7.1f, 0.0f, -10.6f)
      curveToRelative(0.0f, -0.9f, 0.6f, -1.6f, 1.5f, -1.7f)
      curveToRelative(0.3f, 0.0f, 0.7f, 0.0f, 1.0f, 0.0f)
      curveToRelative(0.2f, 0.0f, 0.4f, 0.0f, 0.6f, 0.0f)
      curveToRelative(0.6f, 0.1f, 1.0f, 0.6f, 1.0f, 1.1f)
      curveToRelative(0.0f, 0.7f, 0.0f, 1.5f, 0.0f, 2.2f)
      curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.4f)
      curveTo(7.8f, 4.5f, 7.4f, 4.5f, 7.0f, 4.5f)
      close()
      // Traced through: 1.7 left to x 8.4, 1.6 up to y 22.7, 1.7 right to x 10.1, then back down
      // to (10.1, 24.3). The result is a 1.7×1.6 rectangle. The following small subpaths repeat
      // this size at other offsets.
      moveTo(10.1f, 24.3f)
      curveToRelative(-0.6f, 0.0f, -1.1f, 0.0f, -1.7f, 0.0f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
      curveToRelative(0.6f, 0.0f, 1.1f, 0.0f, 1.7f, 0.0f)
      curveTo(10.1f, 23.2f, 10.1f, 23.7f, 10.1f, 24.3f)
      close()
      moveTo(10.1f, 21.5f)
      curveToRelative(-0.6f, 0.0f, -1.1f, 0.0f, -1.7f, 0.0f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
      curveToRelative(0.6f, 0.0f, 1.1f, 0.0f, 1.7f, 0.0f)
      curveTo(10.1f, 20.4f, 10.1f, 20.9f, 10.1f, 21.5f)
      close()
      moveTo(8.4f, 18.6f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
      curveToRelative(0.5f, 0.0f, 1.1f, 0.0f, 1.7f, 0.0f)
      curveToRelative(0.0f, 0.5f, 0.0f, 1.1f, 0.0f, 1.6f)
      curveTo(9.5f, 18.6f, 9.0f, 18.6f, 8.4f, 18.6f)
      close()
      moveTo(12.7f, 19.9f)
      curveToRelative(0.0f, 0.5f, 0.0f, 1.1f, 0.0f, 1.6f)
      curveToRelative(-0.5f, 0.0f, -1.1f, 0.0f, -1.7f, 0.0f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
      curveTo(11.6f, 19.9f, 12.2f, 19.9f, 12.7f, 19.9f)
      close()
      moveTo(11.1f, 18.6f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
      curveToRelative(0.5f, 0.0f, 1.1f, 0.0f, 1.7f, 0.0f)
      curveToRelative(0.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.6f)
      curveTo(12.2f, 18.6f, 11.6f, 18.6f, 11.1f, 18.6f)
      close()
      moveTo(12.8f, 24.3f)
      curveToRelative(-0.6f, 0.0f, -1.1f, 0.0f, -1.7f, 0.0f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
      curveToRelative(0.6f, 0.0f, 1.1f, 0.0f, 1.7f, 0.0f)
      curveTo(12.8f, 23.2f, 12.8f, 23.7f, 12.8f, 24.3f)
      close()
      // Same width as the small rectangles, but the second step rises 4.4, spanning y 19.9 to
      // 24.3.
      moveTo(15.4f, 24.3f)
      curveToRelative(-0.6f, 0.0f, -1.1f, 0.0f, -1.7f, 0.0f)
      curveToRelative(0.0f, -1.5f, 0.0f, -2.9f, 0.0f, -4.4f)
      curveToRelative(0.6f, 0.0f, 1.1f, 0.0f, 1.7f, 0.0f)
      curveTo(15.4f, 21.3f, 15.4f, 22.8f, 15.4f, 24.3f)
      close()
      moveTo(15.4f, 18.6f)
      curveToRelative(-0.6f, 0.0f, -1.1f, 0.0f, -1.7f, 0.0f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.1f, 0.0f, -1.6f)
      curveToRelative(0.6f, 0.0f, 1.1f, 0.0f, 1.7f, 0.0f)
      curveTo(15.4f, 17.6f, 15.4f, 18.1f, 15.4f, 18.6f)
      close()
      // Rectangle from x 8.4 to 15.4 and y 12.0 to 15.8, with corners rounded by 0.6-unit curves.
      moveTo(14.8f, 15.8f)
      curveToRelative(-1.9f, 0.0f, -3.9f, 0.0f, -5.8f, 0.0f)
      curveToRelative(-0.4f, 0.0f, -0.6f, -0.2f, -0.6f, -0.6f)
      curveToRelative(0.0f, -0.9f, 0.0f, -1.8f, 0.0f, -2.7f)
      curveTo(8.4f, 12.2f, 8.6f, 12.0f, 9.0f, 12.0f)
      curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.9f, 0.0f)
      curveToRelative(1.0f, 0.0f, 1.9f, 0.0f, 2.9f, 0.0f)
      curveToRelative(0.4f, 0.0f, 0.6f, 0.2f, 0.6f, 0.6f)
      curveToRelative(0.0f, 0.9f, 0.0f, 1.8f, 0.0f, 2.7f)
      curveTo(15.5f, 15.6f, 15.2f, 15.8f, 14.8f, 15.8f)
      close()
      // Traced through: 8.3 left, 2.4 up, 0.5 right, 1.5 down, 7.4 right, 1.4 up, 0.5 right. This
      // gives a U-shaped outline between y 6.7 and 9.1.
      moveTo(16.1f, 9.1f)
      curveToRelative(-2.8f, 0.0f, -5.6f, 0.0f, -8.3f, 0.0f)
      curveToRelative(0.0f, -0.8f, 0.0f, -1.6f, 0.0f, -2.4f)
      curveToRelative(0.2f, 0.0f, 0.3f, 0.0f, 0.5f, 0.0f)
      curveToRelative(0.0f, 0.5f, 0.0f, 1.0f, 0.0f, 1.5f)
      curveToRelative(2.5f, 0.0f, 4.9f, 0.0f, 7.4f, 0.0f)
      curveToRelative(0.0f, -0.5f, 0.0f, -1.0f, 0.0f, -1.4f)
      curveToRelative(0.2f, 0.0f, 0.3f, 0.0f, 0.5f, 0.0f)
      curveTo(16.1f, 7.5f, 16.1f, 8.3f, 16.1f, 9.1f)
      close()
      }
    // Bar from x 9.8 to 14.0 and y 4.7 to 5.5. Later paths paint over earlier ones, so this bar
    // draws on top of the first path.
    path(fill = SolidColor(Color(0xFFFFFFFF))) {
      moveTo(14.0f, 4.7f)
      curveToRelative(-1.4f, 0.0f, -2.8f, 0.0f, -4.2f, 0.0f)
      curveToRelative(0.0f, 0.3f, 0.0f, 0.5f, 0.0f, 0.8f)
      curveToRelative(1.4f, 0.0f, 2.8f, 0.0f, 4.2f, 0.0f)
      curveTo(14.0f, 5.2f, 14.0f, 4.9f, 14.0f, 4.7f)
      close()
      }
    // Same 4.2×0.8 bar as the previous path, shifted up by 2.0 units.
    path(fill = SolidColor(Color(0xFFFFFFFF))) {
      moveTo(14.0f, 2.7f)
      curveToRelative(-1.4f, 0.0f, -2.8f, 0.0f, -4.2f, 0.0f)
      curveToRelative(0.0f, 0.3f, 0.0f, 0.5f, 0.0f, 0.8f)
      curveToRelative(1.4f, 0.0f, 2.8f, 0.0f, 4.2f, 0.0f)
      curveTo(14.0f, 3.2f, 14.0f, 3.0f, 14.0f, 2.7f)
      close()
      }
    }.build()
    // The cache was assigned on the line above, so this returns the freshly built vector.
    return _terminal!!
  }
