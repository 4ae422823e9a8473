/*
 * Applies a chosen discount to the check, or removes it when the discount is null. It sets or
 * clears the discount header, then writes the rate and label onto every stored check item. Finally
 * it refreshes the goods list and hides the discount selection dialog.
 */
package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.retail.DiscountEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DiscountSelectedTask(
    private val discount: DiscountEntity?,
    private val model: CheckScreenModel,
) {

    suspend operator fun invoke() {
        // A null discount clears the header, and items get rate 0 and an empty label.
        if (discount == null) {
            withContext(Dispatchers.IO) { clearDiscountHeader() }
        } else {
            withContext(Dispatchers.IO) { setDiscountHeader(discount) }
        }
        model.apply {
            // All database work runs on the IO dispatcher. An empty item list still refreshes the
            // list and closes the dialog.
            withContext(Dispatchers.IO) { TitanApplication.instance.db.checkItemsDao()?.getAll() }?.let { items ->
                items.forEach { item ->
                    item.apply {
                        // Copy the selected discount (or clear it) onto every check item
                        discount = this@DiscountSelectedTask.discount?.rate ?: 0
                        discountLabel = this@DiscountSelectedTask.discount?.name ?: ""
                    }
                    withContext(Dispatchers.IO) { TitanApplication.instance.db.checkItemsDao()?.update(item) }
                }
                updateGoodsList()
                _isSelectDiscountDialogVisible.value = false
            } ?: run {
                updateGoodsList()
                _isSelectDiscountDialogVisible.value = false
            }
        }
    }
}
