/*
 * Switches to type 1, which removes the 100 ceiling on digit entry, and clears any digits entered
 * so far.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class SelectRublesDiscountAction(
    val discountType: MutableIntState,
    val discountValue: MutableState<String>,
) {
    operator fun invoke() {
        discountType.intValue = 1
        discountValue.value = ""
    }
}
