package by.calrimex.titan.kassa.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

import by.calrimex.titan.kassa.TitanApplication

@Composable
fun MainScreen() {
    Scaffold(
        containerColor = MaterialTheme.colorScheme.primary,
        content = { _ ->
            TitanApplication.instance.contentState.value()
            TitanApplication.instance.applicationModel.MessageDialog()
            TitanApplication.instance.applicationModel.ChoiceMessageDialog()
            TitanApplication.instance.applicationModel.ProgressDialog()
            TitanApplication.instance.applicationModel.ErrorDialog()
        },
        bottomBar = { TitanApplication.instance.bottomBarState.value() }
    )
}
