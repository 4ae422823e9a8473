/*
 * Passes each message delivered on the given looper's thread to CAPSServiceAPI.receiveMessage, and
 * logs null messages instead.
 */
package ru.valvaza.capsapi.paymentservice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ru.valvaza.capsutils.CAPSLog;

class ServiceHandler extends Handler {
    private final CAPSServiceAPI serviceAPI;

    ServiceHandler(Looper looper, CAPSServiceAPI serviceAPI) {
        super(looper);

        this.serviceAPI = serviceAPI;
    }

    @Override
    public void handleMessage(Message message) {
        // Any Exception thrown while handling is caught and logged here, so it does not propagate
        // out of handleMessage onto the looper thread.
        try {
            super.handleMessage(message);

            if (message != null)
                serviceAPI.receiveMessage(message);
            else {
                CAPSLog.e(ServiceHandler.class, "Message null");
            }
        } catch (Exception ex) {
            CAPSLog.e(ServiceHandler.class, "Exception:" + ex.getMessage());
        }
    }
}
