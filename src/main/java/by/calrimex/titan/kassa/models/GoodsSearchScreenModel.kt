/*
 * Fills the goods search screen's list from the database in one of three ways: the top level, the
 * goods of one open group, or the results of a name-or-barcode search. Every load clears the list,
 * marks it unavailable, cancels the previous load job, reads on the IO dispatcher and then appends
 * the rows and flags the list available. A long click stores the chosen goods in the application
 * model and moves to the item screen.
 */
package by.calrimex.titan.kassa.models

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import by.calrimex.titan.kassa.domain.ApplicationMode
import by.calrimex.titan.kassa.ui.screens.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodsSearchScreenModel : AbstractModel() {
    /**
     * Null means the top level is shown, and any non-null value means that group is open.
     */
    private var currentGroup: GoodsSearchItem? = null
    /**
     * Kept so that each new load can cancel the previous one before it appends stale rows to the
     * cleared list.
     */
    private var loadJob: Job? = null

    private val _listAvailable = MutableLiveData(false)
    val listAvailable: LiveData<Boolean> = _listAvailable

    // A snapshot list, so the screen's list redraws whenever it is refilled
    var goodsList = mutableStateListOf<GoodsSearchItem>()

    init {
        goodsList = mutableStateListOf()
        updateGoodsList()
    }

    // Opens the given group, or returns to the top level when a group is already open
    fun setCurrentGroup(group: GoodsSearchItem) {
        // The argument is ignored while a group is open, so any tap there, including the "..."
        // row, returns to the top level.
        currentGroup = if (currentGroup == null) group else null
        updateGoodsList()
    }

    private fun updateGoodsList() {
        goodsList.clear()
        _listAvailable.value = false

        // Without this cancel, a slow earlier load could add its rows after a newer load's rows.
        loadJob?.cancel()
        loadJob = TitanApplication.instance.launch {
            val newList = if (currentGroup == null) {
                withContext(Dispatchers.IO) {
                    TitanApplication.instance.db.salesGroupDao()?.getAll()?.map { GoodsSearchItem(it) }
                        ?.toMutableList()
                        ?: mutableListOf()
                }
            } else {
                // While a group is open, a back row naming that group comes first and its goods
                // follow.
                mutableListOf(GoodsSearchItem("...", "... ${currentGroup!!.name}", true))
            }

            val goods: List<GoodsEntity>? = withContext(Dispatchers.IO) {
                if (currentGroup != null) {
                    TitanApplication.instance.db.goodsDao()?.getAllByGroupId(currentGroup!!.id)
                } else {
                    TitanApplication.instance.db.goodsDao()?.getAllByGroupId("")
                }
            }

            // Transform entities to GoodsSearchItem objects and add them into the list
            goods?.let {
                for (goodsEntity in it) {
                    newList.add(GoodsSearchItem(goodsEntity))
                }
            }

            goodsList.addAll(newList)

            _listAvailable.postValue(true)
        }
    }

    fun searchGoods(searchValue: String) {
        // An empty query falls back to browsing the current group or the top level.
        if (searchValue.length == 0) {
            updateGoodsList()
        } else {
            goodsList.clear()
            _listAvailable.value = false

            loadJob?.cancel()
            loadJob = TitanApplication.instance.launch {
                val goods: List<GoodsEntity>? = withContext(Dispatchers.IO) {
                    TitanApplication.instance.db.goodsDao()?.searchByNameOrBarcode(searchValue)
                }

                var newList =
                    goods?.map { GoodsSearchItem(it) }?.toMutableList()
                        ?: mutableListOf()

                goodsList.addAll(newList)

                _listAvailable.postValue(true)
            }
        }
    }

    fun handleLongClick(goodsEntity: GoodsEntity) {
        // In server POS mode a long click does nothing.
        if (TitanApplication.instance.applicationSettings.applicationMode == ApplicationMode.RETAIL_SERVER_POS) {
            return
        }

        TitanApplication.instance.pushScreen(Screens.GOODS_SEARCH_SCREEN)

        TitanApplication.instance.applicationModel.goodsEntity = goodsEntity

        TitanApplication.instance.setNewScreen(Screens.GOODS_ITEM_SCREEN)
    }
}
