package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal

class CheckTotalAccumulator(private var sum: BigDecimal) {
    operator fun invoke(): BigDecimal {
        val dao = TitanApplication.getInstance().db.checkItemsDao() ?: return sum
        val checkItems = dao.getAll() ?: return sum
        for (checkItem in checkItems) {
            // Adds onto the caller-supplied sum, rounding after each item. A missing DAO or
            // list leaves it unchanged.
            sum = (sum + checkItem.total()).roundMoney()
        }
        return sum
    }
}
