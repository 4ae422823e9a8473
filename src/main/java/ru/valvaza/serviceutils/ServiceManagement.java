package ru.valvaza.serviceutils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ru.valvaza.capsutils.CAPSLog;

public class ServiceManagement {

    protected final ContentResolver	serviceManagerResolver;
    protected final Uri             serviceManagerURI;

    public ServiceManagement(final Context context) {
        this.serviceManagerResolver = context.getContentResolver();

        this.serviceManagerURI = Uri.parse("content://" + CAPS_SERVICE_CONSTANTS.CAPS_SERVICE_MANAGEMENT_URI);

    }
    /**
     * Returns false when the provider reports the service stopped, returns null, has no "state"
     * key, or throws, so a false result does not tell these cases apart.
     */
    public boolean service_IsRun(String ServiceName) {
        try {
            final Bundle res = this.serviceManagerResolver.call(
                    this.serviceManagerURI, CAPS_SERVICE_CONSTANTS.FUNC_NAME_SERVICE_STATE,ServiceName, null);
            if (res != null) {
                return res.getBoolean(CAPS_SERVICE_CONSTANTS.KEY_SERVICE_STATE,false);
            }
        } catch (Exception e) {
            CAPSLog.e(ServiceManagement.class, "Exception:" + e.getMessage());
        }
        return false;
    }

    public void updateStatusService(String ServiceName, boolean bStatus) {
        try {
            CAPSLog.e(ServiceManagement.class,"name:["+ServiceName+"], state:"+bStatus);
            final Bundle arg = new Bundle();
            arg.putBoolean(CAPS_SERVICE_CONSTANTS.KEY_SERVICE_STATE, bStatus);
            // The Bundle the provider returns is ignored, so the caller gets no confirmation that
            // the state was stored.
            this.serviceManagerResolver.call(this.serviceManagerURI, CAPS_SERVICE_CONSTANTS.FUNC_NAME_UPDATE_SERVICE_STATE,
                    ServiceName, arg);
        } catch (Exception e) {
            CAPSLog.e(ServiceManagement.class, "Exception:" + e.getMessage());
        }
    }
}
