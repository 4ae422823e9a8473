/*
 * Builds Bundle-based command requests, hands them to a CAPSServiceAPI instance and turns the
 * Bundle responses into typed results for the client. CommandRequest writes "operationData.*" keys
 * into a new Bundle. CommandResult, TransactionData and PaymentServiceSettings are read-only views
 * over one shared response Bundle. CAPSCommand and processResponse together run a pending/delay
 * scheme: an END_TRANSACTION is saved as pending, a later listed command makes the pending one go
 * out first while the new request waits in the delay slot, and each response decides whether the
 * delayed command is sent or dropped. Results go to a CAPSEvent callback, or to a client Messenger
 * when the deprecated constructor was used.
 */
package ru.valvaza.capsapi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;

import ru.valvaza.capsapi.paymentservice.CAPSServiceAPI;
import ru.valvaza.capsapi.paymentservice.IServiceAPI;
import ru.valvaza.capsapi.paymentservice.PaymentServiceInfoListener;
import ru.valvaza.capsutils.CAPSLog;
import ru.valvaza.capsutils.constants.ERRORS;

/**
 * Client entry point to the CAPS payment service.
 * Sends commands to the service and delivers results either through a
 * {@link CAPSEvent} callback or (old api) through a client {@link Messenger}.
 */

public class CAPS implements IServiceAPI {

    /**
     * Callback for the new API. displayMessage receives the DisplayId extracted in uiDisplay, and
     * resultCommand receives every result that sendResultCommand delivers.
     */
    public interface CAPSEvent {
        void displayMessage(int dsp_id);
        void resultCommand(CommandResult data);
    }

    //Constants
    public enum eOperType {
        /**
         * The constant's name, not its code string, is what travels in Bundles: CommandRequest
         * stores command.name() and the getters parse it back with valueOf. Renaming a constant
         * therefore changes the value on the wire, while the code strings are exposed only through
         * the deprecated getters.
         */
        GET_CONFIG_INFO ("-4"),
        GETDB_PREV ("-31"),
        GET_DB ("-3"),
        CAPSMENU_SHOW ("-2"),
        IS_CONFIGURED ("-1"),
        /**
         * The parsing getters return ERROR whenever a stored type is absent or is not a constant
         * name, so it also acts as the "unparseable" marker.
         */
        ERROR   (""),
        BREAK   ("0"),

        SALE    ("1"),
        CASH    ("2"),
        CREDIT  ("3"),
        BALANCE ("4"),
        REVERSAL ("5"),
        REFUND  ("6"),
        SHIFT_OPEN ("7"),
        SHIFT_CLOSE ("8"),
        END_TRANSACTION ("9"),
        TRANSSLIPCOPY ("10"),
        REPORTSLIPCOPY ("11"),
        ADMINMENU_SHOW ("12"),
        XREPORTSLIP ("13"),
        VIEWDB ("14"),
        SEARCH_BY_RECEIPT_NO ("15"),
        PRINT_BY_RECEIPT_NO ("16"),
        GET_TOTALS ("17"),
        GETTOTALS_PREV ("171"),
        SEARCH_BY_RRN ("18"),
        LINK_TEST("19"),
        AUTHORIZATION("21"),
        COMPLETION("22"),


        STANDALONE_CAPS("1000");

        private final String operType;

        eOperType(String operType) {
            this.operType = operType;
        }

        @Deprecated
        public String getEOperType() {
            return operType;
        }
        @Deprecated
        public String getCodeEOperType() {
            return operType;
        }
    }

    /**
     * Fluent builder over a Bundle of its own; each setter returns this. CAPSCommand sends this
     * exact Bundle to the service, so the key strings here must match what the service reads.
     */
    public static class CommandRequest {
        private final Bundle requestData;

        public CommandRequest(eOperType command) {
            this.requestData = new Bundle();

            // Stores the name, e.g. "SALE" rather than "1". The same string is compared in
            // isSendDelayCommand and copied into results by updateCommandType.
            requestData.putString("operationData.type", command.name());
        }

        private Bundle getRequestData() {
            return requestData;
        }

