/*
 * Handles the fiscal manager's reply: on success it fetches stored card payments, hands them to
 * the model for reversal, then wipes the current check; on error it swaps the loading dialog for a
 * dismissible message.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class CancelCheckFiscalHandler(private val model:CheckScreenModel):FiscalManager.FiscalManagerHandlers {
    override fun onSuccess(request:JSONObject,response:JSONObject) {
        // Launched on the application scope; only the database work is moved to Dispatchers.IO.
        TitanApplication.instance.launch {
            // Card payments are reversed before the check data is cleared
            val cardPayments = withContext(Dispatchers.IO) {
                // Read before the header table is emptied below; null when the DAO is unavailable.
                TitanApplication.instance.db.checkHeaderDao()?.getCardPayments()
            }
            model.reversalPayments(cardPayments)
            withContext(Dispatchers.IO) {
                TitanApplication.instance.db.checkItemsDao()?.deleteAll()
                TitanApplication.instance.db.checkHeaderDao()?.deleteAll()
                // Resets the cashless total along with the cleared tables, before the goods list
                // is refreshed.
                model.cashlessSum = BigDecimal.ZERO.roundMoney()
                model.updateGoodsList()
            }
        }
    }

    override fun onError(error:String) {
        TitanApplication.instance.applicationModel.hideLoadingDialog()
        TitanApplication.instance.applicationModel.showMessageDialog(error,"\u041e\u041a",object:ApplicationModel.MessageDialogHandlers {
            override fun onClickMessageDialogButton() {
                TitanApplication.instance.applicationModel.hideMessageDialog()
            }
        })
    }
}
