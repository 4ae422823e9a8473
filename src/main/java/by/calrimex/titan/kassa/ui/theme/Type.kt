/*
 * Defines the Rubik font family from bundled font resources and a Material 3 Typography that
 * overrides four text styles with it; KassaTheme passes this Typography to MaterialTheme.
 */
package by.calrimex.titan.kassa.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import by.calrimex.titan.kassa.R

/**
 * Only the regular, italic and bold faces are registered, so other weight and style combinations
 * have no dedicated font file here.
 */
val rubikFontFamily = FontFamily(
    Font(R.font.rubik_regular, FontWeight.Normal),
    Font(R.font.rubik_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.rubik_bold, FontWeight.Bold)
)

/**
 * Styles not named here, such as titleMedium or bodySmall, keep the Material 3 defaults and do not
 * use rubikFontFamily. Each override sets its line height above its font size, for example 16 sp
 * text on 24 sp lines.
 */
val Typography = Typography(
    displayLarge = TextStyle( //24
        fontFamily = rubikFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        letterSpacing = 0.sp
    ),
    headlineLarge = TextStyle( //20
        fontFamily = rubikFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        lineHeight = 28.sp,
        letterSpacing = 0.sp
    ),
    bodyLarge = TextStyle( //16
        fontFamily = rubikFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    ),
    labelSmall = TextStyle( //11
        fontFamily = rubikFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        lineHeight = 13.sp,
        letterSpacing = 0.sp
    )
)
