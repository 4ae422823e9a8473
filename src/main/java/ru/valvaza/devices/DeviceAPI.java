/*
 * Extends the vendor layer with startup, storage permission handling and checked installation of
 * an update APK for the ru.valvaza.capsservice package. checkPermissions launches APIPermission
 * and blocks the calling thread, polling with sleeps, until that activity registers through
 * setIPermissionResult and reports CLOSE. verifyCAPSVersion compares a candidate file with the
 * installed package by name, by version code and against a value from the .lncdate properties
 * file. installApplication then installs through Vendor, checks a reported failure against the
 * installed version, and deletes the candidate.
 */
package ru.valvaza.devices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import ru.valvaza.capsutils.CAPSLog;
import ru.valvaza.capsutils.Sleep;

public class DeviceAPI extends Vendor {

    private final Context context;

    /**
     * Static so the activity, which DeviceAPI holds no reference to, can hand itself over.
     * Volatile because the activity writes it while the requestPermission caller polls it.
     */
    private static volatile IPermissionResult permissionResult;
    static synchronized void setIPermissionResult(IPermissionResult iPermissionResult){
        permissionResult = iPermissionResult;
    }

    public DeviceAPI(Context ctx){
        context = ctx;
    }

    public boolean initAPI(){

        // Vendor.init retries internally, so this can block for several seconds before isInit
        // reports the outcome.
        init(context);

        return isInit();
    }

    public boolean checkPermissions() {

        if (hasPermission())
            return true;

        CAPSLog.i(DeviceAPI.class, "Call request permissions");
        // Blocks until the permission activity closes or fails to appear; the check below then
        // reads the actual outcome.
        requestPermission();

        return hasPermission();
    }

    public boolean verifyCAPSVersion(File candidate){

        // Starts true; only a failed check, missing package info or an exception clears it.
        boolean result = true;

        File lncFile = new File(getInfoDir(), ".lncdate");
        try{
            // Получаем информацию пакета ru.valvaza.capsservice
            PackageInfo pInfo = context.getPackageManager().getPackageInfo("ru.valvaza.capsservice", 0);
            // Получаем информацию пакета нового apk из файла
            PackageInfo newPackInfo = context.getPackageManager().getPackageArchiveInfo(candidate.getPath(), 0);

            // getPackageArchiveInfo returns null when the file can't be parsed as a package, which
            // fails the check.
            if (pInfo != null && newPackInfo != null) {
                boolean rcName = pInfo.packageName.equals(newPackInfo.packageName);
                boolean rcVer = verifyVersionCode(pInfo, newPackInfo);
                boolean rcBuild = verifyBuildDate(newPackInfo, lncFile );

                CAPSLog.i(DeviceAPI.class, "verifyPackageName:" + rcName);
                CAPSLog.i(DeviceAPI.class, "verifyVersionCode:" + rcVer);
                CAPSLog.i(DeviceAPI.class, "verifyBuildDate:" + rcBuild);
                // All three must pass; for example, the same name and a newer version code still
                // reject a candidate whose build value is above the .lncdate value.
                if(!rcName || !rcVer || !rcBuild)
                    result = false;
            } else {
                CAPSLog.e(DeviceAPI.class, "Error get info");
                result = false;
            }

        }catch (PackageManager.NameNotFoundException e){
            CAPSLog.e(DeviceAPI.class, "NameNotFoundException:" + e.getMessage());
            // With no installed package there is nothing to compare against, so the stored
            // .lncdate file is removed and the candidate is accepted on package name alone.
            if(lncFile.exists() && !lncFile.delete())
                CAPSLog.e(DeviceAPI.class, "Error delete file:" + lncFile.getPath());
            try {
                PackageInfo newPackInfo = context.getPackageManager().getPackageArchiveInfo(candidate.getPath(), 0);
                if (newPackInfo == null || !"ru.valvaza.capsservice".equals(newPackInfo.packageName)) {
                    CAPSLog.e(DeviceAPI.class, "Unexpected candidate package");
                    result = false;
                }
            } catch (Exception ex) {
                CAPSLog.e(DeviceAPI.class, "Exception:" + ex.getMessage());
                result = false;
            }

        }catch (Exception e){
            CAPSLog.e(DeviceAPI.class, "Exception:" + e.getMessage());
            result = false;
        }

        return result;
    }

    @Override
    public boolean installApplication(File candidate) {
        boolean result = super.installApplication(candidate);
        if(!result){
            // Archive info is read before the candidate is deleted below. If the installed version
            // code now equals the archive's, the install counts as successful despite the vendor
            // result.
            PackageInfo newPackInfo = context.getPackageManager().getPackageArchiveInfo(candidate.getPath(), 0);
            result = !isFailedInstallation(newPackInfo);
        }

        // The candidate is deleted whether or not installation succeeded.
        if(candidate.exists() && !candidate.delete())
            CAPSLog.e(DeviceAPI.class, "Error delete file:" + candidate.getPath());

        return result;
    }

    private String getCAPSLicensesInfo( File lncFile){
        // A missing file, unreadable content or a missing LNCDATE key all yield an empty string,
        // which verifyBuildDate treats as no limit.
        try (InputStream inputStream = new FileInputStream(lncFile)) {
            Properties properties = new Properties();
            properties.load(inputStream);
            return properties.getProperty("LNCDATE", "");
        }catch (Exception e){
            CAPSLog.e(DeviceAPI.class, "Error:" + e.getMessage());
        }
        return "";
    }

