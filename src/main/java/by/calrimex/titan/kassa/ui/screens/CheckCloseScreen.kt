/*
 * Renders the screen that closes a sale or refund check. Every sum shown comes from the
 * CheckCloseScreenModel held in TitanApplication, and this code only displays those sums and
 * forwards taps. Taps on the discount and certificate rows open dialogs owned by the application
 * model, and the OK handlers of those dialogs push the entered amount back into the screen model.
 * The card row and both closing buttons call model methods directly. The isCheckSubmitted flag
 * gates the closing buttons, so the model, not this screen, decides when closing may happen again.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titan.kassa.models.CheckCloseScreenModel
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyBox
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.components.PageTitle

import java.math.BigDecimal

/**
 * Takes no parameters; all state is pulled from the application singleton, so previews or tests
 * need that singleton and its screen model set up first.
 */
@Composable
fun CheckCloseScreen() {
    // The unchecked `as` cast throws ClassCastException if the current screenModel is any other
    // type, so this screen must only be composed after a CheckCloseScreenModel has been installed.
    val model = TitanApplication.instance.screenModel as CheckCloseScreenModel
    // observeAsState yields null until the LiveData has posted a value, so each sum falls back to
    // zero and the screen shows "0 р." style amounts before the model fills them in; later posts
    // trigger recomposition.
    val subtotalSum = model.subtotalSum.observeAsState().value ?: BigDecimal.ZERO
    val discountSum = model.discountSum.observeAsState().value ?: BigDecimal.ZERO
    val totalSum = model.totalSum.observeAsState().value ?: BigDecimal.ZERO
    val cashlessSum = model.cashlessSum.observeAsState().value ?: BigDecimal.ZERO
    val cashSum = model.cashSum.observeAsState().value ?: BigDecimal.ZERO
    val otherSum = model.otherSum.observeAsState().value ?: BigDecimal.ZERO
    // collectAsState without an initial value only compiles for a StateFlow, so isCheckSubmitted
    // always has a current Boolean; the State object is kept and read as .value inside the
    // buttons.
    val isCheckSubmitted = model.isCheckSubmitted.collectAsState()

    // The Column fills the whole screen, which the weighted Spacer near the end relies on to push
    // the closing buttons to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SALE titles the page "Оплата" and every other mode, including refunds, gets "Возврат
        // денег"; back navigation leaves the model untouched.
        PageTitle(
            title = if (model.checkMode == CheckMode.SALE) "Оплата" else "Возврат денег",
            onClickBack = { TitanApplication.instance.backToPreviousScreen() })
        // The subtotal and the extra-discount entry exist only for sales, so a refund goes
        // straight from the title to the amount to return.
        if (model.checkMode == CheckMode.SALE) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    "ИТОГ:",
                    Modifier,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.headlineLarge
                )
                // The subtotal is the amount before the extra discount, while totalSum further
                // down is what is actually due.
                Text(
                    "${subtotalSum.formatMoney()} р.",
                    Modifier,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Right,
                    style = MaterialTheme.typography.headlineLarge
                )
            }
            Spacer(Modifier.size(16.dp))
            // compareTo is used rather than equals because BigDecimal.equals also compares scale:
            // for a cashlessSum of 0.00, equals(ZERO) is false but compareTo gives 0, so the
            // discount dialog still opens. Any nonzero card amount, such as 12.50, shows the
            // refusal message instead.
            ClickyBox(
                color = MaterialTheme.colorScheme.surfaceTint,
                onClick = {
                    if (cashlessSum.compareTo(BigDecimal.ZERO) == 0) {
                        // onOk applies the discount before hiding the dialog, so the new
                        // discountSum and totalSum arrive through the LiveData and recompose this
                        // screen; cancel only hides the dialog and leaves the discount as it was.
                        TitanApplication.instance.applicationModel.showInputMoneyDialog(
                            title = "Сумма дополнительной скидки",
                            handlers = object : ApplicationModel.InputDigitDialogHandlers {
                                override fun onOk(value: BigDecimal) {
                                    model.updateDiscount(value)
                                    TitanApplication.instance.applicationModel.hideInputDigitDialog()
                                }

                                override fun onCancel() {
                                    TitanApplication.instance.applicationModel.hideInputDigitDialog()
                                }
                            })
                    } else {
                        // The message dialog's only button just hides it; no model state changes
                        // when a discount is refused.
                        TitanApplication.instance.applicationModel.showMessageDialog(
                            "После оплаты картой ввод дополнительной скидки не допустим!",
                            handlers = object : ApplicationModel.MessageDialogHandlers {
                                override fun onClickMessageDialogButton() {
                                    TitanApplication.instance.applicationModel.hideMessageDialog()
                                }
                            }
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                contentPadding = PaddingValues(4.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // weight(1f) gives the label all leftover width, so the amount stays pinned to
                    // the right edge however long it grows.
                    BodyText(
                        "Доп.скидка:",
                        Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.surfaceContainerHigh,
                        fontWeight = FontWeight.Normal
                    )
                    BodyText(
                        "${discountSum.formatMoney()} р.",
                        Modifier,
                        TextAlign.Right,
                        MaterialTheme.colorScheme.surfaceContainerHigh,
                        FontWeight.Bold
                    )
                }
            }
        }
        Spacer(Modifier.size(16.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The label switches with checkMode in the same way as the title, and the total row is
            // shown for both sales and refunds.
            Text(
                if (model.checkMode == CheckMode.SALE) "К ОПЛАТЕ:" else "К ВОЗВРАТУ:",
                Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.displayLarge
            )
            // totalSum is printed in the largest type style, because it is the figure the cashier
            // must collect or hand back.
            Text(
                "${totalSum.formatMoney()} р.",
                Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.displayLarge
            )
        }
        Spacer(Modifier.size(6.dp))
        // A 1 dp high full-width Box serves as a divider between the totals and the payment
        // entries.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.onTertiary)
        )
        Spacer(Modifier.size(16.dp))
        // A tap calls addCardPayment directly without asking for an amount, unlike the certificate
        // entry. The amount comes from the model's own logic and appears as cashlessSum.
        ClickyBox(
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = {
                model.addCardPayment()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            contentPadding = PaddingValues(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                BodyText(
                    "Картой:",
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    fontWeight = FontWeight.Normal
                )
                BodyText(
                    "${cashlessSum.formatMoney()} р.",
                    Modifier,
                    TextAlign.Right,
                    MaterialTheme.colorScheme.surfaceContainerHigh,
                    FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.size(16.dp))
        // Unlike the discount, the certificate dialog opens regardless of any card payment; the
        // entered value goes to updateOther, and how it affects cashSum or totalSum is decided by
        // the model.
        ClickyBox(
            color = MaterialTheme.colorScheme.surfaceTint,
            onClick = {
                TitanApplication.instance.applicationModel.showInputMoneyDialog(
                    title = "Сумма сертификата",
                    handlers = object : ApplicationModel.InputDigitDialogHandlers {
                        override fun onOk(value: BigDecimal) {
                            model.updateOther(value)
                            TitanApplication.instance.applicationModel.hideInputDigitDialog()
                        }

                        // Cancelling keeps the previous certificate amount, since updateOther is
                        // not called.
                        override fun onCancel() {
                            TitanApplication.instance.applicationModel.hideInputDigitDialog()
                        }
                    })
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            contentPadding = PaddingValues(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Each payment row shares this label-weighted layout, so rows line up with their
                // amounts right-aligned.
                BodyText(
                    "Сертификат:",
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    fontWeight = FontWeight.Normal
                )
                BodyText(
                    "${otherSum.formatMoney()} р.",
                    Modifier,
                    TextAlign.Right,
                    MaterialTheme.colorScheme.surfaceContainerHigh,
                    FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.size(16.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Cash is display-only here; its value comes from the model as cashSum. The two
            // buttons below choose an electronic or a printed check.
            Text(
                "Наличными:",
                Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.headlineLarge
            )
            // cashSum is printed in the same headline style as the subtotal, not in the
            // tappable-box style, which marks it visually as not editable.
            Text(
                "${cashSum.formatMoney()} р.",
                Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Right,
                style = MaterialTheme.typography.headlineLarge
            )
        }
        // The weighted Spacer absorbs all remaining vertical space in the full-screen Column,
        // which keeps the closing buttons at the bottom whatever the content height.
        Spacer(modifier = Modifier.size(1.dp).weight(1f))
        // spacedBy(4.dp) together with weight(1f) on each button splits the row into two equal
        // halves with a 4 dp gap.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // closeCheck(false) closes with an electronic check and closeCheck(true) with a
            // printed one. While isCheckSubmitted is true, both buttons are disabled, so closeCheck
            // cannot be triggered again from here.
            ClickyButton(
                content = CheckCloseScreenLabels.electronicCheckLabel,
                modifier = Modifier.fillMaxWidth().weight(1f),
                enabled = !isCheckSubmitted.value,
                onClick = { model.closeCheck(false) },
            )
            // This button reads the same isCheckSubmitted value as the one beside it, so both turn
            // enabled or disabled together on each recomposition.
            ClickyButton(
                content = CheckCloseScreenLabels.paperCheckLabel,
                modifier = Modifier.fillMaxWidth().weight(1f),
                enabled = !isCheckSubmitted.value,
                onClick = { model.closeCheck(true) },
            )
        }
    }
}
