/*
 * Composes the goods search screen from the application's current screen model. It shows a title
 * bar, a list of goods and groups, and an optional search dialog. Each row's tap and long-press
 * actions pass that row and the model to the click-action classes. Accepted dialog input is handed
 * to the model's searchGoods, and the list is shown only while the model's listAvailable reports
 * true.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.GoodsSearchScreenModel
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.dialogs.InputStringDialog

@Composable
fun GoodsSearchScreen() {
    // The cast throws ClassCastException if the current screen model is of another type.
    val screenModel: GoodsSearchScreenModel = TitanApplication.instance.screenModel as GoodsSearchScreenModel

    var isDialogVisible by remember { mutableStateOf(false) }
    // Both values survive recomposition, so the dialog reopens prefilled with the last accepted
    // search.
    var searchValue by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The search button opens the search dialog.
        PageTitle(onClickBack = { TitanApplication.instance.backToPreviousScreen() }, onClickSearch = { isDialogVisible = true })

        // observeAsState yields null until the LiveData has a value, so the list stays hidden
        // until the model posts true.
        val listAvailable = screenModel.listAvailable.observeAsState().value ?: false
        if (listAvailable) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 4.dp),
                userScrollEnabled = true
            ) {
                // goodsList is read directly, so the rows redraw when listAvailable changes and
                // not on their own.
                items(screenModel.goodsList) { item ->
                    ClickyBox(
                        onClick = GoodsSearchItemClickAction(item, screenModel),
                        onLongClick = GoodsSearchItemLongClickAction(item, screenModel)
                    ) {
                        Text(text = item.toString())
                    }
                }
            }
        }
    }

    if (isDialogVisible) {
        InputStringDialog(searchValue, "Поиск: наименование, штрихкод", { value ->
            // Only an empty value or one longer than two characters is accepted
            if (value.isEmpty() || value.length > 2) {
                searchValue = value;
                isDialogVisible = false
                // For example, "ab" leaves the dialog open, while "abc" closes it and runs a
                // search.
                screenModel.searchGoods(searchValue)
            }
        }, { isDialogVisible = false })
    }
}
