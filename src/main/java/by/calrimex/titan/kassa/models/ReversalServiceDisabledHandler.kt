/*
 * Message dialog handler whose button click only hides the dialog and does nothing else.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class ReversalServiceDisabledHandler : ApplicationModel.MessageDialogHandlers {

    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
