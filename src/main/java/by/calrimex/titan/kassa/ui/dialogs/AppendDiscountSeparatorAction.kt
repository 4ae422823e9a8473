/*
 * Adds the decimal separator to the discount value at most once. After a clear, the value restarts
 * as zero followed by the separator.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.runtime.MutableState

class AppendDiscountSeparatorAction(
    val extButtonLabel: String,
    val clearValue: MutableState<Boolean>,
    val discountValue: MutableState<String>,
) {
    operator fun invoke() {
        if (clearValue.value) {
            discountValue.value = "0$extButtonLabel"
            clearValue.value = false
        } else {
            if (!discountValue.value.contains(extButtonLabel)) {
                discountValue.value = "${discountValue.value}$extButtonLabel"
            }
        }
    }
}
