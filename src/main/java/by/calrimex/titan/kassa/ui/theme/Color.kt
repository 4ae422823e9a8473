/*
 * Fixed, fully opaque ARGB color constants that Theme.kt assigns to Material 3 color roles in its
 * dark and light schemes.
 */
package by.calrimex.titan.kassa.ui.theme

import androidx.compose.ui.graphics.Color

val BackgroundMain = Color(0xFF1B7285)

val BackgroundLight = Color(0xFF95CCB8)
val DarkGreenShadow = Color(0xFF267A8A)
val DarkAppName = Color(0xFF075162)
val ButtonGreen = Color(0xFF008577)
val LightGrey = Color(0xFFD9D9D9)
val DarkGrey = Color(0xFF646464)
val DarkButton = Color(0xFF075162)

val White = Color(0xFFFFFFFF)
val Black = Color.Black


val LightBlueGrey = Color(0xffaadcdc)

val Magenta = Color(0xff18ffff)
