/*
 * Two message dialog handlers for payment reversal errors. Each hides the message dialog, then
 * retries the reversal while payment items remain. Otherwise it hides the loading dialog, and the
 * operations variant also goes back to the previous screen.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class ReversalPaymentErrorHandler(private val model: CheckScreenModel) : ApplicationModel.MessageDialogHandlers {

    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
        // With no payment items left there is nothing to retry, so the loading dialog is closed.
        if (model.paymentItems.isEmpty()) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()
        } else {
            model.reversalPayment()
        }
    }
}

class OperationsReversalPaymentErrorHandler(private val model: OperationsScreenModel) :
    ApplicationModel.MessageDialogHandlers {
    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
        if (model.paymentItems.isEmpty()) {
            TitanApplication.instance.backToPreviousScreen()
            TitanApplication.instance.applicationModel.hideLoadingDialog()
        } else {
            model.reversalPayment()
        }
    }
}
