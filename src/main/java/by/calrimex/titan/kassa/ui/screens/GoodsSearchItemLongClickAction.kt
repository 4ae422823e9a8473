/*
 * Reacts to a long press on a goods search row. Only non-group rows reach the screen model, with
 * their goods entity, and group rows are ignored.
 */
package by.calrimex.titan.kassa.ui.screens

import android.util.Log

import by.calrimex.titan.kassa.models.GoodsSearchItem
import by.calrimex.titan.kassa.models.GoodsSearchScreenModel

internal class GoodsSearchItemLongClickAction(private val item: GoodsSearchItem, private val model: GoodsSearchScreenModel) : () -> Unit {
    override fun invoke() {
        Log.d("GoodsSearchScreen", "ClickyBox onLongClick item: $item")
        if (! item.isGroup) {
            model.handleLongClick(item.goodsEntity!!)
        }
    }
}
