/*
 * Deletes the discount_label and discount_value header entries, the same two that
 * setDiscountHeader stores; each call is skipped if the DAO is null.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity

internal fun clearDiscountHeader() {
    TitanApplication.instance.db.checkHeaderDao()?.delete(CheckHeaderEntity("discount_label",""))
    TitanApplication.instance.db.checkHeaderDao()?.delete(CheckHeaderEntity("discount_value",0))
}
