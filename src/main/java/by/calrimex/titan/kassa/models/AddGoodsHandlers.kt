/*
 * Handles the result of a price-entry dialog. A positive price is set on the goods, which are then
 * passed to the model to be added; any other value shows a message.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.GoodsEntity
import java.math.BigDecimal

class AddGoodsHandlers(
    private val callback: () -> Unit,
    private val goodsEntity: GoodsEntity,
    private val model: CheckScreenModel,
    private val quantity: BigDecimal,
    private val markCode: String?
) : ApplicationModel.InputDigitDialogHandlers {
    override fun onOk(value: BigDecimal) {
        // Zero or negative input adds nothing, but the callback still runs, as it does on cancel.
        if (value <= BigDecimal.ZERO) {
            TitanApplication.getInstance().applicationModel.showMessageDialog("Цена должна быть больше нуля")
            callback()
        } else {
            goodsEntity.setPrice(value)
            model.addCurrentGoods(goodsEntity, quantity, markCode, callback)
        }
    }

    override fun onCancel() {
        callback()
    }
}
