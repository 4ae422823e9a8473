/*
 * Message dialog button handler that only hides the message dialog, keeping the current screen.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class RollbackForbiddenHandler : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
