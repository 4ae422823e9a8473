/*
 * Fetches the check header entry keyed discount_value, or null when the header DAO is missing.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity

class DiscountValueLoader() {
    operator fun invoke(): CheckHeaderEntity? {
        return TitanApplication.getInstance().db.checkHeaderDao()?.get("discount_value")
    }
}
