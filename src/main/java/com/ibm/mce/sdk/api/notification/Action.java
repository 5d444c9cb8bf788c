package com.ibm.mce.sdk.api.notification;

import java.util.Set;

/**
 * Action types are plain strings; the TYPE_ constants below are the built-in ones.
 */
public interface Action {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

	/**
	 * the payload key for a notification action value
	 */
	public static final String KEY_VALUE = "value";

	/**
	 * The action type to dial a phone number.
	 */
	public static final String TYPE_DIAL = "dial";

	/**
	 * The action type for a custom action.
	 */
	public static final String TYPE_CUSTOM = "custom";

	/**
	 * The action type to open the app.
	 */
	public static final String TYPE_OPEN_APP = "openApp";

	/**
	 * The action type to open a URL.
	 */
	public static final String TYPE_URL = "url";

	/**
	 * get the name of the action
	 * 
	 * @return the name of the action
	 */
	public String getName();

	/**
	 * get the type of the action
	 * 
	 * @return the type of the action
	 */
	public String getType();

	/**
	 * get the payload keys of the action
	 * 
	 * @return the payload keys
	 */
	public Set<String> getPayloadKeys();

	/**
	 * get the payload value of the action
	 * 
	 * @param key
	 * @return the payload value
	 */
	public String getPayloadValue(String key);

}