        public eOperType getCommand() {
            try {
                // valueOf throws both for a missing key (null name) and for an unknown name; each
                // case is logged and mapped to ERROR instead of propagating.
                return eOperType.valueOf(requestData.getString("operationData.type"));
            } catch (Exception ex) {
                CAPSLog.e(CommandRequest.class, ("Exception:" + ex.getMessage()));
                return eOperType.ERROR;
            }
        }

        /**
         * 0 marks a new-style request. Only the deprecated wrappers set a nonzero id, and the
         * service response carries it back to choose the Messenger reply format.
         */
        private int getOldStyle() {
            return requestData.getInt("operationData.oldstyle", 0);
        }

        private CommandRequest setOldStyle(int req) {
            requestData.putInt("operationData.oldstyle", req);
            return this;
        }

        public String getAmount() {
            return requestData.getString("operationData.amount", "");
        }

        /**
         * A null or empty value is skipped, so the key stays absent and getAmount returns "". The
         * currency, RRN and receipt setters behave the same way, which lets the deprecated
         * CAPSCommand pass nulls for unused fields.
         */
        public CommandRequest setAmount(String val) {
            if (val != null && !val.isEmpty()) {
                requestData.putString("operationData.amount", val);
            }
            return this;
        }

        public String getCurrency() {
            return requestData.getString("operationData.currency", "");
        }

        public CommandRequest setCurrency(String val) {
            if (val != null && !val.isEmpty()) {
                requestData.putString("operationData.currency", val);
            }
            return this;
        }

        public String getRRN() {
            return requestData.getString("operationData.rrn", "");
        }

        public CommandRequest setRRN(String val) {
            if (val != null && !val.isEmpty()) {
                requestData.putString("operationData.rrn", val);
            }
            return this;
        }

        public String getReceiptNum() {
            return requestData.getString("operationData.receipt", "");
        }

        public CommandRequest setReceiptNum(String val) {
            if (val != null && !val.isEmpty()) {
                requestData.putString("operationData.receipt", val);
            }
            return this;
        }

        /**
         * Unlike the typed setters, there is no null check: both arguments must be non-null, and
         * an empty key or value is silently skipped.
         */
        public CommandRequest setAddData(String key, String val) {
            if (!key.isEmpty() && !val.isEmpty()) {
                requestData.putString(key, val);
            }
            return this;
        }

        /**
         * Any stored value other than exactly "1", including an absent key, reads as false.
         */
        public boolean getFiscalResult() {
            return "1".equals(requestData.getString("operationData.fiscal"));
        }

        public CommandRequest setFiscalResult(boolean val) {
            // The flag is written only for END_TRANSACTION and is a no-op otherwise. The command
            // is fixed in the constructor, so the call works in any position of a chain. For
            // example, TransactionEnd(0) stores "1" and TransactionEnd(5) stores "0".
            if (getCommand() == eOperType.END_TRANSACTION) {
                requestData.putString("operationData.fiscal", (val) ? ("1") : ("0"));
            }
            return this;
        }

        public String getBankName() {
            return requestData.getString("multiHostData.bankName", "");
        }

        /**
         * Precondition: val must be non-null; an empty name leaves the key absent.
         */
        public CommandRequest setBankName(String val) {
            if (!val.isEmpty()) {
                requestData.putString("multiHostData.bankName", val);
            }
            return this;
        }

    }

    /**
     * Keeps a reference to the response Bundle, and psSettings and transactionData read that same
     * Bundle. Writes made by updateCommandType, updateOldStyle and setOutDataError are therefore
     * visible through every view.
     */
    public static class CommandResult {
        private final Bundle resultData;
        private final PaymentServiceSettings psSettings;
        private TransactionData         transactionData;

