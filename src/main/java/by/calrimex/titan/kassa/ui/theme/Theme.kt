/*
 * Chooses between two Material 3 color schemes built from the palette constants, then wraps
 * content in MaterialTheme with that scheme and the Rubik typography. The choice comes only from
 * the application model's dark-theme flag, not from the system setting. Because the flag is
 * collected as Compose state, changing it recomposes everything under KassaTheme with the other
 * scheme.
 */
package by.calrimex.titan.kassa.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color

import by.calrimex.titan.kassa.TitanApplication

// Colors not listed keep the Material 3 defaults
private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = BackgroundMain,
    onPrimary = White,
    onPrimaryContainer = Color.Black,
    inversePrimary = White,

    secondary = LightBlueGrey,
    onSecondary = BackgroundMain,

    tertiary = DarkButton,
    onTertiary = White,
    surfaceVariant = ButtonGreen,
    onSurfaceVariant = LightGrey,
    surfaceTint = BackgroundLight,
    inverseSurface = LightGrey,
    inverseOnSurface = DarkGrey,
    error = Color.Red,
    outline = White,
    scrim = Color.Black,
    surfaceContainer = ButtonGreen,
    surfaceContainerHigh = BackgroundMain,
    surfaceContainerLow = DarkButton,
    surfaceContainerLowest = Color.Transparent,
)

/**
 * Mirrors the dark scheme with primary and inversePrimary swapped, and with different onPrimary,
 * secondary, onSecondary and outline colors. Every other listed role matches the dark scheme, but
 * unlisted roles take light defaults rather than dark ones.
 */
private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = White,
    onPrimary = Black,
    onPrimaryContainer = Color.Black,
    inversePrimary = BackgroundMain,

    secondary = DarkAppName,
    onSecondary = White,

    tertiary = DarkButton,
    onTertiary = White,
    surfaceVariant = ButtonGreen,
    onSurfaceVariant = LightGrey,
    surfaceTint = BackgroundLight,
    inverseSurface = LightGrey,
    inverseOnSurface = DarkGrey,
    error = Color.Red,
    outline = DarkButton,
    scrim = Color.Black,
    surfaceContainer = ButtonGreen,
    surfaceContainerHigh = BackgroundMain,
    surfaceContainerLow = DarkButton,
    surfaceContainerLowest = Color.Transparent,
)

@Composable
fun KassaTheme(
    content: @Composable () -> Unit
) {
    // Reads the model through the application singleton, so TitanApplication.instance must be set
    // before this theme is first composed.
    val model = TitanApplication.instance.applicationModel
    // The no-argument collectAsState is the StateFlow overload, so the first frame already uses
    // the flag's current value instead of a placeholder.
    val isDarkThemeEnabled = model.isDarkThemeEnabled.collectAsState()

    // True gives the dark scheme; any other value, including the initial false, gives the light
    // one.
    val colorScheme = when {
        isDarkThemeEnabled.value -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
