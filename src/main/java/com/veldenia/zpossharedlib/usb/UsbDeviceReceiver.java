/*
 * Finds an attached USB mass-storage device through libaums, gets the user's permission for it,
 * and then calls the listener set by setOnUsbDeviceReady. discoverDevice starts the flow and keeps
 * the first device found in mDevice. It notifies the listener at once when the activity's
 * launching intent carries a permitted "device" extra. Otherwise it asks UsbManager for permission
 * with a broadcast that onReceive handles. onReceive also reruns discovery when a device is
 * attached or detached. The listener starts null and is called without a check, so it must be set
 * before discovery runs or any broadcast arrives.
 */
package com.veldenia.zpossharedlib.usb;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

import com.veldenia.zposlogerapi.ZLog;
import com.github.mjdev.libaums.UsbMassStorageDevice;

public class UsbDeviceReceiver extends BroadcastReceiver implements IOnUsbDeviceReady {
    private static final String TAG = "UsbDeviceReceiver";
    private Activity activity;
    private static final String ACTION_USB_PERMISSION = "com.github.mjdev.libaums.USB_PERMISSION";
    private IOnUsbDeviceReady onUsbDeviceReady = null;
    private String notFoundUsbMessage;

    public UsbDeviceReceiver(Activity activity, String notFoundUsbMessage) {
        this.activity = activity;
        this.notFoundUsbMessage = notFoundUsbMessage;
    }

    private UsbMassStorageDevice mDevice;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This action is the one wrapped in the PendingIntent built by discoverDevice, so this
        // branch receives the user's answer; a refusal or a missing device is only logged.
        if (ACTION_USB_PERMISSION.equals(action)) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            ZLog.add(TAG, "ACTION_USB_PERMISSION");
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                ZLog.add(TAG, "EXTRA_PERMISSION_GRANTED");
                if (device != null) {
                    onUsbDeviceReady.onUsbDeviceReady();
                }
            }
        } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            ZLog.add(TAG, "USB device attached");
            if (device != null) {
                discoverDevice();
            }
        } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            ZLog.add(TAG, "USB device detached");
            if (device != null) {
                // Detach closes the stored device before rediscovering; if nothing remains,
                // discoverDevice shows the not-found toast and mDevice still refers to the closed
                // device.
                if (mDevice != null) {
                    mDevice.close();
                }
                discoverDevice();
            }
        }
    }

    public void discoverDevice() {
        UsbManager usbmanager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        UsbMassStorageDevice[] devices = UsbMassStorageDevice.getMassStorageDevices(activity);
        // With no devices, the message given to the constructor is shown as a long toast and no
        // permission is requested.
        if (devices.length == 0) {
            ZLog.add(TAG, "no device found!");
            Toast.makeText(activity, notFoundUsbMessage, Toast.LENGTH_LONG).show();
            return;
        }

        ZLog.add(TAG, "devices count="+String.valueOf(devices.length));
        // Only the first device is used when several are present.
        mDevice = devices[0];

        UsbDevice usbDevice = activity.getIntent().getParcelableExtra("device");
        if (usbDevice != null && usbmanager.hasPermission(usbDevice)) {
            ZLog.add(TAG, "received usb device via intent");
            // notify the listener that the device is ready
            onUsbDeviceReady.onUsbDeviceReady();
        } else {
            ZLog.add(TAG, "first request permission from user to communicate with the" );
            // first request permission from user to communicate with the
            // underlying UsbDevice
            PendingIntent permissionIntent = PendingIntent.getBroadcast(activity, 0, new Intent(ACTION_USB_PERMISSION), 0);
            usbmanager.requestPermission(mDevice.getUsbDevice(), permissionIntent);
        }
    }

    public void setOnUsbDeviceReady(IOnUsbDeviceReady onUsbDeviceReady) {
        this.onUsbDeviceReady = onUsbDeviceReady;
    }

    @Override
    public void onUsbDeviceReady() {
    }

}
