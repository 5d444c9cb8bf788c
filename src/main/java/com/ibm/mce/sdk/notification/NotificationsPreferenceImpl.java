/*
 * Reads and writes notification appearance settings such as icons, intent flags, lights, sound and
 * vibration, each under its own key in Preferences. The object keeps no state of its own, so every
 * call goes straight to storage. Passing null to a setter removes the key, and the matching getter
 * then returns its built-in default. Light timings and vibration patterns are stored as
 * comma-separated decimal strings and parsed back into arrays. Intent flags build up through
 * bitwise OR instead of being replaced.
 */
package com.ibm.mce.sdk.notification;

import android.content.Context;
import android.content.Intent;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.notification.NotificationsPreference;

public class NotificationsPreferenceImpl implements NotificationsPreference {
    public static final String COPYRIGHT = "\n\n" +
            "Licensed Materials - Property of Example Vendor\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /**
     * Preference keys, also usable by other classes in the package.
     */
    public static final String NOTIF_ICON = "NOTIF_ICON";
    public static final String NOTIF_LARGE_ICON = "NOTIF_LARGE_ICON";
    public static final String NOTIF_FLAGS = "NOTIF_FLAGS";
    public static final String LIGHTS_ENABLED = "LIGHTS_ENABLED";
    public static final String LIGHTS_PREF = "LIGHTS_PREF";
    public static final String SOUND_ENABLED = "SOUND_ENABLED";
    public static final String NOTIF_SOUND = "NOTIF_SOUND";
    public static final String VIBRATE_ENABLED = "VIBRATE_ENABLED";
    public static final String VIBRATE_PATTERN = "VIBRATE_PATTERN";

    @Override
    public void setGroupByAttribution(Context context, boolean groupByAttribution) {
        // Only written here; no method in this class reads it.
        Preferences.setBoolean(context, "GROUP_BY_ATTRIBUTION", groupByAttribution);
    }

    @Override
    public void setNotificationChannelId(Context context, String channelId) {
        Preferences.setString(context, "NOTIFICATION_CHANNEL_ID", channelId);
    }

    @Override
    public void addFlags(Context context, Integer newFlag) {
        if (newFlag == null) {
            // Removing the key brings back the default of NEW_TASK | CLEAR_TOP.
            Preferences.remove(context, NOTIF_FLAGS);
        } else {
            // Adds to what is stored, or to the default when nothing is stored. On first use,
            // addFlags(x) stores NEW_TASK | CLEAR_TOP | x. Single flags cannot be taken off; only
            // null resets them.
            int value = getFlags(context).intValue() | newFlag.intValue();
            // The new-task flag is always kept
            value |= Intent.FLAG_ACTIVITY_NEW_TASK;
            Preferences.setInt(context, NOTIF_FLAGS, value);
        }
    }

