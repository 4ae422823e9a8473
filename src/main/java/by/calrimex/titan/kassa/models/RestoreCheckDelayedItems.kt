/*
 * Reads every delayed check item from the database, or returns null when no DAO is returned.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.DelayedCheckItemEntity

internal class RestoreCheckDelayedItems {

    suspend operator fun invoke(): List<DelayedCheckItemEntity>? = TitanApplication.instance.db.delayedCheckItemDao()?.getAll()
}
