/*
 * Reports a version string read from the application meta-data of the given package, or null when
 * none can be read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class UnityVersionProvider implements VersionProvider {
    public final Context context;
    public final String packageName;

    public UnityVersionProvider(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String getVersion() {
        PackageManager pm = this.context.getPackageManager();
        String version = null;
        // Any exception is swallowed and leaves version null, such as
        // PackageManager.NameNotFoundException for a package that is not installed. Absent
        // meta-data or a missing key also gives null.
        try {
            // GET_META_DATA is needed for metaData to be filled.
            Bundle metaData = pm.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                version = metaData.getString("io.fabric.unity.crashlytics.version");
            }
        } catch (Exception e) {
        }
        return version;
    }
}
