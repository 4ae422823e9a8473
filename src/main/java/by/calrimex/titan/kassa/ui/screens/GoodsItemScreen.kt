/*
 * Edits one goods record held by the application model. The screen reads the shared goodsEntity
 * and mirrors its name, type and section into remembered Compose state. Every accepted change is
 * written straight back into that same entity object. Type is picked with radio buttons, the name
 * through a text dialog, and the section through the model's numeric dialog with a range check.
 * The database is touched only by Delete or Ok, which run the DAO call on the IO dispatcher and
 * then return to the previous screen.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.dialogs.InputStringDialog

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun GoodsItemScreen() {
    Column(Modifier.fillMaxSize()) {
        PageTitle(onClickBack = { TitanApplication.instance.backToPreviousScreen() })
        // item is read again on each recomposition, but the remembered states below are set only
        // on first composition. Each edit therefore updates both the state and the entity to keep
        // them in step.
        val item = TitanApplication.instance.applicationModel.goodsEntity
        var name by remember { mutableStateOf(item.name) }

        // Selecting a type stores type.ordinal in item.type, so the stored value depends on the
        // declaration order of GoodsType entries.
        var goodsType by remember { mutableStateOf(item.type()) }
        Row(
            Modifier.selectableGroup()
        ) {
            // One radio button is shown per entry except WEIGHTED_GOODS, which is never offered
            // here. An item whose type is already weighted shows no selected button.
            GoodsType.entries.forEach { type ->
                if (type !== GoodsType.WEIGHTED_GOODS)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = goodsType == type,
                            onClick = {
                                goodsType = type
                                item.type = type.ordinal
                                // A name equal to a goods type name follows the selected type
                                GoodsType.entries.forEach {
                                    // For example, if the name equals the old type's toString(),
                                    // it becomes the new type's toString(). A custom name matches
                                    // no entry and is left alone.
                                    if (it.toString() == name) {
                                        name = type.toString()
                                        item.name = type.toString()
                                    }
                                }
                            },
                            colors = RadioButtonDefaults.colors(
                                MaterialTheme.colorScheme.onPrimary,
                                MaterialTheme.colorScheme.onPrimary
                            )
                        )
                        // The shortened label is for display only. A name that follows the type
                        // uses the full toString().
                        BodyText(if (type === GoodsType.CERTIFICATE) "Серт." else type.toString())
                    }
            }
        }
        var isNameDialogVisible by remember { mutableStateOf(false) }
        if (isNameDialogVisible) {
            // Confirming updates the state and the entity and closes the dialog. Dismissing only
            // closes it, so the name stays as it was.
            InputStringDialog(name, "Наименование товара", { value ->
                name = value
                item.name = value
                isNameDialogVisible = false
            }, { isNameDialogVisible = false })
        }
        ClickyBox(
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = { isNameDialogVisible = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            contentPadding = PaddingValues(4.dp),
        )
        { BodyText(name, color = MaterialTheme.colorScheme.surfaceContainerHigh) }
        Spacer(Modifier.size(8.dp))

        var section by remember { mutableStateOf(item.section) }
        ClickyBox(
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = {
                TitanApplication.instance.applicationModel.showInputDigitDialog("Номер секции", 0,
                    BigDecimal(section), object : ApplicationModel.InputDigitDialogHandlers {
                        override fun onOk(value: BigDecimal) {
                            // Both bounds are inclusive: 0 and 255 pass, 256 fails. toInt() drops
                            // any fraction, so 12.7 becomes 12. On a failed check the input dialog
                            // stays open behind the message.
                            if (value >= BigDecimal.ZERO  && value <= BigDecimal(255)) {
                                section = value.toInt()
                                item.section = section
                                TitanApplication.instance.applicationModel.hideInputDigitDialog()
                            }
                            else TitanApplication.instance.applicationModel.showMessageDialog("Номер серкции должен быть в диапазоне от 0 до 255")
                        }
                        override fun onCancel() {
                            TitanApplication.instance.applicationModel.hideInputDigitDialog()
                        }
                    }, false)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            contentPadding = PaddingValues(4.dp),
        )
        {
            BodyText(
                "Номер секции: $section",
                color = MaterialTheme.colorScheme.surfaceContainerHigh
            )
        }

        // The weighted spacer takes the free height, which pushes the button row to the bottom.
        Spacer(Modifier.size(1.dp).weight(1f))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {

            ClickyButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = {
                    TitanApplication.instance.launch {
                        withContext(Dispatchers.IO) {
                            // If goodsDao() returns null, nothing is deleted, yet the screen still
                            // navigates back.
                            TitanApplication.instance.db.goodsDao()?.delete(item)
                        }
                        // This runs only after withContext returns, so navigation waits for the
                        // DAO call to finish.
                        TitanApplication.instance.backToPreviousScreen()
                    }
                }
            ) { Text("Удалить") }

            ClickyButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = {
                    TitanApplication.instance.launch {
                        withContext(Dispatchers.IO) {
                            // The save writes the entity with every edit already applied above.
                            // Leaving through the title's back action skips the save, but the
                            // in-memory entity still keeps those edits.
                            TitanApplication.instance.db.goodsDao()?.save(item)
                        }
                        TitanApplication.instance.backToPreviousScreen()
                    }
                }
            ) { Text("Ок") }

        }


    }
}
