/*
 * Message dialog button handler that only dismisses the current message dialog, leaving navigation
 * unchanged.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class RollbackEmptyJournalHandler : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
