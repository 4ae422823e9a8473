/*
 * Builds one check item from the goods, section, discount and quantity, and adds it through the
 * check items DAO.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import java.math.BigDecimal

class SaveCheckItem(
    private val goodsEntity: GoodsEntity,
    private val section: Int,
    private val discountLabel: String,
    private val discountValue: Int,
    private val quantity: BigDecimal,
    private val markCode: String?,
) {
    operator fun invoke() {
        val checkItemEntity = CheckItemEntity(
            goodsEntity,
            section,
            discountLabel,
            discountValue,
            quantity
        )
        // A null mark code is stored as an empty string; if the DAO is missing, the built item is
        // not saved.
        checkItemEntity.mark1 = markCode ?: ""

        val dao = TitanApplication.getInstance().db.checkItemsDao() ?: return
        dao.add(checkItemEntity)
    }
}
