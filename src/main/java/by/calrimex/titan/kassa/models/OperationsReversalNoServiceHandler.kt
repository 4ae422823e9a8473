/*
 * Message dialog button handler that first returns to the previous screen and then hides the
 * dialog.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class OperationsReversalNoServiceHandler : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.backToPreviousScreen()
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
