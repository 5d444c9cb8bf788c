package com.ibm.mce.sdk.api.notification;

/**
 * Read-only view of one incoming notification's display settings and payload.
 */
public interface NotificationDetails {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

	/**
	 * get the action from the notification details
	 * 
	 * @return the action of the notification details
	 */
	public Action getAction();

	/**
	 * get the url for icon image of the notification
	 * 
	 * @return the url for icon image
	 */
	public String getIconUrl();

	/**
	 * get the notification payload
	 * 
	 * @return the MceNotificationPayload
	 */
	public MceNotificationPayload getMceNotificationPayload();

	/**
	 * get the notification message
	 * 
	 * @return the notification message
	 */
	public String getMessage();

	/**
	 * get the sound id of the notification
	 * 
	 * @return the sound id of the notification
	 */
	public Integer getSoundResourceId();

	/**
	 * get the notification subject
	 * 
	 * @return the notification subject
	 */
	public String getSubject();

	/**
	 * get whether notification has high priority or not
	 * 
	 * @return whether notification has high priority or not
	 */
	public boolean isHighPriority();

	/**
	 * get whether notification is sensitive or not
	 * 
	 * @return whether notification is sensitive or not
	 */
	public boolean isSensitive();

	/**
	 * get whether the sound of notification is enabled or not
	 * 
	 * @return whether notification sound is enabled or not
	 */
	public boolean isSoundEnabled();

	/**
	 * get whether the vibration of notification is enabled or not
	 * 
	 * @return whether notification vibrate is enabled or not
	 */
	public boolean isVibrateEnabled();

	/**
	 * get the lights colors of notification
	 * 
	 * @return the lights colors of notification
	 */
	public int[] getLights();

	/**
	 * get the vibrate pattern of notification
	 * 
	 * @return the vibrate pattern of notification
	 */
	public long[] getVibratePattern();

	/**
	 * get whether the lights of notification is enabled or not
	 * 
	 * @return whether notification lights is enabled or not
	 */
	public boolean isLightsEnabled();

	/**
     * Get the expandable content of the notification
     *
     * @return the Expandable of the notification
     */
    public Expandable getExpandable();
}
