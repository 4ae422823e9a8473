/*
 * Handles the price input dialog for a check item: a positive amount updates the item's price
 * through the screen model and closes the dialog, while cancel only closes it.
 */
package by.calrimex.titan.kassa.ui.screens

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titan.kassa.models.CheckItemScreenModel

import java.math.BigDecimal

internal class PriceDialogHandlers(private val model: CheckItemScreenModel) :
    ApplicationModel.InputDigitDialogHandlers {
    override fun onOk(value: BigDecimal) {
        // Zero or negative input is silently ignored and the dialog stays open.
        if (value <= BigDecimal.ZERO)
            return
        model.updatePrice(value)
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }

    override fun onCancel() {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }

}
