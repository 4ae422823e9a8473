/*
 * Shows the open check, sale or refund, as a scrollable list of its items, with buttons below the
 * list and several dialogs on top. All check data and dialog flags live in the CheckScreenModel
 * that the application holds as its current screen model. The screen reads that model's LiveData
 * and passes user actions back to the model's methods. Moving to another screen pushes
 * CHECK_SCREEN before calling setNewScreen, so going back returns here. Before a scanner or prompt
 * opens, the screen sets model.scannedDataType: 0 for the camera search, 1 for a first mark and 2
 * for a second mark; cancelling a mark prompt sets it back to 0.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import by.calrimex.titan.kassa.R
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.extensions.isItMarkCode
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titan.kassa.models.CheckScreenModel
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ContextMenuAction
import by.calrimex.titan.kassa.ui.components.LabeledButtonsRow
import by.calrimex.titan.kassa.ui.components.PageTitle
import by.calrimex.titan.kassa.ui.components.SquareClickyButton
import by.calrimex.titan.kassa.ui.dialogs.QuestionDialog
import by.calrimex.titan.kassa.ui.dialogs.SelectDiscountDialog
import by.calrimex.titan.kassa.ui.dialogs.SelectListDialog
import by.calrimex.titan.kassa.ui.components.QuantityPriceSumRow
import by.calrimex.titan.kassa.ui.components.DiscountRow
import com.journeyapps.barcodescanner.BarcodeResult
import unnamed.Barcode

@Composable
fun CheckScreen() {
    // Precondition: the application's current screenModel must be a CheckScreenModel when this
    // screen is composed, or the cast throws a ClassCastException.
    val model = TitanApplication.instance.screenModel as CheckScreenModel
    // The state only subscribes: it keeps the old objects of an equal reloaded list, while a scanned
    // mark is set on the model's, so the screen shows the model's list. It is copied with toList, and
    // a null LiveData value becomes an empty list, so the rest of the screen never sees null.
    model.goodsList.observeAsState().value
    val goodsList: List<CheckItemEntity> = model.goodsList.value?.toList() ?: emptyList()
    // The flRefresh value is thrown away, because observing it only subscribes the screen. A
    // change to flRefresh recomposes the screen, which reads goodsList again from the model.
    model.flRefresh.observeAsState().value
    // Диалог выбора скидок
    val isSelectDiscountDialogVisible =
            model.isSelectDiscountDialogVisible.observeAsState().value ?: false
    // Диалог вариантов товара
    val isGoodsVariantsDialogVisible =
            model.isGoodsVariantsDialogVisible.observeAsState().value ?: false
    // Диалог говорящий что пользователь хочет отложить/восстановить чек
    var isQuestionDialogVisible by remember { mutableStateOf(false) }
    // Picks what the shared question dialog confirms: true means delay the check, false means
    // restore it. Both flags are remembered across recompositions but reset when the screen leaves
    // composition.
    var isDelayMode by remember { mutableStateOf(false) }
    Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // Any mode other than REFUND is titled as a sale.
        val title = if (model.checkMode == CheckMode.REFUND) "Возврат" else "Продажа"
        // Back pops the application's screen stack, so it returns to whatever screen pushed this
        // one.
        val onClickBack = { TitanApplication.instance.popScreen() }
        // Перечень команд для контекстного меню
        val contextMenuItems =
                listOf(
                        ContextMenuAction("Отложить чек") {
                            // Only a SALE check may be delayed. Any other mode gets an information
                            // dialog, and its single button just hides that dialog.
                            if (model.checkMode != CheckMode.SALE)
                                TitanApplication.instance.applicationModel.showMessageDialog(
                                        "Отложить можно только чек продажи",
                                        "Ок",
                                        object : ApplicationModel.MessageDialogHandlers {
                                            override fun onClickMessageDialogButton() {
                                                TitanApplication.instance.applicationModel.hideMessageDialog()
                                            }
                                        }
                                )
                            else {
                                // The mode is set together with visibility, so the dialog text and
                                // its confirm action agree on delay.
                                isDelayMode = true
                                isQuestionDialogVisible = true
                            }
                        },
                        ContextMenuAction("Восстановить чек") {
                            if (model.checkMode != CheckMode.SALE)
                                TitanApplication.instance.applicationModel.showMessageDialog(
                                        "Восстановить можно только чек продажи",
                                        "Ок",
                                        object : ApplicationModel.MessageDialogHandlers {
                                            override fun onClickMessageDialogButton() {
                                                TitanApplication.instance.applicationModel.hideMessageDialog()
                                            }
                                        }
                                )
                            else {
                                // Same rule as delay; false makes the confirm action call
                                // restoreCheck.
                                isDelayMode = false
                                isQuestionDialogVisible = true
                            }
                        },
                        ContextMenuAction("Справочник") { model.addGoodsFromDatabase() }
                )
        // The camera search button appears only in RETAIL_SERVER_POS mode without a Bluetooth
        // scanner. In every other case the title has no search action, only the back button and
        // context menu.
        if (TitanApplication.instance.applicationSettings.useBtScanner ||
                        TitanApplication.instance.applicationSettings.applicationMode !=
                                ApplicationMode.RETAIL_SERVER_POS
        )
                PageTitle(
                        title = title,
                        onClickBack = onClickBack,
                        contextMenuItems = contextMenuItems
                )
        else
                PageTitle(
                        title = title,
                        onClickBack = onClickBack,
                        onClickSearch = {
                            model.scannedDataType = 0
                            TitanApplication.instance.applicationModel.showCameraScannerDialog(
                                    object : ApplicationModel.CameraScannerDialogHandler {
                                        // The search scan resets scannedDataType to 0 first. Here
                                        // every result returns true, and empty text never reaches
                                        // the model. The mark prompts below instead return false
                                        // for text that is not a mark code.
                                        override fun onScanData(result: BarcodeResult): Boolean {
                                            if (result.text.isNotEmpty()) model.onScanData(result.text)
                                            return true
                                        }
                                    },
                                    "Наведите камеру на штрихкод"
                            )
                        },
                        searchImage = Barcode,
                        contextMenuItems = contextMenuItems
                )
        // With items, the list box takes weight 1 of the column height. Without items, a spacer
        // with weight 2 takes the free space instead, so the buttons stay at the bottom either
        // way.
        if (goodsList.isNotEmpty()) {
            Box(modifier = Modifier.weight(1f).padding(bottom = 16.dp), contentAlignment = Alignment.TopStart) {
                val lazyColumnListState = rememberLazyListState()
                LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyColumnListState,
                        contentPadding = PaddingValues(vertical = 4.dp),
                ) {
                    // Each entry is drawn by CheckItem, which also gets the model so that a tap
                    // can check the payment state.
                    items(goodsList) { checkItem -> CheckItem(model, checkItem) }
                }
                // ??? Переместились в конец списка
                // The scroll to index goodsList.size - 1 is at least 0, because this branch
                // runs only with a non-empty list.
                LaunchedEffect(goodsList.size) { lazyColumnListState.scrollToItem(goodsList.size - 1) }
            }
        } else Spacer(Modifier.size(1.dp).weight(2f))
        // The buttons get the same copied list, so the payment and cancel buttons appear exactly
        // when the list shown is non-empty.
        CheckScreenButtons(model, goodsList)
    }
    // Диалог с выбором скидки
    if (isSelectDiscountDialogVisible)
            // The screen never hides this dialog itself: selection and dismiss go to the model,
            // and visibility comes back only through isSelectDiscountDialogVisible.
            SelectDiscountDialog(
                    model.discounts,
                    onSelected = { discount ->
                        model.onDiscountSelected(discount)
                    },
                    onDismiss = { model.onDiscountDialogDismiss() }
            )
    if (isGoodsVariantsDialogVisible) {
        // The dialog is closed before anything is added. A null selection only closes it.
        // Otherwise the second element of the chosen pair is cast to GoodsEntity and added, and
        // updateGoodsList runs as the callback of addGoods.
        SelectListDialog(
                model.goodVariants,
                onSelected = { selectedVariant ->
                    model.closeGoodsVariantsDialog()
                    if (selectedVariant != null) model.addGoods(selectedVariant.second as GoodsEntity) { model.updateGoodsList() }
                },
                onDismiss = { model.closeGoodsVariantsDialog() }
        )
    }
    // Only the last check item (the newest, first in the list) is checked for missing marks, and
    // only in RETAIL_SERVER_POS mode.
    if (goodsList.isNotEmpty() &&
                    TitanApplication.instance.applicationSettings.applicationMode ==
                            ApplicationMode.RETAIL_SERVER_POS
    ) {
        val lastCheckItem = goodsList.first()
        // The order of the branches matters. An item with markType 3 and both marks empty matches
        // the first branch, so mark1 is asked for first. Only once mark1 is filled does the second
        // branch ask for mark2. Items with markType 0 match neither branch.
        when {
            lastCheckItem.markType != 0 && lastCheckItem.mark1.isEmpty() -> {
                // The string is read here in composition because stringResource cannot be called
                // inside the LaunchedEffect coroutine.
                val firstMarkPrompt = stringResource(R.string.SCAN_FIRST_MARC_CODE)
                // The prompt opens once for each newest item, not on every recomposition.
                LaunchedEffect(lastCheckItem) {
                // Tells the model that the next scanned data is a first mark.
                model.scannedDataType = 1
                // With a Bluetooth scanner only a message with a cancel button is shown, and
                // cancelling resets scannedDataType to 0. Otherwise the camera scanner dialog
                // opens with the same prompt.
                if (TitanApplication.instance.applicationSettings.useBtScanner)
                        TitanApplication.instance.applicationModel.showMessageDialog(
                                firstMarkPrompt,
                                "Отмена",
                                object : ApplicationModel.MessageDialogHandlers {
                                    override fun onClickMessageDialogButton() {
                                        model.scannedDataType = 0
                                        TitanApplication.instance.applicationModel.hideMessageDialog()
                                    }
                                }
                        )
                else
                        TitanApplication.instance.applicationModel.showCameraScannerDialog(
                                object : ApplicationModel.CameraScannerDialogHandler {
                                    // Empty text returns true without reaching the model. Text
                                    // that fails isItMarkCode returns false and is not passed on.
                                    // Only mark codes reach onScanData.
                                    override fun onScanData(result: BarcodeResult): Boolean {
                                        if (result.text.isNotEmpty()) {
                                            if (result.text.isItMarkCode())
                                                    model.onScanData(result.text)
                                            else return false
                                        }
                                        return true
                                    }
                                },
                                firstMarkPrompt
                        )
                }
            }
            // A second mark is required only for markType 3, and the prompt is keyed on the item
            // just like the first-mark prompt.
            lastCheckItem.markType == 3 && lastCheckItem.mark2.isEmpty() -> {
                val secondMarkPrompt = stringResource(R.string.SCAN_SECOND_MARC_CODE)
                LaunchedEffect(lastCheckItem) {
                // Tells the model that the next scanned data is the second mark.
                model.scannedDataType = 2
                if (TitanApplication.instance.applicationSettings.useBtScanner)
                        TitanApplication.instance.applicationModel.showMessageDialog(
                                secondMarkPrompt,
                                "Отмена",
                                object : ApplicationModel.MessageDialogHandlers {
                                    override fun onClickMessageDialogButton() {
                                        model.scannedDataType = 0
                                        TitanApplication.instance.applicationModel.hideMessageDialog()
                                    }
                                }
                        )
                else
                        TitanApplication.instance.applicationModel.showCameraScannerDialog(
                                object : ApplicationModel.CameraScannerDialogHandler {
                                    override fun onScanData(result: BarcodeResult): Boolean {
                                        if (result.text.isNotEmpty()) {
                                            if (result.text.isItMarkCode())
                                                    model.onScanData(result.text)
                                            else return false
                                        }
                                        return true
                                    }
                                },
                                secondMarkPrompt
                        )
                }
            }
        }
    }
    // Диалог с подтверждением восстановления / отложения чека
    if (isQuestionDialogVisible)
            // Confirm calls delayCheck or restoreCheck according to isDelayMode and then hides the
            // dialog. Dismiss only hides it.
            QuestionDialog(
                    question =
                            if (isDelayMode) "Отложить чек?"
                            else "Восстановить чек?",
                    onConfirm = {
                            if (isDelayMode) model.delayCheck() else model.restoreCheck()
                            isQuestionDialogVisible = false
                    },
                    onDismiss = { isQuestionDialogVisible = false },
            )
}

// Not skipped: a scanned mark changes the shown item in place, and the screen's refresh must redraw it.
@NonSkippableComposable
@Composable
fun CheckItem(model: CheckScreenModel, item: CheckItemEntity) {
    // A tap opens the item editor only while the check has no card payment. Otherwise the tap does
    // nothing.
    ClickyBox(
            color = MaterialTheme.colorScheme.surfaceTint,
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            contentPadding = PaddingValues(4.dp),
            onClick = {
                if (!model.isCheckHasCardPayment()) {
                    // The tapped item is handed over through the application model. CHECK_SCREEN
                    // is pushed before the switch so that back returns to this check.
                    TitanApplication.instance.applicationModel.checkItemEntity = item
                    TitanApplication.instance.pushScreen(Screens.CHECK_SCREEN)
                    TitanApplication.instance.setNewScreen(Screens.CHECK_ITEM_SCREEN)
                }
            },
    ) {
        Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // For example, section 0 gives "Без секции.  " and section 5 gives "Секц. 5.  ", each
            // followed by nameWithMarks(). The extra " " leaves two spaces before the name.
            BodyText(
                    text =
                            (if (item.section == 0) "Без секции. " else "Секц. ${item.section}. ") +
                                    " " +
                                    item.nameWithMarks(),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    fontWeight = FontWeight.Normal
            )
            Spacer(Modifier.padding(4.dp))
            QuantityPriceSumRow(item)
            // The discount row, with its spacer, is shown only when discount() returns non-null.
            if (item.discount() != null) {
                Spacer(Modifier.padding(4.dp))
                DiscountRow(item)
            }
        }
    }
}

/**
 * Builds an ordered list of label and button pairs for LabeledButtonsRow. "Добавить позицию" is
 * always first, then the discount button when the mode allows it, then payment and cancel only
 * when there are items. For example, a refund check with two items gets three buttons: "Добавить
 * позицию", "Возврат денег" and "Отменить чек".
 */
