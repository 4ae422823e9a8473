package com.veldenia.zposapi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.veldenia.zposextlib.ipc.OperationType;
import com.veldenia.zposlogerapi.ZLog;

import java.util.UUID;

/**
 * Card operations through the zPOS card app, one at a time.
 *
 * <p>Operation codes: 0 TechReversal, 1 MerchandisePurchase, 2 CustomerReversal, 3 Return,
 * 4 BatchClose, 5 Init, 6 BatchInq. Request Bundle: "opType", "Amount" (double), "RRN", "CATI",
 * and "RqUID" for the operations that need one (a new one for each payment, refund and reversal;
 * the saved one for TechReversal, which cancels that operation). Reply Bundle: "StatusCode",
 * "StatusDesc", "RRN", "CATI", "Check", "DocumentNumber".</p>
 *
 * <p>Result array: [0] StatusCode ("0" success, "998" no answer), [1] StatusDesc, [2] RRN,
 * [3] CATI, [4] Check, [5] RqUID, [6] DocumentNumber (check number).</p>
 */
public class Operation extends BaseOperation {

    private static final int RESPONSE_TIMEOUT = 180;
    private static final Operation INSTANCE = new Operation();

    private Operation() {
        super();
    }

    /**
     * The instance whose cards SelectBankActivity lists.
     */
    static Operation getInstance() {
        return INSTANCE;
    }

    public static String[] PassOperation(Context context, int opType) {
        return PassOperation(context, opType, 0, "", "");
    }

    public static synchronized String[] PassOperation(Context context, int opType, double amount, String rrn, String cati) {
        OperationType type = toOperationType(opType);
        ZLog.add(TAG, "PassOperation: " + type + ", amount: " + amount + ", RRN: " + rrn + ", CATI: " + cati);

        Bundle request = new Bundle();
        request.putSerializable("opType", type);
        request.putDouble("Amount", amount);
        request.putString("RRN", rrn);
        request.putString("CATI", cati);

        String rqUID = "";
        Bundle response;
        try {
            if (INSTANCE.isNeedRqUID(type)) {
                if (type == OperationType.TechReversal) {
                    rqUID = INSTANCE.readRqUID(context);
                    if (TextUtils.isEmpty(rqUID)) rqUID = INSTANCE.readRqUIDSp(context);
                } else {
                    rqUID = UUID.randomUUID().toString();
                    INSTANCE.writeRqUID(rqUID, context);
                }
                request.putString("RqUID", rqUID);
            }
            response = INSTANCE.doTransaction(type, request, context, RESPONSE_TIMEOUT);
        } catch (Exception ex) {
            ZLog.add(TAG, "PassOperation error", ex);
            return new String[]{"999", "Ошибка выполнения операции: " + ex.getMessage(), rrn, cati, "", rqUID, ""};
        }

        if (response == null) {
            response = new Bundle();
            response.putString("StatusCode", "998");
            response.putString("StatusDesc", "Превышен интервал ожидания ответа от платежного приложения");
        }

        String statusCode = response.getString("StatusCode", "998");
        INSTANCE.setLastCardStatusCode(context, statusCode);
        ZLog.add(TAG, "PassOperation result: " + statusCode + " " + response.getString("StatusDesc"));

        return new String[]{
                statusCode,
                response.getString("StatusDesc", ""),
                response.getString("RRN", rrn),
                response.getString("CATI", cati),
                response.getString("Check", ""),
                rqUID,
                response.getString("DocumentNumber", "")
        };
    }

    private static OperationType toOperationType(int opType) {
        switch (opType) {
            case 0: return OperationType.TechReversal;
            case 1: return OperationType.MerchandisePurchase;
            case 2: return OperationType.CustomerReversal;
            case 3: return OperationType.Return;
            case 4: return OperationType.BatchClose;
            case 5: return OperationType.Init;
            case 6: return OperationType.BatchInq;
            default: return OperationType.Unknown;
        }
    }
}
