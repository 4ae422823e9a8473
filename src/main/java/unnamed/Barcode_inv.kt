/*
 * Builds a 30 by 16.9 black-filled vector icon: four rounded corner brackets frame eight solid
 * vertical bars of varying widths. The getter builds the ImageVector on first read and stores it
 * in the private nullable field below. Later reads return that same instance without rebuilding
 * the paths.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Barcode_inv: ImageVector
	get() {
		// A non-null field means an earlier read already built the icon, so it is returned as is.
		if (_Barcode_inv != null) {
			return _Barcode_inv!!
		}
		// The viewport matches the default dp size, so one path unit is one dp at default size.
		_Barcode_inv = ImageVector.Builder(
            name = "Barcode_inv",
            defaultWidth = 30.0.dp,
            defaultHeight = 16.9.dp,
            viewportWidth = 30.0f,
            viewportHeight = 16.9f
        ).apply {
			group(
			) {
				// Each subpath in this first path traces one L-shaped corner bracket with a
				// rounded outer corner. Top-right, for example: from (27.1,0) left to 24.3, down
				// 1.5, back to 27.1, two curves to (28.5,2.9), down to y 5.7, out to x 30, up to y
				// 3, then curves back to the start.
				path(
    			fill = SolidColor(Color(0xFF000000)),
    			stroke = null,
    			strokeLineWidth = 1.0f,
    			strokeLineCap = StrokeCap.Butt,
    			strokeLineJoin = StrokeJoin.Miter,
    			strokeLineMiter = 1.0f,
    			pathFillType = PathFillType.NonZero
				) {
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
					// The top-left bracket mirrors the top-right one about x = 15.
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
					// The bottom brackets mirror the top ones vertically. The reflective curve
					// reflects the previous curve's second control point to get its first.
					moveTo(2.9f, 16.9f)
					horizontalLineToRelative(2.8f)
					verticalLineToRelative(-1.5f)
					horizontalLineTo(2.9f)
					curveToRelative(-0.4f, 0.0f, -0.7f, -0.2f, -1.0f, -0.4f)
					reflectiveCurveToRelative(-0.4f, -0.6f, -0.4f, -1.0f)
					verticalLineToRelative(-2.8f)
					horizontalLineTo(0.0f)
					verticalLineTo(14.0f)
					curveToRelative(0.0f, 0.8f, 0.3f, 1.6f, 0.9f, 2.1f)
					curveTo(1.4f, 16.6f, 2.1f, 16.9f, 2.9f, 16.9f)
					close()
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
				// The second path holds eight rectangles, each spanning y 3.2 to 13.7 (3.2 +
				// 10.5). They fit between the brackets' arms, which end at y 5.7 and 11.2.
				path(
    			fill = SolidColor(Color(0xFF000000)),
    			stroke = null,
    			strokeLineWidth = 1.0f,
    			strokeLineCap = StrokeCap.Butt,
    			strokeLineJoin = StrokeJoin.Miter,
    			strokeLineMiter = 1.0f,
    			pathFillType = PathFillType.NonZero
				) {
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
					// Absolute x 18.0 from a start of 17.3 gives a 0.7-wide bar, matching the
					// relative-width bars.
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
					// Absolute x 10.0 from 8.3 gives a bar 1.7 wide.
					horizontalLineTo(10.0f)
					verticalLineToRelative(10.5f)
					horizontalLineTo(8.3f)
					verticalLineTo(3.2f)
					close()
				}
			}
		}
        .build()
		// The field was assigned on the line above, so the non-null assertion holds here.
		return _Barcode_inv!!
	}

/**
 * Backing cache for the getter: null until the first read. The suppression silences the naming
 * lint for the leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _Barcode_inv: ImageVector? = null
