package com.ibm.mce.sdk.api.notification;

import android.content.Context;

/**
 * This class is used to enable the customization of the native flag preferences
 * (lights, sound and vibration) for notifications.
 */

public interface NotificationsPreference {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
    
    /**
     * add additional flags
     * 
     * @param context
     * @param flags
     */
    public void addFlags(final Context context, Integer flags);
    
    /**
     * get the flags
     * 
     * @param context
     * @return the flags
     */
    public Integer getFlags(final Context context);
    
    /**
     * get the resource id of the icon
     * 
     * @param context
     * @return the resource id of the icon
     */
    public int getIcon(final Context context);
    
    /**
     * get the resource id of the large icon
     * 
     * @param context
     * @return the resource id of the large icon
     */
    public int getLargeIcon(final Context context);
    
    /**
     * get the lights
     * 
     * @param context
     * @return the lights
     */
    public int[] getLights(final Context context);
    
    /**
     * get the sound
     * 
     * @param context
     * @return the sound resource id
     */
    public Integer getSound(final Context context);
    
    /**
     * get the vibration pattern
     * @param context
     */
    public long[] getVibrationPattern(final Context context);
    
    /**
     * @param context
     * @return true if lights is enabled
     */
    public boolean isLightsEnabled(final Context context);
    
    /**
     * @param context
     * @return true if sound is enabled
     */
    public boolean isSoundEnabled(final Context context);
    
    /**
     * @param context
     * @return true if vibration is enabled
     */
    public boolean isVibrateEnabled(final Context context);
    
    /**
     * @param context
     * @param /boolean/ groupByAttribution if set, notifications will be grouped by their attribution
     */
    public void setGroupByAttribution(final Context context, final boolean groupByAttribution);
    
    /**
     * @param context
     * @param /integer/ icon resource id of the small icon
     */
    public void setIcon(final Context context, final Integer icon);
    
    /**
     * @param context
     * @param /integer/ largeIcon resource id of the large icon
     */
    public void setLargeIcon(final Context context, final Integer largeIcon);
    
    /**
     * @param context
     * @param lights
     */
    public void setLights(final Context context, final int[] lights);
    
    /**
     * @param context
     * @param /boolean/ lightsEnabled if lightsEnabled
     */
    public void setLightsEnabled(final Context context, final Boolean lightsEnabled);
    
    /**
     * @param context
     * @param /String/ channelId the notification channel id
     */
    public void setNotificationChannelId(final Context context, final String channelId);
    
    /**
     * @param context
     * @param sound resource id of the sound
     */
    public void setSound(final Context context, final Integer sound);
    
    /**
     * @param context
     * @param soundEnabled if soundEnabled
     */
    public void setSoundEnabled(final Context context, final Boolean soundEnabled);
    
    /**
     * @param context
     * @param /boolean/ vibrateEnabled if vibrateEnabled
     */
    public void setVibrateEnabled(final Context context, final Boolean vibrateEnabled);
    
    /**
     * @param context
     * @param vibrationPattern
     */
    public void setVibrationPattern(final Context context, final long[] vibrationPattern);
}
