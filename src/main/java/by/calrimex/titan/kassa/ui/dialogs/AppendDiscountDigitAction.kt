/*
 * Handles a keypad digit press during discount entry. The digit either replaces the shown value or
 * is appended to it. Appending stops at two digits after the separator and, in percent mode, at
 * 100.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal

class AppendDiscountDigitAction(
    val pin: String,
    val extButtonLabel: String,
    val clearValue: MutableState<Boolean>,
    val discountValue: MutableState<String>,
    val discountType: MutableIntState,
) {
    operator fun invoke() {
        // While clearValue is set, the digit starts a new value and the flag is reset, so later
        // digits are appended.
        if (clearValue.value) {
            discountValue.value = pin
            clearValue.value = false
        } else {
            // Once two digits follow the separator, further digits are dropped, so "5,25" stays
            // unchanged.
            if (!discountValue.value.contains(extButtonLabel) || discountValue.value.substringAfter(
                    extButtonLabel
                ).length != 2
            ) {
                // A percentage discount (type 0) may not exceed 100
                if (discountValue.value.isEmpty() || discountType.intValue != 0 || ("${discountValue.value}$pin").replace(
                        ",", "."
                    )
                        .toBigDecimal()
                        .roundMoney() <= BigDecimal(100.0).roundMoney()
                ) {
                    discountValue.value = "${discountValue.value}$pin"
                }
            }

        }
    }
}
