package com.ibm.mce.sdk.api.notification;

import android.content.Context;

/**
 * Client-facing control of whether and how notifications are shown.
 */
public interface NotificationsClient {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

	/**
	 * enable notifications
	 * 
	 * @param context
	 */
	public void enableNotification(Context context);

	/**
	 * disable notifications
	 * 
	 * @param context
	 */
	public void disableNotification(Context context);

	/**
	 * get the notifications preference
	 * 
	 * @return the notifications preference
	 */
	public NotificationsPreference getNotificationsPreference();

	/**
	 * check whether notifications are enabled or not
	 * 
	 * @param context
	 * @return whether notifications are enabled or not
	 */
	public boolean isNotificationEnabled(Context context);

	/**
	 * set a custom layout for notifications
	 * 
	 * @param context
	 * @param layoutName
	 * @param smallIconId
	 *            pass 0 resource ID if not used
	 * @param largeIconId
	 *            pass 0 resource ID if not used
	 * @param textViewId
	 *            resource ID of TextView to report the notification's message
	 *            imposed on the supplied layout
	 * @param flags
	 *            notification flags
	 */
	public void setCustomNotificationLayout(Context context, String layoutName, int smallIconId, int largeIconId, int textViewId, int... flags);

	/**
	 * enable or disable the default notification
	 * 
	 * @param context
	 * @param enable
	 *            true to enable the default notification
	 */
	public void enableDefaultNotification(Context context, boolean enable);

	/**
	 * check if the default notification enabled or not
	 * 
	 * @param context
	 * 
	 * @return boolean whether the default notification enabled or not
	 * 
	 */
	public boolean isDefaultNotificationsEnabled(Context context);

}
