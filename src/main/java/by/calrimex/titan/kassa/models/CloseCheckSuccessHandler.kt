/*
 * On a dialog button click, hides the message dialog first and then tells CheckCloseScreenModel
 * that the check is closed.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class CloseCheckSuccessHandler(private val model: CheckCloseScreenModel) : ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.getInstance().applicationModel.hideMessageDialog()
        model.onCheckClosed()
    }
}
