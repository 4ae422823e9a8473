/*
 * Function object that returns to the previous screen when invoked.
 */
package by.calrimex.titan.kassa.ui.screens

import by.calrimex.titan.kassa.TitanApplication

internal object SettingsKassaBackAction : () -> Unit {
    override fun invoke() {
        TitanApplication.getInstance().backToPreviousScreen()
    }
}
