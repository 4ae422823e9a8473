/*
 * Sends a GTConnectOrder to an external app with startActivityForResult, from whichever Activity
 * or Fragment this object was built with. The result returns to that caller's onActivityResult.
 * start first tries the implicit action "by.a3c.gtpos.TRANSACTION". If no activity handles it,
 * startInternal targets the launcher activity of the first installed package from a fixed list,
 * and it throws when none can be launched.
 */
package mdd.libs.gtpos.connect;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;

public class GTConnectLaunch {

    /**
     * Passed to every startActivityForResult call here, so the reply arrives with this request
     * code.
     */
    public final static int requestCode = 200;

    public final static String VERSION = "1.2.10";

    private final static String ACTION_GTPOS = "by.a3c.gtpos.TRANSACTION";

    private Activity mActivity;
    private Fragment mFragment;

    public GTConnectLaunch(Activity activity) {
        mActivity = activity;
    }

    public GTConnectLaunch(Fragment fragment) {
        mFragment = fragment;
    }

    public void start(GTConnectOrder order) throws Exception {
        Intent intent = new Intent(ACTION_GTPOS);
        intent.putExtra(GTConnectOrder.TAG_SERIALIZABLE, order);

        PackageManager pm = getPackageManager();
        // resolveActivity returns null when no installed activity accepts the action, which
        // selects the package-list fallback.
        ResolveInfo info = pm.resolveActivity(intent, 0);

        if (info != null) {
            startForResult(intent);
        } else {
            startInternal(order, pm);
        }
    }

    public void start(HashMap<String, String> hashMap) throws Exception {
        start(new GTConnectOrder(hashMap));
    }

    private void startInternal(GTConnectOrder order, PackageManager pm) throws Exception {
        Intent intent = new Intent();
        // If no listed package is installed, the first name is still returned;
        // getLaunchIntentForPackage then gives null and the method ends in the exception below.
        String packageGTPOS = getLauncherAppPackageName(pm);
        Intent packageIntent = pm.getLaunchIntentForPackage(packageGTPOS);

        if (packageIntent != null) {
            ComponentName component = packageIntent.getComponent();
            if (component != null) {
                // The explicit intent reuses the package's launcher class name but carries no
                // action, only the order extra.
                intent.setClassName(packageGTPOS, component.getClassName());
                intent.putExtra(GTConnectOrder.TAG_SERIALIZABLE, order);
                startForResult(intent);
                return;
            }
        }
        throw new Exception("GTPOS package not found!");
    }

    private String getLauncherAppPackageName(PackageManager pm) {
        String[] PACKAGES = {
                "by.a3c.gtpos"
                , "by.a3c.gtpos.bib"
                , "by.a3c.gtpos.sber"
                , "by.a3c.gtpos.mtb"
                , "by.a3c.gtpos.bveb"
                , "by.a3c.gtpos.bb"
                , "by.a3c.gtpos.bgpb"
                , "by.a3c.gtpos.bpc"
                , "by.a3c.gtpos.bapb"

        };

        // Packages are tried in list order and the first installed one wins; NameNotFoundException
        // just moves on to the next.
        for (String pn : PACKAGES) {
            try {
                if (pm.getPackageInfo(pn, PackageManager.GET_META_DATA) != null)
                    return pn;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return "by.a3c.gtpos";
    }

    private PackageManager getPackageManager() throws Exception {
        PackageManager pm;
        if (mActivity != null) {
            pm = mActivity.getPackageManager();
        } else if (mFragment != null) {
            // A Fragment must be attached, since getActivity() is used to reach the package
            // manager.
            pm = mFragment.getActivity().getPackageManager();
        } else {
            throw new Exception("Need to init activity or fragment!");
        }

        if (pm == null)
            throw new Exception("Package manager not found!");

        return pm;
    }

    private void startForResult(Intent intent) throws Exception {
        if (mActivity != null) {
            // The Activity takes precedence when both are set; each constructor here sets only
            // one.
            mActivity.startActivityForResult(intent, requestCode);
        } else if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            throw new Exception("Need to init activity or fragment!");
        }
    }
}
