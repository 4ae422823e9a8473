/*
 * Takes the amount from the digit-input dialog and starts a cash withdrawal. A zero amount shows
 * an error message instead. Any other amount opens a loading dialog and sends a "withdraw"
 * request, and WithdrawFiscalHandlers handles the result.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager
import java.math.BigDecimal
import org.json.JSONObject

class WithdrawInputHandlers : ApplicationModel.InputDigitDialogHandlers {

    override fun onOk(value: BigDecimal) {
        TitanApplication.getInstance().applicationModel.hideInputDigitDialog()

        // compareTo ignores scale, so 0.00 counts as zero here too.
        if(value.compareTo(BigDecimal(0)) == 0) {
            TitanApplication.getInstance().applicationModel.showMessageDialog("Сумма не может быть равна нулю", "ОК", WithdrawZeroSumHandlers())
            return
        }

        TitanApplication.getInstance().applicationModel.showLoadingDialog("Изъятие денег...")

        val request = JSONObject()
            .put("sum", value)

        FiscalManager.sendRequest("withdraw", request, handlers = WithdrawFiscalHandlers(value))
    }

    override fun onCancel() {
        //nothing
    }
}
