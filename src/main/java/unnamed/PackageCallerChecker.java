/*
 * Wraps a Context's PackageManager for lookups by package name and for checks on the current
 * binder caller. isPackageAllowedForUid turns AppOpsManager's exception into a boolean.
 * isCallerInstantApp answers for this app itself and, on O and later, for other callers; otherwise
 * it returns false.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

public final class PackageCallerChecker {
    public Context context;

    public PackageCallerChecker(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up ApplicationInfo with no flags first, so a missing package throws
        // NameNotFoundException.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageAllowedForUid(int uid, String packageName) {
        int sdkVersion = Build.VERSION.SDK_INT;
        try {
            ((AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, packageName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ParcelReader.isInstantApp(this.context);
        } else if (ParcelReader.isAtLeastO()) {
            // On O and later the caller's uid is mapped to a package name; an unknown uid gives
            // null and so false.
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return nameForUid != null ? this.context.getPackageManager().isInstantApp(nameForUid) : false;
        } else {
            return false;
        }
    }
}
