/*
 * Message dialog handler that goes back to the previous screen first and then hides the dialog.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class OperationsReversalServiceDisabledHandler : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.backToPreviousScreen()
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
