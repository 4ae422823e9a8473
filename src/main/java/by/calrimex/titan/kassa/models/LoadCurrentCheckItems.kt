/*
 * Returns every current check item, or null when the items DAO is unavailable.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity

internal fun loadCurrentCheckItems():List<CheckItemEntity>? {
    return TitanApplication.instance.db.checkItemsDao()?.getAll()
}
