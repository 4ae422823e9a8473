/*
 * Process-wide holder that starts and stops Android lock task mode for one activity, but only when
 * the device policy permits lock task for the app's package. init must run first, because it
 * stores the activity and caches that permission. Before init the flag is false, so start and stop
 * do nothing.
 */
package com.veldenia.zpossharedlib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.Context;

import com.veldenia.zposlogerapi.ZLog;

public class LockTaskMode {

    private static LockTaskMode INSTANCE = null;

    private boolean isLockTaskPermitted = false;
    private Activity mActivity = null;

    public static LockTaskMode getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LockTaskMode();
        }
        return INSTANCE;
    }

    public void init(Activity activity){
        mActivity = activity;
        DevicePolicyManager mDpm = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
        isLockTaskPermitted = mDpm.isLockTaskPermitted(activity.getPackageName());
        ZLog.add("LockTaskMode", "initLockTask isLockTaskPermitted="+isLockTaskPermitted);
    }

    public void startLockTask(){
        if(isLockTaskPermitted) {
            mActivity.startLockTask();
            ZLog.add("LockTaskMode", "startLockTask");
        }
    }

    public void stopLockTask(){
        // Stopping is skipped unless lock task is permitted and the task is currently locked or
        // pinned.
        if(isLockTaskPermitted && isAppInLockTaskMode(mActivity)) {
            mActivity.stopLockTask();
            ZLog.add("LockTaskMode", "stopLockTask");
        }
    }

    private boolean isAppInLockTaskMode(Activity activity) {

        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Any state other than LOCK_TASK_MODE_NONE, whether locked or pinned, counts as being in
        // lock task mode.
        if (am.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE) {
            return true;
        }
        return false;
    }
}
