/*
 * Reacts to a tap on a goods search row. A group row makes the screen model switch to that group,
 * and any other row sends its goods entity to the application's dialog handler.
 */
package by.calrimex.titan.kassa.ui.screens

import android.util.Log

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.models.GoodsSearchItem
import by.calrimex.titan.kassa.models.GoodsSearchScreenModel

internal class GoodsSearchItemClickAction(private val item: GoodsSearchItem, private val model: GoodsSearchScreenModel) : () -> Unit {
    override fun invoke() {
        Log.d("GoodsSearchScreen", "ClickyBox onClick item: $item")
        if (item.isGroup) {
            model.setCurrentGroup(item)
        } else {
            // Non-group rows are expected to carry a goodsEntity, because a null one throws here.
            TitanApplication.instance.applicationModel.goodsSearchDialogHandler.handle(item.goodsEntity!!)
        }
    }
}
