package ru.valvaza.capsapi.paymentservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Map;

import ru.valvaza.capsutils.CAPSLog;
import ru.valvaza.capsutils.constants.ERRORS;
import ru.valvaza.serviceutils.CAPS_SERVICE_CONSTANTS;

/**
 * Connection to the CAPS service (one per process). The service is bound by its explicit
 * component; requests made before the bind completes wait in a queue and go out in order once it
 * connects.
 *
 * <p>Messages: the client sends what = MSG_REQUEST with a copy of the request Bundle, extended by
 * the client identity keys (OBJECT_ID, APPLICATION_NAME, VENDOR_KEY), and replyTo = the client
 * Messenger. The service answers to replyTo with MSG_RESPONSE (result Bundle, to
 * processResponse), MSG_DISPLAY (display Bundle, to uiDisplay) or MSG_STANDALONE.</p>
 *
 * <p>Replies are handled on the main looper through ServiceHandler.</p>
 */
public class CAPSServiceAPI {
    public static final int MSG_REQUEST = 1;
    public static final int MSG_RESPONSE = 2;
    public static final int MSG_DISPLAY = 3;
    public static final int MSG_STANDALONE = 4;

    private static final String PREF_PENDING_COMMAND = "CAPSPendingCommand";

    private static CAPSServiceAPI instance = null;

    private final Context context;
    private final String idVendor;
    private final long objectId = System.currentTimeMillis();
    private final Messenger clientMessenger;
    private final SharedPreferences pendingCommand;
    private final Bundle delayCommand = new Bundle();
    private final ArrayList<Bundle> queue = new ArrayList<>();

