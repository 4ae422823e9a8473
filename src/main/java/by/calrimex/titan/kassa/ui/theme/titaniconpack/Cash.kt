/*
 * Defines the Cash icon as an extension property on TitanIconPack. The first read builds a 40 by
 * 24 vector image of opaque white filled shapes and stores it in the file-private _cash. Every
 * later read returns that same instance. The getter never reads its receiver, so all callers share
 * one ImageVector. The image is made of four separate path() calls, drawn in declaration order.
 * Each path evaluates its own NonZero winding, so a contour in one path can only cut holes in that
 * same path.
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
 * The getter has two outcomes: return the cached vector, or build it, store it and return it.
 * Nothing in this file ever resets _cash to null, so the build runs at most once per cleared cache
 * state, which here means once.
 */
public val TitanIconPack.Cash: ImageVector
        get() {
            // `!!` is required even after the null check, because Kotlin does not smart-cast a
            // mutable top-level var: another write could land between the check and the read.
            if (_cash != null) {
                return _cash!!
            }
            // The default size equals the viewport, so one path unit is one dp at natural size.
            // Drawn at 80 by 48 dp, each unit becomes 2 dp, and the 5:3 aspect ratio is kept.
            _cash = Builder(name = "Cash", defaultWidth = 40.0.dp, defaultHeight =
                    24.0.dp, viewportWidth = 40.0f, viewportHeight = 24.0f).apply {
                // All contours of the outline live in this one path, so NonZero winding among them
                // decides which enclosed areas stay filled. Because stroke is null, the line
                // width, cap, join and miter settings draw nothing.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The outer contour starts on the right edge. curveToRelative offsets are
                    // added to the current point, so the next call ends at (40 − 0.6, 17.8 − 3.8)
                    // = (39.4, 14.0). From there the contour runs up the right edge, left along
                    // the top, down the left edge and right along the bottom, which is
                    // counter-clockwise on screen.
                    moveTo(40.0f, 17.8f)
                    curveToRelative(-0.2f, -1.3f, -0.4f, -2.5f, -0.6f, -3.8f)
                    curveToRelative(-0.1f, -0.7f, -0.2f, -1.4f, -0.2f, -2.1f)
                    curveToRelative(0.0f, -0.6f, 0.2f, -1.2f, 0.3f, -1.8f)
                    curveToRelative(0.2f, -1.3f, 0.4f, -2.5f, 0.6f, -3.8f)
                    curveToRelative(0.1f, -0.4f, -0.1f, -0.6f, -0.5f, -0.6f)
                    curveToRelative(-0.2f, 0.0f, -0.4f, -0.1f, -0.6f, -0.1f)
                    curveToRelative(0.0f, -0.8f, 0.0f, -1.5f, 0.0f, -2.2f)
                    curveToRelative(0.0f, -0.4f, -0.1f, -0.5f, -0.5f, -0.6f)
                    curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                    curveToRelative(-0.3f, 0.0f, -0.4f, -0.1f, -0.4f, -0.3f)
                    curveToRelative(-0.1f, -0.6f, -0.2f, -1.2f, -0.3f, -1.8f)
                    curveToRelative(-0.1f, -0.5f, -0.2f, -0.6f, -0.7f, -0.5f)
                    curveToRelative(-0.6f, 0.1f, -1.2f, 0.2f, -1.8f, 0.3f)
                    curveToRelative(-2.1f, 0.3f, -4.3f, 0.7f, -6.4f, 1.0f)
                    curveToRelative(-1.6f, 0.2f, -3.2f, 0.5f, -4.9f, 0.8f)
                    curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.0f, -0.6f)
                    curveToRelative(0.0f, -0.5f, -0.1f, -0.6f, -0.6f, -0.6f)
                    // Both control points lie on the segment, so this curve is a straight
                    // horizontal run 5.4 units to the left.
                    curveToRelative(-1.8f, 0.0f, -3.6f, 0.0f, -5.4f, 0.0f)
                    // curveTo takes absolute coordinates, unlike the relative calls around it, and
                    // ends at (17.0, 1.5).
                    curveTo(17.1f, 0.8f, 17.0f, 1.0f, 17.0f, 1.5f)
                    curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                    curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                    curveToRelative(-2.0f, -0.3f, -4.0f, -0.6f, -5.9f, -0.9f)
                    curveTo(8.3f, 0.8f, 5.8f, 0.4f, 3.3f, 0.0f)
                    curveToRelative(-0.5f, -0.1f, -0.6f, 0.0f, -0.7f, 0.5f)
                    curveTo(2.5f, 1.1f, 2.4f, 1.6f, 2.4f, 2.1f)
                    curveToRelative(0.0f, 0.4f, -0.2f, 0.6f, -0.6f, 0.6f)
                    curveToRelative(-0.5f, 0.0f, -0.7f, 0.1f, -0.7f, 0.7f)
                    curveToRelative(0.0f, 0.7f, 0.0f, 1.4f, 0.0f, 2.0f)
                    // This curve and the next one bring the outline onto the left edge at x = 0,
                    // ending at (0.0, 6.4).
                    curveTo(0.7f, 5.6f, 0.3f, 5.7f, 0.0f, 5.8f)
                    curveTo(0.0f, 6.0f, 0.0f, 6.2f, 0.0f, 6.4f)
                    curveToRelative(0.1f, 0.8f, 0.3f, 1.5f, 0.4f, 2.3f)
                    curveToRelative(0.1f, 0.9f, 0.3f, 1.9f, 0.4f, 2.8f)
                    curveToRelative(0.0f, 0.6f, 0.0f, 1.2f, -0.1f, 1.8f)
                    curveToRelative(-0.2f, 1.4f, -0.4f, 2.8f, -0.6f, 4.2f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, -0.1f, 0.1f)
                    curveToRelative(0.0f, 0.2f, 0.0f, 0.4f, 0.0f, 0.6f)
                    curveToRelative(0.4f, 0.1f, 0.7f, 0.3f, 1.1f, 0.4f)
                    curveToRelative(0.0f, 0.7f, 0.0f, 1.4f, 0.0f, 2.2f)
                    curveToRelative(0.0f, 0.4f, 0.1f, 0.5f, 0.5f, 0.6f)
                    curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.3f, 0.0f)
                    curveToRelative(0.3f, 0.0f, 0.4f, 0.1f, 0.4f, 0.3f)
                    curveToRelative(0.1f, 0.6f, 0.2f, 1.2f, 0.3f, 1.8f)
                    curveToRelative(0.1f, 0.5f, 0.2f, 0.6f, 0.7f, 0.5f)
                    curveToRelative(1.4f, -0.2f, 2.9f, -0.4f, 4.3f, -0.7f)
                    curveToRelative(2.3f, -0.4f, 4.7f, -0.7f, 7.0f, -1.1f)
                    curveToRelative(0.8f, -0.1f, 1.5f, -0.2f, 2.3f, -0.3f)
                    curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.4f)
                    curveToRelative(0.0f, 0.3f, 0.2f, 0.4f, 0.4f, 0.4f)
                    curveToRelative(1.9f, 0.0f, 3.8f, 0.0f, 5.7f, 0.0f)
                    curveToRelative(0.3f, 0.0f, 0.4f, -0.2f, 0.4f, -0.4f)
                    curveToRelative(0.0f, -0.1f, 0.0f, -0.2f, 0.0f, -0.3f)
                    curveToRelative(1.9f, 0.3f, 3.7f, 0.6f, 5.6f, 0.9f)
                    curveToRelative(2.5f, 0.4f, 5.0f, 0.8f, 7.5f, 1.1f)
                    curveToRelative(0.5f, 0.1f, 0.7f, 0.0f, 0.7f, -0.5f)
                    curveToRelative(0.1f, -0.5f, 0.2f, -1.0f, 0.2f, -1.6f)
                    curveToRelative(0.1f, -0.6f, 0.1f, -0.6f, 0.6f, -0.6f)
                    curveToRelative(0.5f, 0.0f, 0.6f, -0.1f, 0.6f, -0.7f)
                    curveToRelative(0.0f, -0.7f, 0.0f, -1.4f, 0.0f, -2.1f)
                    curveToRelative(0.2f, 0.0f, 0.4f, -0.1f, 0.6f, -0.1f)
                    // The contour ends exactly at its moveTo point (40.0, 17.8). close() adds no
                    // visible segment but marks the contour closed before the next moveTo starts a
                    // new subpath.
                    curveTo(39.9f, 18.3f, 40.0f, 18.2f, 40.0f, 17.8f)
                    close()
                    // A thin sliver: the contour goes up 1.3 to (1.1, 16.3) with controls bulging
                    // 0.2 left, then returns straight down x = 1.1.
                    moveTo(1.1f, 17.6f)
                    curveToRelative(-0.2f, -0.1f, -0.2f, -0.1f, 0.0f, -1.3f)
                    curveTo(1.1f, 16.8f, 1.1f, 17.2f, 1.1f, 17.6f)
                    close()
                    // A matching sliver near the top-left: it curves from (1.1, 7.6) to (0.9,
                    // 6.4), steps 0.2 right, then runs back down x = 1.1.
                    moveTo(1.1f, 7.6f)
                    curveTo(1.0f, 7.2f, 0.9f, 6.8f, 0.9f, 6.4f)
                    curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                    curveTo(1.1f, 6.8f, 1.1f, 7.2f, 1.1f, 7.6f)
                    close()
                    // The contour traces (3.4, 0.9) → (14.7, 2.6) → (14.7, 2.7) → 11.6 left to
                    // (3.1, 2.7) → back to start. It runs opposite to the outer contour, so under
                    // NonZero the area it encloses is left unfilled.
                    moveTo(3.4f, 0.9f)
                    curveTo(7.2f, 1.4f, 11.0f, 2.0f, 14.7f, 2.6f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.1f)
                    curveToRelative(-3.9f, 0.0f, -7.7f, 0.0f, -11.6f, 0.0f)
                    curveTo(3.2f, 2.1f, 3.3f, 1.5f, 3.4f, 0.9f)
                    close()
                    moveTo(3.4f, 23.1f)
                    curveToRelative(-0.1f, -0.6f, -0.2f, -1.2f, -0.3f, -1.8f)
                    curveToRelative(3.9f, 0.0f, 7.8f, 0.0f, 11.6f, 0.0f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.1f)
                    curveTo(11.0f, 22.0f, 7.2f, 22.6f, 3.4f, 23.1f)
                    close()
                    // A single contour traces the outer edge, going left along the bottom, up at x
                    // = 1.9, and right along the top to (16.9, 3.5). It then steps down to y = 4.3
                    // and traces the inner edge back around, rejoining at (16.9, 19.7). The
                    // enclosed band, about 0.7 to 0.8 thick, is open along x = 16.9. It winds
                    // clockwise against the counter-clockwise outer contour, so the band itself
                    // renders unfilled.
                    moveTo(16.9f, 20.4f)
                    curveToRelative(-5.0f, 0.0f, -10.0f, 0.0f, -15.0f, 0.0f)
                    curveToRelative(0.0f, -5.6f, 0.0f, -11.3f, 0.0f, -16.9f)
                    curveToRelative(5.0f, 0.0f, 10.0f, 0.0f, 15.0f, 0.0f)
                    curveToRelative(0.0f, 0.2f, 0.0f, 0.5f, 0.0f, 0.8f)
                    curveToRelative(-0.1f, 0.0f, -0.3f, 0.0f, -0.4f, 0.0f)
                    curveToRelative(-3.8f, 0.0f, -7.6f, 0.0f, -11.4f, 0.0f)
                    curveToRelative(-0.7f, 0.0f, -0.7f, 0.0f, -0.8f, 0.7f)
                    curveTo(4.1f, 5.5f, 3.7f, 5.9f, 3.1f, 5.9f)
                    curveToRelative(-0.4f, 0.0f, -0.5f, 0.1f, -0.5f, 0.6f)
                    curveToRelative(0.0f, 3.7f, 0.0f, 7.3f, 0.0f, 11.0f)
                    curveToRelative(0.0f, 0.5f, 0.1f, 0.6f, 0.5f, 0.6f)
                    curveToRelative(0.6f, 0.0f, 1.0f, 0.4f, 1.1f, 1.0f)
                    curveToRelative(0.1f, 0.6f, 0.1f, 0.6f, 0.7f, 0.6f)
                    curveToRelative(3.8f, 0.0f, 7.7f, 0.0f, 11.5f, 0.0f)
                    curveToRelative(0.2f, 0.0f, 0.3f, 0.0f, 0.5f, 0.0f)
                    curveTo(16.9f, 19.9f, 16.9f, 20.2f, 16.9f, 20.4f)
                    close()
                    // The contour traces (5.0, 18.9) → (3.4, 17.3) → (3.4, 6.7) → (5.0, 5.1) →
                    // (16.9, 5.1) → (16.9, 7.2). It then dips left to (15.1, 12.9), returns to
                    // (16.8, 18.8) and finishes at (5.0, 18.9). This is also clockwise, so its
                    // area is cut out.
                    moveTo(5.0f, 18.9f)
                    curveToRelative(-0.2f, -0.8f, -0.8f, -1.4f, -1.6f, -1.6f)
                    curveToRelative(0.0f, -3.5f, 0.0f, -7.0f, 0.0f, -10.6f)
                    curveTo(4.2f, 6.5f, 4.8f, 6.0f, 5.0f, 5.1f)
                    curveToRelative(4.0f, 0.0f, 7.9f, 0.0f, 11.9f, 0.0f)
                    curveToRelative(0.0f, 0.7f, 0.0f, 1.4f, 0.0f, 2.1f)
                    curveToRelative(0.0f, 0.1f, -0.1f, 0.2f, -0.2f, 0.3f)
                    curveToRelative(-1.3f, 1.5f, -1.8f, 3.3f, -1.6f, 5.4f)
                    curveToRelative(0.2f, 1.4f, 0.7f, 2.6f, 1.6f, 3.6f)
                    curveToRelative(0.1f, 0.1f, 0.1f, 0.2f, 0.1f, 0.3f)
                    curveToRelative(0.0f, 0.7f, 0.0f, 1.3f, 0.0f, 2.0f)
                    curveTo(13.0f, 18.9f, 9.0f, 18.9f, 5.0f, 18.9f)
                    close()
                    // The contour runs from (16.9, 8.7) straight down to (16.9, 15.2), then back
                    // up with controls at x = 15.7. It sits inside the leftward dip of the
                    // previous contour without touching it.
                    moveTo(16.9f, 8.7f)
                    curveToRelative(0.0f, 2.2f, 0.0f, 4.4f, 0.0f, 6.5f)
                    curveTo(15.7f, 13.8f, 15.7f, 10.4f, 16.9f, 8.7f)
                    close()
                    // A straight-edged rectangle: x runs from 17.8 to 22.8 and y from 1.6 to 21.8,
                    // giving 5 by 20.2. Its control points are collinear, so no edge bends.
                    moveTo(22.8f, 21.8f)
                    curveToRelative(-1.6f, 0.0f, -3.3f, 0.0f, -5.0f, 0.0f)
                    curveToRelative(0.0f, -6.7f, 0.0f, -13.4f, 0.0f, -20.2f)
                    curveToRelative(1.7f, 0.0f, 3.3f, 0.0f, 5.0f, 0.0f)
                    curveTo(22.8f, 8.4f, 22.8f, 15.1f, 22.8f, 21.8f)
                    close()
                    // The right-hand counterpart of the contour at (3.4, 0.9), reflected about x =
                    // 20.
                    moveTo(36.6f, 0.9f)
                    curveToRelative(0.1f, 0.6f, 0.2f, 1.2f, 0.3f, 1.8f)
                    curveToRelative(-3.9f, 0.0f, -7.8f, 0.0f, -11.6f, 0.0f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.1f)
                    curveTo(29.0f, 2.0f, 32.8f, 1.4f, 36.6f, 0.9f)
                    close()
                    // The right-hand counterpart of the contour at (5.0, 18.9). Its left edge
                    // bulges right between y 15.1 and 8.2, with controls near x = 25, instead of
                    // dipping left.
                    moveTo(23.6f, 18.9f)
                    curveToRelative(0.0f, -0.4f, 0.0f, -0.8f, 0.0f, -1.2f)
                    curveToRelative(0.0f, -0.1f, 0.0f, -0.1f, 0.0f, -0.2f)
                    curveToRelative(-0.1f, -0.8f, 0.1f, -1.6f, 0.5f, -2.4f)
                    curveToRelative(1.1f, -2.3f, 1.0f, -4.6f, -0.4f, -6.9f)
                    curveToRelative(-0.1f, -0.1f, -0.1f, -0.3f, -0.1f, -0.4f)
                    curveToRelative(0.0f, -0.9f, 0.0f, -1.8f, 0.0f, -2.7f)
                    curveToRelative(3.8f, 0.0f, 7.6f, 0.0f, 11.4f, 0.0f)
                    curveToRelative(0.2f, 0.9f, 0.8f, 1.4f, 1.6f, 1.6f)
                    curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.4f)
                    curveToRelative(0.0f, 3.2f, 0.0f, 6.5f, 0.0f, 9.7f)
                    curveToRelative(0.0f, 0.3f, 0.0f, 0.5f, -0.4f, 0.6f)
                    curveToRelative(-0.7f, 0.2f, -1.1f, 0.7f, -1.3f, 1.5f)
                    curveTo(31.2f, 18.9f, 27.4f, 18.9f, 23.6f, 18.9f)
                    close()
                    // The contour runs from (23.6, 14.2) up 4.3 to (23.6, 9.9), then curves back
                    // with controls at x 24.1 to 24.2. It sits inside the bulge of the previous
                    // contour.
                    moveTo(23.6f, 14.2f)
                    curveToRelative(0.0f, -1.5f, 0.0f, -2.9f, 0.0f, -4.3f)
                    curveTo(24.1f, 10.6f, 24.2f, 13.1f, 23.6f, 14.2f)
                    close()
                    // Mirrors the contour at (3.4, 23.1) on the right side.
                    moveTo(36.6f, 23.1f)
                    curveToRelative(-3.8f, -0.6f, -7.6f, -1.2f, -11.4f, -1.7f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.1f)
                    curveToRelative(3.8f, 0.0f, 7.7f, 0.0f, 11.6f, 0.0f)
                    curveTo(36.8f, 21.9f, 36.7f, 22.5f, 36.6f, 23.1f)
                    close()
                    moveTo(38.1f, 20.5f)
                    curveToRelative(-4.8f, 0.0f, -9.6f, 0.0f, -14.5f, 0.0f)
                    curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.8f)
                    curveToRelative(0.1f, 0.0f, 0.3f, 0.0f, 0.4f, 0.0f)
                    curveToRelative(3.6f, 0.0f, 7.3f, 0.0f, 10.9f, 0.0f)
                    curveToRelative(0.6f, 0.0f, 0.6f, 0.0f, 0.8f, -0.6f)
                    curveToRelative(0.1f, -0.6f, 0.5f, -0.9f, 1.1f, -1.0f)
                    curveToRelative(0.5f, 0.0f, 0.6f, -0.1f, 0.6f, -0.6f)
                    curveToRelative(0.0f, -3.7f, 0.0f, -7.3f, 0.0f, -11.0f)
                    curveToRelative(0.0f, -0.4f, -0.1f, -0.6f, -0.5f, -0.6f)
                    curveToRelative(-0.6f, 0.0f, -1.0f, -0.4f, -1.1f, -1.0f)
                    curveToRelative(-0.1f, -0.6f, -0.1f, -0.6f, -0.7f, -0.6f)
                    curveToRelative(-3.7f, 0.0f, -7.3f, 0.0f, -11.0f, 0.0f)
                    curveToRelative(-0.2f, 0.0f, -0.3f, 0.0f, -0.5f, 0.0f)
                    curveToRelative(0.0f, -0.3f, 0.0f, -0.5f, 0.0f, -0.8f)
                    curveToRelative(4.8f, 0.0f, 9.6f, 0.0f, 14.5f, 0.0f)
                    curveTo(38.1f, 9.2f, 38.1f, 14.8f, 38.1f, 20.5f)
                    close()
                    // A right-edge sliver between y 16.3 and 17.6, bulging out to x = 39.2.
                    moveTo(38.9f, 17.6f)
                    curveToRelative(0.0f, -0.4f, 0.0f, -0.8f, 0.0f, -1.3f)
                    curveTo(39.2f, 17.5f, 39.2f, 17.5f, 38.9f, 17.6f)
                    close()
                    // A second right-edge sliver between y 6.4 and 7.7.
                    moveTo(38.9f, 7.7f)
                    curveToRelative(0.0f, -0.5f, 0.0f, -0.9f, 0.0f, -1.3f)
                    curveTo(39.2f, 6.5f, 39.2f, 6.5f, 38.9f, 7.7f)
                    close()
                }
                // A separate path with its own winding. It is drawn over the first path, so where
                // they overlap the result is the same white.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    // The outer contour spans x 6.8 to 9.9 and y 11.8 to 16.6, and it runs
                    // counter-clockwise on screen.
                    moveTo(8.5f, 11.8f)
                    curveToRelative(-0.8f, 0.0f, -1.4f, 0.4f, -1.6f, 1.2f)
                    curveToRelative(-0.1f, 0.4f, -0.1f, 0.8f, -0.1f, 1.2f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                    curveToRelative(0.0f, 0.3f, 0.0f, 0.5f, 0.0f, 0.8f)
                    curveToRelative(0.0f, 0.8f, 0.6f, 1.5f, 1.5f, 1.6f)
                    curveToRelative(0.8f, 0.1f, 1.5f, -0.5f, 1.6f, -1.3f)
                    curveToRelative(0.1f, -0.7f, 0.1f, -1.4f, 0.0f, -2.2f)
                    curveTo(9.8f, 12.4f, 9.2f, 11.9f, 8.5f, 11.8f)
                    close()
                    // The inner contour spans x 7.6 to 9.1 and runs clockwise: right side down,
                    // bottom left, left side up, then top right. Its winding cancels the outer
                    // contour's under NonZero, so this path renders as a ring.
                    moveTo(9.1f, 14.2f)
                    curveToRelative(0.0f, 0.3f, 0.0f, 0.6f, 0.0f, 0.8f)
                    curveToRelative(0.0f, 0.4f, -0.3f, 0.7f, -0.7f, 0.7f)
                    curveToRelative(-0.4f, 0.0f, -0.8f, -0.2f, -0.8f, -0.6f)
                    curveToRelative(0.0f, -0.6f, 0.0f, -1.3f, 0.0f, -1.9f)
                    curveToRelative(0.0f, -0.4f, 0.4f, -0.6f, 0.8f, -0.6f)
                    curveToRelative(0.4f, 0.0f, 0.7f, 0.3f, 0.7f, 0.7f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.1f, 0.0f, 0.1f)
                    curveTo(9.2f, 13.7f, 9.2f, 14.0f, 9.1f, 14.2f)
                    curveTo(9.2f, 14.2f, 9.2f, 14.2f, 9.1f, 14.2f)
                    close()
                }
                // The same ring construction, placed to the right: the outer contour spans x 10.5
                // to 13.6 and runs counter-clockwise.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(13.6f, 13.4f)
                    curveToRelative(0.0f, -0.8f, -0.6f, -1.5f, -1.4f, -1.6f)
                    curveToRelative(-0.8f, -0.1f, -1.6f, 0.5f, -1.7f, 1.3f)
                    curveToRelative(-0.1f, 0.7f, -0.1f, 1.4f, 0.0f, 2.1f)
                    curveToRelative(0.1f, 0.7f, 0.8f, 1.3f, 1.5f, 1.3f)
                    curveToRelative(0.7f, 0.0f, 1.4f, -0.5f, 1.5f, -1.2f)
                    curveToRelative(0.1f, -0.4f, 0.1f, -0.8f, 0.1f, -1.2f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                    curveTo(13.6f, 13.9f, 13.6f, 13.7f, 13.6f, 13.4f)
                    close()
                    // The inner contour spans x 11.2 to 12.7 and runs clockwise, which leaves a
                    // hole under NonZero.
                    moveTo(12.7f, 15.1f)
                    curveToRelative(0.0f, 0.4f, -0.4f, 0.6f, -0.8f, 0.6f)
                    curveToRelative(-0.4f, 0.0f, -0.7f, -0.3f, -0.7f, -0.7f)
                    curveToRelative(0.0f, -0.3f, 0.0f, -0.6f, 0.0f, -0.8f)
                    curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                    curveToRelative(0.0f, -0.3f, 0.0f, -0.5f, 0.0f, -0.8f)
                    curveToRelative(0.0f, -0.4f, 0.3f, -0.7f, 0.7f, -0.7f)
                    curveToRelative(0.4f, 0.0f, 0.7f, 0.2f, 0.8f, 0.6f)
                    curveTo(12.8f, 13.9f, 12.8f, 14.5f, 12.7f, 15.1f)
                    close()
                }
                // The contour traces (4.8, 12.7) → (5.6, 12.7) → (5.6, 16.5) → (6.4, 16.5) → (6.4,
                // 11.9) → (4.9, 11.9) → back to start. This forms a 0.8-wide vertical bar with a
                // short step at its top-left.
                path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                        4.0f, pathFillType = NonZero) {
                    moveTo(4.8f, 12.7f)
                    curveToRelative(0.2f, 0.0f, 0.5f, 0.0f, 0.8f, 0.0f)
                    curveToRelative(0.0f, 1.3f, 0.0f, 2.6f, 0.0f, 3.8f)
                    curveToRelative(0.3f, 0.0f, 0.5f, 0.0f, 0.8f, 0.0f)
                    curveToRelative(0.0f, -1.5f, 0.0f, -3.1f, 0.0f, -4.6f)
                    curveToRelative(-0.5f, 0.0f, -1.0f, 0.0f, -1.5f, 0.0f)
                    curveTo(4.8f, 12.2f, 4.8f, 12.4f, 4.8f, 12.7f)
                    close()
                }
            }.build()
            // `!!` cannot throw here: the only write to _cash in this file stores the non-null
            // result of build().
            return _cash!!
        }

/**
 * The file-private cache backing the Cash getter. It stays null until the first read and holds the
 * built vector afterwards.
 */
private var _cash: ImageVector? = null
