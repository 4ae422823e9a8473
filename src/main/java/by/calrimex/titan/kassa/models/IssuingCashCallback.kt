/*
 * Receives a PaymentService result for one fixed amount. Success passes that amount to the screen
 * model's registerIssuing. Failure shows the error text in a message dialog that can only be
 * dismissed.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.payments.PaymentService
import java.math.BigDecimal

/**
 * The value is fixed at construction and passed unchanged on success.
 */
class IssuingCashCallback(private val model: OperationsScreenModel, private val value: BigDecimal) : PaymentService.Callback {

    override fun onOperationSuccess(data: String, message: String) {
        model.registerIssuing(value)
    }

    override fun onOperationError(error: String) {
        TitanApplication.instance.applicationModel.showMessageDialog(error, "ОК", object : ApplicationModel.MessageDialogHandlers {
            override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
            }
        })
    }
}