        public CommandResult(Bundle data) {
            this.resultData = data;
            psSettings = new PaymentServiceSettings(this.resultData);

            //Create internal classes
            if (getCommandType() == eOperType.ERROR) {
                // A missing or unparseable OperType replaces whatever error code the service sent
                // with errCode_OutputDataErr and leaves transactionData null.
                setOutDataError();
                return;
            }

            // Only these eight types get a TransactionData. For every other type, including
            // END_TRANSACTION and the shift commands, getTransactionData returns null, so callers
            // must check for null.
            if ((getCommandType() == eOperType.SALE) ||
                    (getCommandType() == eOperType.CASH) ||
                    (getCommandType() == eOperType.CREDIT) ||
                    (getCommandType() == eOperType.BALANCE) ||
                    (getCommandType() == eOperType.REVERSAL) ||
                    (getCommandType() == eOperType.REFUND) ||
                    (getCommandType() == eOperType.SEARCH_BY_RECEIPT_NO) ||
                    (getCommandType() == eOperType.SEARCH_BY_RRN)) {

                transactionData = new TransactionData(resultData);
            }
        }

        public TransactionData getTransactionData() {
            return transactionData;
        }

        public PaymentServiceSettings getCardPaymentServiceSettings() {
            return psSettings;
        }

        private boolean isOldStyle() {
            return getOldStyleId() != 0;
        }

        private int getOldStyleId() {
            return resultData.getInt("operationData.oldstyle", 0);
        }

        private void updateOldStyle(int val) {
            resultData.putInt("operationData.oldstyle", val);
        }

        /**
         * isSendDelayCommand uses this when a delayed command is abandoned. The failed result is
         * relabelled with the delayed command's name, so the client receives a reply typed as the
         * command it actually issued.
         */
        private void updateCommandType(String command) {
            CAPSLog.i(CommandResult.class, "new command:[" + command + "], current:[" + resultData.getString("operationResult.OperType", "default") + "]");
            resultData.putString("operationResult.OperType", command);
        }

        public eOperType getCommandType() {
            try {
                // The default "CommandResult" is not a constant name, so an absent key also ends
                // in the catch and yields ERROR.
                return eOperType.valueOf(resultData.getString("operationResult.OperType", "CommandResult"));
            } catch (Exception ex) {
                CAPSLog.e(CommandResult.class, ("Exception:" + ex.getMessage()));
                return eOperType.ERROR;
            }
        }

        private void setOutDataError() {
            resultData.putInt("operationResult.ErrCode", ERRORS.errCode_OutputDataErr);
        }

        public int getErrCode() {
            // This class compares the value against 0 to detect success. When the key is absent,
            // errCode_Default is returned instead.
            return resultData.getInt("operationResult.ErrCode", ERRORS.errCode_Default);
        }

        public String getErrDescription() {
            return ERRORS.getDescription(getErrCode());
        }

        public String getCAPSTypeCommand() {
            return resultData.getString("operationData.capsType", "");
        }

        /**
         * Defaults to true when the service did not send the flag.
         */
        public boolean isShowError() {
            return resultData.getBoolean("commandInfo.showError", true);
        }
    }

    /**
     * Read-only view over the result Bundle; its constructor is package-private and in this class
     * only CommandResult creates it. Every string getter returns "" for an absent key.
     */
    public static class TransactionData {

        @Deprecated
        public static final int errCode_Ok    =  0;
        @Deprecated
        public static final int errCode_IsRunning       = -101;
        @Deprecated
        public static final int errCode_TradeNotInit    = -102;
        @Deprecated
        public static final int errCode_InputDataErr    = -103;
        @Deprecated
        public static final int errCode_CAPSNotConfig   = -104;
        @Deprecated
        public static final int errCode_OutputDataErr   = -105;
        @Deprecated
        public static final int errCode_CAPSNotReady    = -106;
        @Deprecated
        public static final int errCode_FatalErrorCAPS  = -107;
        @Deprecated
        public static final int errCode_ServiceNotBound = -108;

        private final Bundle resultTransactionData;

        @Deprecated
        public static String getErrDescription(int errCode) {
            return ERRORS.getDescription(errCode);
        }
        @Deprecated
        public String getErrDescription() {
            // Reads the same ErrCode key as CommandResult.getErrCode, because both wrap the same
            // Bundle.
            return ERRORS.getDescription(resultTransactionData.getInt("operationResult.ErrCode", ERRORS.errCode_Default));
        }

        @Deprecated
        public int getErrCode () {
            return resultTransactionData.getInt("operationResult.ErrCode", ERRORS.errCode_Default);
        }

