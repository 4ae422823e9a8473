/*
 * Lazily builds a white 25×30 icon made of eight filled paths: a receipt-like outline with a side
 * panel, an outlined bar near the top and six short horizontal bars. It caches the result in a
 * file-private variable. The extension getter on TitanIconPack checks the cache, builds the
 * ImageVector on the first read only, and returns the same instance on every later read. Each path
 * is fill-only. All coordinates are in the 25×30 viewport.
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
 * Holds the built vector between reads. It stays null until the first access of
 * TitanIconPack.CloseChek, and nothing in this file resets it afterwards.
 */
private var _closeChek: ImageVector? = null

/**
 * Because this is a computed getter, not a stored property, the caching is done by hand through
 * _closeChek rather than by a delegate.
 */
public val TitanIconPack.CloseChek: ImageVector
    get() {
        // After the first build this branch is always taken, so the path data below runs once per
        // process.
        if (_closeChek != null) {
            return _closeChek!!
        }
        // The viewport equals the default size, so one viewport unit maps to 1 dp. Drawn at 50×60
        // dp, the point (25, 18.4) lands at (50 dp, 36.8 dp).
        _closeChek = Builder(
            name = "CloseChek", defaultWidth = 25.0.dp, defaultHeight = 30.0.dp, viewportWidth =
            25.0f, viewportHeight = 30.0f
        ).apply {
            // Every path uses a fixed opaque-white fill and a null stroke, so the cap, join and
            // miter settings have no visible effect. Any other colour must come from a tint at
            // draw time.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outer contour starts partway down the right edge. It goes up to y≈13, forms
                // the rounded side panel spanning x≈19.8–25, then runs along the zigzag top
                // leftwards, down the left edge, and right along the bottom back to this point.
                moveTo(25.0f, 18.4f)
                curveToRelative(0.0f, -1.1f, 0.0f, -2.2f, 0.0f, -3.3f)
                curveToRelative(0.0f, -1.1f, -0.6f, -1.9f, -1.6f, -2.1f)
                curveToRelative(-0.4f, -0.1f, -0.9f, 0.0f, -1.3f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.6f, 0.2f, -0.6f, 0.5f)
                curveToRelative(0.0f, 0.3f, 0.2f, 0.5f, 0.6f, 0.5f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.0f, 0.9f, 0.0f)
                curveToRelative(0.6f, 0.0f, 1.0f, 0.4f, 1.0f, 1.0f)
                curveToRelative(0.0f, 4.0f, 0.0f, 7.9f, 0.0f, 11.9f)
                curveToRelative(0.0f, 1.4f, -1.4f, 2.4f, -2.7f, 2.0f)
                curveToRelative(-0.9f, -0.3f, -1.5f, -1.1f, -1.5f, -2.2f)
                curveToRelative(0.0f, -8.1f, 0.0f, -16.2f, 0.0f, -24.3f)
                curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.4f)
                curveToRelative(0.0f, -0.7f, -0.5f, -1.2f, -1.2f, -1.4f)
                curveToRelative(-0.6f, -0.2f, -1.0f, 0.1f, -1.5f, 0.4f)
                curveToRelative(-0.2f, 0.1f, -0.3f, 0.1f, -0.4f, 0.0f)
                curveToRelative(-0.5f, -0.4f, -1.1f, -0.8f, -1.7f, -1.1f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.0f, -0.8f, 0.0f)
                curveToRelative(-0.7f, 0.2f, -1.2f, 0.7f, -1.7f, 1.1f)
                curveToRelative(-0.2f, 0.1f, -0.3f, 0.1f, -0.4f, 0.0f)
                curveToRelative(-0.3f, -0.2f, -0.5f, -0.4f, -0.8f, -0.6f)
                curveToRelative(-0.3f, -0.2f, -0.6f, -0.3f, -0.9f, -0.5f)
                // Absolute and relative segments alternate through the zigzag top. A relative
                // segment's numbers are offsets from the previous endpoint, so editing one
                // absolute point shifts the position of every relative segment that follows it.
                curveTo(10.0f, 0.0f, 9.7f, 0.0f, 9.5f, 0.0f)
                curveTo(8.8f, 0.4f, 8.2f, 0.8f, 7.5f, 1.1f)
                curveTo(6.9f, 0.8f, 6.2f, 0.4f, 5.6f, 0.0f)
                curveTo(5.3f, 0.0f, 5.1f, 0.0f, 4.8f, 0.0f)
                curveTo(4.2f, 0.2f, 3.7f, 0.6f, 3.3f, 0.9f)
                curveToRelative(-0.4f, 0.3f, -0.4f, 0.3f, -0.8f, 0.0f)
                curveTo(1.8f, 0.5f, 1.2f, 0.5f, 0.7f, 0.9f)
                curveTo(0.1f, 1.2f, 0.0f, 1.7f, 0.0f, 2.3f)
                // The left edge runs straight down x=0 from y=2.3 to y=22.0, then continues via
                // the relative segment to y=26.6 before rounding into the bottom-left corner.
                curveTo(0.0f, 8.9f, 0.0f, 15.5f, 0.0f, 22.0f)
                curveToRelative(0.0f, 1.5f, 0.0f, 3.1f, 0.0f, 4.6f)
                // The bottom edge is traced rightwards here. Its direction is opposite to the
                // inner contour's, which the NonZero fill relies on.
                curveTo(0.0f, 28.8f, 1.7f, 30.0f, 3.3f, 30.0f)
                curveToRelative(6.2f, 0.0f, 12.3f, 0.0f, 18.5f, 0.0f)
                curveToRelative(0.8f, 0.0f, 1.5f, -0.2f, 2.1f, -0.8f)
                curveToRelative(0.8f, -0.7f, 1.1f, -1.6f, 1.1f, -2.6f)
                curveTo(25.0f, 23.9f, 25.0f, 21.2f, 25.0f, 18.4f)
                // This closes the outer contour at (25, 18.4). The right side is a straight
                // vertical from y≈26.6 back up to 18.4.
                close()
                // The second subpath, inside the same path, is traced clockwise on screen: bottom
                // leftwards, left side up, top rightwards, right side down. The outer contour runs
                // the other way. Under NonZero the winding counts cancel to zero inside, so this
                // area is cut out and only a rim about 1 unit wide is filled.
                moveTo(19.3f, 29.0f)
                curveToRelative(-5.3f, 0.0f, -10.7f, 0.0f, -16.0f, 0.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, -0.7f, -2.2f, -1.7f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.0f, -0.6f)
                curveToRelative(0.0f, -8.1f, 0.0f, -16.3f, 0.0f, -24.4f)
                curveTo(1.0f, 2.1f, 1.0f, 2.0f, 1.1f, 1.8f)
                curveToRelative(0.1f, -0.2f, 0.4f, -0.3f, 0.7f, -0.1f)
                curveTo(2.0f, 1.9f, 2.3f, 2.0f, 2.5f, 2.2f)
                curveToRelative(0.2f, 0.2f, 0.5f, 0.2f, 0.7f, 0.0f)
                curveToRelative(0.4f, -0.3f, 0.9f, -0.6f, 1.3f, -1.0f)
                curveToRelative(0.5f, -0.3f, 0.8f, -0.3f, 1.3f, 0.0f)
                curveToRelative(0.4f, 0.3f, 0.8f, 0.6f, 1.2f, 0.9f)
                curveToRelative(0.4f, 0.3f, 0.5f, 0.3f, 0.9f, 0.0f)
                curveToRelative(0.4f, -0.3f, 0.8f, -0.6f, 1.2f, -0.9f)
                curveToRelative(0.5f, -0.3f, 0.8f, -0.3f, 1.3f, 0.0f)
                curveToRelative(0.4f, 0.3f, 0.8f, 0.6f, 1.3f, 0.9f)
                curveToRelative(0.3f, 0.2f, 0.5f, 0.2f, 0.8f, 0.0f)
                curveToRelative(0.4f, -0.3f, 0.8f, -0.6f, 1.3f, -0.9f)
                curveToRelative(0.5f, -0.3f, 0.8f, -0.3f, 1.3f, 0.0f)
                curveToRelative(0.4f, 0.3f, 0.9f, 0.6f, 1.3f, 1.0f)
                curveToRelative(0.2f, 0.2f, 0.5f, 0.2f, 0.7f, 0.0f)
                curveToRelative(0.2f, -0.2f, 0.4f, -0.3f, 0.7f, -0.5f)
                curveToRelative(0.4f, -0.3f, 0.8f, -0.1f, 0.8f, 0.4f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.2f, 0.0f, 0.3f)
                curveToRelative(0.0f, 8.0f, 0.0f, 15.9f, 0.0f, 23.9f)
                curveToRelative(0.0f, 1.0f, 0.1f, 1.9f, 0.9f, 2.7f)
                // The last segment has both control points equal to the end point, so it ends
                // exactly at the start (19.3, 29.0) before close().
                curveTo(19.4f, 29.0f, 19.3f, 29.0f, 19.3f, 29.0f)
                close()
            }
            // Paths are drawn in order. Since they all share the same white fill, overlaps do not
            // change the result.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This bar is one contour that traces the outer edge, from x≈3.1 to 16.6 and y 4.5
                // to 8.6, then doubles back along an inner edge. The middle stays unfilled without
                // needing a second subpath.
                moveTo(15.0f, 4.5f)
                curveToRelative(-1.7f, 0.0f, -3.4f, 0.0f, -5.1f, 0.0f)
                curveToRelative(-1.7f, 0.0f, -3.5f, 0.0f, -5.2f, 0.0f)
                curveTo(3.8f, 4.5f, 3.1f, 5.1f, 3.1f, 6.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.6f, 0.0f, 0.9f)
                curveTo(3.0f, 7.9f, 3.8f, 8.6f, 4.8f, 8.6f)
                curveToRelative(2.9f, 0.0f, 5.8f, 0.0f, 8.6f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, -0.2f, 0.4f, -0.4f)
                curveToRelative(0.0f, -0.2f, -0.1f, -0.4f, -0.3f, -0.5f)
                curveToRelative(-0.1f, 0.0f, -0.3f, -0.1f, -0.4f, -0.1f)
                curveToRelative(-2.9f, 0.0f, -5.8f, 0.0f, -8.7f, 0.0f)
                curveToRelative(-0.5f, 0.0f, -0.7f, -0.2f, -0.7f, -0.7f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.6f, 0.0f, -0.9f)
                curveToRelative(0.0f, -0.4f, 0.2f, -0.6f, 0.6f, -0.6f)
                // This is the inner top edge at y≈5.5, running right by 10.4 units to x≈14.9. The
                // next segments drop 1.1 units and round off before the contour returns to (15.0,
                // 4.5).
                curveToRelative(3.5f, 0.0f, 6.9f, 0.0f, 10.4f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.5f, 0.2f, 0.5f, 0.6f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.1f)
                curveToRelative(0.0f, 0.3f, 0.2f, 0.5f, 0.5f, 0.5f)
                curveToRelative(0.3f, 0.0f, 0.5f, -0.2f, 0.5f, -0.5f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.7f, 0.0f, -1.0f)
                // The final absolute curve rejoins the starting point (15.0, 4.5), so close() adds
                // no visible segment.
                curveTo(16.6f, 5.1f, 16.0f, 4.5f, 15.0f, 4.5f)
                close()
            }
            // This path and the ones after it are short, rounded bars about 1 unit tall, each a
            // single closed contour with no hole.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This bar spans roughly x 8.0–16.6 at y 15.5–16.5. The four leftward relative
                // moves add up to −8.2 from x=16.2.
                moveTo(16.2f, 15.5f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-1.3f, 0.0f, -2.5f, 0.0f, -3.8f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(-1.3f, 0.0f, -2.5f, 0.0f, -3.8f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-0.2f, 0.1f, -0.4f, 0.2f, -0.4f, 0.4f)
                curveToRelative(0.0f, 0.2f, 0.1f, 0.4f, 0.3f, 0.5f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(2.6f, 0.0f, 5.2f, 0.0f, 7.7f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(0.2f, -0.1f, 0.4f, -0.3f, 0.3f, -0.5f)
                curveTo(16.6f, 15.7f, 16.4f, 15.6f, 16.2f, 15.5f)
                close()
            }
            // The bars at y≈11.4–12.4 share a row. This one runs from x≈3.1 to 12.4, and the last
            // path adds a short one at x≈14.5–16.5.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Tracing from x=3.7, the relative steps 4.0 and 4.1 reach x=11.8, and the next
                // curve adds 0.6 to give the right end at x≈12.4, y 11.9.
                moveTo(3.7f, 12.4f)
                curveToRelative(1.3f, 0.0f, 2.7f, 0.0f, 4.0f, 0.0f)
                curveToRelative(1.4f, 0.0f, 2.8f, 0.0f, 4.1f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, -0.2f, 0.6f, -0.5f)
                curveToRelative(0.0f, -0.3f, -0.2f, -0.5f, -0.5f, -0.5f)
                curveToRelative(-0.1f, 0.0f, -0.1f, 0.0f, -0.2f, 0.0f)
                curveToRelative(-2.6f, 0.0f, -5.3f, 0.0f, -7.9f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.3f, -0.4f, 0.6f)
                curveTo(3.2f, 12.2f, 3.4f, 12.4f, 3.7f, 12.4f)
                close()
            }
            // This is a lower bar near the bottom of the sheet, at y≈23.8–24.8.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The horizontal steps back to the right (0.3, 2.5, 2.1 and 0.8 from x≈3.4) end
                // near x≈9.1, and the closing curve reaches 9.3.
                moveTo(9.3f, 23.8f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-1.7f, 0.0f, -3.5f, 0.0f, -5.2f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-0.3f, 0.1f, -0.4f, 0.2f, -0.4f, 0.5f)
                curveToRelative(0.0f, 0.3f, 0.2f, 0.4f, 0.4f, 0.5f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                curveToRelative(0.8f, 0.0f, 1.7f, 0.0f, 2.5f, 0.0f)
                curveToRelative(0.7f, 0.0f, 1.4f, 0.0f, 2.1f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.0f, 0.8f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, -0.2f, 0.5f, -0.5f)
                curveTo(9.7f, 24.0f, 9.5f, 23.9f, 9.3f, 23.8f)
                close()
            }
            // This bar sits at y≈19.7–20.7, between the y≈16 row and the bottom bar.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // From x=9.1 the bar extends 5.4 units left to x=3.7, rounds at x≈3.1, and returns
                // with two 2.7-unit steps.
                moveTo(9.1f, 19.7f)
                curveToRelative(-1.8f, 0.0f, -3.6f, 0.0f, -5.4f, 0.0f)
                curveToRelative(-0.4f, 0.0f, -0.6f, 0.2f, -0.6f, 0.5f)
                curveToRelative(0.0f, 0.3f, 0.2f, 0.5f, 0.6f, 0.5f)
                curveToRelative(0.9f, 0.0f, 1.8f, 0.0f, 2.7f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.9f, 0.0f, 1.8f, 0.0f, 2.7f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.6f, -0.2f, 0.6f, -0.5f)
                curveTo(9.7f, 19.9f, 9.5f, 19.7f, 9.1f, 19.7f)
                close()
            }
            // This is the short left bar of the y≈15.5–16.5 row, spanning x≈3.1–5.7.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Its width comes from the 1.6-unit run right from x=3.6 plus the 0.5-unit rounded
                // end, reaching x≈5.7.
                moveTo(3.6f, 16.5f)
                curveToRelative(0.5f, 0.0f, 1.1f, 0.0f, 1.6f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, -0.2f, 0.5f, -0.5f)
                curveToRelative(0.0f, -0.3f, -0.2f, -0.5f, -0.5f, -0.5f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.0f, -0.8f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.0f, -0.8f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.2f, -0.5f, 0.5f)
                curveTo(3.1f, 16.2f, 3.3f, 16.5f, 3.6f, 16.5f)
                close()
            }
            // This is the short right bar of the y≈11.4–12.4 row, spanning x≈14.5–16.5.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Rightward runs of 0.8 then 0.5 from x=15.2 set the right end at x≈16.5. The
                // 1.7-unit leftward run sets the left end.
                moveTo(15.2f, 12.4f)
                curveToRelative(0.3f, 0.0f, 0.6f, 0.0f, 0.8f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, -0.2f, 0.5f, -0.5f)
                curveToRelative(0.0f, -0.3f, -0.2f, -0.5f, -0.5f, -0.5f)
                curveToRelative(-0.6f, 0.0f, -1.1f, 0.0f, -1.7f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.2f, -0.5f, 0.5f)
                curveToRelative(0.0f, 0.3f, 0.2f, 0.5f, 0.5f, 0.5f)
                curveTo(14.7f, 12.4f, 15.0f, 12.4f, 15.2f, 12.4f)
                close()
            }
        }.build()
        // By this point _closeChek was just assigned by the build above, so the non-null assertion
        // cannot fail on this path.
        return _closeChek!!
    }
