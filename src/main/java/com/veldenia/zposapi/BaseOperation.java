/*
 * Routes payment operations from a client app to one of the installed card-processing apps over
 * IPC, choosing the target app by operation type. findCards scans installed applications whose
 * process name has the card prefix and matches each one against mTableCards, filling mFindCards.
 * doTransaction then picks a target, possibly starting SelectBankActivity and blocking on
 * mWaitUser until localReceiver stores the selected index, and sends the Bundle through
 * sendAndWait, which binds, sends and unbinds IPCClient on every call. The last card used and the
 * request UID are kept both in SharedPreferences and in a file, so that a later reversal can reach
 * the same card.
 */
package com.veldenia.zposapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.veldenia.zposapi.listview.ListViewSimpleItemInfo;
import com.veldenia.zposextlib.ipc.AppInfo;
import com.veldenia.zposextlib.ipc.OperationType;
import com.veldenia.zposextlib.ipc.client.IPCClient;
import com.veldenia.zposlogerapi.ZLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Базовый класс для выполнения операций
 */

public class BaseOperation {

    public static final String TAG = "zPOS-api.lib:1.22";
    /**
     * Appended both to the app's internal files directory and to external storage; writeFile
     * writes only the internal copy, while readFileLine falls back to the external one.
     */
    private static final String DIR_API = "/zposfiles/API";

    /**
     * Reassigned by each RqUID read or write; the other preference methods use local variables
     * instead.
     */
    private SharedPreferences sPref;

    /**
     * Pairs an app id, or an id prefix when it sits in mTableCards, with a display name and a flag
     * that makes getAvailableCards keep that name instead of bank names from the app's AppInfo.
     */
    private static class CardsItem {
        private final String appId;
        private final String displayName;
        private final boolean isIgnoreAddInfo;

        public CardsItem(String appId, String displayName, boolean isIgnoreAddInfo) {
            this.appId = appId;
            this.displayName = displayName;
            this.isIgnoreAddInfo = isIgnoreAddInfo;
        }

        public String getAppId() {
            return appId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean getIsIgnoreAddInfo() {
            return isIgnoreAddInfo;
        }

        @Override
        public String toString() {
            return "CardsItem{" +
                    "appId='" + appId + '\'' +
                    ", displayName='" + displayName + '\'' +
                    ", isIgnoreAddInfo=" + isIgnoreAddInfo +
                    '}';
        }
    }

    /**
     * Cards found on the device, in the order of the installed-application list; cleared and
     * refilled by findCards, and the index sent back by the selection screen points into this
     * list.
     */
    private final List<CardsItem> mFindCards = new ArrayList<>(4);
    /**
     * Keyed by full app id. doTransaction fills it only while it is empty, and getAppsInfo stores
     * only cards whose additional info parsed, so it stays empty if no card parsed and is fetched
     * again on the next transaction.
     */
    private final Map<String, AppInfo> mCardsInfo = new HashMap<>(4);
    /**
     * Reset to true on every doTransaction. It becomes false when the settings array contains
     * DISABLE_MULTI_CARD, and then getAvailableCards offers only the first card.
     */
    private boolean mIsMultiCard = true;
    private CardsItem mSelectedCard;
    /**
     * Registered only while doTransaction runs. A non-negative index selects that entry of
     * mFindCards; a negative or absent index (default -1) means no choice. Either way the latch is
     * released so showUserSelectCardsActivity returns.
     */
    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ZLog.add(TAG, "receive local broadcast: " + intent);
            String action = "";
            if (intent != null) {
                action = intent.getAction();
            }

