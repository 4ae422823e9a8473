/*
 * Static bridge between a background task and the InfoActivity showing its progress. showActivity
 * launches the activity from the task's thread and blocks on a one-shot latch until the new
 * activity calls setImpl with its notifier. After that, every publish, request and wait call is
 * forwarded to that notifier or, when none is set, only logged. All state lives in static fields,
 * so only one notifier and one latch are active at a time.
 */
package com.veldenia.zpossharedlib.parallel;

import android.app.Activity;
import android.content.Intent;

import com.veldenia.zposlogerapi.ZLog;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class ParallelTaskNotifierManager {
    public static final ParallelTaskNotifierManager INSTANCE = new ParallelTaskNotifierManager();

    /**
     * Current notifier; replaced by each setImpl and cleared by resetImpl.
     */
    protected static ParallelTaskNotifier _ptnImpl = null;
    protected static CountDownLatch _waitActivity = null;

    public static void showActivity(Activity context, Class<? extends InfoActivity> theClass, String msg, String header) {
        // The latch is created before the activity is started, so a setImpl that runs quickly
        // still finds it to count down.
        _waitActivity = new CountDownLatch(1);
        context.runOnUiThread( () -> {
            ZLog.add("ParallelTaskNotifierManager", String.format(Locale.getDefault(),
                "\n\n**** Show user info message:\n%s\n%s", header, msg));
            Intent mIntent = new Intent(context, theClass);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        });
        // Blocks the caller, so showActivity must not be called on the UI thread: the activity's
        // onCreate, which reaches setImpl, runs there.
        waitActivity();
    }

    protected static void notifyWaitActivity()
    {
        if (_waitActivity != null) {
            _waitActivity.countDown();
        }
    }

    protected static void waitActivity()
    {
        if (_waitActivity != null) {
            try {
                _waitActivity.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
        // Cleared after the wait, so a later setImpl without a new showActivity counts nothing
        // down.
        _waitActivity = null;
    }

    public static void setImpl(ParallelTaskNotifier impl) {
        _ptnImpl = impl;
        // Releases a thread waiting in showActivity, if there is one.
        notifyWaitActivity();
    }
    /**
     * Drops both the notifier and any latch; later calls are only logged until the next setImpl.
     */
    public static void resetImpl() { _ptnImpl = null; _waitActivity = null;}

    public static void publishProgressText(String text) {
        // Each forwarding method has this shape: call the notifier when one is set, otherwise log
        // and do nothing.
        if(_ptnImpl!=null){
            _ptnImpl.publishProgressText(text);
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null, text: " + text);
        }
    }

    public static void publishProgressDetailsText(String text) {
        if(_ptnImpl!=null){
            _ptnImpl.publishProgressDetailsText(text);
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null, text: " + text);
        }
    }

    public static void resetProgressDetailsText() {
        if(_ptnImpl!=null){
            _ptnImpl.resetProgressDetailsText();
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null");
        }
    }

    public static void requestButtonVisibility(boolean b) {
        if(_ptnImpl!=null){
            _ptnImpl.requestButtonVisibility(b);
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null, isVisible: " + b);
        }
    }

    public static void requestButtonRepeat() {
        if(_ptnImpl!=null){
            _ptnImpl.requestButtonRepeat();
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null");
        }
    }

    public static void requestButtonWithoutPrint() {
        if(_ptnImpl!=null){
            _ptnImpl.requestButtonWithoutPrint();
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null");
        }
    }

    public static void requestButtonRefuse() {
        if(_ptnImpl!=null){
            _ptnImpl.requestButtonRefuse();
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null");
        }
    }

    public static void requestButtonAllActions() {
        if(_ptnImpl!=null){
            _ptnImpl.requestButtonAllActions();
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null");
        }
    }

    /**
     * With no notifier it returns at once instead of blocking.
     */
    public static void waitForButtonPressed() {
        if(_ptnImpl!=null){
            _ptnImpl.waitForButtonPressed();
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null");
        }
    }

    public static int getButton() {
        if(_ptnImpl!=null){
            return _ptnImpl.getButton();
        } else {
            ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null");
        }
        // -1 signals that no notifier was set; it is none of the InfoActivity button codes.
        return -1;
    }

    /**
     * Pauses the caller for the given time, for example 500 ms; an interrupt ends the sleep early
     * and sets the thread's interrupt flag again.
     */
    public static void sleepForPublishText(long millis){
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void startLockTask() {
        if (_ptnImpl != null) { _ptnImpl.startLockTask(); } else { ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null"); }

    }
    public static void stopLockTask() {
        if (_ptnImpl != null) { _ptnImpl.stopLockTask(); } else { ZLog.add("ParallelTaskNotifierManager", "_ptnImpl is null"); }
    }
}
