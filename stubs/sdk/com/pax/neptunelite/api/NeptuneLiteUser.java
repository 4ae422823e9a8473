// Stand-in for the PAX device SDK (NeptuneLite, com.pax.neptunelite.api.NeptuneLiteUser), which no
// registry serves: compile-time type with only the members ru.valvaza.devices.Vendor calls. Off a
// PAX terminal there is no DAL, so getDal fails as the SDK does there.
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;

public class NeptuneLiteUser {
    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    public IDAL getDal(Context context) throws Exception {
        throw new Exception("PAX DAL is not available on this device");
    }
}