            if (action.equals("zposapiSelectCards")) {
                int i = intent.getIntExtra("index", -1);
                if (i >= 0) {
                    mSelectedCard = mFindCards.get(i);

                    ZLog.add(TAG, "Выбран кард: " + mSelectedCard);
                } else {
                    mSelectedCard = null;
                    ZLog.add(TAG, "Кард не выбран");
                }
                mWaitUser.countDown();
            }
        }
    };
    /**
     * Known id prefixes, filled by the constructor. findCards takes the first prefix that matches,
     * so a specific prefix must come before a broader one that would also match it, as the second
     * entry does before the third.
     */
    private final List<CardsItem> mTableCards = new ArrayList<>(4);
    /**
     * Replaced with a fresh single-count latch before each selection prompt, so the receiver's
     * countDown releases only the current wait.
     */
    private CountDownLatch mWaitUser;

    /**
     * Writes the value to both stores. readRqUID reads only the file, and readRqUIDSp reads only
     * the preference. If the file write throws, the preference has already been updated.
     */
    protected void writeRqUID(String rqUID, Context context) throws IOException {
        writeRqUIDSp(rqUID, context);
        writeFile("rqUID", rqUID, context);
    }

    protected String readRqUID(Context context) {
        return readFileLine("rqUID", context);
    }

    private void writeRqUIDSp(String rqUID, Context context) {
        sPref = context.getSharedPreferences("RqUID", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("RqUID", rqUID);
        ed.apply();
        ZLog.add(TAG, "File RqUID in SP is written");
    }

    protected String readRqUIDSp(Context context) {
        sPref = context.getSharedPreferences("RqUID", Context.MODE_PRIVATE);
        // Returns the text "null", not a null reference, when nothing has been saved.
        String savedText = sPref.getString("RqUID", "null");
        ZLog.add(TAG, "File RqUID in SP: " + savedText);
        return savedText;
    }

    /**
     * True only for the five listed types; every other type, including PreAuth and EchoTest, needs
     * no RqUID.
     */
    protected boolean isNeedRqUID(OperationType operationType) {
        switch (operationType) {
            case TechReversal:
            case MerchandisePurchase:
            case Return:
            case CustomerReversal:
            case CustomerReversalPreAuth:
                return true;
            default:
                return false;
        }
    }

    /**
     * Binds to the last installed app whose process name has the card prefix, because each match
     * overwrites appIdToBind; with no match it binds with an empty id. Only the deprecated
     * getAppInfo uses this overload. An interrupted bind is only logged, and the send is still
     * attempted.
     */
    private Bundle sendAndWait(Bundle b, Context context, int responseTimeOut) {
        String appIdToBind = "";
        List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : list) {
            if (info.processName.startsWith("com.veldenia.zpos.card.")) {
                appIdToBind = info.processName;
                ZLog.add(TAG, "App ID to bind: " + appIdToBind);
            }
        }
        try {
            IPCClient.INSTANCE.bindService(context, appIdToBind, 5);
        } catch (InterruptedException e) {
            ZLog.add(TAG, "bindService error, " + e.getMessage());
        }
        // Stays null when sending fails in any way, and callers treat null as "no answer".
        Bundle responseBundle = null;
        try {
            Message message = Message.obtain(null, 1);
            message.setData(b);
            responseBundle = IPCClient.INSTANCE.sendAndWaitResponse(message, responseTimeOut);
            ZLog.add(TAG, "ответ от Card Id:" + message.arg2);
            ZLog.add(TAG, "Response is received.");
        } catch (RemoteException ex) {
            ZLog.add(TAG, "Send operation - remote error: ", ex);
        } catch (InterruptedException ex) {
            ZLog.add(TAG, "Send operation  - interrupted error: ", ex);
        } catch (Exception ex) {
            ZLog.add(TAG, "Send operation: ", ex);
        } finally {
            // Unbinding in finally leaves IPCClient unbound after every call, whether it succeeded
            // or not, so each send binds again from scratch.
            try {
                IPCClient.INSTANCE.unbindService();
            } catch (Exception ex) {
                ZLog.add(TAG, "Send operation: ", ex);
            }
        }
        return responseBundle;
    }


    @Deprecated()
    public AppInfo getAppInfo(Context context) {
        ZLog.add(TAG, "Получена операция: " + OperationType.GetAppInfo.toString());
        AppInfo appInfo = null;
        Bundle b = new Bundle();
        b.putSerializable("opType", OperationType.GetAppInfo);
        Bundle resBundle;
        try {
            resBundle = sendAndWait(b, context, 10);
        } catch (Exception e) {
            return null;
        }

        if (resBundle == null) {
            return null;
        }

        appInfo = (AppInfo) resBundle.getSerializable("appInfo");
        return appInfo;
    }

    /**
     * Refreshes mFindCards and then collects the raw AppInfo of each card that answers. Errors are
     * only logged, so the result may be partial or empty but is never null.
     */
    public List<AppInfo> getAppsInfo(Context context) {
        ZLog.add(TAG, "Получена операция: " + OperationType.GetAppInfo.toString());

        List<AppInfo> listAppInfo = new ArrayList<>();

        try {
            findCards(context);
            getAppsInfo(context, listAppInfo, null);
        } catch (Exception ex) {
            ZLog.add(TAG, "error get appInfo", ex);
        }


        return listAppInfo;
    }

    /**
     * Yields "0" when no code has been stored yet.
     */
    protected String getLastCardStatusCode(Context context) {
        SharedPreferences sPref = context.getSharedPreferences("LastAPIStatusCode", Context.MODE_PRIVATE);
        return sPref.getString("lastAPIStatusCode", "0");
    }

    protected void setLastCardStatusCode(Context context, String lastAPIStatusCode) {
        SharedPreferences sPref = context.getSharedPreferences("LastAPIStatusCode", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("lastAPIStatusCode", lastAPIStatusCode);
        ed.apply();
    }

    /**
     * Stores the id both in preferences and in a file named after the caller's package, so each
     * client app keeps its own value. getLastCardAppId falls back to that file when the preference
     * is missing or empty.
     */
    private void setLastCardAppId(Context context, String appId) throws IOException {
        SharedPreferences sPref = context.getSharedPreferences("LastCardAppId", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("appId", appId);
        ed.apply();
        writeFile("LastCardAppId." + context.getApplicationContext().getPackageName(), appId, context);
    }

    private String getLastCardAppId(Context context) {
        SharedPreferences sPref = context.getSharedPreferences("LastCardAppId", Context.MODE_PRIVATE);
        String appId = sPref.getString("appId", null);

        if (appId == null || appId.isEmpty()) {
            appId = readFileLine("LastCardAppId." + context.getApplicationContext().getPackageName(), context);
        }

        return appId;
    }


    /**
     * Registers localReceiver, rebuilds the card list, fetches bank names if they are not yet
     * known, applies the settings, and then routes by type. The finally block unregisters the
     * receiver on every exit, including early returns and the thrown IOException.
     */
    protected Bundle doTransaction(OperationType type, Bundle b, Context context, int responseTimeOut) throws IOException {

        Bundle resBundle;
        String appIdToBind;

        try {
            LocalBroadcastManager.getInstance(context).registerReceiver(localReceiver, new IntentFilter("zposapiSelectCards"));

            findCards(context);

            // Each card costs a separate bind, send and unbind with a timeout of 10 here, before
            // the real operation starts.
            if (mCardsInfo.size() == 0) {
                getAppsInfo(context, null, mCardsInfo);
            }

            try {
                mIsMultiCard = true;
                // Without a settings array, multi-card mode stays on.
                String[] settings = b.getStringArray("settings");
                if (settings != null) {
                    mIsMultiCard = !Arrays.asList(settings).contains("DISABLE_MULTI_CARD");
                }
            } catch (Exception ex) {
                ZLog.add(TAG, "read settings error: " + ex.getMessage(), ex);
            }

            mSelectedCard = null;

            // With no cards found, the IOException reaches the caller after the receiver has been
            // unregistered.
            if (mFindCards.size() <= 0) {
                throw new IOException("cards not found");
            }
            // Default target, used unchanged when a single card is installed for the purchase-like
            // types.
            appIdToBind = mFindCards.get(0).getAppId();


            switch (type) {
                case TechReversal:
                case CustomerReversal:
                    try {
                        // Reversals go to the remembered card; any failure to read it is logged
                        // and leaves the value that the catch block did not replace.
                        appIdToBind = getLastCardAppId(context);
                    } catch (Exception ex) {
                        ZLog.add(TAG, ex.getMessage(), ex);
                    }

                    // With no remembered card the user is always asked, even when only one card is
                    // installed.
                    if (appIdToBind == null || appIdToBind.isEmpty()) {
                        ZLog.add(TAG, "appId не найден для выполнения операции отмена (показываем выбор): " + type);
                        try {
                            mSelectedCard = showUserSelectCardsActivity(context);
                        } catch (InterruptedException | TimeoutException ex) {
                            // Interruption and timeout give the same result. Both this and a
                            // cancel use status code 990 and differ only in StatusDesc.
                            return timeoutOperationByUser();
                        }

                        if (mSelectedCard == null) {
                            return cancelOperationByUser();
                        }

                        appIdToBind = mSelectedCard.getAppId();
                    }

                    // reversals go to the card of the original operation without overwriting it
                    resBundle = sendAndWait(appIdToBind, b, context, responseTimeOut);
                    return resBundle;
                // These types ask the user only when more than one card is found; afterwards they
                // fall through to remembering the card and sending.
                case MerchandisePurchase:
                case Return:
                case CustomerReversalPreAuth:
                case PreAuth:
                case PreAuthAdvice:
                case EchoTest:
                case TrnHistory:
                    if (mFindCards.size() > 1) {
                        try {
                            mSelectedCard = showUserSelectCardsActivity(context);
                        } catch (InterruptedException | TimeoutException ex) {
                            return timeoutOperationByUser();
                        }

                        if (mSelectedCard == null) {
                            return cancelOperationByUser();
                        }

                        appIdToBind = mSelectedCard.getAppId();
                    }
                    break;
                // Batch and init operations are not remembered as the last card. With several
                // cards, the request goes to each card in turn and the answers are merged into one
                // Bundle.
                case Init:
                case BatchClose:
                case BatchInq:
                    if (mFindCards.size() == 1) {
                        resBundle = sendAndWait(mFindCards.get(0).getAppId(), b, context, responseTimeOut);
                    } else {
                        Bundle returnBundle = new Bundle();
                        String statusCode = "";
                        StringBuilder statusDesc = new StringBuilder();
                        StringBuilder check = new StringBuilder();
                        StringBuilder documentNumber = new StringBuilder();

                        for (CardsItem card : mFindCards) {
                            resBundle = sendAndWait(card.getAppId(), b, context, responseTimeOut);
                            if (resBundle == null) {
                                // A missing answer always sets 998 and overwrites any earlier
                                // code. For example, if card A answers 5 and card B gives no
                                // answer, the merged code is 998.
                                statusCode = "998";
                                statusDesc.append(String.format("%s: %s=%s\n", card.getDisplayName(), statusCode, "Превышен интервал ожидания ответа от платежного приложения"));
                                continue;
                            }
                            // A returned code replaces only an empty or "0" code. With answers 0,
                            // 5 and 7 the code goes "" to 0, then to 5, and stays 5, so the result
                            // is the first non-zero code.
                            if (statusCode.isEmpty() || statusCode.equals("0")) {
                                statusCode = resBundle.getString("StatusCode");
                            }
                            // Every answering card adds a line of the form "name: code=desc".
                            // Checks are joined with newlines, and document numbers are joined
                            // with a trailing ";".
                            statusDesc.append(String.format("%s: %s=%s\n", card.getDisplayName(), resBundle.getString("StatusCode"), resBundle.getString("StatusDesc")));

                            if (!TextUtils.isEmpty(resBundle.getString("Check"))) {
                                check.append(resBundle.getString("Check"));
                                check.append("\n");
                            }

                            if (!TextUtils.isEmpty(resBundle.getString("DocumentNumber"))) {
                                documentNumber.append(resBundle.getString("DocumentNumber"));
                                documentNumber.append(";");
                            }
                        }

                        returnBundle.putString("StatusCode", statusCode);
                        returnBundle.putString("StatusDesc", statusDesc.toString());
                        returnBundle.putString("Check", check.toString());
                        returnBundle.putString("DocumentNumber", documentNumber.toString());

                        return returnBundle;
                    }

                    // Holds the single-card answer, which may be null if that card did not
                    // respond.
                    return resBundle;
                default:
                    // Any other type gets code 997 without any card being contacted.
                    resBundle = new Bundle();
                    resBundle.putString("StatusCode", "997");
                    resBundle.putString("StatusDesc", "Неизвестная операция");
                    return resBundle;
            }

            // Every type that reaches this point except EchoTest records its target before
            // sending, so a later TechReversal or CustomerReversal goes to this card. If the file
            // write throws, the IOException leaves the method and nothing is sent.
            if (type != OperationType.EchoTest) {
                setLastCardAppId(context, appIdToBind);
            }

            resBundle = sendAndWait(appIdToBind, b, context, responseTimeOut);
            return resBundle;
        } finally {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(localReceiver);
        }
    }

    /**
     * Synchronized because it clears and refills the shared mFindCards. Prefixed apps that match
     * no table entry are not added on their own, but appIdToBind keeps the last of them. So if
     * nothing matched, that last app is added as a generic "Банк" entry with the ignore flag set;
     * for example, an app with an unknown suffix after the card prefix becomes that generic entry.
     */
    private synchronized void findCards(Context context) {
        mFindCards.clear();

        String appIdToBind = "";
        List<ApplicationInfo> list = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo info : list) {
            if (info.processName.startsWith("com.veldenia.zpos.card.")) {
                appIdToBind = info.processName;
                ZLog.add(TAG, "App ID to bind: " + appIdToBind);

                for (CardsItem item : mTableCards) {
                    if (appIdToBind.startsWith(item.getAppId())) {
                        mFindCards.add(new CardsItem(appIdToBind, item.getDisplayName(), item.getIsIgnoreAddInfo()));
                        break;
                    }
                }
            }
        }

        if (mFindCards.isEmpty() && !appIdToBind.isEmpty()) {
            mFindCards.add(new CardsItem(appIdToBind, "Банк", true));
        }

        ZLog.add(TAG, String.format(Locale.getDefault(), "Список выбранных кардов: кол-во=%d %s", mFindCards.size(), mFindCards.toString()));
    }

    /**
     * Status 990 reports that the user declined the card choice.
     */
    private Bundle cancelOperationByUser() {
        Bundle bundle = new Bundle();
        bundle.putString("StatusCode", "990");
        bundle.putString("StatusDesc", "Клиент отказался от операции");

        return bundle;
    }

    /**
     * Same code as a cancel; only the description marks the expiry of the wait.
     */
    private Bundle timeoutOperationByUser() {
        Bundle bundle = new Bundle();
        bundle.putString("StatusCode", "990");
        bundle.putString("StatusDesc", "Истекло время ожидания");

        return bundle;
    }

    /**
     * Blocks the calling thread for up to the same 30 seconds that the activity receives as its
     * timeout. The latch is created before the activity starts, so an early reply from the
     * receiver is not lost.
     */
    private CardsItem showUserSelectCardsActivity(Context context) throws InterruptedException, TimeoutException {
        mWaitUser = new CountDownLatch(1);
        Intent intent = new Intent(context, SelectBankActivity.class);
        int timeout = 30;
        intent.putExtra("timeout", timeout);
        // The caller may pass the application context, which can start an activity only as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Returns mSelectedCard as set by the receiver, which is null when the activity reported a
        // negative index.
        if (mWaitUser.await(timeout, TimeUnit.SECONDS)) {
            return mSelectedCard;
        } else {
            throw new TimeoutException("user timeout");
        }
    }

    /**
     * Builds the rows for the selection screen in mFindCards order, so a row's position is the
     * index the receiver later uses. A card whose ignore flag is false and that has cached AppInfo
     * shows the bank names joined by ";"; otherwise it shows the table name.
     */
    protected List<ListViewSimpleItemInfo> getAvailableCards() {
        List<ListViewSimpleItemInfo> values = new ArrayList<>();

        for (CardsItem item : mFindCards) {
            String displayName = item.getDisplayName();
            if (!item.getIsIgnoreAddInfo()) {
                AppInfo appInfo = mCardsInfo.get(item.getAppId());
                if (appInfo != null) {
                    displayName = appInfo.getApplicationName();
                }
            }

            values.add(new ListViewSimpleItemInfo(R.drawable.icon_card, displayName));

            // With multi-card mode off only row 0 is offered, which maps back to the first card.
            if (!mIsMultiCard) {
                break;
            }
        }

        return values;
    }

    /**
     * Creates the directory if needed and replaces the file with the single string, without a
     * newline. An IOException from the writer propagates to the caller.
     */
    private void writeFile(String fileName, String str, Context context) throws IOException {
        File dir = context.getFilesDir();
        dir = new File(dir + DIR_API);
        dir.mkdirs();
        File sdFile = new File(dir, fileName);
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(sdFile))) {
            bw.write(str);
            bw.flush();
        }
        ZLog.add(TAG, "data: " + str + " write to file: " + sdFile.getAbsolutePath());
    }

    /**
     * Returns the last line of the file, or null when the file is missing or unreadable; the
     * exception is only logged.
     */
    private String readFilePrivate(String fileName, Context context) {
        String str;
        String resLine = null;
        try {
            File sdFile = new File(context.getFilesDir() + DIR_API, fileName);
            try (BufferedReader br = new BufferedReader(new FileReader(sdFile))) {
                while ((str = br.readLine()) != null) {
                    resLine = str;
                    ZLog.add(TAG, "data: " + str + " read from file: " + sdFile.getAbsolutePath());
                }
            }
        } catch (Exception ex) {
            ZLog.add(TAG, "error read " + fileName, ex);
        }
        return resLine;
    }

    /**
     * Same reading as readFilePrivate, but from the external storage directory.
     */
    private String readFileExternal(String fileName, Context context) {
        String str;
        String resLine = null;
        try {
            File sdFile = new File(Environment.getExternalStorageDirectory() + DIR_API, fileName);
            try (BufferedReader br = new BufferedReader(new FileReader(sdFile))) {
                while ((str = br.readLine()) != null) {
                    resLine = str;
                    ZLog.add(TAG, "data: " + str + " read from file: " + sdFile.getAbsolutePath());
                }
            }
        } catch (Exception ex) {
            ZLog.add(TAG, "error read " + fileName, ex);
        }
        return resLine;
    }

    /**
     * Reads the private copy first and uses the external copy only when the private result is null
     * or empty.
     */
    private String readFileLine(String fileName, Context context) {
        String resLine = readFilePrivate(fileName, context);

        if (TextUtils.isEmpty(resLine)) {
            resLine = readFileExternal(fileName, context);
        }

        return resLine;
    }

    /**
     * Follows the same bind, send and unbind cycle as the other overload, but against an
     * explicitly chosen app id.
     */
    private Bundle sendAndWait(String appIdToBind, Bundle b, Context context, int responseTimeOut) {
        try {
            IPCClient.INSTANCE.bindService(context, appIdToBind, 5);
        } catch (InterruptedException e) {
            ZLog.add(TAG, "bindService error, " + e.getMessage());
        }
        Bundle responseBundle = null;
        try {
            Message message = Message.obtain(null, 1);
            message.setData(b);
            responseBundle = IPCClient.INSTANCE.sendAndWaitResponse(message, responseTimeOut);
            ZLog.add(TAG, "ответ от Card Id:" + message.arg2);
            ZLog.add(TAG, "Response is received.");
        } catch (RemoteException ex) {
            ZLog.add(TAG, "Send operation - remote error: ", ex);
        } catch (InterruptedException ex) {
            ZLog.add(TAG, "Send operation  - interrupted error: ", ex);
        } catch (Exception ex) {
            ZLog.add(TAG, "Send operation: ", ex);
        } finally {
            try {
                IPCClient.INSTANCE.unbindService();
            } catch (Exception ex) {
                ZLog.add(TAG, "Send operation: ", ex);
            }
        }
        return responseBundle;
    }

    /**
     * At least one output must be given. When a list is passed, it collects every non-null AppInfo
     * and the map is ignored. Otherwise the additional info is parsed as JSON with a "banks"
     * array, and the names are joined by ";" into the application name; for example, names A and B
     * give "A;B" before the AppInfo is stored in the map under the card's id.
     */
    private void getAppsInfo(Context context, List<AppInfo> listAppInfo, Map<String, AppInfo> mapAppInfo) {
        if (listAppInfo == null && mapAppInfo == null) {
            throw new IllegalArgumentException("outList and outMap is null");
        }

        if (listAppInfo != null) {
            listAppInfo.clear();
        }

        if (mapAppInfo != null) {
            mapAppInfo.clear();
        }


        Bundle b = new Bundle();
        b.putSerializable("opType", OperationType.GetAppInfo);

        for (CardsItem item : mFindCards) {
            try {
                // A card that does not answer yields a null bundle; the resulting exception is
                // caught below, so that card is only logged and skipped.
                Bundle responseBundle = sendAndWait(item.getAppId(), b, context, 10);

                AppInfo appInfo = (AppInfo) responseBundle.getSerializable("appInfo");
                if (appInfo != null) {

                    if (listAppInfo != null) {
                        listAppInfo.add(appInfo);
                        continue;
                    }

                    String addInfo = appInfo.getApplicationAdditionalInfo();
                    if (addInfo != null && !addInfo.isEmpty()) {
                        try {
                            JSONObject jObj = new JSONObject(addInfo);
                            JSONArray jArr = jObj.getJSONArray("banks");
                            StringBuilder displayName = new StringBuilder();
                            for (int i = 0; i < jArr.length(); i++) {
                                displayName.append(jArr.getJSONObject(i).getString("name"));
                                if (i < jArr.length() - 1) {
                                    displayName.append(";");
                                }
                            }

                            appInfo.setApplicationName(displayName.toString());
                            mapAppInfo.put(item.getAppId(), appInfo);
                        } catch (Exception ex) {
                            ZLog.add(TAG, ex.getMessage());
                        }
                    }
                }
            } catch (Exception ex) {
                ZLog.add(TAG, "error get appInfo for appId: " + item.getAppId(), ex);
            }
        }
    }

    /**
     * Fills the prefix table that findCards matches installed apps against. The order of the
     * entries matters because findCards takes the first match.
     */
    protected BaseOperation() {
        mTableCards.add(new CardsItem("com.veldenia.zpos.card.BPC", "БПЦ", false));
        mTableCards.add(new CardsItem("com.veldenia.zpos.card.sunmiP.MTB", "МТБанк", true));
        mTableCards.add(new CardsItem("com.veldenia.zpos.card.sunmiP.", "Другие банки", false));
    }
}
