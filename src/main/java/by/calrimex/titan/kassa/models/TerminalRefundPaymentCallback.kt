/*
 * Payment-service callback for a terminal refund. Success only hides the loading dialog. An error
 * hides it and shows the error text in a message dialog whose button just closes it.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.payments.PaymentService

class TerminalRefundPaymentCallback : PaymentService.Callback {
    override fun onOperationSuccess(data: String, message: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
    }

    override fun onOperationError(error: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(
            error,
            "Ок",
            object : ApplicationModel.MessageDialogHandlers {
                override fun onClickMessageDialogButton() {
                    TitanApplication.instance.applicationModel.hideMessageDialog()
                }
            })
    }
}
