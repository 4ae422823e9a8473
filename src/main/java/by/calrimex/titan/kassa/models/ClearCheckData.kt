/*
 * Deletes all check items, then all check headers; a null DAO skips that step.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

suspend fun clearCheckData() {
    TitanApplication.getInstance().db.checkItemsDao()?.deleteAll()
    TitanApplication.getInstance().db.checkHeaderDao()?.deleteAll()
}
