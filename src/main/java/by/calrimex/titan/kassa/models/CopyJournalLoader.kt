/*
 * Suspending read of every journal row, returning null when journalDao() itself returns null.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.JournalItem

internal class CopyJournalLoader {

    suspend fun load(): List<JournalItem>? {
        return TitanApplication.instance.db.journalDao()?.getAll()
    }

}
