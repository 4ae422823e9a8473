/*
 * Reads all stored discounts from the app database, returning an empty list when the DAO or its
 * result is null.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.DiscountEntity

suspend fun loadDiscounts(): List<DiscountEntity> {

    return TitanApplication.instance.db.discountDao()?.getAll().orEmpty()
}
