/*
 * Key handler that asks the application model to remove a digit.
 */
package by.calrimex.titan.kassa.ui.dialogs

import by.calrimex.titan.kassa.TitanApplication

internal val RemoveDigitAction: () -> Unit = {
    TitanApplication.instance.applicationModel.iddRemoveDigit()
}
