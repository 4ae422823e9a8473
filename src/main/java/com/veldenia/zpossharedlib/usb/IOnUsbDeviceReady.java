package com.veldenia.zpossharedlib.usb;

/**
 * Told when a USB mass-storage device is attached and may be used.
 */
public interface IOnUsbDeviceReady {
    void onUsbDeviceReady();
}