        TransactionData(Bundle data) {
            this.resultTransactionData = data;
        }

        public String getRcHost() {
            return resultTransactionData.getString("operationResult.RcHost", "");
        }

        public String getRcHostText() {
            return resultTransactionData.getString("operationResult.HostText", "");
        }

        public String getRRN() {
            return resultTransactionData.getString("operationResult.RRN", "");
        }

        public String getAuthCode() {
            return resultTransactionData.getString("operationResult.AuthCode", "");
        }

        public String getServerDateTime() {
            return resultTransactionData.getString("operationResult.ServDT", "");
        }

        public String getTerminalId() {
            return resultTransactionData.getString("operationResult.TermId", "");
        }

        public String getAid() {
            return resultTransactionData.getString("operationResult.AID", "");
        }

        public String getMaskedPan() {
            return resultTransactionData.getString("operationResult.MPan", "");
        }

        public String getReceiptNumber() {
            return resultTransactionData.getString("operationResult.RcptNum", "");
        }

        public String getReceiptNumberFull() {
            return resultTransactionData.getString("operationResult.RcptNumFull", "");
        }

        public String getAmount() {
            return resultTransactionData.getString("operationResult.AMNT", "");
        }

        public String getCurrency() {
            return resultTransactionData.getString("operationResult.Curr", "");
        }

        public String getCardEntryMode() {
            return resultTransactionData.getString("operationResult.EntryMode", "");
        }

        public String getCardHolderVerificationMethod() {
            return resultTransactionData.getString("operationResult.CVM", "");
        }

        public String getCardPaymentSystemName() {
            return resultTransactionData.getString("operationResult.CardType", "");
        }

        public String getBankName() {
            return resultTransactionData.getString("operationResult.Bank", "");
        }

        public eOperType getTransactionOperType() {
            try {
                // As with the other parsers, the non-constant default and any unknown name both
                // come back as ERROR.
                return eOperType.valueOf(resultTransactionData.getString("operationResult.transactionOperType", "TransactionData"));
            } catch (Exception ex) {
                CAPSLog.e(TransactionData.class, ("Exception:" + ex.getMessage()));
                return eOperType.ERROR;
            }
        }
    }

    /**
     * View over the same result Bundle. The array and list getters return empty containers rather
     * than null, so callers can iterate them directly.
     */
    public static class PaymentServiceSettings {
        private final Bundle settingData;

        PaymentServiceSettings(Bundle data) {
            this.settingData = data;
        }
        public ArrayList<HashMap<String, String>> getUMenu() {
            ArrayList<HashMap<String, String>> menu =
                    (ArrayList<HashMap<String, String>>) settingData.getSerializable("operationInfo.U_Menu");
            if (menu == null) {
                return new ArrayList<HashMap<String, String>>();
            }
            return menu;
        }

        public String[] getCurrency() {
            String[] currency = settingData.getStringArray("operationInfo.currencySupport");
            if (currency == null) {
                return new String[0];
            }
            return currency;
        }

        public String getMerchantName() {
            // Merchant and terminal id come from operationResult keys; the terminal id reads the
            // same key as TransactionData.getTerminalId.
            return settingData.getString("operationResult.Merchant", "");
        }

        public String getTerminalId() {
            return settingData.getString("operationResult.TermId", "");
        }
    }

    //private data
    private Messenger clientMessenger;
    /**
     * sendResultCommand prefers clientCallBack over clientMessenger. Each constructor sets exactly
     * one of them, and Close nulls both.
     */
    private CAPSEvent clientCallBack;
    private final CAPSServiceAPI  serviceAPI;

    public CAPS(Context appCtx, String idVendor, CAPSEvent inClCallBack) {
        CAPSLog.i(CAPS.class, "Builder");
        // This object is registered with the service API both at creation and through setCallBack,
        // so the service's replies arrive in processResponse, uiDisplay and standaloneMode.
        serviceAPI = CAPSServiceAPI.getInstance(appCtx, idVendor, this);
        serviceAPI.setCallBack(this);
        clientCallBack  = inClCallBack;
        clientMessenger = null;
    }

