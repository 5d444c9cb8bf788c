// Stand-in for the push SDK's missing part: com.ibm.mce.sdk.SdkPreferences (session, log and interval settings).
package com.ibm.mce.sdk;

import android.content.Context;

import java.util.Date;

public class SdkPreferences extends Preferences {

    public static boolean isAppOpenFirstTime(Context context) {
        return getBoolean(context, "appOpenFirstTime", true);
    }

    public static void setAppOpenFirstTime(Context context, boolean value) {
        setBoolean(context, "appOpenFirstTime", value);
    }

    public static int getPhoneHomeInterval(Context context) {
        return (int) getLong(context, "phoneHomeInterval", 24);
    }

    public static void setPhoneHomeInterval(Context context, long hours) {
        setLong(context, "phoneHomeInterval", hours);
    }

    public static long getEventsInterval(Context context) {
        return getLong(context, "eventsInterval", 15 * 60 * 1000L);
    }

    public static boolean isSessionTrackingEnabled(Context context) {
        return getBoolean(context, "sessionTrackingEnabled", false);
    }

    public static void setSessionTrackingEnabled(Context context, boolean value) {
        setBoolean(context, "sessionTrackingEnabled", value);
    }

    public static void setSessionTrackingInterval(Context context, long millis) {
        setLong(context, "sessionTrackingInterval", millis);
    }

    public static boolean isSessionServiceEnabled(Context context) {
        return getBoolean(context, "sessionServiceEnabled", true);
    }

    public static boolean isSessionServiceActivated(Context context) {
        return getBoolean(context, "sessionServiceActivated", false);
    }

    public static void setSessionServiceActivated(Context context, boolean value) {
        setBoolean(context, "sessionServiceActivated", value);
    }

    public static long getSessionDuration(Context context) {
        return getLong(context, "sessionDuration", 20 * 60 * 1000L);
    }

    public static void setSessionDuration(Context context, long millis) {
        setLong(context, "sessionDuration", millis);
    }

    public static Date getLastResumeTime(Context context) {
        long time = getLong(context, "lastResumeTime", -1);
        return time < 0 ? null : new Date(time);
    }

    public static void setLastResumeTime(Context context, Date date) {
        setLong(context, "lastResumeTime", date == null ? -1 : date.getTime());
    }

    public static void setLastPauseTime(Context context, Date date) {
        setLong(context, "lastPauseTime", date == null ? -1 : date.getTime());
    }

    public static String getCurrentLogFolder(Context context) {
        return getString(context, "currentLogFolder", null);
    }

    public static void setCurrentLogFolder(Context context, String folder) {
        setString(context, "currentLogFolder", folder);
    }

    public static int getCurrentLogIteration(Context context) {
        return getInt(context, "currentLogIteration", -1);
    }

    public static void setCurrentLogIteration(Context context, int iteration) {
        setInt(context, "currentLogIteration", iteration);
    }

    public static long getNextLogIterationTime(Context context) {
        return getLong(context, "nextLogIterationTime", 0);
    }

    public static void setNextLogIterationTime(Context context, long time) {
        setLong(context, "nextLogIterationTime", time);
    }
}
