/*
 * Builds the settings menu as a column of one-item Menu groups under a back title. Every
 * navigating item goes through openSettings, which records this menu on the application's screen
 * stack before switching to the target. Two groups depend on application state read from
 * TitanApplication while the screen composes: whether a card payment service exists, and the
 * application mode. The version item opens a message dialog instead of navigating.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import by.calrimex.titan.kassa.BuildConfig
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.ui.components.Menu
import by.calrimex.titan.kassa.ui.components.MenuItem
import by.calrimex.titan.kassa.ui.components.PageTitle

/**
 * Settings menu as separate Menu groups, so the terminal and server entries can drop out without
 * affecting the rest.
 */
@Composable
fun SettingsScreen() {
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Back leaves settings for whatever screen TitanApplication returns to, not for a screen
        // chosen here.
        PageTitle(onClickBack = { TitanApplication.getInstance().backToPreviousScreen() })

        // Each Menu takes a list of composable lambdas, one per row, and every group on this
        // screen holds exactly one row.
        Menu(mutableListOf(
            {
                MenuItem(
                    title = Screens.SETTINGS_KASSA_SCREEN.getTitle(),
                    onClick = { openSettings(Screens.SETTINGS_KASSA_SCREEN) }
                )
            }
        ))

        // The terminal entry appears only while a card payment service is present.
        if(TitanApplication.getInstance().applicationModel.cardPaymentService != null) {
            Menu(mutableListOf(
                {
                    MenuItem(
                        title = Screens.SETTINGS_TERMINAL_SCREEN.getTitle(),
                        onClick = { openSettings(Screens.SETTINGS_TERMINAL_SCREEN) }
                    )
                }
            ))
        }

        // Retail server settings are offered only in RETAIL_SERVER_POS mode, and every other mode
        // shows no such group.
        if(TitanApplication.getInstance().applicationSettings.applicationMode == ApplicationMode.RETAIL_SERVER_POS) {
            Menu(mutableListOf(
                {
                    MenuItem(
                        title = Screens.SETTINGS_RETAIL_SCREEN.getTitle(),
                        onClick = { openSettings(Screens.SETTINGS_RETAIL_SCREEN) }
                    )
                }
            ))
        }
        Menu(mutableListOf(
            {
                MenuItem(
                    title = Screens.ADDITIONAL_SETTINGS.getTitle(),
                    onClick = { openSettings(Screens.ADDITIONAL_SETTINGS) }
                )
            }
        ))
        // Nothing else leads to the reports screen, which shares this menu's title icon.
        Menu(mutableListOf(
            {
                MenuItem(
                    title = Screens.REPORTS_SCREEN.getTitle(),
                    onClick = { openSettings(Screens.REPORTS_SCREEN) }
                )
            }
        ))
        Menu(mutableListOf(
            {
                // Unlike the other rows, this title is a literal string rather than a Screens
                // title, and clicking shows the build's version name in a dialog without changing
                // screens.
                MenuItem(
                    title = "Версия",
                    onClick = {
                        TitanApplication.getInstance().applicationModel
                            .showMessageDialog(BuildConfig.VERSION_NAME)
                    }
                )
            }
        ))
    }
}

// Settings screens open over this menu, so back returns to it.
private fun openSettings(screen: Screens) {
    // SETTINGS_SCREEN is pushed by name rather than read from the current screen, so back from any
    // target lands on this menu.
    TitanApplication.getInstance().pushScreen(Screens.SETTINGS_SCREEN)
    TitanApplication.getInstance().setNewScreen(screen)
}
