/*
 * Forwards print jobs and device queries to a separately installed printer app over IPC and turns
 * its replies into Java values. One shared Printer holds a weak reference to the most recently
 * supplied Context. Each public call packs an "opType" and its parameters into a Bundle and hands
 * it to sendAndWait. sendAndWait finds the printer app, binds with retries, sends one message,
 * waits for the reply Bundle and unbinds when the exchange ends. An exception on that path becomes
 * PRINT_ERROR for printing and null for the queries.
 */
package com.veldenia.zposprinterapi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.veldenia.zposextlib.ipc.AppInfo;
import com.veldenia.zposextlib.ipc.OperationType;
import com.veldenia.zposextlib.ipc.client.IPCClient;
import com.veldenia.zposlogerapi.ZLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class Printer {
    /**
     * Created lazily by the first getInstance call and shared afterwards.
     */
    private static Printer instance = null;
    private WeakReference<Context> context;

    /**
     * Logging is initialised only here, so only the Context from the very first getInstance call
     * reaches ZLog.init.
     */
    private Printer(Context context) {
        this.context = new WeakReference<>(context);
        ZLog.init(context);
    }

    public static synchronized Printer getInstance(Context context) {
        if (instance == null) {
            instance = new Printer(context);
        }

        // Replaced on every call, even for an existing instance, so sendAndWait uses the latest
        // caller's Context; the weak reference does not keep that Context alive.
        instance.context = new WeakReference<>(context);

        return instance;
    }

    public PrintResult printData(String html, String html2, int flag, int responseTimeOut) {
        Bundle data = new Bundle();
        data.putSerializable("opType", OperationType.PrintData);
        data.putInt("flag", flag);
        data.putString("html", html);
        data.putString("html2", html2);
        Bundle response;
        // Any exception from the lookup, binding or exchange is reported as PRINT_ERROR instead of
        // being thrown.
        try {
            response = sendAndWait(data, responseTimeOut);
        } catch (Exception e) {
            return PrintResult.PRINT_ERROR;
        }
        int result = -1;

        ZLog.add(TAG, "flag:" + flag);

        // Without a reply Bundle, only flag 3 yields a result, the ordinal 1 of
        // CONTINUE_WITHOUT_PRINTING; other flags keep -1.
        if (response == null) {
            if (flag == 3) {
                result = PrintResult.CONTINUE_WITHOUT_PRINTING.ordinal();
            }
        } else {
            result = response.getInt("result");
        }

        ZLog.add(TAG, "result: " + result);

        PrintResult eResult = null;

        // Codes map onto the enum in declaration order, e.g. a reply result of 2 gives
        // REFUSE_OPERATION; any value outside 0 to 3, including the default -1, makes the method
        // return null.
        if (result == 0) eResult = PrintResult.PRINT_OK;
        else if (result == 1) eResult = PrintResult.CONTINUE_WITHOUT_PRINTING;
        else if (result == 2) eResult = PrintResult.REFUSE_OPERATION;
        else if (result == 3) eResult = PrintResult.PRINT_ERROR;

        ZLog.add(TAG, "enum Result: " + eResult);


        return eResult;
    }

    public String getQRCode(int responseTimeOut) {
        return getString(responseTimeOut, OperationType.GetQRCode);
    }

    public String getDeviceSN(int responseTimeOut) {
        return getString(responseTimeOut, OperationType.GetDeviceSN);
    }

    public String getDeviceName(int responseTimeOut) {
        return getString(responseTimeOut, OperationType.GetDeviceName);
    }

    public AppInfo getAppInfo(int responseTimeOut) {
        Bundle data = new Bundle();
        data.putSerializable("opType", OperationType.GetAppInfo);
        Bundle response;

        try {
            response = sendAndWait(data, responseTimeOut);
        } catch (Exception e) {
            return null;
        }

        if (response == null) return null;

        return (AppInfo)response.getSerializable("appInfo");
    }

    /**
     * Shared by the three string queries; null stands both for a failed exchange and for a reply
     * without a "result" entry.
     */
    private String getString(int responseTimeOut, OperationType operationType) {
        Bundle data = new Bundle();
        data.putSerializable("opType", operationType);
        Bundle response;
        try {
            response = sendAndWait(data, responseTimeOut);
        } catch (Exception e) {
            return null;
        }

        if (response == null) return null;

        return response.getString("result");
    }

    /**
     * Declaration order matters: ordinals 0 to 3 are the numeric codes printData reads from the
     * reply.
     */
    public enum PrintResult {
        PRINT_OK,
        CONTINUE_WITHOUT_PRINTING,
        REFUSE_OPERATION,
        PRINT_ERROR,
    }

    public class Flag {
        public static final int CONTINUE_WITHOUT_PRINTING = 1;
        public static final int REFUSE_OPERATION = 2;
    }

    private static final String TAG = "PrinterAPI.v3";

    private Bundle sendAndWait(Bundle data, int responseTimeOut) throws Exception {
        final int MAXBINDTRYCOUNT = 3;
        final String prefix = "com.veldenia.zpos.printer.";
        String appId = "";

        // Every installed package is scanned and the last one whose process name starts with the
        // prefix wins, so with several matches the choice follows the package manager's list
        // order.
        List<ApplicationInfo> packages = context.get().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : packages) {
            if (!packageInfo.processName.startsWith(prefix)) {
                continue;
            }

            appId = packageInfo.processName;
            ZLog.add(TAG, "App ID to bind: " + appId);
        }

        if (TextUtils.isEmpty(appId)) {
            Log.d(TAG, "sendAndWait: " + "Printer not found");

            throw new Exception("Printer not found");
        }

        int nCnt = MAXBINDTRYCOUNT;
        boolean bBind = false;

        // Up to three bind attempts; each failure unbinds and waits two seconds, and an interrupt
        // ends the loop at once, after which the send below still runs.
        do {
            try {
                bBind = IPCClient.INSTANCE.bindServiceEx(context.get(), appId, 15);

                if (bBind) break;

                IPCClient.INSTANCE.unbindService();

                Thread.sleep(2000);

                nCnt--;
            } catch (InterruptedException eInterrup) {
                ZLog.add(TAG, "bindService error, " + eInterrup.getMessage());
                break;
            }
        } while (nCnt > 0);

        try {
            Message message = Message.obtain(null, 1);
            message.setData(data);

            Bundle response = IPCClient.INSTANCE.sendAndWaitResponse(message, responseTimeOut);

            ZLog.add(TAG, "ответ от Printer Id:" + String.valueOf(message.arg2));

            // A null reply becomes an exception, so callers get either a non-null Bundle or an
            // exception.
            if (response == null) {
                throw new Exception("Response is null");
            }

            ZLog.add(TAG, "Response is received.");

            return response;
        } catch (RemoteException rex) {
            ZLog.add(TAG, "Send operation - remote error: ", rex);

            throw rex;
        } catch (InterruptedException iex) {
            ZLog.add(TAG, "Send operation  - interrupted error: ", iex);

            throw iex;
        } catch (Exception ex) {
            ZLog.add(TAG, "Send operation: ", ex);

            throw ex;
        } finally {
            // Unbinding here means each call binds afresh and no connection outlives one request.
            IPCClient.INSTANCE.unbindService();
        }
    }
}
