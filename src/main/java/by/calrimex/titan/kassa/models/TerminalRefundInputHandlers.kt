package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.payments.PaymentService
import java.math.BigDecimal

class TerminalRefundInputHandlers (private val paymentService: PaymentService): ApplicationModel.InputDigitDialogHandlers {

    override fun onOk(value: BigDecimal) {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
        // compareTo is used rather than equals, so 0, 0.0 and 0.00 all count as zero; equals would
        // also compare scale. Negative amounts are not rejected here.
        if(value.compareTo(BigDecimal(0)) == 0) {
            TitanApplication.getInstance().applicationModel.showMessageDialog("Сумма не может быть равна нулю", "ОК", TerminalRefundZeroSumHandlers())
            return
        }
        // The refund result is handled by TerminalRefundCallback, not in this class.
        paymentService.refund(value, TerminalRefundCallback())
    }

    override fun onCancel() {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()
    }
}
