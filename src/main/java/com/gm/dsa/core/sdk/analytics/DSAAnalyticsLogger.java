/*
 * Extends the IAnalytics tracking contract with entry-level logging, vehicle model setting and
 * uncaught-exception handling, and defines shared string keys.
 */
package com.gm.dsa.core.sdk.analytics;

import com.gm.dsa.rest.sdk.response.Vehicle;

public interface DSAAnalyticsLogger extends IAnalytics {
    /**
     * Preference key strings; each value is its constant's name in lower case, so changing a value
     * changes the key string callers use.
     */
    public static final String PREF_FIRST_USE_DATE = "pref_first_use_date";
    public static final String PREF_LAST_USE_DATE = "pref_last_use_date";
    public static final String PREF_APP_LAUNCH_NUMBER = "pref_app_launch_number";
    public static final String PREF_APP_LAUNCH_NUMBER_UPGRADE = "pref_app_launch_number_upgrade";
    public static final String PREF_APP_LAUNCH_NUMBER_UPGRADE_COUNT = "pref_app_launch_number_upgrade_count";
    public static final String PREF_ENGAGED_DAY_COUNT = "pref_engaged_day_count";
    public static final String PREF_ENGAGED_DAY_MONTH_COUNT = "pref_engaged_day_month_count";
    public static final String PREF_ENGAGED_DAY_MONTH_YEAR = "pref_engaged_day_month_year";
    public static final String PREF_ENGAGED_DAY_UPGRADE = "pref_engaged_day_upgrade";
    public static final String PREF_ENGAGED_DAY_UPGRADE_COUNT = "pref_engaged_day_upgrade_count";

    void setModel(Vehicle vehicle);

    void log(DSALogEntry entry);

    void logAction(DSALogEntry entry);

    void logUncaughtExceptions(boolean shouldLog);

    void uncaughtException(Thread thread, Throwable ex);



    /**
     * Bundle key under which OmnitureAnalyticsLogger's trackScreen and trackAction look up the
     * DSALogEntry they send.
     */
    static final String DSA_LOG_DATA = "dsa_log_data";
}
