/*
 * Supplies the common fields of analytics hits: device and app data read from the context, user
 * fields from the SessionInfo given to setUser, and vehicle fields from the Vehicle given to
 * setModel. Every user or vehicle getter returns null until its object is set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.gm.dsa.core.sdk.analytics.DSAAnalyticsLogger;
import com.gm.dsa.rest.sdk.response.Vehicle;

import java.util.Calendar;
import java.util.Locale;

/**
 * What every analytics hit carries: device, app, the engaged user and the selected vehicle.
 */
public abstract class BaseAnalyticsLogger implements DSAAnalyticsLogger {
    public Context context;
    public AppPreferences turboDatasource;
    public SessionInfo user;
    public Vehicle vehicle;

    /**
     * Leaves context null, so it must be assigned before getAppVersion or getAppDeviceType is
     * called.
     */
    public BaseAnalyticsLogger() {
    }

    public BaseAnalyticsLogger(Context context, AppPreferences turboDatasource) {
        this.context = context;
        this.turboDatasource = turboDatasource;
    }

    public void setUser(SessionInfo user) {
        this.user = user;
    }

    @Override
    public void setModel(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /** Logs uncaught exceptions, then hands them to the handler that was in place. */
    @Override
    public void logUncaughtExceptions(boolean shouldLog) {
        if (shouldLog) {
            // The handler in place is kept so exceptions still reach it after this logger's
            // uncaughtException; each call with true wraps again, so two calls log every exception
            // twice, and false changes nothing.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    BaseAnalyticsLogger.this.uncaughtException(thread, ex);
                    if (previous != null) previous.uncaughtException(thread, ex);
                }
            });
        }
    }

    public String getOsType() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string rather than null.
            return "";
        }
    }

    public String getAppDeviceType() {
        // Uses smallest screen width, not screen layout size as ActivityHelper.getDeviceType does:
        // 599dp gives "phone", 600dp gives "tablet".
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }

    public String getEngagedUserID() {
        return user == null ? null : user.userName;
    }

    public String getEngagedPartnerType() {
        // Null when no user is set or its userType is null; otherwise the enum constant's name.
        return user == null || user.userType == null ? null : user.userType.name();
    }

    public String getEngagedBAC() {
        return user == null ? null : user.getAccessKey();
    }

    public String getCountryCode() {
        return user == null ? null : user.sessionKey;
    }

    public String getLanguageCode() {
        return user == null ? null : user.refreshToken;
    }

    public String getHourOfDay() {
        // Hour on the 24-hour clock in the default time zone, e.g. 3:40 pm gives "15".
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    public String getDayOfWeek() {
        // Locale.US keeps the day name in English, e.g. "Tuesday", whatever the device language.
        return Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
    }

    public String getSelectedMake() {
        return vehicle == null ? null : vehicle.division;
    }

    public String getSelectedModel() {
        return vehicle == null ? null : vehicle.carLine;
    }

    public String getSelectedModelYear() {
        return vehicle == null ? null : vehicle.modelYear;
    }

    public String getSelectedVIN() {
        return vehicle == null ? null : vehicle.vin;
    }
}
