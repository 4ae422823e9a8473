/*
 * Activity that asks the user for external storage read and write permissions and reports its
 * progress to DeviceAPI through getState. onCreate registers the activity, collects the
 * permissions not yet granted, and either shows the system request or finishes at once. The result
 * callback sets the state to CLOSE and finishes, which releases DeviceAPI's waiting loop.
 */
package ru.valvaza.devices;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ru.valvaza.capsutils.CAPSLog;

public class APIPermission extends AppCompatActivity
        implements DeviceAPI.IPermissionResult {

    private static final int API_PERMISSIONS_RESULT = 333;
    /**
     * Read by DeviceAPI's polling thread, hence volatile. It is REQUEST while the system dialog is
     * pending and CLOSE once the activity is about to finish.
     */
    private volatile DeviceAPI.IPermissionResult.eState currState;
    private ArrayList<String> reqPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before registering below, so the poller never reads a null state from getState.
        currState = eState.REQUEST;

        // Registering here is what ends DeviceAPI's first wait loop.
        DeviceAPI.setIPermissionResult(this);
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        reqPermissions = collectToRequest(permissions);

        if(reqPermissions.size() > 0 ){
            requestPermissions( reqPermissions.toArray( new String[0]), API_PERMISSIONS_RESULT);
            return;
        }

        currState = eState.CLOSE;
        finish();
    }

    @Override
    public eState getState() {
        return currState;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        CAPSLog.i(APIPermission.class, "reqCode:" + requestCode);

        if( requestCode == API_PERMISSIONS_RESULT){
            ArrayList<String> permissionsRejected = new ArrayList<>();
            // Rejections are found by calling checkSelfPermission again rather than by reading
            // grantResults, and they are only logged.
            for (String perm: reqPermissions)
                if(notGranted(perm))
                    permissionsRejected.add(perm);

            if( permissionsRejected.size() > 0)
                CAPSLog.e(APIPermission.class, "Not all permissions granted");
        }
        // The state becomes CLOSE for any request code, so the waiting caller is released even on
        // an unexpected callback.
        currState = eState.CLOSE;
        finish();
    }

    private ArrayList<String> collectToRequest(ArrayList<String> wantedPermissions){
        ArrayList<String> result = new ArrayList<>();
        for (String permission: wantedPermissions)
            if(notGranted(permission)) {
                CAPSLog.e(APIPermission.class, "permission:" + permission);
                result.add(permission);
            }
        return result;
    }

    private boolean notGranted(String permission) {
        return checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

}
