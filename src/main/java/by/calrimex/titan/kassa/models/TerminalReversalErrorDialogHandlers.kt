/*
 * Button handler for the reversal error dialog; pressing the button only hides the message dialog.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class TerminalReversalErrorDialogHandlers: ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.getInstance().applicationModel.hideMessageDialog()
    }
}
