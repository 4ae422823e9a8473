/*
 * Loads the stored check items into the check screen's goods list.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication

suspend fun CheckScreenModel.loadGoodsList() {

    // When the DAO or its result is null nothing is posted and the list keeps its previous value;
    // postValue allows this from a background coroutine.
    TitanApplication.instance.db.checkItemsDao()?.getAll()?.toMutableList()?.let {
        _goodsList.postValue(it)
    }
}
