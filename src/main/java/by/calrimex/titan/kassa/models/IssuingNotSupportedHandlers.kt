/*
 * Button handler for a message dialog; pressing it just hides that dialog.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class IssuingNotSupportedHandlers : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
    }
}
