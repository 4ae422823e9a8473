package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.components.Menu
import by.calrimex.titan.kassa.ui.components.PageTitle

/**
 * Reports menu screen: a title bar with a back action above the report entries.
 */
@Composable
fun ReportsScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back goes through the application singleton, so the previous screen is whatever its
        // navigation history holds.
        PageTitle(onClickBack = { TitanApplication.getInstance().backToPreviousScreen() })
        // Each list element is a composable lambda that draws one entry. Menu decides how and
        // when each is invoked.
        Menu(mutableListOf(reportsSalesDocsMenuItem))
    }
}
