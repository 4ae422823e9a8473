/*
 * Defines the shared contract for payment terminals: subclasses implement payment, refund, day
 * closing and reversals, and each of these reports its outcome through a Callback. The optional
 * operations here report an unsupported-operation error by default, and terminalReports returns an
 * empty list. The protected executeOperation wrapper stores the caller's callback in a shared
 * field and turns thrown exceptions into onOperationError. onOperationNotification shows progress
 * messages in an application dialog.
 */
package by.calrimex.titan.kassa.domain.payments

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.db.kassa.CheckHeaderEntity
import java.math.BigDecimal

abstract class PaymentService {

    interface Callback {
        fun onOperationSuccess(data: String, message: String) {}

        fun onOperationError(error: String) {}
    }

    /**
     * Starts as a no-op Callback, so reports made before any executeOperation call do nothing.
     * executeOperation replaces it, and the caller's callback stays stored after the operation
     * returns.
     */
    protected var callback: Callback = object : Callback {}

    open fun start(){}


    //TERMINAL OPERATIONS
    abstract fun id(): String

    abstract fun payment(sum: BigDecimal, callback: Callback)

    abstract fun refund(sum: BigDecimal, callback: Callback)

    abstract fun closeDay(callback: Callback)

    abstract fun reversal(paymentInfo: CheckHeaderEntity, callback: Callback)

    abstract fun reversalCustom(callback: Callback)

    open fun isIssuingSupport(): Boolean {
        return false
    }

    open fun issuing(sum: BigDecimal, callback: Callback) {
        callback.onOperationError("Операция не поддерживается")
    }

    open fun printCopy(callback: Callback) {
        callback.onOperationError("Операция не поддерживается")
    }

    open fun terminalReports(): List<Pair<String, String>> {
        return emptyList()
    }

    open fun printReport(param: String, callback: Callback) {
        callback.onOperationError("Операция не поддерживается")
    }

    /**
     * Unlike the other defaults, opening the day succeeds at once with empty data and message.
     */
    open fun openDay(callback: Callback) {
        callback.onOperationSuccess("", "")
    }


    //INTERNAL

    /**
     * Обёртка для всех вызываемых методов
     * */
    protected fun executeOperation(callback: Callback, operation: () -> Unit) {
        // Assigned before the operation runs, so code inside operation, or run later, can report
        // through this field.
        this.callback = callback
        try {

            operation()
        } catch (e: Exception) {
            // Only Exception subclasses are caught. A null message becomes a generic unknown-error
            // text, which is logged and then reported.
            val errorMessage = e.message ?: "Неизвестная ошибка"
            Log.e("PaymentService", errorMessage)
            this.callback.onOperationError(errorMessage)
        }
    }


    /**
     * Отправка уведомления о процессе оплаты на UI (окно диалога с информацией по платежу)
     * */
    fun onOperationNotification(
        message: String,
        messageDialogIcon: (@Composable ColumnScope.() -> Unit)? = null
    ) {
        TitanApplication.instance.applicationModel.showMessageDialog(message, "", messageDialogIcon = messageDialogIcon)
    }

}
