package by.calrimex.titan.kassa.db.retail

/**
 * Every query in CashDocumentDao names this table through this constant.
 */
const val TABLE_CASH_DOCUMENTS = "cash_documents"
