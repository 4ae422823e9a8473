/*
 * Top-level composable: a Scaffold on the theme's primary colour, showing shared main content and
 * a bottom bar read from TitanApplication state, recomposing when that state changes.
 */
package by.calrimex.titan.kassa.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.TitanApplication

@Composable
fun MainScreen() {
    Scaffold(
        containerColor = MaterialTheme.colorScheme.primary,
        // The current screen (contentState) and the global dialogs.
        content = MainScreenSingletons.mainContent,
        bottomBar = { TitanApplication.instance.bottomBarState.value() }
    )
}