    /**
     * After Close there is no destination for results: sendResultCommand finds no callback, and
     * the Messenger path hits a null messenger, which its catch only logs.
     */
    public void Close() {
        CAPSLog.i(CAPS.class, "call");
        clientMessenger = null;
        clientCallBack  = null;
        serviceAPI.clear();
    }

    /**
     * Sends the command to the service. If a pending command exists, it is sent first
     * and the requested command is queued as the delay command.
     */
    public synchronized int CAPSCommand(CommandRequest request) {
        // The method is synchronized on this instance, but processResponse, which also reads and
        // clears the delay slot, is not.
        CAPSLog.i(CAPS.class, "Call CAPSCommand:[" + request.getCommand() + "], Amount:[" +
                request.getAmount() + "], Currency:[" + request.getCurrency() + "], RRN:[" +
                request.getRRN() + "], ReceiptNum:[" + request.getReceiptNum()+ "], Result:[" +
                request.getFiscalResult() + "], Bank:[" + request.getBankName() + "], isOldStyle:[" +
                request.getOldStyle() + "]"
        );

        try {
            boolean isSendToDelayQueue = false;
            Bundle sendReq = new Bundle();

            // Only commands listed in isVerifyPendingCommand consult the pending store.
            // GET_TOTALS, for example, is sent directly even while an END_TRANSACTION is pending.
            if (isVerifyPendingCommand(request.getCommand())) {
                serviceAPI.getPendingCommand(sendReq);
            }

            // Example: a SALE arrives while a stored END_TRANSACTION awaits a successful reply.
            // getPendingCommand fills sendReq, the END_TRANSACTION is sent, and the SALE is parked
            // as the delay command. With nothing pending, sendReq stays empty and the request
            // itself goes out.
            if (sendReq.isEmpty()) {
                // A new END_TRANSACTION is saved as pending before it is sent. If no successful
                // reply arrives, it is replayed ahead of the next listed command.
                createPendingCommand(request);
                sendReq = request.getRequestData();
                isSendToDelayQueue = false;
            }
            else {
                isSendToDelayQueue = true;
            }

            // The delayed request's Bundle is kept until the reply to the pending command reaches
            // isSendDelayCommand, which either sends it or drops it.
            if (isSendToDelayQueue) { serviceAPI.setDelayCommandData(request.getRequestData()); }
            return serviceAPI.sendRequest(sendReq);

        } catch (Exception ex) {
            CAPSLog.e(CAPS.class, "serviceApi null:" + (serviceAPI == null) );
            CAPSLog.e(CAPS.class, "Exception:" + ex.getMessage() );
            // Any exception on the way, including one thrown inside the service API, is logged and
            // reported to the caller as -2.
            return -2;
        }
    }

    public void setPaymentServiceEventListener(PaymentServiceInfoListener listener) {
        serviceAPI.setEventListener(listener);
    }

    /**
     * Only END_TRANSACTION is stored; every other command falls through the switch untouched.
     */
    private void createPendingCommand(CommandRequest request) {
        switch (request.getCommand()) {
            case END_TRANSACTION:
                serviceAPI.savePendingCommand(request.getRequestData());
        }
    }

    /**
     * END_TRANSACTION is itself listed. A new END_TRANSACTION issued while one is pending
     * therefore sends the stored one first and waits in the delay slot.
     */
    private boolean isVerifyPendingCommand(eOperType currentCommand) {
        return ((currentCommand.equals(eOperType.SALE)) ||
                (currentCommand.equals(eOperType.CASH)) ||
                (currentCommand.equals(eOperType.CREDIT)) ||
                (currentCommand.equals(eOperType.BALANCE)) ||
                (currentCommand.equals(eOperType.REVERSAL)) ||
                (currentCommand.equals(eOperType.REFUND)) ||
                (currentCommand.equals(eOperType.END_TRANSACTION)) ||
                (currentCommand.equals(eOperType.SHIFT_OPEN)) ||
                (currentCommand.equals(eOperType.SHIFT_CLOSE)) ||
                (currentCommand.equals(eOperType.VIEWDB)) ||
                (currentCommand.equals(eOperType.XREPORTSLIP)) ||
                (currentCommand.equals(eOperType.AUTHORIZATION)) ||
                (currentCommand.equals(eOperType.COMPLETION))
        );
    }

