/*
 * Appends one JSON object with payment_info and sum to the given array for each stored card
 * payment; a null DAO or list leaves the array unchanged.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import org.json.JSONArray
import org.json.JSONObject

suspend fun fillCardPayments(cardPaymentsArray: JSONArray) {
    TitanApplication.getInstance().db.checkHeaderDao()?.getCardPayments()?.forEach {
        val cardPaymentObject = JSONObject()
        cardPaymentObject.put("payment_info", it.stringValue())
        cardPaymentObject.put("sum", it.sum())
        cardPaymentsArray.put(cardPaymentObject)
    }
}