    @Override
    public Integer getFlags(Context context) {
        return Preferences.getInt(context, NOTIF_FLAGS,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public int getIcon(Context context) {
        // Falls back to the platform's default app icon when none was set.
        return Preferences.getInt(context, NOTIF_ICON, android.R.drawable.sym_def_app_icon);
    }

    @Override
    public int getLargeIcon(Context context) {
        // -1 means that no large icon was set.
        return Preferences.getInt(context, NOTIF_LARGE_ICON, -1);
    }

    @Override
    public int[] getLights(Context context) {
        String timingsString = Preferences.getString(context, LIGHTS_PREF, "");
        // The empty default means nothing is stored, which is returned as null.
        if (timingsString.equals(""))
            return null;

        // For example, "300,1000" gives {300, 1000}; an entry that is not a number throws
        // NumberFormatException.
        String[] timingsListString = timingsString.split(",");
        int[] timings = new int[timingsListString.length];

        for (int i = 0; i < timings.length; i++) {
            timings[i] = Integer.parseInt(timingsListString[i]);
        }

        return timings;
    }

    @Override
    public Integer getSound(Context context) {
        int sound = Preferences.getInt(context, NOTIF_SOUND, -1);
        // -1 is the unset marker, so a sound value of -1 that was stored reads back as null.
        if (sound == -1)
            return null;
        else
            return sound;
    }

    @Override
    public long[] getVibrationPattern(Context context) {
        String pattern = Preferences.getString(context, VIBRATE_PATTERN, "");
        if (pattern.equals(""))
            return null;

        String[] timingsListString = pattern.split(",");
        long[] timings = new long[timingsListString.length];

        for (int i = 0; i < timings.length; i++) {
            // Each entry is parsed as an int and then widened to long, so an entry outside int
            // range throws NumberFormatException.
            timings[i] = Integer.parseInt(timingsListString[i]);
        }

        return timings;
    }

    @Override
    public boolean isLightsEnabled(Context context) {
        // Lights, sound and vibration are all off until they are set.
        return Preferences.getBoolean(context, LIGHTS_ENABLED, false);
    }

    @Override
    public boolean isSoundEnabled(Context context) {
        return Preferences.getBoolean(context, SOUND_ENABLED, false);
    }

    @Override
    public boolean isVibrateEnabled(Context context) {
        return Preferences.getBoolean(context, VIBRATE_ENABLED, false);
    }

    @Override
    public void setIcon(Context context, Integer resId) {
        // A null resource id clears the stored icon, so getIcon returns the platform default
        // again.
        if (resId == null)
            Preferences.remove(context, NOTIF_ICON);
        else
            Preferences.setInt(context, NOTIF_ICON, resId);
    }

    @Override
    public void setLargeIcon(Context context, Integer resId) {
        if (resId == null)
            Preferences.remove(context, NOTIF_LARGE_ICON);
        else
            Preferences.setInt(context, NOTIF_LARGE_ICON, resId);
    }

    @Override
    public void setLights(Context context, int[] timings) {
        if (timings == null) {
            Preferences.remove(context, LIGHTS_PREF);
        } else {
            // Builds the string getLights parses; for example, {300, 1000} gives "300,1000".
            String timingsString = "";
            for (int i = 0; i < timings.length; i++) {
                if (i != 0)
                    timingsString += ",";

                timingsString += timings[i];
            }

            // An empty array produces an empty string, which is not stored, so the previous
            // timings stay in place.
            if (!timingsString.equals(""))
                Preferences.setString(context, LIGHTS_PREF, timingsString);
        }
    }

    @Override
    public void setLightsEnabled(Context context, Boolean lightsEnabled) {
        // Null clears the key, so isLightsEnabled returns its default of false.
        if (lightsEnabled == null)
            Preferences.remove(context, LIGHTS_ENABLED);
        else
            Preferences.setBoolean(context, LIGHTS_ENABLED, lightsEnabled);
    }

    @Override
    public void setSound(Context context, Integer sound) {
        if (sound == null)
            Preferences.remove(context, NOTIF_SOUND);
        else
            Preferences.setInt(context, NOTIF_SOUND, sound);
    }

    @Override
    public void setSoundEnabled(Context context, Boolean soundEnabled) {
        if (soundEnabled == null)
            Preferences.remove(context, SOUND_ENABLED);
        else
            Preferences.setBoolean(context, SOUND_ENABLED, soundEnabled);
    }

    @Override
    public void setVibrateEnabled(Context context, Boolean vibrateEnabled) {
        if (vibrateEnabled == null)
            Preferences.remove(context, VIBRATE_ENABLED);
        else
            Preferences.setBoolean(context, VIBRATE_ENABLED, vibrateEnabled);
    }

    @Override
    public void setVibrationPattern(Context context, long[] pattern) {
        // Uses the same comma-separated format as setLights.
        if (pattern == null) {
            Preferences.remove(context, VIBRATE_PATTERN);
        } else {
            String timingsString = "";
            for (int i = 0; i < pattern.length; i++) {
                if (i != 0)
                    timingsString += ",";

                timingsString += pattern[i];
            }

            // An empty pattern is not stored and leaves any earlier pattern in place.
            if (!timingsString.equals(""))
                Preferences.setString(context, VIBRATE_PATTERN, timingsString);
        }
    }
}
