/*
 * String constants for transaction fields and their fixed values, with no state or logic. They
 * give field names such as "Amount", "RRN" or "PrintData", plus payment types, operation names,
 * status values and report kinds. The operation names sit in one multi-name declaration, and
 * several differ from their Java names: refund is "Return", batch report is "DayReport" and batch
 * close is "CloseDay". A constant's Java name and its string value differ in other places too, so
 * the string is what matters when comparing.
 */
package mdd.libs.gtpos.connect;

public class GTConnectField {
	
	/**
	 * The payment-type values declared after this key are "Card", "EPOS" and "OPLATI".
	 */
	public static final String paymentType 		= "PaymentType";
	
	//Payment types
	static public final String PAYMENT_CARD		= "Card";
	static public final String PAYMENT_EPOS 	= "EPOS";
	static public final String PAYMENT_OPLATI 	= "OPLATI";

	/**
	 * Field names for the request payload and the request id.
	 */
	static public final String rqData			= "RqData";
	static public final String rqId 			= "RqId";

	//Общие данные
	static public final String operType 		= "OperationType";
	static public final String status			= "Status";
	static public final String	dateTime			= "DateTime";
	static public final String	trnCounter			= "TrnCounter";
	static public final String	trnId				= "TrnId";
	static public final String	tid					= "TerminalId";
	static public final String	mid					= "MerchantId";
	static public final String	amount				= "Amount";
	static public final String	currency			= "Currency";
	
	//Специальные данные
	
	static public final String


	//Balance
	OPER_BALANCE 	= "Balance"
	,	//Cash
	OPER_CASH		= "Cash"
	, 	//Deposit
	OPER_DEPOSIT 	= "Deposit"
	, 	//CopyReceipt
	OPER_COPY_RECEIPT = "CopyReceipt"
	, 	//DayReport
	OPER_BATCH_REPORT = "DayReport"
	, 	//IsSupportOperation
	OPER_IS_SUPPORT = "IsSupportOperation"
	, 	//CloseDay
	OPER_BATCH_CLOSE =	"CloseDay"
	, 	//Print	
	OPER_PRINT = "Print"
	, 	//Return
	OPER_REFUND	 		= "Return"
	, 	//Reversal	
	OPER_REVERSAL		= "Reversal"
	, 	//Sale
	OPER_SALE			= "Sale"
	, 	//SaleWithCashback
	OPER_SALE_WITH_CASHBACK	= "SaleWithCashback"
	, 	//CheckTranStatus	
	OPER_CHECK_TRAN_STATUS	= "CheckTranStatus"
	, 	//LastTranStatus	
	OPER_LAST_TRAN_STATUS	= "LastTranStatus"
	, //TestBank
	OPER_TEST_BANK			= "TestBank"
	,//ReverseLast
	OPER_REVERSAL_LAST		= "ReverseLast"
	;

	//Status
	
	static public final String STATUS_SUCCESS		= "Success";
	/**
	 * With STATUS_SUCCESS these give three status strings: "Success", "Error" and "Warning".
	 */
	static public final String STATUS_ERROR			= "Error";
	static public final String STATUS_WARNING		= "Warning";
	
	//Параметры ответа
	
	static public final String cardNo				= "CardNo";
	static public final String expDate				= "ExpDate";
	static public final String cashback				= "Cashback";
	/**
	 * The key string is "OriginalCode", not the constant's name.
	 */
	static public final String ticketNo				= "OriginalCode";
	static public final String rrn					= "RRN";
	static public final String authCode				= "AuthCode";
	static public final String resultCode			= "ResultCode";
	static public final String resultText			= "ResultText";
	static public final String printData			= "PrintData";
	static public final String noPrint				= "NoPrint";
	/**
	 * Unlike the other keys this one starts with a lower-case letter; string comparison is
	 * case-sensitive, so the exact spelling must be used.
	 */
	static public final String isNeedToPrint		= "isNeedToPrint";
	
	//Параметры отчета
	static public final String chequeCount			= "ChequeCount";
	/**
	 * The values for this key's kinds, "ReportFull" and "ReportShort", are declared further down
	 * under the cheque text heading.
	 */
	static public final String reportType			= "ReportType";

	//Cashback
	static public final String cashbackCount		= "CashbackCount";
	/**
	 * Report totals come as count and amount key pairs for cashback, reversal, return (under the
	 * refund heading), total and sale.
	 */
	static public final String cashbackAmt			= "CashbackAmt";
	
	//Reversal
	static public final String reversalCount		= "ReversalCount";
	static public final String reversalAmt			= "ReversalAmt";
	
	//Refund
	static public final String returnCount			= "ReturnCount";
	static public final String returnAmt			= "ReturnAmt";
	
	//Total
	static public final String totalCount			= "TotalCount";
	static public final String totalAmt			= "TotalAmt";

	//Sale
	static public final String saleCount			= "SaleCount";
	static public final String saleAmt			= "SaleAmt";

	//CHEQUE_TEXT
	static public final String chequeText			= "ChequeText";
	static public final String REPORT_FULL			= "ReportFull";
	static public final String REPORT_SHORT			= "ReportShort";
	
	//Специальные поля
	static public final String bdd = "BDD";
	/**
	 * Extra field names kept apart from the common and response fields.
	 */
	static public final String bddn = "BDDN";
	static public final String stan = "STAN";
	static public final String commission = "Commission";
	
}
