/*
 * Hides the application message dialog when its button is clicked; nothing else happens.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class CloseCheckErrorHandler : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.getInstance().applicationModel.hideMessageDialog()
    }
}
