/*
 * Payment callback for a custom terminal reversal, and both outcomes close the loading dialog.
 * Success ignores its data and message. An error is shown in a message dialog whose button only
 * hides it.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.payments.PaymentService

class TerminalReversalCustomCallback: PaymentService.Callback {
    override fun onOperationSuccess(data: String, message: String) {
        TitanApplication.getInstance().applicationModel.hideLoadingDialog()
    }

    override fun onOperationError(error: String) {
        TitanApplication.getInstance().applicationModel.hideLoadingDialog()
        TitanApplication.getInstance().applicationModel.showMessageDialog(error, "Ок", TerminalReversalErrorDialogHandlers())
    }
}
