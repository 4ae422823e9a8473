/*
 * Finds the goods rows that match the held barcode, or returns null when no goods DAO is returned.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsEntity

internal class ScanDataBarcodeLookup(internal val barcode: String) {

    suspend operator fun invoke(): List<GoodsEntity>? = TitanApplication.instance.db.goodsDao()?.getByBarcode(barcode)
}
