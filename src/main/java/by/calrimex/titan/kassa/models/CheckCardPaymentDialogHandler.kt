/*
 * Message dialog callback that just hides the message dialog when its button is clicked.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

internal class CheckCardPaymentDialogHandler:ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
