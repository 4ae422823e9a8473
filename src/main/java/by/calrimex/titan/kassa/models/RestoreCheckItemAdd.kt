/*
 * Inserts one check item through the check items DAO, and does nothing when no DAO is returned.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity

internal class RestoreCheckItemAdd(private val item: CheckItemEntity) {

    suspend operator fun invoke() {
        TitanApplication.instance.db.checkItemsDao()?.add(item)
    }
}
