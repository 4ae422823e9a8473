/*
 * Starts a service in another app, binds to it and runs blocking request/response exchanges with
 * it over Messengers. bindService or bindServiceEx block the caller until onServiceConnected
 * releases latchBind or the timeout expires. sendAndWaitResponse stamps each Message with a serial
 * id in arg2, registers a latch under that id, sends and waits; replies arrive on a main-looper
 * Handler that stores the reply Bundle under arg2 and releases the matching latch. Both
 * SparseArrays are guarded by locking lockArray. Because connection callbacks and replies run on
 * the main looper, the waiting calls must run on another thread, otherwise every wait ends only at
 * its timeout.
 */
package com.veldenia.zposextlib.ipc.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import com.veldenia.zposlogerapi.ZLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IPCClient {

    /**
     * Shared instance; its fields are overwritten by each bind call, so all users share one
     * connection.
     */
    public static final IPCClient INSTANCE = new IPCClient();
    public static final String TAG = "IPCClient.v3";

    Context context;
    CountDownLatch latchBind;
    /**
     * Latches of requests still waiting, keyed by message id; an entry here is what lets a reply
     * be stored.
     */
    SparseArray<CountDownLatch> lockArray = new SparseArray<>();
    /**
     * Reply Bundles keyed by the same message id, read and removed by the waiting sender.
     */
    SparseArray<Bundle> msgDataArray = new SparseArray<>();
    Messenger mMessenger = null;
    boolean mBound;
    /**
     * Next message id, starting at 1 and only incremented while holding the lockArray monitor.
     */
    int msgId = 1;

    /**
     * Passed as replyTo on every request; rebuilt by each bind call.
     */
    private Messenger mActivityMessenger;

    /**
     * Reports no result: whether the service connected within timeOut seconds can only be seen
     * afterwards through mBound.
     */
    public void bindService(Context context, String serverApplicationId, long timeOut) throws InterruptedException {

        this.context = context;

        //Handler for the response
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                storeResponseAndNotify(msg);
            }
        };

        //Instantiate the Messenger for response
        this.mActivityMessenger = new Messenger(mHandler);

        // Bind to the service
        ZLog.add(TAG, "onStart: bind to service " + serverApplicationId);
        // The action is the server package plus ".ACTION_BIND", e.g. "a.b" gives
        // "a.b.ACTION_BIND"; setPackage limits the intent to that package.
        Intent start = new Intent (serverApplicationId + ".ACTION_BIND");
        start.setPackage(serverApplicationId);
        // A fresh latch for each bind, so the countdown in onServiceConnected belongs to this
        // attempt.
        latchBind = new CountDownLatch(1);

        // From Android 8.0 the service is started as a foreground service before binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZLog.add(TAG, "Android 8.0+");
            ZLog.add(TAG, "startForegroundService: " + serverApplicationId);
            this.context.startForegroundService(start);
        }else {
            this.context.startService(start);
        }

        boolean bBind = this.context.bindService(start, mConnection, Context.BIND_AUTO_CREATE);
        if (!bBind) {
            ZLog.add(TAG, "bindService return false !");
        }
        // The await result is ignored, so this returns after the timeout even when the service
        // never connected.
        latchBind.await(timeOut, TimeUnit.SECONDS);

    }

    /**
     * Returns false when the service cannot be started or the bind is refused; true only means the
     * bind was accepted, not that the connection arrived within timeOut seconds.
     */
    public boolean bindServiceEx(Context context, String serverApplicationId, long timeOut) throws InterruptedException {

        this.context = context;

        //Handler for the response
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                storeResponseAndNotify(msg);
            }
        };

        //Instantiate the Messenger for response
        this.mActivityMessenger = new Messenger(mHandler);

        // Bind to the service
        ZLog.add(TAG, "onStart: bind to service " + serverApplicationId);
        Intent start = new Intent (serverApplicationId + ".ACTION_BIND");
        start.setPackage(serverApplicationId);
        latchBind = new CountDownLatch(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZLog.add(TAG, "Android 8.0+");
            ZLog.add(TAG, "startForegroundService: " + serverApplicationId);
            ComponentName serviceComponentName = this.context.startForegroundService(start);
            if (serviceComponentName == null) {
                ZLog.add(TAG, "startForegroundService return null !");
                return false;
            }
        }else {
            ComponentName serviceComponentName = this.context.startService(start);
            if (serviceComponentName == null) {
                ZLog.add(TAG, "startService return null !");
                return false;
            }
        }

        boolean bBind = this.context.bindService(start, mConnection, Context.BIND_AUTO_CREATE);
        // Waits only when the bind was accepted, since otherwise onServiceConnected will not be
        // called for it.
        if (bBind)
            latchBind.await(timeOut, TimeUnit.SECONDS);
        else {
            ZLog.add(TAG, "bindService return false !");
        }

        return bBind;
    }

    /**
     * Returns null when not bound or when no reply was stored within timeOut seconds; the service
     * must echo arg2 in its reply for it to be matched.
     */
    public Bundle sendAndWaitResponse(Message msg, long timeOut) throws RemoteException, InterruptedException {
        Bundle response = null;
        // Local copy so a disconnect between the check and the send cannot null the reference in
        // use.
        Messenger messenger = mMessenger;

        if (mBound && messenger != null) {

            // Create Message and send to service
            synchronized (lockArray) {
                msg.arg2 = msgId++;
            }
            msg.replyTo = mActivityMessenger;
            ZLog.add("PlatformConnector", "Sending message to service, Type: " + msg.what + ", msgId: " + msg.arg2);

            // Create CountDownLatch to synchronize the main thread and response
            CountDownLatch latch = new CountDownLatch(1);
            synchronized (lockArray) {
                // Registered before sending, so even an immediate reply finds its latch.
                lockArray.put(msg.arg2, latch);
            }

            // Send Message to service
            messenger.send(msg);

            //Wait for response
            latch.await(timeOut, TimeUnit.SECONDS);

            //Extract response and clean maps
            synchronized (lockArray) {
                // Both maps are cleaned whether or not a reply came; a reply arriving later finds
                // no latch and is dropped.
                response = msgDataArray.get(msg.arg2);
                lockArray.delete(msg.arg2);
                msgDataArray.delete(msg.arg2);
            }
        }

        return response;

    }

    /**
     * Needs a previous bind call, which sets the context this uses.
     */
    public void unbindService() {

        // Unbind from the service
        this.context.unbindService(mConnection);
        ZLog.add(TAG, "onStop: unbindService from service");
        mBound = false;

    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            ZLog.add(TAG, "onServiceConnected: ok");
            // Requests are sent through this Messenger wrapping the service's binder.
            mMessenger = new Messenger(iBinder);
            mBound = true;
            latchBind.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            ZLog.add(TAG, "onServiceDisconnected: ok");
            // After a disconnect, sends return null until a new bind connects.
            mMessenger = null;
            mBound = false;
        }
    };

    /**
     * Runs on the main looper; replies whose id has no waiting latch, such as late ones after a
     * timeout, are ignored.
     */
    private void storeResponseAndNotify(Message msg) {
        ZLog.add("PlatformConnector", "Recived response form service, Type: " + msg.what + ", msgId: " + msg.arg2);
        synchronized (lockArray) {
            CountDownLatch latch = lockArray.get(msg.arg2);
            if (latch != null) {
                msgDataArray.put(msg.arg2, msg.getData());
                latch.countDown();
            }
        }
    }

}
