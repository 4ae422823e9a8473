/*
 * Implements IVendorHAL through the DAL obtained from NeptuneLiteUser, reporting the vendor as PAX
 * and choosing storage directories at construction. init must obtain the shared DAL before
 * installApplication can use it.
 */
package ru.valvaza.devices;

import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.io.File;

import ru.valvaza.capsutils.CAPSLog;
import ru.valvaza.capsutils.Sleep;

class Vendor implements IVendorHAL {

    /**
     * Static, so one DAL serves every instance; once it is set, it is never requested again.
     */
    private static IDAL dal;
    private final File updateDir;
    private final File infoDir;

    /**
     * When /cache/data/public exists, both directories point to it; otherwise updates go to
     * /sdcard/Download and info to /sdcard.
     */
    Vendor(){
        File tmp = new File("/cache/data/public");
        if (tmp.exists()) {
            updateDir = new File("/cache/data/public");
            infoDir = new File("/cache/data/public");
        } else {
            updateDir = new File("/sdcard/Download");
            infoDir = new File("/sdcard");
        }
    }

    protected void init(Context context){
        init(context, 1);
    }

    private void init(Context context, int attempt){
        if(attempt > 5) return;
        init_DAL(context);
        if(isInit()) return;
        // The wait grows by a second per attempt: failures sleep 1, 2, 3, 4 and 5 seconds, about
        // 15 seconds in total before attempt 6 returns.
        Sleep.set(attempt * 1000L);
        init(context, ++attempt);
    }

    private void init_DAL(Context context){
        try {
            NeptuneLiteUser neptuneLiteUser = NeptuneLiteUser.getInstance();
            if (dal == null) {
                dal = neptuneLiteUser.getDal(context.getApplicationContext());
                CAPSLog.i(Vendor.class, "dalProxyClient finished");
            }
        }catch (Exception e){
            // Reset to null so isInit reports failure and the next attempt tries again.
            dal = null;
            CAPSLog.e(Vendor.class,"Exception:" + e.getMessage());
        }
    }
    protected boolean isInit(){
        CAPSLog.i(Vendor.class, "Pax init: DAL[" + (dal != null) + ']');
        return dal != null;
    }

    @Override
    public File getInfoDir(){ return infoDir; } // Путь к информационному файлу
    @Override
    public File getUpdateDir() {return updateDir;}
    @Override
    public String getCurrDeviceVendor() { return "PAX"; }

    @Override
    public boolean installApplication(File candidate) {
        boolean result = false;
        try{
            // If init never succeeded, dal is null and the resulting exception is logged, so the
            // method returns false.
            int rc = dal.getSys().installApp( candidate.getPath() );
            CAPSLog.i(Vendor.class, "Install rc:" + rc);
            // Only return code 0 counts as success.
            result = (rc == 0);

        }catch (Exception e){
            CAPSLog.e(Vendor.class,"Exception:" + e.getMessage());
        }
        return result;
    }

}
