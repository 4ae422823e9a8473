/*
 * Closes the loading dialog when a PaymentService operation finishes. On failure it also shows the
 * error text in a message dialog whose only button closes that dialog.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.payments.PaymentService

class CloseDayCallback : PaymentService.Callback {
    override fun onOperationSuccess(data: String, message: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
    }

    override fun onOperationError(error: String) {
        // The loading dialog is hidden first so it never stays under the error message.
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(error, "Ок", object : ApplicationModel.MessageDialogHandlers {
            override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
            }
        })
    }
}
