/*
 * Shows a full-screen splash: the logo drawable centred on the theme's primary colour, inside a 24
 * dp padded area.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.R

@Composable
fun SplashScreen() {
    // Background is applied before padding in the chain, so the colour fills the whole screen,
    // including the padded margin.
    Box(modifier = Modifier
        .background(MaterialTheme.colorScheme.primary)
        .fillMaxSize()
        .padding(24.dp),
        contentAlignment = Alignment.Center) {
        // The logo has a fixed 136 by 160 dp size and is tinted with the theme's outline colour,
        // so it follows the theme rather than the drawable's own colours; the null
        // contentDescription marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
            modifier = Modifier
                .size(
                    width = 136.dp,
                    height = 160.dp
                ),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.outline)
        )
    }
}
