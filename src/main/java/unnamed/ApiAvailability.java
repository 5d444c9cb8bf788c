/*
 * Turns a services availability code into a fix the user can act on: a store or settings Intent,
 * optionally wrapped in a PendingIntent. getAvailabilityCode reports availability, and swaps in 18
 * while an update is in progress. createResolutionIntent maps codes 1 and 2 to a store listing and
 * code 3 to a settings screen. Both PendingIntent methods share that mapping and differ only in
 * whether a tag is passed on.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ApiAvailability {
    /**
     * Shared instance; the class holds no per-instance state.
     */
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    public static final int SERVICES_VERSION_CODE;

    static {
        SERVICES_VERSION_CODE = PlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public int getAvailabilityCode(Context context) {
        int availability = PlayServicesUtil.isGooglePlayServicesAvailable(context);
        // 18: services are being updated
        return PlayServicesUtil.isServiceUpdating(context, availability) ? 18 : availability;
    }

    public String getErrorString(int errorCode) {
        return PlayServicesUtil.getErrorString(errorCode);
    }

    /**
     * Returns null rather than a PendingIntent for any code that createResolutionIntent does not
     * map, so callers must check before launching.
     */
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        Intent intent = createResolutionIntent(context, errorCode, (String) null);
        PendingIntent pendingIntent;
        if (intent == null) {
            pendingIntent = null;
        } else {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, 268435456);
        }

        return pendingIntent;
    }

    /**
     * Context may be null; in that case only the wearable check and the package parts of the store
     * string are skipped.
     */
    public static Intent createResolutionIntent(Context context, int errorCode, String tag) {
        switch (errorCode) {
        case 1:
        case 2:
            if (context != null && ParcelReader.isWearableWithoutPlayStore(context)) {
                return ResolutionIntents.defaultStoreIntent();
            } else {
                // Builds gcore_<version>-<tag>-<package>-<versionCode>. For tag "x", package "p"
                // and version code 7 this gives gcore_V-x-p-7. With a null context and an empty
                // tag it gives just gcore_V---, with every dash kept.
                StringBuilder builder = ViewHelper.newStringBuilder("gcore_");
                builder.append(SERVICES_VERSION_CODE);
                builder.append('-');
                if (!TextUtils.isEmpty(tag)) {
                    builder.append(tag);
                }

                builder.append('-');
                if (context != null) {
                    builder.append(context.getPackageName());
                }

                builder.append('-');
                if (context != null) {
                    try {
                        // If the package is missing, the version code is left out but the dash
                        // before it stays.
                        builder.append(PackageCallerCheckers.of(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }

                return ResolutionIntents.storeIntent("com.google.android.gms", builder.toString());
            }
        case 3:
            return ResolutionIntents.settingsIntent("com.google.android.gms");
        default:
            return null;
        }
    }

    public final PendingIntent getErrorPendingIntentForTag(Context context, int errorCode, int requestCode, String tag) {
        Intent intent = createResolutionIntent(context, errorCode, tag);
        PendingIntent pendingIntent;
        if (intent == null) {
            pendingIntent = null;
        } else {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, 268435456);
        }

        return pendingIntent;
    }
}
