/*
 * Renders the edit screen for one check line item, using the CheckItemScreenModel held as the
 * application's current screen model. The layout and actions depend on the application mode.
 * WITHOUT_DIFFERENTIAL_ACCOUNTING lets the user pick a goods type, edit the name and section, set
 * a discount and add the position to the database. Other modes show the model's name and the
 * check-level and item-level discount labels, or, outside sale check mode, an editable unit price
 * for the returned item. The screen keeps only dialog visibility and local copies of name, goods
 * type and section, and forwards everything else to the model. The discount dialog is chosen after
 * the main column, and model.scanQR() runs at the end of each composition.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.models.CheckItemScreenModel
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.components.DiscountRow
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.components.QuantityPriceSumRow
import by.calrimex.titan.kassa.ui.dialogs.DiscountItemDialog
import by.calrimex.titan.kassa.ui.dialogs.InputStringDialog
import by.calrimex.titan.kassa.ui.dialogs.QuestionDialog
import by.calrimex.titan.kassa.ui.dialogs.SelectDiscountDialog
import unnamed.Barcode

@Composable
fun CheckItemScreen() {
    // The cast throws if the current screen model is of another type, so this screen must only be
    // composed while a CheckItemScreenModel is active.
    val model = (TitanApplication.instance.screenModel as CheckItemScreenModel)

    // The value is discarded: observing sum makes each change to it recompose the whole screen,
    // and that recomposition redraws the plain model.item fields read below.
    model.sum.observeAsState().value

    // Until the LiveData emits, the null value counts as false, so no discount dialog is shown.
    val isSelectDiscountDialogVisible = model.isSelectDiscountDialogVisible.observeAsState().value ?: false

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The scanner button in the title appears only when no Bluetooth scanner is used and the
        // mode is RETAIL_SERVER_POS; every other case gets a title with just the back action.
        if (!TitanApplication.instance.applicationSettings.useBtScanner &&
            TitanApplication.instance.applicationSettings.applicationMode == ApplicationMode.RETAIL_SERVER_POS) {
            PageTitle(
                onClickBack = CheckItemBackAction,
                searchImage = Barcode,
                onClickSearch = {
                    model.onPressScanner()
                },
            )
        } else {
            PageTitle(
                onClickBack = CheckItemBackAction,
            )
        }

        if (TitanApplication.instance.applicationSettings.applicationMode == ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
            // Both states are remembered without keys, so they are read from model.item once, when
            // this block first enters composition; later changes made to model.item elsewhere do
            // not refresh them.
            var goodsType by remember { mutableStateOf(model.item.goodsType()) }
            var name by remember { mutableStateOf(model.item.name) }

            Row(Modifier.selectableGroup(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // Radio buttons are built for every GoodsType entry except WEIGHTED_GOODS, in
                // declaration order.
                GoodsType.entries.forEach {
                    if (it != GoodsType.WEIGHTED_GOODS) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // The item stores the selected type as its ordinal, so reordering
                            // GoodsType entries changes which stored number means which type. For
                            // example, if the name equals the old type's label and another type is
                            // chosen, the name becomes the new type's label; a custom name is left
                            // untouched.
                            RadioButton(
                                selected = goodsType == it,
                                onClick = {
                                    goodsType = it
                                    model.item.type = it.ordinal
                                    // A name that is just a goods type label follows the selected type
                                    GoodsType.entries.forEach { entry ->
                                        if (entry.toString() == name) {
                                            name = it.toString()
                                            model.item.name = it.toString()
                                        }
                                    }
                                },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = MaterialTheme.colorScheme.onPrimary,
                                    unselectedColor = MaterialTheme.colorScheme.onPrimary,
                                )
                            )
                            // Only CERTIFICATE gets a shortened label; every other type shows its
                            // toString text.
                            BodyText(if (it == GoodsType.CERTIFICATE) "Серт." else it.toString())
                        }
                    }
                }
            }

            Spacer(Modifier.size(8.dp))

            // Dialog visibility is local to this composable and is reset when the user confirms or
            // cancels.
            var isNameDialogVisible by remember { mutableStateOf(false) }

            if (isNameDialogVisible) {
                // Confirming writes the entered text to both the local state and model.item.name
                // so the box below redraws at once; cancelling leaves both unchanged.
                InputStringDialog(value = name,  title = "Наименование товара", onClickOk = {
                    name = it
                    model.item.name = it
                    isNameDialogVisible = false
                }, onClickCancel = { isNameDialogVisible = false })
            }

            ClickyBox(
                MaterialTheme.colorScheme.surfaceTint,
                onClick = {
                    isNameDialogVisible = true
                }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                BodyText(text = name, color = MaterialTheme.colorScheme.surfaceContainerHigh)
            }

            Spacer(Modifier.size(8.dp))

            // The MutableState object itself is kept, not just its value, so SectionDialogHandlers
            // can write the new section back into it; section reads through the same state.
            val sectionState = remember { mutableStateOf(model.item.section) }
            val section by sectionState

            ClickyBox(
                MaterialTheme.colorScheme.surfaceTint,
                onClick = {
                    // The handlers check the 0..255 range and close the dialog themselves.
                    TitanApplication.instance.applicationModel.showInputDigitDialog(
                        "Номер секции",
                        0,
                        section.toBigDecimal(),
                        SectionDialogHandlers(model, sectionState),
                        false
                    )
                }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                // The label shows the local section state, which changes only through the handlers
                // given to the digit dialog.
                BodyText(text = "Номер секции: $section", color = MaterialTheme.colorScheme.surfaceContainerHigh)
            }
        } else {
            // In other modes the name is read-only and comes from the model's LiveData, shown as
            // empty until it emits.
            BodyText(model.name.observeAsState().value ?: "")
        }

        Spacer(Modifier.size(8.dp))

        // Quantity edits are refused for marked items (any non-zero markType). In
        // WITHOUT_DIFFERENTIAL_ACCOUNTING mode price and quantity are entered together; other
        // modes enter quantity only.
        ClickyBox(
            MaterialTheme.colorScheme.surfaceTint,
            onClick = {
                if (model.item.markType != 0) {
                    TitanApplication.instance.applicationModel
                        .showMessageDialog("Изменение количества невозможно для маркированных товаров")
                } else if (TitanApplication.instance.applicationSettings.applicationMode == ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
                    model.inputPriceAndQuantity()
                } else {
                    model.inputQuantity()
                }
            }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ) {
            QuantityPriceSumRow(model.item)
        }

        // Differential accounting modes: in sale mode the discount controls are shown, otherwise
        // the return unit price.
        if (TitanApplication.instance.applicationSettings.applicationMode != ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
            if (model.checkMode == CheckMode.SALE) {
                // Items already sold at a sale price get no discount controls.
                if (!model.item.sale) {
                    Spacer(Modifier.size(8.dp))

                    // The check-level discount is shown read-only, with "нет" when discount is 0.
                    BodyText("% на чек: " + (if (model.item.discount == 0) "нет" else model.item.discountLabel))
                    Spacer(Modifier.size(4.dp))
                    // Tapping asks the model to select an item discount; the dialog at the end of
                    // this function is shown only while isSelectDiscountDialogVisible is true.
                    ClickyBox(
                        MaterialTheme.colorScheme.surfaceTint,
                        onClick = {
                            model.selectDiscount()
                        }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                    ) {
                        BodyText(
                            text = "% на товар: " + (if (model.item.itemDiscount == 0) "нет" else model.item.itemDiscountLabel),
                            color = MaterialTheme.colorScheme.surfaceContainerHigh
                        )
                    }
                    Spacer(Modifier.size(4.dp))
                    // The applied discount or markup row is drawn only when discount() returns a
                    // value.
                    if (model.item.discount() != null) {
                        BodyText("Применена скидка / надбавка:", fontWeight = FontWeight.Bold)
                        DiscountRow(model.item, MaterialTheme.colorScheme.onTertiary, fontWeight = FontWeight.Bold)
                    }
                }
            } else {
                // Outside sale check mode this block edits the unit price of the returned item.
                Spacer(
                    Modifier.size(8.dp)
                )
                BodyText("Стоимость единицы возвращаемого товара")
                Spacer(
                    Modifier.size(4.dp)
                )
                ClickyBox(
                    MaterialTheme.colorScheme.surfaceTint,
                    onClick = {

                        // Only the unit price is entered here. The sum shown above follows through
                        // the sum subscription. The handlers refuse a price of 0 or less and close
                        // the dialog themselves.
                        TitanApplication.instance.applicationModel
                            .showInputMoneyDialog(
                                "Стоимость единицы возвращаемого товара:",
                                PriceDialogHandlers(model),
                                false
                            )

                    }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                ) {
                    // The price is formatted with formatMoney and given the "р." suffix.
                    BodyText("${formatMoney(model.item.price())} р.", color = MaterialTheme.colorScheme.surfaceContainerHigh)
                }
            }

        } else {
            if (model.checkMode == CheckMode.SALE) {
                if (!model.item.sale) {
                    Spacer(
                        Modifier.size(8.dp)
                    )
                    // In this mode the discount is set through setDiscount instead of the
                    // selection flow used in the other modes.
                    ClickyBox(
                        MaterialTheme.colorScheme.surfaceTint,
                        onClick = {
                            model.setDiscount()
                        }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                    ) {
                        // With no discount the box shows "Скидка: нет", so it always has a visible
                        // target to tap.
                        if (model.item.discount() != null) {
                            DiscountRow(model.item, MaterialTheme.colorScheme.onTertiary, fontWeight = FontWeight.Bold)
                        } else {
                            BodyText("Скидка: нет", color = MaterialTheme.colorScheme.surfaceContainerHigh)
                        }
                    }
                    Spacer(
                        Modifier.size(4.dp)
                    )
                }

                Spacer(
                    Modifier.size(8.dp)
                )

                // Adding the position needs confirmation: addToDatabase runs only from the
                // question dialog's confirm action.
                var isQuestionDialogVisible by remember { mutableStateOf(false) }

                ClickyBox(
                    MaterialTheme.colorScheme.surfaceTint,
                    onClick = {
                        isQuestionDialogVisible = true
                    }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                ) {
                    BodyText("Добавить позицию", color = MaterialTheme.colorScheme.surfaceContainerHigh)
                }

                if (isQuestionDialogVisible) {
                    QuestionDialog(question = "Добавить позицию?", onConfirm = {
                        model.addToDatabase(); isQuestionDialogVisible = false }, onDismiss = {isQuestionDialogVisible = false })
                }
            }
        }

        // The removal button appears when either mark string is non-empty; clicking clears both
        // marks and then calls createName so the name is rebuilt without them.
        if (model.item.mark1.length > 0 || model.item.mark2.length > 0) {
            Spacer(
                Modifier.size(8.dp)
            )

            ClickyBox(
                MaterialTheme.colorScheme.surfaceTint,
                onClick = {
                    model.item.mark1 = ""; model.item.mark2 = ""; model.createName()
                }, contentPadding = PaddingValues(4.dp), modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
            ) {
                BodyText("Удалить марки", color = MaterialTheme.colorScheme.surfaceContainerHigh)
            }
        }

        // The weighted spacer takes the leftover height and pushes the delete and save buttons to
        // the bottom of the screen.
        Spacer(Modifier.size(1.dp).weight(1f))

        // Both buttons use weight(1f) and therefore split the row width equally, 4.dp apart.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            ClickyButton(
                onClick = {
                    model.delete()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                BodyText("Удалить")
            }
            ClickyButton(
                onClick = {
                    model.save()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                BodyText("Сохранить")
            }
        }
    }

    // The discount dialog is handled after the column and is shown only while the model's
    // visibility flag is true.
    if (isSelectDiscountDialogVisible) {
        // For sale items no dialog opens: a message is shown and the request is dismissed through
        // onDiscountDialogDismiss during composition, which clears the request in the model
        // instead of opening a dialog.
        if (model.item.sale) {
            TitanApplication.instance.applicationModel
                .showMessageDialog("Скидка/наценка недоступна для товаров со скидкой")
            model.onDiscountDialogDismiss()
        } else if (TitanApplication.instance.applicationSettings.applicationMode != ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING) {
            // Differential accounting modes choose from model.discounts, and
            // WITHOUT_DIFFERENTIAL_ACCOUNTING uses DiscountItemDialog with model.discountItem.
            // Both send the choice to onDiscountSelected and a dismissal to
            // onDiscountDialogDismiss.
            SelectDiscountDialog(
                model.discounts,
                { model.onDiscountSelected(it) },
                { model.onDiscountDialogDismiss() }
            )
        } else {
            DiscountItemDialog(
                model.discountItem,
                { model.onDiscountSelected(it) },
                { model.onDiscountDialogDismiss() }
            )
        }
    }

    // scanQR is called each time this composable runs, after the layout and the dialog choice.
    model.scanQR()
}
