/*
 * Handles an amount typed into a digit-input dialog. A zero amount is rejected with a message. Any
 * other amount goes to FiscalManager as a "deposit" request. On success the request and response
 * are journaled, a cash document is stored, and the app returns to the previous screen.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.domain.FiscalManager
import java.math.BigDecimal
import org.json.JSONObject

class DepositDigitDialogHandlers : ApplicationModel.InputDigitDialogHandlers {
    override fun onOk(value: BigDecimal) {
        TitanApplication.instance.applicationModel.hideInputDigitDialog()
        // compareTo ignores scale, so 0, 0.00 and 0.000 are all rejected, where equals would let
        // 0.00 through. Negative amounts are not checked here.
        if (value.compareTo(BigDecimal(0)) == 0) {
            TitanApplication.instance.applicationModel.showMessageDialog("Сумма не может быть равна нулю", "ОК", object : ApplicationModel.MessageDialogHandlers {
                override fun onClickMessageDialogButton() {
                    TitanApplication.instance.applicationModel.hideMessageDialog()
                }
            })
            return
        }
        TitanApplication.instance.applicationModel.showLoadingDialog("Внесение денег...")
        val obj = JSONObject().put("sum", value)
        FiscalManager.sendRequest("deposit", obj, handlers = object : FiscalManager.FiscalManagerHandlers {
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                // Both records are written before the loading dialog closes and the screen is
                // left.
                TitanApplication.instance.saveToJournal(request, response)
                TitanApplication.instance.saveCashDocument(CashDocumetEntity.createDeposit(response, value))
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                TitanApplication.instance.backToPreviousScreen()
            }

            // On failure the user stays on the current screen with the error shown.
            override fun onError(error: String) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                TitanApplication.instance.applicationModel.showMessageDialog(error, "ОК", object : ApplicationModel.MessageDialogHandlers {
                    override fun onClickMessageDialogButton() {
                        TitanApplication.instance.applicationModel.hideMessageDialog()
                    }
                })
            }
        })
    }

    override fun onCancel() {
        // nothing
    }
}
