/*
 * Stores the discount's name and rate as the header entries discount_label and discount_value;
 * clearDiscountHeader removes the same two keys.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.db.retail.DiscountEntity

internal fun setDiscountHeader(discount:DiscountEntity) {
    TitanApplication.instance.db.checkHeaderDao()?.set(CheckHeaderEntity("discount_label",discount.name))
    TitanApplication.instance.db.checkHeaderDao()?.set(CheckHeaderEntity("discount_value",discount.rate))
}
