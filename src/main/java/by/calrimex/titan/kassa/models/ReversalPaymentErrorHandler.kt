package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

class ReversalPaymentErrorHandler(private val model: CheckScreenModel) : ApplicationModel.MessageDialogHandlers {

    override fun onClickMessageDialogButton() {
        TitanApplication.instance.applicationModel.hideMessageDialog()
        // With no payments left, only the loading dialog closes; otherwise reversalPayment runs
        // again.
        if (model.paymentItems.isEmpty()) {
            TitanApplication.instance.applicationModel.hideLoadingDialog()
        } else {
            model.reversalPayment()
        }
    }
}
