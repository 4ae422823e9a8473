// Stand-in for the PAX device SDK (NeptuneLite, com.pax.dal.ISys), which no registry serves:
// compile-time type with only the members ru.valvaza.devices.Vendor calls.
package com.pax.dal;

public interface ISys {
    /** Installs the APK at the path; 0 means installed. */
    int installApp(String apkPath);
}
