/*
 * Handles the section-number input dialog for a check item: a valid number goes both into the
 * Compose state the screen displays and into the item itself, then the dialog closes. Out-of-range
 * input shows a message dialog and leaves the input dialog open.
 */
package by.calrimex.titan.kassa.ui.screens

import androidx.compose.runtime.MutableState

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.ApplicationModel
import by.calrimex.titan.kassa.models.CheckItemScreenModel

import java.math.BigDecimal

internal class SectionDialogHandlers(
    private val model: CheckItemScreenModel,
    private val sectionDelegate: MutableState<Int>
) : ApplicationModel.InputDigitDialogHandlers  {
    override fun onOk(value: BigDecimal) {
        // Both bounds are inclusive, so 0 and 255 are accepted.
        if (value < BigDecimal.ZERO || value > BigDecimal(255)) {
            TitanApplication.getInstance().applicationModel.showMessageDialog("Номер серкции должен быть в диапазоне от 0 до 255")
            return
        }
        // toInt drops any fraction, so 3.7 is stored as 3, while 255.5 is already rejected above.
        sectionDelegate.value = value.toInt()
        model.item.section = sectionDelegate.value
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }

    override fun onCancel() {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }

}
