/*
 * Device-specific storage directories, vendor name and application installation, implemented by
 * Vendor.
 */
package ru.valvaza.devices;

import java.io.File;

interface IVendorHAL {

    File getInfoDir();

    File getUpdateDir();

    String getCurrDeviceVendor();

    boolean installApplication(File candidate);
}
