/*
 * Fiscal manager handler for a cash issuing request that carries the issued amount. On success it
 * saves the request and response to the journal and builds a cash document from the response and
 * the amount. It saves that document, then replaces the loading dialog with a success message. Its
 * button closes the message and returns to the previous screen. On error it shows the error text
 * in a dialog that only closes, so the user stays on the current screen.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.domain.FiscalManager

import java.math.BigDecimal

import org.json.JSONObject

class RegisterIssuingCallback(private val value: BigDecimal) : FiscalManager.FiscalManagerHandlers {
    override fun onSuccess(request: JSONObject, response: JSONObject) {
        TitanApplication.instance.saveToJournal(request, response)
        val cashDocument = CashDocumetEntity.createIssuingCash(response, value)
        TitanApplication.instance.saveCashDocument(cashDocument)
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog("Выдача денег прошла успешно", "ОК", object : ApplicationModel.MessageDialogHandlers {
            override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
                TitanApplication.instance.backToPreviousScreen()
            }
        })
    }

    override fun onError(error: String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(
            error,
            "ОК",
            object : ApplicationModel.MessageDialogHandlers {
                override fun onClickMessageDialogButton() {
                    TitanApplication.instance.applicationModel.hideMessageDialog()
                }
            })
    }
}
