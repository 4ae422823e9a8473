/*
 * Button handler for the zero-amount withdrawal message; it only hides the message dialog.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class WithdrawZeroSumHandlers: ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.getInstance().applicationModel.hideMessageDialog()
    }
}