    /**
     * Ids 2001, 2002, 2004, 2005, 2006, 2007 and 2009 carry only the error code in arg1, and 2003
     * carries the TransactionData in obj. Any other id leaves arg1 and obj at their defaults.
     */
    private void createToOldStyleResponse(Message sendMessage, CommandResult outData) {
        CAPSLog.i(CAPS.class, "Old style message Id:" + outData.getOldStyleId());
        //Set errCode
        if ((outData.getOldStyleId() == 2001) ||
                (outData.getOldStyleId() == 2002) ||
                (outData.getOldStyleId() == 2004) ||
                (outData.getOldStyleId() == 2005) ||
                (outData.getOldStyleId() == 2009) ||
                (outData.getOldStyleId() == 2006) ||
                (outData.getOldStyleId() == 2007)) {
            sendMessage.arg1 = outData.getErrCode(); //Set errCode
        }

        //Set TransData
        if (outData.getOldStyleId() == 2003) {
            // TransactionData is null unless the result type is one of the eight transaction
            // types, so obj may be null here.
            sendMessage.obj = outData.getTransactionData(); //Set TransData
        }
    }

    private void viewSendingResultCommand(CommandResult data) {
        try {
            // Log line only. The try keeps any failure while formatting from stopping delivery of
            // the result.
            StringBuilder commandInfo = new StringBuilder();
                commandInfo.append("Send result command:[");
                commandInfo.append(data.getCommandType().name());
                commandInfo.append("], errCode:[");
                commandInfo.append(data.getErrCode());

                // Transaction fields are logged only for a success that has transaction data; an
                // error logs its description instead.
                if (data.getErrCode() == 0) {
                    if (data.getTransactionData() != null) {
                        commandInfo.append("], transactionOperationType:[");
                        commandInfo.append(data.getTransactionData().getTransactionOperType());
                        commandInfo.append("], amount:[");
                        commandInfo.append(data.getTransactionData().getAmount());
                        commandInfo.append("], currency:[");
                        commandInfo.append(data.getTransactionData().getCurrency());
                        commandInfo.append("], RRN:[");
                        commandInfo.append(data.getTransactionData().getRRN());
                        commandInfo.append("], rcHost:[");
                        commandInfo.append(data.getTransactionData().getRcHost());
                        commandInfo.append("], Bank:[");
                        commandInfo.append(data.getTransactionData().getBankName());
                        commandInfo.append("], receiptNumber:[");
                        commandInfo.append(data.getTransactionData().getReceiptNumber());
                        commandInfo.append("], receiptNumberFull:[");
                        commandInfo.append(data.getTransactionData().getReceiptNumberFull());
                    }
                } else {
                    commandInfo.append("], errorDescription:[");
                    commandInfo.append(data.getErrDescription());
                }

                commandInfo.append(']');
            CAPSLog.i(CAPS.class, commandInfo.toString());
        } catch (Exception ex) {
            CAPSLog.e(CAPS.class, ("Exception:" + ex.getMessage()));
        }
    }

    private void sendResultCommand(CommandResult data) {
        // Logging happens before delivery, so the log shows what was sent even if delivery later
        // fails.
        viewSendingResultCommand(data);

        if (clientCallBack != null) {
            CAPSLog.i(CAPS.class, "Send result via client callback");
            clientCallBack.resultCommand(data);
            return;
        }

        //send result command via messenger
        sendResultCommandViaMessenger(data);
    }

    private void sendResultCommandViaMessenger(CommandResult data) {
        CAPSLog.i(CAPS.class, "Send result via client messenger");
        try {
            Message message = new Message();

            // A nonzero id that came back in the result selects the old reply. Otherwise a
            // new-style reply uses what 2103 with the whole CommandResult as obj.
            if (data.isOldStyle()) {
                message.what = data.getOldStyleId();
                createToOldStyleResponse(message, data);

            } else {
                //Set WHAT message
                message.what = 2103;
                //Set TransData
                message.obj = data;
            }

            // If clientMessenger is null, for example after Close, the NullPointerException lands
            // in the generic catch and the result is dropped after logging.
            clientMessenger.send(message);
        } catch (RemoteException ex) {
            CAPSLog.e(CAPS.class, "RemoteException:" + ex.getMessage());
        } catch (Exception ex) {
            CAPSLog.e(CAPS.class, "Exception:" + ex.getMessage());
        }
    }

