/*
 * Builds the final check JSON from stored items, correction totals and card payments, then sends
 * it to the fiscal manager as a sale or refund. Each database read runs on the IO dispatcher in
 * turn, and the request goes out only after all of them finish. On success the exchange is
 * journaled, a cash document is saved, stored check data is cleared, and a change dialog or
 * onCheckClosed follows. On error the submitted flag is reset and the error is shown.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.db.retail.CashDocumetEntity
import by.calrimex.titan.kassa.domain.CheckMode
import by.calrimex.titan.kassa.domain.FiscalManager
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.roundMoney

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

suspend fun closeCheckCoroutine(check: JSONObject, model: CheckCloseScreenModel, withPrint: Boolean, change: BigDecimal) {
    val checkItems = JSONArray()
    withContext(Dispatchers.IO) {
        fillCheckItems(checkItems)
    }
    check.put("items", checkItems)
    // When the lookup yields null, a new entity with the same key supplies valueInt.
    val correctionsCount = withContext(Dispatchers.IO) {
        TitanApplication.instance.db.checkHeaderDao()?.get("corrections_count")
    } ?: CheckHeaderEntity("corrections_count")
    check.put("correction_count", correctionsCount.valueInt)
    // The sum is stored as an integer of hundredths, so a stored 1250 becomes 12.5. Division by
    // 100 always terminates, so divide needs no rounding mode.
    val correctionsSum = (withContext(Dispatchers.IO) {
        TitanApplication.instance.db.checkHeaderDao()?.get("corrections_sum")
    } ?: CheckHeaderEntity("corrections_sum")).valueInt.toBigDecimal()
        .roundMoney().divide((100).toBigDecimal())
    check.put("correction_sum", correctionsSum.roundMoney())
    val cardPayments = JSONArray()
    withContext(Dispatchers.IO) {
        fillCardPayments(cardPayments)
    }
    // card_payments is left out entirely when no card payments are stored.
    if (cardPayments.length() > 0) {
        check.put("card_payments", cardPayments)
    }
    FiscalManager.sendRequest(
        if (model.checkMode == CheckMode.SALE) "sale" else "refund",
        check,
        !withPrint,
        if (withPrint) false else TitanApplication.instance.applicationSettings.printEChecksOnScreen,
        object : FiscalManager.FiscalManagerHandlers {
            override fun onSuccess(request: JSONObject, response: JSONObject) {
                TitanApplication.instance.saveToJournal(request, response)
                TitanApplication.instance.saveCashDocument(
                    CashDocumetEntity.createSale(check, response, model.checkMode)
                )
                TitanApplication.instance.launch {
                    withContext(Dispatchers.IO) {
                        clearCheckData()
                    }
                    // With positive change, the amount is shown and closing is left to
                    // CloseCheckSuccessHandler; otherwise onCheckClosed runs at once.
                    if (change > BigDecimal.ZERO) {
                        TitanApplication.instance.applicationModel.showMessageDialog("Сдача: ${change.formatMoney()} р.", handlers = CloseCheckSuccessHandler(model))
                    } else {
                        model.onCheckClosed()
                    }
                }
                TitanApplication.instance.applicationModel.hideLoadingDialog()
            }

            override fun onError(error: String) {
                TitanApplication.instance.applicationModel.hideLoadingDialog()
                // The check stays as it was, to be paid again.
                model._isCheckSubmitted.value = false
                TitanApplication.instance.applicationModel.showMessageDialog(error, "ОК", CloseCheckErrorHandler())
            }
        }
    )
}
