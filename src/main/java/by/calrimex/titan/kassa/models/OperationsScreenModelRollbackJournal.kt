/*
 * Returns every journal item from the kassa database, or null when the journal DAO is null.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.JournalItem

suspend fun OperationsScreenModel.rollbackJournal(): List<JournalItem>? {
    return TitanApplication.instance.db.journalDao()?.getAll()
}