    /**
     * Returns true only when the delayed command was sent, in which case the current result is
     * swallowed. With an empty slot the result passes through unchanged. With a failed result the
     * delayed command is discarded and the result is relabelled.
     */
    private boolean isSendDelayCommand(CommandResult result) {
        if (serviceAPI.getDelayCommandData().isEmpty()) {
            return false;
        }

        if (result.getErrCode() == 0) {
            //Make delay command
            CAPSLog.i(CAPS.class, "Send delay command");
            // A delayed END_TRANSACTION is saved as pending before sending, as
            // createPendingCommand does. It is saved as a copy because the slot Bundle is cleared
            // right after sending.
            if (eOperType.END_TRANSACTION.name().equals(serviceAPI.getDelayCommandData().getString("operationData.type"))) {
                serviceAPI.savePendingCommand(new Bundle(serviceAPI.getDelayCommandData()));
            }
            serviceAPI.sendRequest(serviceAPI.getDelayCommandData());
            serviceAPI.getDelayCommandData().clear();
            return true; //Send delay command
        }

        // Example: a replayed END_TRANSACTION fails while a SALE with oldstyle 2003 waits. The
        // SALE is discarded, and the result now reads SALE with the failure code and oldstyle
        // 2003. transactionData was chosen in the constructor from the original type, so it stays
        // null.
        result.updateCommandType(serviceAPI.getDelayCommandData().getString("operationData.type"));
        // Only a nonzero id is copied, so a new-style delayed request keeps the result's own id.
        int isOldStyle = serviceAPI.getDelayCommandData().getInt("operationData.oldstyle", 0);
        if (isOldStyle != 0) {
            result.updateOldStyle(isOldStyle);
        }

        serviceAPI.getDelayCommandData().clear();
        return false;
    }

    @Override
    public void processResponse(Bundle response) {
        try {
            CommandResult result = new CommandResult(response);

            // Only a successful END_TRANSACTION clears the pending store. A failed one stays
            // stored and is replayed before the next listed command.
            if ((result.getErrCode() == 0) && (result.getCommandType() == eOperType.END_TRANSACTION)) {
                //delete pendingCommand
                serviceAPI.deletePendingCommand();
            }

            // Deletion must come first. When the delayed command is itself an END_TRANSACTION,
            // isSendDelayCommand saves it as the new pending command, and deleting afterwards
            // would erase it.
            if (isSendDelayCommand(result)) {
                return;
            }

            sendResultCommand(result);
        }
        catch (Exception ex) {
            // Any exception while handling a response is logged only, and the client receives no
            // result for it.
            CAPSLog.e(CAPS.class, ("Exception:" + ex.getMessage()));
        }
    }

    @Override
    public void uiDisplay(Bundle data) {
        try {
            // 0 when the key is absent. Only callback clients receive display ids; Messenger
            // clients get none.
            int dspId = data.getInt("operationInfo.DisplayId", 0);
            CAPSLog.i(CAPS.class, ("DSP_ID:" + dspId));

            if (clientCallBack != null) {
                clientCallBack.displayMessage(dspId);
            }
        } catch (Exception ex) {
            CAPSLog.e(CAPS.class, ("Exception:" + ex.getMessage()));
        }
    }

    @Override
    public void standaloneMode() {
        // Only logs; no client is notified.
        CAPSLog.e(CAPS.class, "Call");
    }

    /********************************************************************/
    /************************ START of old api **************************/
    /********************************************************************/

