/*
 * Holds fixed Russian user-facing strings: dialog titles for cash withdrawal, issuing and deposit,
 * an OK label, an error for a zero sum, and progress messages for sale, refund, control tape, cash
 * operations and the X-report.
 */
package by.calrimex.titan.kassa.domain

const val WITHDRAW_DIALOG_TITLE = "СУММА ИЗЪЯТИЯ"
const val ISSUING_DIALOG_TITLE = "СУММА ВЫДАЧИ"
const val DEPOSIT_DIALOG_TITLE = "СУММА ВНЕСЕНИЯ"

const val BUTTON_OK = "ОК"

const val ERROR_NULL_SUM = "Сумма не может быть равна нулю"

const val MESSAGE_SALE = "Оплата..."
const val MESSAGE_REFUND = "Возврат денег..."
const val MESSAGE_TAPE = "Формирование контрольной ленты..."

const val MESSAGE_DEPOSIT = "Внесение денег..."
const val MESSAGE_ISSUING = "Выдача денег..."
const val MESSAGE_WITHDRAW = "Изъятие денег..."

const val MESSAGE_X_REPORT = "Формирование Х-Отчета..."
