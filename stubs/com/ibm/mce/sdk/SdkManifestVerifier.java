// Stand-in for the push SDK's missing part: checks that the manifest names the SDK's components.
package com.ibm.mce.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ibm.mce.sdk.util.Logger;

public class SdkManifestVerifier {

    public static final String[] SERVICES = {"com.ibm.mce.sdk.job.MceJobService"};
    public static final String[] RECEIVERS = {"com.ibm.mce.sdk.notification.NotifActionReceiver"};

    public static boolean verifyManifest(Context context) {
        boolean ok = true;
        PackageManager pm = context.getPackageManager();
        for (String service : SERVICES) {
            try {
                pm.getServiceInfo(new ComponentName(context, service), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e("SdkManifestVerifier", "Service missing in the manifest: " + service);
                ok = false;
            }
        }
        for (String receiver : RECEIVERS) {
            try {
                pm.getReceiverInfo(new ComponentName(context, receiver), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e("SdkManifestVerifier", "Receiver missing in the manifest: " + receiver);
                ok = false;
            }
        }
        return ok;
    }
}
