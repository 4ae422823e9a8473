/*
 * Saves changes to one check item through its DAO and yields null when no DAO is returned.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity

internal class ScanDataItemUpdate(private val item: CheckItemEntity) {

    suspend operator fun invoke() = TitanApplication.instance.db.checkItemsDao()?.update(item)
}