    private volatile IServiceAPI callBack;
    private volatile PaymentServiceInfoListener eventListener = null;
    private Messenger serviceMessenger = null;
    private boolean isBinding = false;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CAPSLog.i(CAPSServiceAPI.class, "Connected:" + name);
            synchronized (CAPSServiceAPI.this) {
                serviceMessenger = new Messenger(service);
                // Requests made while binding go out in the order they came.
                for (Bundle request : queue) {
                    send(request);
                }
                queue.clear();
            }
            notifyConnect(eEventConnect.CONNECTED);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CAPSLog.e(CAPSServiceAPI.class, "Disconnected:" + name);
            // The binding stays: the system reconnects when the service runs again, and requests
            // wait in the queue until then.
            synchronized (CAPSServiceAPI.this) {
                serviceMessenger = null;
            }
            notifyConnect(eEventConnect.DISCONNECTED);
        }
    };

    private CAPSServiceAPI(Context appCtx, String idVendor, IServiceAPI callBack) {
        this.context = appCtx;
        this.idVendor = idVendor;
        this.callBack = callBack;
        this.clientMessenger = new Messenger(new ServiceHandler(Looper.getMainLooper(), this));
        this.pendingCommand = appCtx.getSharedPreferences(PREF_PENDING_COMMAND, Context.MODE_PRIVATE);
        bind();
    }

    public static synchronized CAPSServiceAPI getInstance(Context ctx, String idVendor, IServiceAPI callBack) {
        if (instance == null) {
            instance = new CAPSServiceAPI(ctx.getApplicationContext(), idVendor, callBack);
        }
        return instance;
    }

    public void setCallBack(IServiceAPI callBack) {
        this.callBack = callBack;
    }

    public void setEventListener(PaymentServiceInfoListener listener) {
        this.eventListener = listener;
    }

    /**
     * Unbinds and drops the callback, the queue and the delay command; the next getInstance makes
     * a new connection. The pending command stays saved.
     */
    public void clear() {
        synchronized (CAPSServiceAPI.class) {
            if (instance == this) instance = null;
        }
        callBack = null;
        eventListener = null;
        synchronized (this) {
            queue.clear();
            delayCommand.clear();
            if (isBinding) {
                try {
                    context.unbindService(connection);
                } catch (Exception ex) {
                    CAPSLog.e(CAPSServiceAPI.class, "Exception:" + ex.getMessage());
                }
            }
            isBinding = false;
            serviceMessenger = null;
        }
    }

    /**
     * Sends a copy of the request (the caller may clear or reuse its Bundle). Returns 0 when sent
     * or queued until the bind completes, errCode_ServiceNotBound when the service can't be bound
     * or the send fails.
     */
    public synchronized int sendRequest(Bundle request) {
        Bundle data = new Bundle(request);
        data.putLong(CAPS_SERVICE_CONSTANTS.OBJECT_ID, objectId);
        data.putString(CAPS_SERVICE_CONSTANTS.APPLICATION_NAME, context.getPackageName());
        data.putString(CAPS_SERVICE_CONSTANTS.VENDOR_KEY, idVendor);

        if (serviceMessenger != null) {
            return send(data);
        }
        if (!isBinding && !bind()) {
            return ERRORS.errCode_ServiceNotBound;
        }
        CAPSLog.i(CAPSServiceAPI.class, "Service not connected yet, request queued");
        queue.add(data);
        return ERRORS.errCode_Ok;
    }

    /**
     * Copies the saved END_TRANSACTION into out; out stays as it is when none is saved.
     */
    public synchronized void getPendingCommand(Bundle out) {
        for (Map.Entry<String, ?> entry : pendingCommand.getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                out.putInt(entry.getKey(), (Integer) entry.getValue());
            } else {
                out.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * Saves the command so it is sent again, also after a restart, until deletePendingCommand.
     * Request Bundles hold Strings and Integers only.
     */
    public synchronized void savePendingCommand(Bundle command) {
        SharedPreferences.Editor editor = pendingCommand.edit().clear();
        for (String key : command.keySet()) {
            Object value = command.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value != null) {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    public synchronized void deletePendingCommand() {
        pendingCommand.edit().clear().apply();
    }

    public synchronized void setDelayCommandData(Bundle data) {
        delayCommand.clear();
        delayCommand.putAll(data);
    }

    /**
     * Always the same Bundle: callers test and clear it in place.
     */
    public Bundle getDelayCommandData() {
        return delayCommand;
    }

    void receiveMessage(Message message) {
        IServiceAPI cb = callBack;
        if (cb == null) {
            CAPSLog.e(CAPSServiceAPI.class, "No callback, message dropped, what:" + message.what);
            return;
        }
        switch (message.what) {
            case MSG_RESPONSE:
                cb.processResponse(message.getData());
                break;
            case MSG_DISPLAY:
                cb.uiDisplay(message.getData());
                break;
            case MSG_STANDALONE:
                cb.standaloneMode();
                break;
            default:
                CAPSLog.e(CAPSServiceAPI.class, "Unknown message, what:" + message.what);
        }
    }

    private int send(Bundle data) {
        Message message = Message.obtain(null, MSG_REQUEST);
        message.setData(data);
        message.replyTo = clientMessenger;
        try {
            serviceMessenger.send(message);
            return ERRORS.errCode_Ok;
        } catch (RemoteException ex) {
            CAPSLog.e(CAPSServiceAPI.class, "RemoteException:" + ex.getMessage());
            return ERRORS.errCode_ServiceNotBound;
        }
    }

    private synchronized boolean bind() {
        String service = CAPS_SERVICE_CONSTANTS.PAYMENT_SERVICE_NAME;
        Intent intent = new Intent().setComponent(
                new ComponentName(service.substring(0, service.lastIndexOf('.')), service));
        notifySetting(eSettingEvent.BINDING_SERVICE);
        isBinding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (!isBinding) {
            CAPSLog.e(CAPSServiceAPI.class, "Service not found:" + service);
            // A failed bind still leaves a connection registered; it is released here.
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
            }
            notifySetting(eSettingEvent.SERVICE_NOT_FOUND);
        }
        return isBinding;
    }

    private void notifySetting(eSettingEvent event) {
        PaymentServiceInfoListener listener = eventListener;
        if (listener != null) listener.eventCurrentSetting(event);
    }

    private void notifyConnect(eEventConnect status) {
        PaymentServiceInfoListener listener = eventListener;
        if (listener != null) listener.eventConnectStatus(status);
    }
}
