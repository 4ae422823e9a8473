/*
 * Builds one JSON object for each stored check item and appends it to the given array, adding
 * discount or markup fields and mark codes only when they are present.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsType
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

suspend fun fillCheckItems(checkItems: JSONArray) {
    TitanApplication.getInstance().db.checkItemsDao()?.getAll()?.forEach {
        val item = JSONObject()
        item.put("id", it.id)
        item.put("section", it.section)
        item.put(
            "barcode",
            when (it.goodsType()) {
                GoodsType.SERVICE -> "service"
                GoodsType.CERTIFICATE -> "certificate"
                else -> it.barcode
            }
        )
        item.put("name", it.name)
        item.put("price", it.price())
        item.put("quantity", it.quantity())
        item.put("sum", it.sum())
        item.put("original_goods_type", it.type)
        // A non-positive discount is stored as a markup with the sign flipped
        it.discount()?.let { discountOrMarkup ->
            if (discountOrMarkup.second > BigDecimal.ZERO) {
                item.put("discount_label", discountOrMarkup.first)
                item.put("discount_sum", discountOrMarkup.second)
            } else {
                item.put("markup_label", discountOrMarkup.first)
                // A second value of -5 becomes markup_sum 5; zero also takes this branch and gives
                // markup_sum 0.
                item.put("markup_sum", discountOrMarkup.second.multiply(
                    BigDecimal(-1)
                ))
            }
        }
        item.put("total_sum", it.total())
        // mark_codes is added only when at least one mark is non-empty, so otherwise the key is
        // absent.
        if (it.mark1.isNotEmpty() || it.mark2.isNotEmpty()) {
            val markCodes = JSONArray()
            if (it.mark1.isNotEmpty() && it.mark2.isNotEmpty()) {
                // The longer mark code goes first
                if (it.mark1.length > it.mark2.length) {
                    markCodes.put(it.mark1)
                    markCodes.put(it.mark2)
                } else {
                    markCodes.put(it.mark2)
                    markCodes.put(it.mark1)
                }
            } else {
                if (it.mark1.isNotEmpty()) {
                    markCodes.put(it.mark1)
                }
                if (it.mark2.isNotEmpty()) {
                    markCodes.put(it.mark2)
                }
            }
            item.put("mark_codes", markCodes)
        }
        checkItems.put(item)
    }
}
