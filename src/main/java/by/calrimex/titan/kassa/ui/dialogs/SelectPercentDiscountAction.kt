/*
 * Switches to type 0, where digit entry caps the value at 100, and clears any digits entered so
 * far.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SelectPercentDiscountAction(
    val discountType: MutableIntState,
    val discountValue: MutableState<String>,
) {
    operator fun invoke() {
        discountType.intValue = 0
        discountValue.value = ""
    }
}
