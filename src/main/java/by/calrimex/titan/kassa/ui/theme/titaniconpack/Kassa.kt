/*
 * Builds a 26-by-26 white vector icon named Kassa with the Compose ImageVector builder and exposes
 * it as an extension property on TitanIconPack. The first read of the property runs the builder
 * and stores the result in a file-private variable, and later reads return that stored instance.
 * The icon is five filled paths. The first is a large outline whose inner subpaths are wound the
 * other way, so under the non-zero rule they cut a grid of small squares, a wide rounded rectangle
 * and a tall rectangle out of it. The second is a bottom band with a round hole, and the last
 * three are short bars drawn back inside the tall cut-out.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Cache for the built icon. It stays null until the first read of Kassa, and this file never
 * resets it.
 */
private var kassa: ImageVector? = null

/**
 * The extension getter is the only way to obtain the icon. Because it is declared on
 * TitanIconPack, callers reach it as TitanIconPack.Kassa, and the builder work runs at most once
 * per cached value.
 */
public val TitanIconPack.Kassa: ImageVector
    get() {
        // The fast path skips the builder on every read after the first, so all callers share one
        // ImageVector.
        if (kassa != null) {
            return kassa!!
        }
        // The default size equals the viewport, so at the default size one path unit maps to one
        // dp. Rendering at 52dp instead scales every coordinate by 2, so the point (13.0, 23.9)
        // lands at (26dp, 47.8dp).
        kassa = Builder(
            name = "Kassa",
            defaultWidth = 26.0.dp,
            defaultHeight = 26.0.dp,
            viewportWidth = 26.0f,
            viewportHeight = 26.0f,
        ).apply {
            // All five paths share the same settings: opaque white fill, no stroke and the
            // non-zero fill rule. The stroke cap, join and miter values therefore have no visible
            // effect. The shapes show up only through holes and the background behind the white,
            // so the icon needs a contrasting background.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The outer outline starts at the bottom right and climbs the slanted right side
                // from y 20.0 to about 5.8. It then crosses two raised boxes on top, one spanning
                // x 14.0–22.2 from y 0.1 and one spanning x 4.6–12.4 from y 2.4. It comes down the
                // slanted left side to (0.0, 20.0) and closes along y 20. Going up the right and
                // down the left, this subpath turns counterclockwise on screen.
                moveTo(25.8f, 20.0f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                curveToRelative(0.0f, -0.3f, -0.1f, -0.5f, -0.1f, -0.8f)
                curveToRelative(-0.1f, -0.8f, -0.2f, -1.6f, -0.4f, -2.3f)
                curveToRelative(-0.1f, -0.8f, -0.2f, -1.6f, -0.4f, -2.3f)
                curveToRelative(-0.1f, -0.7f, -0.2f, -1.5f, -0.3f, -2.2f)
                curveToRelative(-0.1f, -0.8f, -0.2f, -1.6f, -0.4f, -2.4f)
                curveToRelative(-0.1f, -0.9f, -0.3f, -1.7f, -0.4f, -2.6f)
                curveToRelative(-0.1f, -0.5f, -0.3f, -1.0f, -0.7f, -1.3f)
                curveToRelative(-0.3f, -0.2f, -0.7f, -0.3f, -1.1f, -0.3f)
                curveToRelative(-0.6f, 0.0f, -1.2f, 0.0f, -1.9f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, -0.1f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.3f, 0.0f, -0.5f)
                curveToRelative(0.0f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.9f, 0.0f, 1.3f, 0.0f)
                curveToRelative(0.4f, 0.0f, 0.6f, -0.2f, 0.6f, -0.6f)
                curveToRelative(0.0f, -1.3f, 0.0f, -2.6f, 0.0f, -4.0f)
                curveToRelative(0.0f, -0.3f, -0.1f, -0.5f, -0.4f, -0.6f)
                curveToRelative(-2.5f, 0.0f, -5.1f, 0.0f, -7.6f, 0.0f)
                curveTo(14.1f, 0.1f, 14.0f, 0.3f, 14.0f, 0.6f)
                curveToRelative(0.0f, 1.3f, 0.0f, 2.7f, 0.0f, 4.0f)
                curveToRelative(0.0f, 0.4f, 0.2f, 0.5f, 0.5f, 0.5f)
                curveToRelative(0.4f, 0.0f, 0.9f, 0.0f, 1.3f, 0.0f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.5f)
                curveToRelative(-1.2f, 0.0f, -2.4f, 0.0f, -3.6f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.5f, 0.0f, -0.7f)
                curveToRelative(0.0f, -0.6f, 0.0f, -1.2f, 0.0f, -1.9f)
                curveToRelative(0.0f, -0.4f, -0.2f, -0.6f, -0.6f, -0.6f)
                curveToRelative(-2.2f, 0.0f, -4.5f, 0.0f, -6.7f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.2f, -0.5f, 0.6f)
                curveToRelative(0.0f, 0.8f, 0.0f, 1.6f, 0.0f, 2.4f)
                curveToRelative(0.0f, 0.1f, 0.0f, 0.1f, 0.0f, 0.2f)
                curveToRelative(-0.3f, 0.0f, -0.5f, 0.0f, -0.8f, 0.0f)
                curveToRelative(-1.0f, 0.0f, -1.6f, 0.5f, -1.8f, 1.4f)
                curveToRelative(-0.1f, 0.5f, -0.2f, 1.0f, -0.3f, 1.6f)
                curveTo(1.6f, 9.4f, 1.5f, 10.2f, 1.4f, 11.0f)
                curveToRelative(-0.1f, 0.7f, -0.2f, 1.3f, -0.3f, 2.0f)
                curveToRelative(-0.1f, 0.9f, -0.3f, 1.8f, -0.4f, 2.7f)
                curveToRelative(-0.1f, 0.8f, -0.3f, 1.7f, -0.4f, 2.5f)
                curveToRelative(-0.1f, 0.6f, -0.2f, 1.2f, -0.3f, 1.8f)
                // This segment has all-zero offsets, so it draws nothing and only keeps the
                // segment sequence as written.
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveTo(0.0f, 20.0f, 0.0f, 20.0f, 0.0f, 20.0f)
                curveToRelative(0.1f, 0.0f, 0.1f, 0.0f, 0.2f, 0.0f)
                // The bottom edge runs straight back to the start point at y 20.0. This leaves a
                // 0.5-unit gap above the band in the second path, which begins at y 20.5.
                curveTo(8.7f, 20.0f, 17.3f, 20.0f, 25.8f, 20.0f)
                close()
                // This is the first of six small rounded squares, each about 1.1 units wide,
                // arranged in two rows near y 13–15 and y 16–18. Each square is traced clockwise,
                // opposite to the outline, so the non-zero rule leaves it as a hole. Reversing any
                // of them would fill it in.
                moveTo(16.1f, 17.7f)
                curveToRelative(0.0f, 0.3f, -0.2f, 0.5f, -0.5f, 0.5f)
                curveToRelative(-0.3f, 0.0f, -0.7f, 0.0f, -1.0f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, -0.2f, -0.5f, -0.5f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(0.0f, -0.3f, 0.2f, -0.4f, 0.5f, -0.5f)
                curveToRelative(0.4f, 0.0f, 0.7f, 0.0f, 1.1f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.2f, 0.5f, 0.5f)
                curveToRelative(0.0f, 0.2f, 0.0f, 0.3f, 0.0f, 0.5f)
                curveTo(16.1f, 17.3f, 16.1f, 17.5f, 16.1f, 17.7f)
                close()
                // This square spans roughly x 14.1–16.0 and y 13.0–15.1. It traces from its
                // bottom-left corner up, across the top, down the right side and back along the
                // bottom.
                moveTo(14.5f, 15.1f)
                curveToRelative(-0.2f, 0.0f, -0.4f, -0.2f, -0.4f, -0.4f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.8f, 0.0f, -1.3f)
                curveToRelative(0.0f, -0.2f, 0.2f, -0.4f, 0.4f, -0.4f)
                curveToRelative(0.4f, 0.0f, 0.8f, 0.0f, 1.1f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, 0.2f, 0.4f, 0.5f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.1f)
                curveToRelative(0.0f, 0.3f, -0.2f, 0.4f, -0.4f, 0.5f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(-0.1f, 0.0f, -0.2f, 0.0f, -0.3f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveTo(14.9f, 15.1f, 14.7f, 15.1f, 14.5f, 15.1f)
                close()
                // This square spans x 17.7–19.2 and y 16.6–18.2. It is traced clockwise, like the
                // others, so it also stays a hole.
                moveTo(18.7f, 18.2f)
                curveToRelative(-0.2f, 0.0f, -0.3f, 0.0f, -0.5f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.4f, 0.0f, -0.5f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, -0.2f, -0.5f, -0.5f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(0.0f, -0.2f, 0.2f, -0.4f, 0.4f, -0.5f)
                curveToRelative(0.4f, 0.0f, 0.8f, 0.0f, 1.2f, 0.0f)
                curveToRelative(0.2f, 0.0f, 0.4f, 0.2f, 0.4f, 0.4f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.1f)
                curveTo(19.2f, 18.0f, 19.0f, 18.2f, 18.7f, 18.2f)
                close()
                // This square starts on its left edge at x 17.2 and covers y 13.0–15.1. The
                // zero-offset segment in the middle adds no length.
                moveTo(17.2f, 14.6f)
                curveToRelative(0.0f, -0.4f, 0.0f, -0.7f, 0.0f, -1.1f)
                curveToRelative(0.0f, -0.3f, 0.2f, -0.5f, 0.5f, -0.5f)
                curveToRelative(0.4f, 0.0f, 0.7f, 0.0f, 1.1f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.2f, 0.5f, 0.4f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.8f, 0.0f, 1.2f)
                curveToRelative(0.0f, 0.2f, -0.2f, 0.4f, -0.4f, 0.4f)
                curveToRelative(-0.2f, 0.0f, -0.4f, 0.0f, -0.6f, 0.0f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.4f, 0.0f, -0.6f, 0.0f)
                curveTo(17.4f, 15.1f, 17.2f, 14.9f, 17.2f, 14.6f)
                close()
                // This square covers x 20.9–22.4 and y 16.6–18.2. Its left side is split into two
                // segments with a zero-length one between them, but the outline is the same.
                moveTo(22.4f, 17.7f)
                curveToRelative(0.0f, 0.3f, -0.2f, 0.5f, -0.5f, 0.5f)
                curveToRelative(-0.3f, 0.0f, -0.7f, 0.0f, -1.0f, 0.0f)
                curveToRelative(-0.3f, 0.0f, -0.5f, -0.2f, -0.5f, -0.5f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.0f, -0.6f)
                curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
                curveToRelative(0.0f, -0.2f, 0.0f, -0.4f, 0.0f, -0.5f)
                curveToRelative(0.0f, -0.3f, 0.2f, -0.4f, 0.4f, -0.5f)
                curveToRelative(0.4f, 0.0f, 0.8f, 0.0f, 1.2f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.4f, 0.2f, 0.4f, 0.5f)
                curveTo(22.4f, 17.0f, 22.4f, 17.3f, 22.4f, 17.7f)
                close()
                // This is the last square of the top row, spanning x 20.3–21.9 and y 13.1–15.1.
                moveTo(20.3f, 13.5f)
                curveToRelative(0.0f, -0.3f, 0.2f, -0.4f, 0.5f, -0.4f)
                curveToRelative(0.4f, 0.0f, 0.7f, 0.0f, 1.1f, 0.0f)
                curveToRelative(0.3f, 0.0f, 0.5f, 0.2f, 0.5f, 0.5f)
                curveToRelative(0.0f, 0.4f, 0.0f, 0.7f, 0.0f, 1.1f)
                curveToRelative(0.0f, 0.3f, -0.2f, 0.4f, -0.4f, 0.5f)
                curveToRelative(-0.2f, 0.0f, -0.4f, 0.0f, -0.6f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.4f, 0.0f, -0.6f, 0.0f)
                curveToRelative(-0.2f, 0.0f, -0.4f, -0.2f, -0.4f, -0.4f)
                curveTo(20.3f, 14.3f, 20.3f, 13.9f, 20.3f, 13.5f)
                close()
                // This clockwise rounded rectangle spans x 13.9–22.3 and y 7.8–12.1, so the
                // non-zero rule cuts it out of the outline as a wide opening. Its corner curves
                // bulge slightly, for example reaching x 22.3 near y 10.9.
                moveTo(15.1f, 7.8f)
                curveToRelative(1.9f, 0.0f, 3.9f, 0.0f, 5.8f, 0.0f)
                curveToRelative(0.5f, 0.0f, 0.9f, 0.2f, 1.1f, 0.7f)
                curveToRelative(0.1f, 0.2f, 0.1f, 0.4f, 0.1f, 0.6f)
                curveToRelative(0.1f, 0.6f, 0.2f, 1.2f, 0.2f, 1.8f)
                curveToRelative(0.1f, 0.7f, -0.4f, 1.2f, -1.0f, 1.2f)
                curveToRelative(-1.0f, 0.0f, -2.0f, 0.0f, -3.1f, 0.0f)
                curveToRelative(-1.0f, 0.0f, -2.0f, 0.0f, -3.1f, 0.0f)
                curveToRelative(-0.6f, 0.0f, -1.1f, -0.5f, -1.2f, -1.1f)
                curveToRelative(0.0f, -0.6f, 0.0f, -1.3f, 0.0f, -1.9f)
                curveTo(14.0f, 8.2f, 14.5f, 7.8f, 15.1f, 7.8f)
                close()
                // This clockwise rectangle spans x 5.7–11.4 and y 3.7–12.0. It crosses from the
                // left raised box into the body and opens a tall hole there. The three bar paths
                // at the end refill parts of this hole.
                moveTo(5.7f, 3.7f)
                curveToRelative(1.9f, 0.0f, 3.8f, 0.0f, 5.7f, 0.0f)
                curveToRelative(0.0f, 2.8f, 0.0f, 5.5f, 0.0f, 8.3f)
                curveToRelative(-1.9f, 0.0f, -3.8f, 0.0f, -5.7f, 0.0f)
                curveTo(5.7f, 9.2f, 5.7f, 6.4f, 5.7f, 3.7f)
                close()
            }
            // The second path is the base band across the full 26-unit width, from y 20.5 down to
            // 26.0. Its bottom corners are rounded, and it has a round hole in the middle.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The band starts at the top-right corner and runs left along y 20.5, then down
                // the left edge to 24.4. It curves through (1.8, 26.0), runs right to 24.0 and
                // climbs back up the right side. This ordering makes the band counterclockwise.
                moveTo(26.0f, 20.5f)
                curveToRelative(-8.7f, 0.0f, -17.3f, 0.0f, -26.0f, 0.0f)
                curveToRelative(0.0f, 1.3f, 0.0f, 2.6f, 0.0f, 3.9f)
                curveToRelative(0.1f, 0.2f, 0.1f, 0.5f, 0.2f, 0.7f)
                curveTo(0.6f, 25.7f, 1.1f, 26.0f, 1.8f, 26.0f)
                curveToRelative(0.1f, 0.0f, 0.2f, 0.0f, 0.2f, 0.0f)
                curveToRelative(7.3f, 0.0f, 14.7f, 0.0f, 22.0f, 0.0f)
                curveToRelative(0.6f, 0.0f, 1.2f, -0.2f, 1.5f, -0.7f)
                curveToRelative(0.3f, -0.3f, 0.4f, -0.7f, 0.4f, -1.2f)
                curveTo(26.0f, 23.0f, 26.0f, 21.8f, 26.0f, 20.5f)
                // This curve's end point equals the current point (26.0, 20.5), so it adds no
                // length before the subpath closes.
                curveTo(26.0f, 20.6f, 26.0f, 20.6f, 26.0f, 20.5f)
                close()
                // The hole is a circle of about 1.0 radius centered near (13.0, 22.9), built from
                // four quarter curves going bottom, left, top, right. That clockwise order is
                // opposite to the band, so it is cut out.
                moveTo(13.0f, 23.9f)
                curveToRelative(-0.6f, 0.0f, -1.0f, -0.5f, -1.0f, -1.0f)
                curveToRelative(0.0f, -0.6f, 0.5f, -1.0f, 1.0f, -1.0f)
                curveToRelative(0.6f, 0.0f, 1.0f, 0.5f, 1.0f, 1.0f)
                curveTo(14.0f, 23.4f, 13.6f, 23.9f, 13.0f, 23.9f)
                close()
            }
            // Each of the last three paths is its own path rather than a subpath of the outline.
            // Because of that, the outline's tall rectangular hole does not cancel them, and they
            // are painted white on top of it. Every bar is 3.6 by 1.0 units at x 6.8–10.4.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The first bar covers y 5.2–6.2, starting at its top-right corner and going left,
                // down, right and back up.
                moveTo(10.4f, 5.2f)
                curveToRelative(-1.2f, 0.0f, -2.4f, 0.0f, -3.6f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(1.2f, 0.0f, 2.4f, 0.0f, 3.6f, 0.0f)
                curveTo(10.4f, 5.9f, 10.4f, 5.5f, 10.4f, 5.2f)
                close()
            }
            // The second bar uses the same shape moved down to y 7.3–8.3. The rows are 2.1 units
            // apart measured from each top edge: 5.2, 7.3, 9.4.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Only the starting y changes from the previous bar. The final curveTo climbs from
                // 8.3 back to 7.3 to meet close().
                moveTo(10.4f, 7.3f)
                curveToRelative(-1.2f, 0.0f, -2.4f, 0.0f, -3.6f, 0.0f)
                curveToRelative(0.0f, 0.3f, 0.0f, 0.7f, 0.0f, 1.0f)
                curveToRelative(1.2f, 0.0f, 2.4f, 0.0f, 3.6f, 0.0f)
                curveTo(10.4f, 8.0f, 10.4f, 7.6f, 10.4f, 7.3f)
                close()
            }
            // The third bar sits at y 9.4–10.4. It lies inside the tall hole, which ends at y
            // 12.0, so all three bars are fully surrounded by cut-out space.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This bar is traced from its bottom-left corner in the reverse direction of the
                // other two. Because it is a separate path, its direction does not change the
                // fill.
                moveTo(6.8f, 10.4f)
                curveToRelative(1.2f, 0.0f, 2.4f, 0.0f, 3.6f, 0.0f)
                curveToRelative(0.0f, -0.3f, 0.0f, -0.7f, 0.0f, -1.0f)
                curveToRelative(-1.2f, 0.0f, -2.4f, 0.0f, -3.6f, 0.0f)
                curveTo(6.8f, 9.7f, 6.8f, 10.0f, 6.8f, 10.4f)
                close()
            }
        }.build()
        // This returns the value just stored, so the first caller receives the same instance that
        // later calls get from the cache.
        return kassa!!
    }
