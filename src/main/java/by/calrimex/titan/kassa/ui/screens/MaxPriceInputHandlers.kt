/*
 * Handles both outcomes of a digit-input dialog for a maximum price. A positive entry goes into
 * the on-screen state and applicationSettings, and then the dialog is hidden. Cancel only hides
 * it.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.runtime.MutableState

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.ApplicationModel

import java.math.BigDecimal

class MaxPriceInputHandlers(private val maxPriceState: MutableState<BigDecimal>) :
    ApplicationModel.InputDigitDialogHandlers {
    override fun onOk(value: BigDecimal) {
        // The check uses compareTo, which ignores scale, so 0.00 is rejected along with 0 and -5.
        // A rejected value returns early: nothing is stored and the dialog stays open.
        if (value <= BigDecimal.ZERO) {
            return
        }
        maxPriceState.value = value
        TitanApplication.getInstance().applicationSettings.maxPrice = value
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }

    override fun onCancel() {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }

}
