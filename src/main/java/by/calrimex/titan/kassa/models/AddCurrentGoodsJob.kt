/*
 * Resolves a section and the check's discount label and value, then saves one check item on the IO
 * dispatcher and runs the callback only after the save returns.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.db.retail.GoodsEntity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddCurrentGoodsJob(
    private val goodsEntity: GoodsEntity,
    private val callback: () -> Unit,
    private val quantity: BigDecimal,
    private val markCode: String?
) {
    suspend operator fun invoke() {
        val section: Int
        // A goods section of 1..255 is used as is; otherwise the sales group's section is used, or
        // 0 when the group id is empty or the group is not found. For example, section 0 with an
        // empty group gives 0.
        if (goodsEntity.section in 1..255) {
            section = goodsEntity.section
        } else {
            section = if (goodsEntity.salesGroup.isEmpty()) {
                0
            } else {
                withContext(Dispatchers.IO) {
                    SalesGroupLoader(goodsEntity)()
                }?.section ?: 0
            }
        }
        val discountLabel = withContext(Dispatchers.IO) { DiscountLabelLoader()() }?.stringValue()
            ?: ""
        val discountValue = withContext(Dispatchers.IO) { DiscountValueLoader()() }?.intValue() ?: 0

        withContext(Dispatchers.IO) {
            SaveCheckItem(
                goodsEntity,
                section,
                discountLabel,
                discountValue,
                quantity,
                markCode
            )()
        }

        callback()
    }
}