@Composable
fun CheckScreenButtons(model: CheckScreenModel, checkItems: List<CheckItemEntity>) {
    val buttonList = mutableListOf<Pair<String, @Composable () -> Unit>>()
    buttonList.add(
            "Добавить позицию" to {
                SquareClickyButton(onClick = { model.addGoodsByPrice() }, content = checkAddPosIcon)
            }
    )
    // Скидку и надбавки нельзя добавлять к чеку возврата
    // и к чеку в режиме WITHOUT_DIFFERENTIAL_ACCOUNTING
    if (model.checkMode == CheckMode.SALE &&
                    TitanApplication.instance.applicationSettings.applicationMode !=
                            ApplicationMode.WITHOUT_DIFFERENTIAL_ACCOUNTING
    )
            buttonList.add(
            "Скидка\nНадбавка" to {
                SquareClickyButton(onClick = { model.selectDiscount() }, content = checkPercIcon)
            })
    if(checkItems.isNotEmpty()) {
        // The label follows the mode: a SALE check shows "К оплате", any other mode shows "Возврат
        // денег". Both open the same close screen.
        buttonList.add(
                (if (model.checkMode == CheckMode.SALE) "К оплате" else "Возврат денег") to {
                    // Payment opens over the check, so back returns to it.
                    SquareClickyButton(onClick = {
                        TitanApplication.instance.pushScreen(Screens.CHECK_SCREEN)
                        TitanApplication.instance.setNewScreen(Screens.CHECK_CLOSE_SCREEN)
                    }, content = checkSaleIcon)
                }
        )
        buttonList.add(
                "Отменить чек" to {
                    // Cancelling goes straight to the model with no confirmation dialog on this
                    // screen.
                    SquareClickyButton(onClick = { model.cancelCheck() }, content = checkBasketIcon)
                }
        )
    }
    // Buttons appear in the order they were added.
    LabeledButtonsRow(buttonList)
}
