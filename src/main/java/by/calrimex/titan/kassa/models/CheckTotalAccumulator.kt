package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class CheckTotalAccumulator(private val sum: Ref.ObjectRef<BigDecimal>) {
    operator fun invoke() {
        val dao = TitanApplication.getInstance().db.checkItemsDao() ?: return
        val checkItems = dao.getAll() ?: return
        for (checkItem in checkItems) {
            // Adds onto the caller-supplied reference, rounding after each item. A missing DAO or
            // list leaves it unchanged.
            sum.element = (sum.element + checkItem.total()).roundMoney()
        }
    }
}
