/*
 * Reports which package installed the app, loading the answer through a ValueCache with a loader
 * that asks the package manager. A missing installer or any failure yields null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class InstallerNameProvider {
    public final ValueLoader<String> installerLoader;
    public final ValueCache<String> cachedInstaller;

    public InstallerNameProvider() {
        installerLoader = new ValueLoader<String>() {
            @Override
            public String load(Context context) throws Exception {
                String pkg = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                // Stores null as an empty string so the loader always returns a non-null value.
                // getInstallerPackageName2 maps the empty string back to null.
                if (pkg == null) {
                    pkg = "";
                }
                return pkg;
            }
        };
        cachedInstaller = new ValueCache<>();
    }

    public String getInstallerPackageName2(Context context) {
        try {
            final String installer = cachedInstaller.get(context, installerLoader);
            return "".equals(installer) ? null : installer;
        } catch (Exception e) {
            if (LoggerProvider.getLogger().isLoggable("Fabric", Log.ERROR)) {
                Log.e("Fabric", "Failed to determine installer package name", e);
            }
        }

        return null;
    }
}
