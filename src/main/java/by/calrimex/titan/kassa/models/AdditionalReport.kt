/*
 * Builds an extended shift report by accumulating totals from journal entries and rendering them
 * as a JSON array of print lines. Callers feed entries one by one through addJournalItem, which
 * signs each document and folds it into payment, discount, section and goods-type totals held in
 * the mutable fields. toPrintableTemplate then reads that shared state. Printing sorts the section
 * list in place, so it also changes the stored order.
 */
package by.calrimex.titan.kassa.models

import android.util.Log
import by.calrimex.titan.kassa.db.kassa.JournalItem
import by.calrimex.titan.kassa.db.retail.GoodsType
import by.calrimex.titan.kassa.extensions.getCommand
import by.calrimex.titan.kassa.extensions.getParams
import by.calrimex.titan.kassa.extensions.optSum
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.extensions.formatMoney
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/**
 * sectionsData and goodsData hold (key, running sum) pairs, keyed by section number and by
 * goods-type ordinal, with at most one pair per key.
 */
data class AdditionalReport(val number: String, val organizationUnp: String, val deviceId: String,
                            val cashIn: BigDecimal,
                            private val sectionsData: MutableList<Pair<Int, BigDecimal>> = mutableListOf(),
                            private val goodsData: MutableList<Pair<Int, BigDecimal>> = mutableListOf(),
                            var discountSum: BigDecimal = roundMoney(BigDecimal.ZERO),
                            var markupSum: BigDecimal = roundMoney(BigDecimal.ZERO),
                            var cashSum: BigDecimal = roundMoney(BigDecimal.ZERO),
                            var cashlessSum: BigDecimal = roundMoney(BigDecimal.ZERO),
                            var otherSum: BigDecimal = roundMoney(BigDecimal.ZERO)) {

    companion object {
        private const val TAG = "AdditionalReport"
    }

    /**
     * A report whose documents carried no item rows counts as empty even if payment totals
     * changed.
     */
    fun isEmpty(): Boolean = goodsData.isEmpty()

    fun toPrintableTemplate(): JSONArray {
        val array = JSONArray()

        array.put("{{C}}Расширенный отчет")
        array.put("{{C}}N смены $number")
        array.put("УНП{{R}}$organizationUnp")
        array.put("РН СККО{{R}}$deviceId")
        array.put("{{S}}*") // ===

        array.put("{{C}}Реализация")
        array.put("По видам оплат")
        array.put("Наличные{{R}}${formatMoney(cashSum)}")
        array.put("Банк. карты{{R}}${formatMoney(cashlessSum)}")
        array.put("Сертификары{{R}}${formatMoney(otherSum)}")
        array.put("{{S}}-") // ---

        array.put("По типам номенклатуры")
        // Types absent from goodsData print as zero. Weighted-goods sums are still accumulated but
        // never printed.
        for (type in GoodsType.entries) {
            if (type != GoodsType.WEIGHTED_GOODS) {
                val sum = goodsData.find { it.first == type.ordinal }?.second ?: BigDecimal.ZERO
                array.put("$type{{R}}${formatMoney(sum)}")
            }
        }
        array.put("{{S}}-") // ---

        array.put("По секциям")
        // This sort is in place, so each print leaves sectionsData ordered by section number.
        if (sectionsData.size > 1) sectionsData.sortBy { it.first }
        for (section in sectionsData) {
            // Section 0 also collects lines with no section field, because optInt defaults to 0.
            array.put("${if (section.first == 0) "Без секции" else "Секция ${section.first}"}{{R}}${formatMoney(section.second)}")
        }
        array.put("{{S}}*") // ===

        array.put("Сумма скидок{{R}}${formatMoney(discountSum)}")
        array.put("Сумма надбавок{{R}}${formatMoney(markupSum)}")

        // cashIn is passed in at construction and is never changed by the journal entries.
        array.put("Накоп. итог{{R}}${formatMoney(cashIn)}")

        array.put("{{S}}-") // ---

        return array
    }

    fun addJournalItem(item: JournalItem) {
        val json = item.toJsonObject()
        Log.d(TAG, json.toString())
        val type = json.getCommand()
        val doc = json.getParams()
        // Commands other than sale, refund and rollback leave the report unchanged.
        when (type) {
            "sale" ->
                addDocument(1, doc)

            "refund",
            "rollback" ->
                addDocument(-1, doc)
        }
    }

    /**
     * k is +1 or -1, so refunds and rollbacks subtract. Example: a sale paid 10.00 in cash and
     * then a refund of 4.00 in cash leave cashSum at 6.00.
     */
    private fun addDocument(k: Int, doc: JSONObject) {
        // скидки и надбавки на весь документ
        discountSum = roundMoney(discountSum + doc.optSum("discount_sum") * k.toBigDecimal())
        markupSum = roundMoney(markupSum + doc.optSum("markup_sum") * k.toBigDecimal())

        // виды оплат
        cashSum = roundMoney(cashSum + doc.optSum("total_cash_sum") * k.toBigDecimal())
        // The document's other-payment sum is taken out of the cashless figure here and added to
        // otherSum on the next line.
        cashlessSum = roundMoney(cashlessSum + doc.optSum("total_cashless_sum") * k.toBigDecimal() - doc.optSum("total_other_sum") * k.toBigDecimal())
        otherSum = roundMoney(otherSum + doc.optSum("total_other_sum") * k.toBigDecimal())

        // строки документа
        val items = doc.optJSONArray("items")
        if (items != null) {
            for (i in 0 until items.length()) {
                val item = items.getJSONObject(i)

                // The line total is signed once and reused for both the section and goods-type
                // buckets, so each line counts in one of each.
                val sum = item.optSum("total_sum") * k.toBigDecimal()

                // секции
                val section = item.optInt("section")
                // A linear search keeps one pair per section. An unseen section is appended with
                // the unrounded sum.
                val sectionInd = sectionsData.indexOfFirst { it.first == section }
                if (sectionInd >= 0)
                    sectionsData[sectionInd] = Pair(section, roundMoney(sectionsData[sectionInd].second.add(sum)))
                else
                    sectionsData.add(Pair(section, sum))

                // номенклатура
                val goodsType = item.optInt("original_goods_type")
                val goodsInd =  goodsData.indexOfFirst { it.first == goodsType }
                if (goodsInd >= 0)
                    goodsData[goodsInd] = Pair(goodsType, roundMoney(goodsData[goodsInd].second.add(sum)))
                else
                    goodsData.add(Pair(goodsType, sum))

                // скидки и надбавки в строке продажи
                discountSum = roundMoney(discountSum + item.optSum("discount_sum") * k.toBigDecimal())
                markupSum = roundMoney(markupSum + item.optSum("markup_sum") * k.toBigDecimal())
            }
        }
    }
}
