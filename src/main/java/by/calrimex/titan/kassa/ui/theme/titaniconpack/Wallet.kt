/*
 * Defines a white vector icon on a 33 by 26 unit viewport and exposes it as an extension property
 * on TitanIconPack. The getter reads the file-private _wallet field and returns it if set;
 * otherwise it runs ImageVector.Builder with two filled paths, stores the built result in _wallet
 * and returns it. The icon is therefore built at most once per stored value, and every later read
 * hands back the same ImageVector instance.
 */
package by.calrimex.titan.kassa.ui.theme.titaniconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.ui.theme.TitanIconPack

/**
 * Being an extension property, it needs no change to TitanIconPack, and it is reached as
 * TitanIconPack.Wallet wherever this package is imported.
 */
public val TitanIconPack.Wallet: ImageVector
        get() {
            // This is the fast path: once a build has been stored, reads skip all the path
            // construction below.
            if (_wallet != null) {
                return _wallet!!
            }
            // The viewport matches the default size, so one path unit is one dp at that size;
            // drawn at 66 dp wide, each unit becomes 2 dp and every coordinate below scales by the
            // same factor.
            _wallet = ImageVector.Builder(
                name = "Wallet",
                defaultWidth = 33.0.dp,
                defaultHeight = 26.0.dp,
                viewportWidth = 33f,
                viewportHeight = 26f
            ).apply {
                // Both paths use Color(0xffFFFFFF), which is opaque white in ARGB. Tinting, if
                // any, is left to the caller.
                path(
                    fill = SolidColor(Color(0xffFFFFFF))
                ) {
                    // The first path's outline starts here, and each close() below ends one
                    // subpath. With the builder's default nonzero fill rule, whether an inner
                    // subpath leaves a hole depends on its winding direction relative to the outer
                    // one.
                    moveTo(32.7f, 13.5f)
                    // The Relative calls take control and end points as offsets from the current
                    // point. Here, (32.7, 13.5) plus (-2.6, -3.3) ends at (30.1, 10.2).
                    curveToRelative(-0.4f, -1.3f, -1.3f, -2.4f, -2.6f, -3.3f)
                    curveToRelative(-0.2f, -0.1f, -0.2f, -0.2f, -0.2f, -0.4f)
                    curveToRelative(0f, -2.4f, 0f, -4.8f, 0f, -7.2f)
                    curveToRelative(0f, -1.5f, -1.3f, -2.6f, -3.2f, -2.6f)
                    // Its control points lie on the chord, so this cubic draws a straight
                    // horizontal run of 20.9 units to the left.
                    curveToRelative(-7f, 0f, -14f, 0f, -20.9f, 0f)
                    // The absolute curveTo uses viewport coordinates directly, unlike the Relative
                    // calls around it.
                    curveTo(2.9f, 0f, 0.6f, 1.5f, 0.1f, 3.8f)
                    curveTo(0f, 4f, 0f, 4.3f, 0f, 4.5f)
                    curveToRelative(0f, 5.7f, 0f, 11.3f, 0f, 17f)
                    curveToRelative(0f, 2.2f, 2.1f, 4.2f, 4.8f, 4.5f)
                    curveTo(4.9f, 26f, 5f, 26f, 5f, 26f)
                    curveToRelative(6.6f, 0f, 13.2f, 0f, 19.9f, 0f)
                    curveToRelative(0.2f, 0f, 0.5f, -0.1f, 0.7f, -0.1f)
                    curveToRelative(2.5f, -0.5f, 4.3f, -2.3f, 4.3f, -4.5f)
                    curveToRelative(0f, -0.3f, 0f, -0.7f, 0f, -1f)
                    curveToRelative(0f, -0.2f, 0.1f, -0.3f, 0.2f, -0.4f)
                    curveToRelative(1.6f, -1.1f, 2.6f, -2.5f, 2.8f, -4.1f)
                    curveToRelative(0f, -0.1f, 0f, -0.1f, 0.1f, -0.2f)
                    curveToRelative(0f, -0.4f, 0f, -0.8f, 0f, -1.2f)
                    curveTo(32.9f, 14.2f, 32.9f, 13.9f, 32.7f, 13.5f)
                    // After close(), the next moveTo opens a new subpath inside the same fill, so
                    // all these shapes share one paint operation.
                    close()
                    moveTo(2.1f, 4.3f)
                    curveToRelative(0.3f, -1.6f, 1.7f, -2.6f, 3.7f, -2.6f)
                    curveToRelative(6.9f, 0f, 13.9f, 0f, 20.8f, 0f)
                    curveToRelative(0.8f, 0f, 1.2f, 0.3f, 1.2f, 1f)
                    curveToRelative(0f, 1.6f, 0f, 3.2f, 0f, 4.7f)
                    curveToRelative(0f, 0.1f, 0f, 0.2f, 0f, 0.3f)
                    curveToRelative(-0.4f, -0.1f, -0.7f, -0.1f, -1f, -0.2f)
                    curveToRelative(0f, -0.1f, 0f, -0.2f, 0f, -0.3f)
                    curveToRelative(0f, -1.3f, 0f, -2.5f, 0f, -3.8f)
                    curveToRelative(0f, -0.6f, -0.4f, -0.9f, -1.2f, -0.9f)
                    curveToRelative(-7.1f, 0f, -14.2f, 0f, -21.4f, 0f)
                    curveToRelative(-0.8f, 0f, -1.2f, 0.3f, -1.2f, 0.9f)
                    curveToRelative(0f, 1f, 0f, 1.9f, 0f, 2.9f)
                    curveToRelative(0f, 0.1f, 0f, 0.2f, 0f, 0.3f)
                    curveTo(2.3f, 5.9f, 1.9f, 5.2f, 2.1f, 4.3f)
                    close()
                    moveTo(4.1f, 6.7f)
                    curveToRelative(7.2f, 0f, 14.4f, 0f, 21.7f, 0f)
                    curveToRelative(0f, 0.3f, 0f, 0.5f, 0f, 0.8f)
                    curveToRelative(-0.1f, 0f, -0.2f, 0f, -0.4f, 0f)
                    curveToRelative(-6.5f, 0f, -13.1f, 0f, -19.6f, 0f)
                    curveToRelative(-0.4f, 0f, -0.9f, -0.1f, -1.3f, -0.2f)
                    curveToRelative(-0.3f, 0f, -0.4f, -0.2f, -0.4f, -0.4f)
                    curveTo(4.1f, 6.9f, 4.1f, 6.8f, 4.1f, 6.7f)
                    close()
                    moveTo(25.8f, 5f)
                    curveToRelative(0f, 0.3f, 0f, 0.5f, 0f, 0.8f)
                    curveToRelative(-7.2f, 0f, -14.4f, 0f, -21.6f, 0f)
                    curveToRelative(0f, -0.3f, 0f, -0.5f, 0f, -0.8f)
                    curveTo(11.3f, 5f, 18.5f, 5f, 25.8f, 5f)
                    close()
                    moveTo(4.1f, 4.2f)
                    curveToRelative(0f, -0.3f, 0f, -0.5f, 0f, -0.8f)
                    curveToRelative(7.2f, 0f, 14.4f, 0f, 21.6f, 0f)
                    curveToRelative(0f, 0.3f, 0f, 0.5f, 0f, 0.8f)
                    curveTo(18.6f, 4.2f, 11.4f, 4.2f, 4.1f, 4.2f)
                    close()
                    // This subpath ends with curveTo back near its start at (27.7, 22.1), so
                    // close() only has to join a tiny gap.
                    moveTo(27.7f, 22.1f)
                    curveToRelative(-0.3f, 1.3f, -1.8f, 2.2f, -3.4f, 2.2f)
                    curveToRelative(-6.2f, 0f, -12.5f, 0f, -18.7f, 0f)
                    curveToRelative(-1.9f, 0f, -3.5f, -1.3f, -3.5f, -2.9f)
                    curveToRelative(0f, -4.4f, 0f, -8.7f, 0f, -13.1f)
                    curveToRelative(0f, 0f, 0f, -0.1f, 0f, -0.2f)
                    curveToRelative(0.1f, 0.1f, 0.2f, 0.1f, 0.2f, 0.1f)
                    curveToRelative(1f, 0.6f, 2.2f, 0.9f, 3.5f, 0.9f)
                    curveToRelative(6.9f, 0f, 13.9f, 0f, 20.8f, 0f)
                    curveToRelative(0.9f, 0f, 1.3f, 0.3f, 1.3f, 1f)
                    curveToRelative(0f, 0.5f, 0f, 1f, 0f, 1.5f)
                    curveToRelative(-0.2f, 0f, -0.3f, 0f, -0.4f, 0f)
                    curveToRelative(-2.9f, 0f, -5.9f, 0f, -8.8f, 0f)
                    curveToRelative(-2.5f, 0f, -4.6f, 1.4f, -5.1f, 3.3f)
                    curveToRelative(-0.6f, 2.3f, 1.4f, 4.7f, 4.3f, 5f)
                    curveToRelative(0.3f, 0f, 0.6f, 0f, 0.9f, 0f)
                    curveToRelative(2.9f, 0f, 5.8f, 0f, 8.8f, 0f)
                    curveToRelative(0.1f, 0f, 0.3f, 0f, 0.5f, 0f)
                    curveTo(27.8f, 20.8f, 27.9f, 21.5f, 27.7f, 22.1f)
                    close()
                    // This is the last subpath of the first path. Editing any coordinate here
                    // shifts only this shape, because each subpath starts from its own moveTo.
                    moveTo(29.3f, 18.3f)
                    curveToRelative(-0.1f, 0.1f, -0.3f, 0.2f, -0.4f, 0.2f)
                    curveToRelative(-3.4f, 0f, -6.9f, 0f, -10.3f, 0f)
                    curveToRelative(-1.7f, 0f, -3.1f, -1.1f, -3.1f, -2.5f)
                    curveToRelative(0f, -1.4f, 1.4f, -2.5f, 3.1f, -2.5f)
                    curveToRelative(2.9f, 0f, 5.9f, 0f, 8.8f, 0f)
                    curveToRelative(1.1f, 0f, 1.9f, -0.2f, 2.4f, -1.1f)
                    curveToRelative(0.8f, 0.9f, 1.2f, 1.9f, 1.1f, 3f)
                    curveTo(30.9f, 16.4f, 30.4f, 17.5f, 29.3f, 18.3f)
                    close()
                }
                // The second path is filled on its own, so the first path's winding cannot cut
                // into it.
                path(
                    fill = SolidColor(Color(0xffFFFFFF))
                ) {
                    // Four quarter steps of 1.7 units pass through (16.5, 16), (18.2, 17.7) and
                    // (19.9, 16), then return to (18.2, 14.3). Together they trace a roughly
                    // circular dot of radius 1.7 centred at (18.2, 16).
                    moveTo(18.2f, 14.3f)
                    curveToRelative(-0.9f, 0f, -1.7f, 0.7f, -1.7f, 1.7f)
                    curveToRelative(0f, 0.9f, 0.7f, 1.7f, 1.7f, 1.7f)
                    curveToRelative(0.9f, 0f, 1.7f, -0.7f, 1.7f, -1.7f)
                    curveTo(19.8f, 15f, 19.1f, 14.3f, 18.2f, 14.3f)
                    close()
                }
            }.build()
            // _wallet was assigned just above, so the non-null assertion holds at this point.
            return _wallet!!
        }
/**
 * This field is private to the file and starts as null, and the getter above is the only code
 * shown that reads or writes it.
 */
private var _wallet: ImageVector? = null
