/*
 * Returns card payments from the check header table, or null without a DAO.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity

internal fun loadCheckPayments():List<CheckHeaderEntity>? {
    return TitanApplication.instance.db.checkHeaderDao()?.getCardPayments()
}
