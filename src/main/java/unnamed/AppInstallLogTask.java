/*
 * Clears every stored analytics row for one app and then reports the app's install details to the
 * owner's handler. When run, it first empties the handler's data store for the id read from the
 * metadata and deletes that id's rows from eight tables in one writable database. Next it asks the
 * PackageManager for the installer package name, version name and version code. It builds a new
 * metadata object from these values and hands it to handleAppInstall. If the PackageManager is
 * null the handler gets null, and if the package can't be found the handler gets null and the
 * method returns early.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.android.gms.internal.zzcgi;

public final class AppInstallLogTask implements Runnable {
    public AnalyticsService owner;
    public zzcgi appMetadata;

    public AppInstallLogTask(AnalyticsService owner, zzcgi appMetadata) {
        this.owner = owner;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        // The handler has to be initialized before its data store is used.
        this.owner.handler.checkInitialized();
        ResponseHandler foo = this.owner.handler;
        zzcgi metadata = this.appMetadata;
        foo.getDataStore().clearAppData(metadata.b);
        AnalyticsDataStore foo3 = foo.getDataStore();
        String bar = metadata.b;
        // An empty id is rejected here, before any delete runs.
        ActivityHelper.checkNotEmpty(bar);
        foo3.checkOnWorkerThread();
        foo3.checkInitialized();

        SQLiteDatabase db = null;
        try {
            db = foo3.getWritableDatabase();
            String[] whereParams = new String[]{bar};
            int i = 0;
            // Each delete returns the number of rows it removed, and the eight results are added
            // up; for example, 1 app row, 5 events and 2 queue rows give i = 8, which is logged,
            // while 0 logs nothing.
            i += db.delete("apps", "app_id=?", whereParams);
            i += db.delete("events", "app_id=?", whereParams);
            i += db.delete("user_attributes", "app_id=?", whereParams);
            i += db.delete("conditional_properties", "app_id=?", whereParams);
            i += db.delete("raw_events", "app_id=?", whereParams);
            i += db.delete("raw_events_metadata", "app_id=?", whereParams);
            i += db.delete("queue", "app_id=?", whereParams);
            i += db.delete("audience_filter_values", "app_id=?", whereParams);

            if (i > 0) {
                foo3.getLogger().info.log("Reset analytics data. app, records", bar, i);
            }
        } catch (SQLiteException se) {
            foo3.getLogger().error.log("Error resetting analytics data. appId, error", AnalyticsLogger.formatAppId(bar), se);
        }

        // This stays null when the PackageManager is missing, so handleAppInstall is then called
        // with null.
        zzcgi foobar = null;
        Context foobaz = foo.context;
        String fooXYZl = metadata.c;
        boolean barXYZl2 = metadata.i;
        boolean barXYZl3 = metadata.p;
        long fooXYZl2 = 0;
        long fooXYZl3 = 0;
        int fooXYZl4 = 0;
        PackageManager pm = foobaz.getPackageManager();
        if (pm == null) {
            foo.getLogger().error.log("PackageManager is null, can not log app install information");
        } else {
            // "Unknown" is kept when the installer lookup throws IllegalArgumentException.
            String volan = "Unknown";
            try {
                volan = pm.getInstallerPackageName(bar);
            } catch (IllegalArgumentException iae) {
                volan = "Unknown";
                foo.getLogger().error.log("Error retrieving installer package name. appId", AnalyticsLogger.formatAppId(bar));
            }

            // A null installer becomes "manual_install", the Play Store package becomes an empty
            // string, and any other installer name is kept as it is.
            if (volan == null) {
                volan = "manual_install";
            } else {
                if ("com.android.vending".equals(volan)) {
                    volan = "";
                }
            }

            String volo = "Unknown";
            // Integer.MIN_VALUE is kept as the version code when getPackageInfo returns null.
            int fooXYZl6 = Integer.MIN_VALUE;
            try {
                PackageInfo packageInfo = PackageManagerWrapper.get(foobaz).context.getPackageManager().getPackageInfo(bar, 0);
                if (packageInfo != null) {
                    CharSequence crecible = PackageManagerWrapper.get(foobaz).getApplicationLabel(bar);
                    if (!TextUtils.isEmpty(crecible)) {
                        volo = crecible.toString();
                    }
                    volo = packageInfo.versionName;
                    fooXYZl6 = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException nnfe) {
                foo.getLogger().error.log("Error retrieving newly installed package info. appId, appName", AnalyticsLogger.formatAppId(bar), volo);
                foo.handleAppInstall(foobar);
                return;
            }

            AppInfoHelper lopa = foo.getAppInfoHelper();
            String silver = lopa.lookupAppInfo(foobaz, bar);
            // The new metadata object combines the looked-up installer, version and app info
            // string with values copied from the original metadata; the remaining arguments are
            // fixed.
            zzcgi fooXYZl7 = new zzcgi(bar, fooXYZl, volo, fooXYZl6, volan, 11910, silver, null, barXYZl2, false, "", fooXYZl2, fooXYZl3, fooXYZl4, barXYZl3);
            foobar = fooXYZl7;
        }
        foo.handleAppInstall(foobar);
    }
}