    @Deprecated
    public CAPS(Context appCtx, Messenger inClMessenger, String idVendor) throws Exception {
        // Deprecated path: a Messenger is required and a null one throws, and clientCallBack stays
        // null so every result goes through the Messenger.
        CAPSLog.i(CAPS.class, "Builder(deprecated api)");
        serviceAPI = CAPSServiceAPI.getInstance(appCtx, idVendor, this);
        serviceAPI.setCallBack(this);

        if (inClMessenger != null) {
            clientMessenger = inClMessenger;
            clientCallBack  = null;
        } else {
            throw new Exception("Input Messenger null");
        }
    }

    @Deprecated
    public int CAPSCommand(eOperType CommandType, String Amount,
                            String Currency, String RRN,
                            String ReceiptNum, boolean Result) {

        // Null arguments are harmless because the setters skip them, and Result takes effect only
        // when CommandType is END_TRANSACTION.
        return CAPSCommand(new CommandRequest(CommandType).
                setAmount(Amount).
                setCurrency(Currency).
                setRRN(RRN).
                setReceiptNum(ReceiptNum).
                setFiscalResult(Result)
        );
    }

    @Deprecated
    public int ShiftOpen() {
        CAPSLog.i(CAPS.class, "Call deprecated ShiftOpen");
        // Each deprecated wrapper tags its request with an old-style id that later selects the
        // reply layout in createToOldStyleResponse.
        return CAPSCommand(new CommandRequest(eOperType.SHIFT_OPEN).setOldStyle(2001));
    }
    @Deprecated
    public int ShiftClose() {
        CAPSLog.i(CAPS.class, "Call deprecated ShiftClose");
        return CAPSCommand(new CommandRequest(eOperType.SHIFT_CLOSE).setOldStyle(2002));
    }

    @Deprecated
    public int TransactionStart(eOperType operType, String trAmount, String trCurr, String rrn) {
        CAPSLog.i(CAPS.class, "Call deprecated TransactionStart, operation:" + operType + ", amount:" +
                trAmount + ", curr:" + trCurr + ", rrn:" + rrn);

        // Id 2003 makes the Messenger reply carry TransactionData in obj rather than an error
        // code.
        return CAPSCommand(new CommandRequest(operType).
                setAmount(trAmount).
                setCurrency(trCurr).
                setRRN(rrn).
                setOldStyle(2003)
        );
    }

    @Deprecated
    public int TransactionEnd(int printRc) {
        CAPSLog.i(CAPS.class, "Call deprecated TransactionEnd, printRc:" + printRc);
        // A printRc of 0 becomes fiscal "1", and any other value becomes "0".
        return CAPSCommand(new CommandRequest(eOperType.END_TRANSACTION).
                setFiscalResult(printRc == 0).
                setOldStyle(2004)
        );
    }

    @Deprecated
    public int CAPSOperation(eOperType operationType) {
        CAPSLog.i(CAPS.class, "Call deprecated CAPSOperation, oper:" + operationType);
        CommandRequest request = new CommandRequest(operationType);
        // Only VIEWDB gets an old-style id (2009). Every other operation goes out new-style, so a
        // Messenger client receives what 2103.
        return CAPSCommand((request.getCommand() == eOperType.VIEWDB) ? request.setOldStyle(2009) : request);
    }

    @Deprecated
    public int CAPSMenuShow() {
        CAPSLog.i(CAPS.class, "Call deprecated CAPSMenuShow");
        // Id 2005: the Messenger reply carries only the error code.
        return CAPSCommand(new CommandRequest(eOperType.CAPSMENU_SHOW).setOldStyle(2005));
    }

    @Deprecated
    public int CAPSIsConfigured() {
        CAPSLog.i(CAPS.class, "Call deprecated CAPSIsConfigured");
        // Id 2006: the reply carries the error code in arg1.
        return CAPSCommand(new CommandRequest(eOperType.IS_CONFIGURED).setOldStyle(2006));
    }

    @Deprecated
    public int PrintSlipCopy(eOperType operType) {
        CAPSLog.i(CAPS.class, "Call deprecated PrintSlipCopy, oper:" + operType);
        // Id 2007 applies to whichever slip-copy type is passed in, and the reply carries only the
        // error code.
        return CAPSCommand(new CommandRequest(operType).setOldStyle(2007));
    }

    /********************************************************************/
    /************************* END of old api ***************************/
    /********************************************************************/
}
