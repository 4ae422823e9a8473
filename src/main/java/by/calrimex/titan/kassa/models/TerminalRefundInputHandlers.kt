package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.payments.PaymentService
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal

class TerminalRefundInputHandlers (private val paymentService: PaymentService): ApplicationModel.InputDigitDialogHandlers {

    override fun onOk(value: BigDecimal) {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
        // compareTo is used rather than equals, so 0, 0.0 and 0.00 all count as zero; equals would
        // also compare scale. Negative amounts are not rejected here.
        if(value.compareTo(BigDecimal(0)) == 0) {
            TitanApplication.getInstance().applicationModel.showMessageDialog("Сумма не может быть равна нулю", "ОК", TerminalRefundOkHandler())
            return
        }
        TitanApplication.getInstance().applicationModel.showLoadingDialog("Проведение операции")
        // The refund result is handled by TerminalRefundPaymentCallback, not in this class. The
        // entered amount is rounded to money before it goes to the terminal.
        paymentService.refund(value.roundMoney(), TerminalRefundPaymentCallback())
    }

    override fun onCancel() {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }
}
