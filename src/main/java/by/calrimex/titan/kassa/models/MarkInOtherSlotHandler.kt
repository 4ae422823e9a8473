/*
 * Message dialog handler whose button only hides the dialog and does nothing else.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class MarkInOtherSlotHandler : ApplicationModel.MessageDialogHandlers {

    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
