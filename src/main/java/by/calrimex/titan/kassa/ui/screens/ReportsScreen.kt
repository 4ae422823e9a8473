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
 * Reports menu screen: a title bar with a back action above a fixed list of four report entries.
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
        PageTitle(onBack = { TitanApplication.getInstance().backToPreviousScreen() })
        // Each list element is a composable lambda that draws one button. Menu decides how and
        // when each is invoked.
        Menu(
            mutableListOf(
                {
                    TitanMenuButton("Отчёт Z", "Печать или просмотр отчёта Z") {
                        // Each button handler writes a log entry tagged "Menu Item" with the
                        // button's label at NORMAL level.
                        TitanApplication.getInstance().logD(
                            "Menu Item",
                            "Отчёт Z",
                            Level.NORMAL
                        )
                    }
                },
                {
                    TitanMenuButton("Отчёт X", "Просмотр отчёта X") {
                        TitanApplication.getInstance().logD(
                            "Menu Item",
                            "Отчёт X",
                            Level.NORMAL
                        )
                    }
                },
                {
                    TitanMenuButton("Отчёты за смену", "Печать или просмотр отчётов за смену") {
                        TitanApplication.getInstance().logD(
                            "Menu Item",
                            "Отчёты за смену",
                            Level.NORMAL
                        )
                    }
                },
                {
                    TitanMenuButton("Дополнительные отчёты", "Дополнительные отчёты") {
                        TitanApplication.getInstance().logD(
                            "Menu Item",
                            "Дополнительные отчёты",
                            Level.NORMAL
                        )
                    }
                }
            )
        )
    }
}
