/*
 * Looks up the sales group whose id is the goods entity's salesGroup value, returning null when
 * the sales group DAO is missing.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.db.retail.SalesGroupEntity

class SalesGroupLoader(private val goodsEntity: GoodsEntity) {
    operator fun invoke(): SalesGroupEntity? {
        return TitanApplication.getInstance().db.salesGroupDao()?.getById(goodsEntity.salesGroup)
    }
}
