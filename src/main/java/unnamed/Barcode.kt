/*
 * Builds a white barcode icon as a Compose ImageVector the first time it is read, then hands back
 * that same instance on later reads. One path draws four rounded corner brackets framing the 30 by
 * 16.9 viewport. A second path draws eight vertical bars of varying width inside that frame. Both
 * paths sit in one unclipped group.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector. It stays null until the getter first runs and then keeps that instance
 * for the rest of the process.
 */
private var _barcode: ImageVector? = null

/**
 * Checks the cache first and builds only on a miss, so the path commands below run once rather
 * than on every recomposition that reads the icon.
 */
val Barcode: ImageVector
    get() {
        if (_barcode != null) {
            return _barcode!!
        }
        // The viewport matches the default size in dp, so one path unit draws as one dp at default
        // size. For example, the 30-unit width renders as 30 dp.
        _barcode = ImageVector.Builder(
            name = "Barcode",
            defaultWidth = 30.0.dp,
            defaultHeight = 16.9.dp,
            viewportWidth = 30.0f,
            viewportHeight = 16.9f
        ).apply {
            // EmptyPath as the clip means the group clips nothing. The group only bundles the two
            // paths.
            group(
                clipPathData = EmptyPath
            ) {
                // Draws the frame with a solid white fill. Because stroke is null, the stroke
                // width, cap, join and miter settings below have no visible effect.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // Traces the top-right bracket. The top arm runs left from x 27.1 to 24.3 at
                    // 1.5 units thick, rounds the corner to (28.5, 2.9) and drops to y 5.7. It
                    // then returns along the outer edge at x 30, so the side arm is 30 − 28.5 =
                    // 1.5 units thick.
                    moveTo(27.1f, 0.0f)
                    horizontalLineToRelative(-2.8f)
                    verticalLineToRelative(1.5f)
                    horizontalLineToRelative(2.8f)
                    curveToRelative(0.4f, 0.0f, 0.7f, 0.2f, 1.0f, 0.4f)
                    curveToRelative(0.3f, 0.3f, 0.4f, 0.6f, 0.4f, 1.0f)
                    verticalLineToRelative(2.8f)
                    horizontalLineTo(30.0f)
                    verticalLineTo(3.0f)
                    curveToRelative(0.0f, -0.8f, -0.3f, -1.5f, -0.9f, -2.1f)
                    curveTo(28.6f, 0.3f, 27.9f, 0.0f, 27.1f, 0.0f)
                    lineTo(27.1f, 0.0f)
                    close()
                    // Top-left bracket, the mirror of the top-right one about x 15. Its inner edge
                    // sits at x 1.5, and both arms are 1.5 units thick.
                    moveTo(2.9f, 0.0f)
                    horizontalLineToRelative(2.8f)
                    verticalLineToRelative(1.5f)
                    horizontalLineTo(2.9f)
                    curveToRelative(-0.4f, 0.0f, -0.7f, 0.2f, -1.0f, 0.4f)
                    curveTo(1.7f, 2.2f, 1.5f, 2.6f, 1.5f, 3.0f)
                    verticalLineToRelative(2.8f)
                    horizontalLineTo(0.0f)
                    verticalLineTo(3.0f)
                    curveToRelative(0.0f, -0.8f, 0.3f, -1.5f, 0.9f, -2.1f)
                    curveTo(1.4f, 0.3f, 2.1f, 0.0f, 2.9f, 0.0f)
                    close()
                    // Bottom-left bracket, the top-left one flipped about y 8.45. Its arms start
                    // from the bottom edge at y 16.9 and extend up to y 11.1.
                    moveTo(2.9f, 16.9f)
                    horizontalLineToRelative(2.8f)
                    verticalLineToRelative(-1.5f)
                    horizontalLineTo(2.9f)
                    curveToRelative(-0.4f, 0.0f, -0.7f, -0.2f, -1.0f, -0.4f)
                    // The reflective curve mirrors the previous curve's second control point
                    // through the current point and uses it as its own first control point. This
                    // keeps the rounded corner smooth without restating that point.
                    reflectiveCurveToRelative(-0.4f, -0.6f, -0.4f, -1.0f)
                    verticalLineToRelative(-2.8f)
                    horizontalLineTo(0.0f)
                    verticalLineTo(14.0f)
                    curveToRelative(0.0f, 0.8f, 0.3f, 1.6f, 0.9f, 2.1f)
                    curveTo(1.4f, 16.6f, 2.1f, 16.9f, 2.9f, 16.9f)
                    close()
                    // Bottom-right bracket, completing the frame with the same 1.5-unit arms
                    // mirrored about both axes.
                    moveTo(27.1f, 16.9f)
                    horizontalLineToRelative(-2.8f)
                    verticalLineToRelative(-1.5f)
                    horizontalLineToRelative(2.8f)
                    curveToRelative(0.4f, 0.0f, 0.7f, -0.2f, 1.0f, -0.4f)
                    curveToRelative(0.3f, -0.3f, 0.4f, -0.6f, 0.4f, -1.0f)
                    verticalLineToRelative(-2.8f)
                    horizontalLineTo(30.0f)
                    verticalLineTo(14.0f)
                    curveToRelative(0.0f, 0.8f, -0.3f, 1.6f, -0.9f, 2.1f)
                    curveTo(28.6f, 16.6f, 27.9f, 16.9f, 27.1f, 16.9f)
                    lineTo(27.1f, 16.9f)
                    close()
                }
                // Draws the bars with the same white fill. Each bar spans y 3.2 to 13.7, which
                // leaves a gap of 1.7 units below the brackets' inner edge at y 1.5.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 1.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The widest bar, running from x 3.4 to 6.8, a width of 3.4. The bars that
                    // follow range from 0.7 to 2.2 units wide.
                    moveTo(3.4f, 3.2f)
                    horizontalLineToRelative(3.4f)
                    verticalLineToRelative(10.5f)
                    horizontalLineTo(3.4f)
                    verticalLineTo(3.2f)
                    close()
                    moveTo(25.3f, 3.2f)
                    horizontalLineToRelative(1.3f)
                    verticalLineToRelative(10.5f)
                    horizontalLineToRelative(-1.3f)
                    verticalLineTo(3.2f)
                    close()
                    moveTo(23.1f, 3.2f)
                    horizontalLineToRelative(0.7f)
                    verticalLineToRelative(10.5f)
                    horizontalLineToRelative(-0.7f)
                    verticalLineTo(3.2f)
                    close()
                    moveTo(19.5f, 3.2f)
                    horizontalLineToRelative(1.3f)
                    verticalLineToRelative(10.5f)
                    horizontalLineToRelative(-1.3f)
                    verticalLineTo(3.2f)
                    lineTo(19.5f, 3.2f)
                    close()
                    moveTo(17.3f, 3.2f)
                    // The absolute x 18.0 yields a width of 0.7, and the relative −0.7 below
                    // brings the edge back to the start at x 17.3.
                    horizontalLineTo(18.0f)
                    verticalLineToRelative(10.5f)
                    horizontalLineToRelative(-0.7f)
                    verticalLineTo(3.2f)
                    close()
                    moveTo(13.6f, 3.2f)
                    horizontalLineToRelative(2.2f)
                    verticalLineToRelative(10.5f)
                    horizontalLineToRelative(-2.2f)
                    verticalLineTo(3.2f)
                    close()
                    moveTo(11.4f, 3.2f)
                    horizontalLineToRelative(0.7f)
                    verticalLineToRelative(10.5f)
                    horizontalLineToRelative(-0.7f)
                    verticalLineTo(3.2f)
                    close()
                    moveTo(8.3f, 3.2f)
                    // The absolute coordinates on both sides give this bar a width of 1.7, from x
                    // 8.3 to 10.0.
                    horizontalLineTo(10.0f)
                    verticalLineToRelative(10.5f)
                    horizontalLineTo(8.3f)
                    verticalLineTo(3.2f)
                    close()
                }
            }
        }.build()

        // Returns the instance just stored, so this and every later read share one object.
        return _barcode!!
    }
