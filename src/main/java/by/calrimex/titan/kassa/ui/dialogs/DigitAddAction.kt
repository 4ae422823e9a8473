/*
 * Builds a key handler that forwards its digit to iddAddDigit.
 */
package by.calrimex.titan.kassa.ui.dialogs

import by.calrimex.titan.kassa.TitanApplication

internal fun DigitAddAction(pin: String): () -> Unit = {
    TitanApplication.instance.applicationModel.iddAddDigit(pin)
}
