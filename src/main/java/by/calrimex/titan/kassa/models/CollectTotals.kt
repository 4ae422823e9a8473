package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

suspend fun collectTotals(
    tmpTotalSum: Ref.ObjectRef<BigDecimal>,
    tmpCashlessSum: Ref.ObjectRef<BigDecimal>
) {
    // roundMoney runs after every addition, not once at the end; a null DAO or list leaves the ref
    // unchanged.
    TitanApplication.getInstance().db.checkItemsDao()?.getAll()?.forEach {
        tmpTotalSum.element = tmpTotalSum.element.add(it.total())
        tmpTotalSum.element = roundMoney(tmpTotalSum.element)
    }
    TitanApplication.getInstance().db.checkHeaderDao()?.getCardPayments()?.forEach {
        tmpCashlessSum.element = tmpCashlessSum.element.add(it.sum())
        tmpCashlessSum.element = roundMoney(tmpCashlessSum.element)
    }
}
