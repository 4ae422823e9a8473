/*
 * Blocking request/response client for a service in another app, built on Messengers like
 * IPCClient but instance-based, with one reply Messenger per instance and one lock object.
 * bindServiceEx is synchronized, returns at once when already bound, otherwise starts and binds
 * the service and waits for onServiceConnected. sendAndWaitResponse assigns the message id,
 * registers the latch and sends inside one critical section, waits, then takes the reply out under
 * the same lock. Replies and connection callbacks run on the main looper, so waits must happen on
 * another thread.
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

public class IPCClientEx {

    public static final String TAG = "IPCClientEx.v4";

    CountDownLatch mLatchBind;
    SparseArray<CountDownLatch> lockArray = new SparseArray<>();
    SparseArray<Bundle> msgDataArray = new SparseArray<>();
    Messenger mMessenger = null;
    boolean mBound = false;
    int msgId = 1;
    /**
     * Guards lockArray, msgDataArray and msgId for senders and the reply handler alike.
     */
    final Object mLockObject = new Object();

    /**
     * Stores a reply only when a sender still waits on its arg2 id, then releases that sender.
     */
    final Handler mReplyToHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ZLog.add(TAG, "Received response from service, Type: " + msg.what + ", msgId: " + msg.arg2);

            synchronized (mLockObject) {
                CountDownLatch latch = lockArray.get(msg.arg2);
                if (latch != null) {
                    msgDataArray.put(msg.arg2, msg.getData());
                    latch.countDown();
                }
            }
        }
    };
    /**
     * Created once, so every request from this instance carries the same replyTo.
     */
    final Messenger mReplyToMessenger = new Messenger(mReplyToHandler);

    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder iBinder) {
            ZLog.add(TAG, "onServiceConnected: OK " + className);
            mMessenger = new Messenger(iBinder);
            mBound = true;
            mLatchBind.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            ZLog.add(TAG, "onServiceDisconnected: OK " + className);
            mMessenger = null;
            mBound = false;
        }
    };

    public synchronized boolean bindServiceEx(Context context, String serverApplicationId, long timeOut) throws InterruptedException {
        // Repeat calls while bound do nothing and report success.
        if (mBound) return true;

        // Bind to the service
        ZLog.add(TAG, "Binding to service: " + serverApplicationId);
        Intent start = new Intent (serverApplicationId + ".ACTION_BIND");
        start.setPackage(serverApplicationId);
        mLatchBind = new CountDownLatch(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZLog.add(TAG, "Android 8.0+");
            ZLog.add(TAG, "startForegroundService: " + serverApplicationId);
            ComponentName serviceComponentName = context.startForegroundService(start);
            if (serviceComponentName == null) {
                ZLog.add(TAG, "startForegroundService return null !");
                return false;
            }
        }else {
            ComponentName serviceComponentName = context.startService(start);
            if (serviceComponentName == null) {
                ZLog.add(TAG, "startService return null !");
                return false;
            }
        }

        // A false result means no connection callback will come, so there is nothing to wait for.
        boolean bBind = context.bindService(start, mConnection, Context.BIND_AUTO_CREATE);
        if (bBind)
            mLatchBind.await(timeOut, TimeUnit.SECONDS);
        else
            ZLog.add(TAG, "bindService return false !");

        return bBind;
    }

    public Bundle sendAndWaitResponse(Message msg, long timeOut) throws RemoteException, InterruptedException {
        Bundle response = null;
        Messenger messenger = mMessenger;

        if (mBound && messenger != null) {
            // Create CountDownLatch to synchronize the main thread and response
            CountDownLatch latch = new CountDownLatch(1);
            // Since the handler needs this same lock, a reply cannot be handled before its latch
            // is registered.
            synchronized (mLockObject) {
                // Create Message and send to service
                msg.arg2 = msgId++;
                msg.replyTo = mReplyToMessenger;
                ZLog.add(TAG, "Sending message to service, Type: " + msg.what + ", msgId: " + msg.arg2);
                lockArray.put(msg.arg2, latch);
                // Send Message to service
                messenger.send(msg);
            }

            //Wait for response
            if (!latch.await(timeOut, TimeUnit.SECONDS))
                ZLog.add(TAG, "Send error: wait response timeout !");

            //Extract response and clean maps
            synchronized (mLockObject) {
                // One lookup both reads and removes the reply; when none arrived the response
                // stays null.
                int index = msgDataArray.indexOfKey(msg.arg2);
                if (index >= 0) {
                    response = msgDataArray.valueAt(index);
                    msgDataArray.removeAt(index);
                }
                lockArray.delete(msg.arg2);
            }
        }
        else
            ZLog.add(TAG, "Send error: no binding to service !");

        return response;
    }

    /**
     * Synchronized with bindServiceEx, so a bind and an unbind cannot interleave; sends return
     * null afterwards.
     */
    public synchronized void unbindService(Context context) {

        // Unbind from the service
        context.unbindService(mConnection);
        mBound = false;
        ZLog.add(TAG, "unbindService from service");
    }
}
