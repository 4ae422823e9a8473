/*
 * Closes the application message dialog when its button is clicked, with no other effect.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class CardSumOverCashHandler : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.getInstance().applicationModel.hideMessageDialog()
    }
}
