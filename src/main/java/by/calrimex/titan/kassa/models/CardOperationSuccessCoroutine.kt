/*
 * Records a successful card payment in the check header store, then may close the check
 * automatically. The database write runs on the IO dispatcher and finishes before the auto-close
 * test, which needs the autoCloseCheck setting and a zero cashTmp.
 */
package by.calrimex.titan.kassa.models

import android.util.Log

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import by.calrimex.titan.kassa.extensions.roundMoney

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cardOperationSuccessCoroutine(cashTmp: BigDecimal, model: CheckCloseScreenModel, data: String, sum: BigDecimal) {
    withContext(Dispatchers.IO) {
        val dao = TitanApplication.instance.db.checkHeaderDao()
        if (dao != null) {
            dao.set(CheckHeaderEntity.createCardPayment(
                TitanApplication.instance.applicationModel.cardPaymentService?.id() ?: "",
                data,
                sum)
            )
        }
    }
    // compareTo ignores scale, so 0 and 0.00 both count as zero here.
    if (TitanApplication.instance.applicationSettings.autoCloseCheck && cashTmp.compareTo(BigDecimal(0).roundMoney()) == 0) {
        Log.d("CardPayment", "Auto close check")
        model.closeCheck(true, false)
    }
}
