package by.calrimex.titan.kassa.models

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.extensions.roundMoney
import java.math.BigDecimal

/**
 * Returns the check total and the cashless sum already paid.
 */
suspend fun collectTotals(): Pair<BigDecimal, BigDecimal> {
    var tmpTotalSum = BigDecimal.ZERO.roundMoney()
    var tmpCashlessSum = BigDecimal.ZERO.roundMoney()
    // roundMoney runs after every addition, not once at the end; a null DAO or list leaves the sum
    // unchanged.
    TitanApplication.getInstance().db.checkItemsDao()?.getAll()?.forEach {
        tmpTotalSum = tmpTotalSum.add(it.total())
        tmpTotalSum = roundMoney(tmpTotalSum)
    }
    TitanApplication.getInstance().db.checkHeaderDao()?.getCardPayments()?.forEach {
        tmpCashlessSum = tmpCashlessSum.add(it.sum())
        tmpCashlessSum = roundMoney(tmpCashlessSum)
    }
    return Pair(tmpTotalSum, tmpCashlessSum)
}