    private boolean verifyBuildDate(PackageInfo candidatePInfo, File lncFile) {

        String lncDate = getCAPSLicensesInfo(lncFile);

        CAPSLog.i(DeviceAPI.class, "lncDate:[" + lncDate + "]");

        if(lncDate.isEmpty()){
            return true;
        }

        boolean emptyVersionName;
        try {
            CAPSLog.i(DeviceAPI.class, "candidate versionName:[" + candidatePInfo.versionName + "]");
            // A null versionName throws here and, like an empty one, lets the candidate pass.
            emptyVersionName = candidatePInfo.versionName.isEmpty();
        }catch (Exception e){
            CAPSLog.e(DeviceAPI.class, "Error load versionName data:" + e.getMessage());
            return true;
        }
        if(emptyVersionName){
            return true;
        }

        // Takes the four characters after the last dot. For "3.1.0042", lastIndexOf is 3, so
        // substring(4, 8) gives "0042". With no dot it takes the first four characters. A shorter
        // tail makes substring throw, which reaches verifyCAPSVersion's generic catch and fails
        // verification.
        String compareDate = candidatePInfo.versionName.substring(candidatePInfo.versionName.lastIndexOf('.') + 1, candidatePInfo.versionName.lastIndexOf('.') + 1 + 4 );
        CAPSLog.i(DeviceAPI.class, "compareDate:" + compareDate);

        boolean result = true;
        // Case-insensitive string comparison: with lncDate "0040" and compareDate "0042" the
        // result is negative, so the candidate is rejected, while equal or smaller tails pass.
        if(lncDate.compareToIgnoreCase(compareDate) < 0){
            result = false;
        }

        return result;
    }

    private boolean verifyVersionCode(PackageInfo curr, PackageInfo candidate) {
        boolean result;

        CAPSLog.i(DeviceAPI.class, "curr:" + curr.versionCode + ", candidate:" + candidate.versionCode);
        // Only a strictly newer version passes; an equal version code is rejected, so the same
        // build can't be reinstalled through this check.
        if(candidate.versionCode > curr.versionCode)
            result = true;
        else {
            result = false;
        }

        return result;
    }

    /**
     * Returns true unless the archive parsed and the installed package with the same name has
     * exactly the archive's version code.
     */
    private boolean isFailedInstallation(PackageInfo arch){
        boolean result;
        try{
            if(arch == null){
                CAPSLog.i(DeviceAPI.class, "PackInfo null");
                return true;
            }
            CAPSLog.i(DeviceAPI.class, "ArchPack:" + arch.packageName + ", ArchVerCode:" + arch.versionCode);
            int currVerCode = context.getPackageManager().getPackageInfo(arch.packageName, 0).versionCode;
            CAPSLog.i(DeviceAPI.class, "CurrVerCode:" + currVerCode);
            result =  currVerCode != arch.versionCode;
        }catch (PackageManager.NameNotFoundException e) {
            CAPSLog.e(DeviceAPI.class, "NameNotFoundException:" + e.getMessage());
            result = true;
        }catch (Exception e){
            CAPSLog.e(DeviceAPI.class, "Exception:" + e.getMessage());
            result = true;
        }
        return result;
    }

    /**
     * Synchronized so two callers on this instance don't both launch the activity and clear each
     * other's registration.
     */
    private synchronized void requestPermission() {
        try {

            // Clears any earlier registration, so the loop below ends only when the newly launched
            // activity registers itself.
            setIPermissionResult(null);
            Intent permissionsActivity = new Intent(context, APIPermission.class);
            // Needed to start an activity from a context that may not be an Activity.
            permissionsActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(permissionsActivity);

            Sleep.set(500);

            // Waits about five seconds at most for registration; on timeout it returns, and
            // checkPermissions re-checks the permissions as they stand.
            long curTime = SystemClock.elapsedRealtime();
            while (permissionResult == null) {
                Sleep.set(100);
                CAPSLog.e(DeviceAPI.class, "Wait show request permission");
                if(SystemClock.elapsedRealtime() - curTime > 5000) return;
            }

            // No time limit here: the loop ends only when the activity reports CLOSE, checked once
            // a second.
            while(permissionResult.getState() == IPermissionResult.eState.REQUEST) {
                Sleep.set(1000);
                CAPSLog.e(DeviceAPI.class, "Wait result granted permission");
            }

            // Cleared so a later request starts from an empty registration.
            permissionResult = null;

        }catch (Exception e){
            CAPSLog.e(DeviceAPI.class, "Exception:" + e.getMessage());
        }
    }

    private boolean hasPermission() {

        // Devices using the /cache/data/public directory skip the check entirely.
        if(getInfoDir().getPath().equals("/cache/data/public")) return true;

        // Vendor always reports "PAX", so below Android O this returns true without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && "PAX".equalsIgnoreCase(getCurrDeviceVendor())) return true;

        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        for (String perm : permissions)
            if(context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED)
                return false;

        return true;
    }

    interface IPermissionResult {

        enum eState {
            CLOSE,
            REQUEST,
        }

        eState getState();

    }
}
