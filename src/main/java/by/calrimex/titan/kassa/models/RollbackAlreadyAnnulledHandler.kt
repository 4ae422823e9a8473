/*
 * Message dialog button handler that only closes the current message dialog, without navigating
 * away.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class RollbackAlreadyAnnulledHandler : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
