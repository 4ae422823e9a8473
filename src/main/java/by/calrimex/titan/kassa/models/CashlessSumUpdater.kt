/*
 * Adds each stored card payment's sum onto the model's existing cashlessSum, rounding after each
 * addition; a missing DAO or payment list leaves it unchanged.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.extensions.roundMoney

class CashlessSumUpdater(private val model: CheckScreenModel) {
    operator fun invoke() {
        val dao = TitanApplication.getInstance().db.checkHeaderDao() ?: return
        val cardPayments = dao.getCardPayments() ?: return
        for (cardPayment in cardPayments) {
            model.cashlessSum = (model.cashlessSum + cardPayment.sum()).roundMoney()
        }
    }
}
