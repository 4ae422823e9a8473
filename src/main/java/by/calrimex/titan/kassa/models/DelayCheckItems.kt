/*
 * Moves the given items into the delayed table as JSON keyed by idx, then empties the current
 * check and refreshes the goods list.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckItemEntity
import by.calrimex.titan.kassa.db.kassa.DelayedCheckItemEntity

internal fun delayCheckItems(items:List<CheckItemEntity>,model:CheckScreenModel) {
    // Replaces any previously delayed items instead of adding to them.
    TitanApplication.instance.db.delayedCheckItemDao()?.deleteAll()
    for (item in items) {
        TitanApplication.instance.db.delayedCheckItemDao()?.add(DelayedCheckItemEntity(item.idx,item.toJson().toString()))
    }
    TitanApplication.instance.db.checkItemsDao()?.deleteAll()
    TitanApplication.instance.db.checkHeaderDao()?.deleteAll()
    model.updateGoodsList()
}
