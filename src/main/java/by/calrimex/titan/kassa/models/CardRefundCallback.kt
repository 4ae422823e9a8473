/*
 * Forwards a card refund result to CheckCloseScreenModel through the same success and error
 * methods the payment callback uses, with the stored amount.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.domain.payments.PaymentService
import java.math.BigDecimal

class CardRefundCallback(private val model: CheckCloseScreenModel, private val value: BigDecimal) : PaymentService.Callback {
    override fun onOperationSuccess(data: String, message: String) {
        model.onCardOperationSuccess(value, data, message)
    }

    override fun onOperationError(error: String) {
        model.onCardOperationError(error)
    }
}
