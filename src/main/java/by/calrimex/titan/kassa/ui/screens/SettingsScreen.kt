package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import by.calrimex.titan.kassa.BuildConfig
import by.calrimex.titan.kassa.R
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.ui.components.Menu
import by.calrimex.titan.kassa.ui.components.MenuItem
import by.calrimex.titan.kassa.ui.components.PageTitle

/**
 * Settings menu as separate Menu groups, so the card and server entries can drop out without
 * affecting the rest.
 */
@Composable
fun SettingsScreen() {
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        PageTitle(onBackClick = { TitanApplication.getInstance().backToPreviousScreen() })

        Menu(menuItems = mutableListOf(
            {
                MenuItem(
                    text = stringResource(R.string.go_to_dashboard)
                ) {
                    TitanApplication.getInstance().navigateTo(Screen.Dashboard)
                }
            }
        ))

        // The card payment entry appears only while a card payment service is configured.
        if(TitanApplication.getInstance().applicationModel.cardPaymentService != null) {
            Menu(menuItems = mutableListOf(
                {
                    MenuItem(
                        text = stringResource(R.string.setup_card_payment),
                        onItemClick = {
                            TitanApplication.getInstance().applicationModel.cardPaymentService?.setup(
                                TitanApplication.getInstance()
                            )
                        }
                    )
                }
            ))
        }

        // Server setup is offered only in RETAIL_SERVER_POS mode.
        if(TitanApplication.getInstance().applicationSettings.applicationMode == ApplicationMode.RETAIL_SERVER_POS) {
            Menu(menuItems = mutableListOf(
                {
                    MenuItem(
                        text = stringResource(R.string.setup_server),
                        onItemClick = {
                            TitanApplication.getInstance().navigateTo(Screen.ServerSettings)
                        }
                    )
                }
            ))
        }
        // Shows the build's version name as a message instead of opening a screen.
        Menu(menuItems = mutableListOf(
            {
                MenuItem(
                    text = stringResource(R.string.show_version),
                    onItemClick = {
                        TitanApplication.getInstance()
                            .showMessage(BuildConfig.VERSION_NAME)
                    }
                )
            }
        ))
    }
}
