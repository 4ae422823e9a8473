/*
 * Handles the fiscal result of a cash withdrawal for the amount given at construction. On success
 * it saves the request and response to the journal, stores a withdrawal cash document, closes the
 * loading dialog and returns to the previous screen. On error it closes the loading dialog and
 * shows the error message.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.domain.FiscalManager
import java.math.BigDecimal
import org.json.JSONObject

/**
 * The amount is passed in because the cash document needs it along with the response.
 */
class WithdrawFiscalHandlers(private val value: BigDecimal) :
    FiscalManager.FiscalManagerHandlers {
    override fun onSuccess(request: JSONObject, response: JSONObject) {
        TitanApplication.getInstance().saveToJournal(request, response)
        TitanApplication.getInstance()
            .saveCashDocument(CashDocumetEntity.createWithdrawal(response, value))

        // Both saves finish before the spinner closes and the screen is left.
        TitanApplication.getInstance().applicationModel.hideLoadingDialog()
        TitanApplication.getInstance().backToPreviousScreen()
    }

    override fun onError(error: String) {
        TitanApplication.getInstance().applicationModel.hideLoadingDialog()
        TitanApplication.getInstance().applicationModel.showMessageDialog(
            error,
            "ОК",
            WithdrawErrorDialogHandlers()
        )
    }
}
