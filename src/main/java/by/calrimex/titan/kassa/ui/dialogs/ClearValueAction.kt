/*
 * Empties the discount value and resets clearValue, so the next digit is appended rather than
 * replacing.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.runtime.MutableState

class ClearValueAction(
    val clearValue: MutableState<Boolean>,
    val discountValue: MutableState<String>,
) {
    operator fun invoke() {
        clearValue.value = false
        discountValue.value = ""
    }
}
