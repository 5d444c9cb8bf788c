package com.ibm.mce.sdk.api.notification;

import com.ibm.mce.sdk.notification.MceNotificationActionImpl;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class allows you to add your own notification actions.
 */
public class MceNotificationActionRegistry {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Northwind Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

	/**
	 * Concurrent map, so registration and lookup may happen from different threads; it holds no
	 * null values.
	 */
	public static final Map<String, MceNotificationAction> TYPE_TO_ACTION = new ConcurrentHashMap<String, MceNotificationAction>();
	public static final MceNotificationAction DEFAULT_ACTION = new MceNotificationActionImpl();

	/**
	 * Filled once in the static block and only read after that.
	 */
	public static final Set<String> STANDARD_MCE_ACTION_TYPES = new HashSet<String>();
	static {
		MceNotificationActionRegistry.STANDARD_MCE_ACTION_TYPES.add(Action.TYPE_DIAL);
		MceNotificationActionRegistry.STANDARD_MCE_ACTION_TYPES.add(Action.TYPE_CUSTOM);
		MceNotificationActionRegistry.STANDARD_MCE_ACTION_TYPES.add(Action.TYPE_OPEN_APP);
		MceNotificationActionRegistry.STANDARD_MCE_ACTION_TYPES.add(Action.TYPE_URL);
	}

	/**
	 * Nothing sets this except setUnknownAction; it stays null until then.
	 */
	public static MceNotificationAction unknownAction = null;

	/**
	 * get all the registered actions
	 * 
	 * @return the set of all the registered actions
	 */
	public static Set<MceNotificationAction> getAllActions() {
		// Returns a copy, so callers can't change the registry through the returned set.
		return new HashSet<MceNotificationAction>(TYPE_TO_ACTION.values());
	}

	/**
	 * get the MceNotificationAction by name
	 * 
	 * @param actionType
	 * @return the MceNotificationAction
	 */
	public static MceNotificationAction getNotificationAction(String actionType) {
		// A registered handler wins, even for one of the standard types.
		MceNotificationAction action = TYPE_TO_ACTION.get(actionType);
		if (action == null) {
			if (!STANDARD_MCE_ACTION_TYPES.contains(actionType)) {
				// unregistered non-standard types use the unknown action handler, if one is set
				MceNotificationAction unknown = unknownAction;
				if (unknown != null) {
					return unknown;
				}
			}
			// Any other type with no registered handler falls back to DEFAULT_ACTION,
			// so this method never returns null.
			action = DEFAULT_ACTION;
		}
		return action;
	}

	/**
	 * Retrieve a notification action handler for unknown actions. If it has not
	 * been registered, this function returns null.
	 *
	 * @return The registered unknown action handler.
	 */
	public static MceNotificationAction getUnknownAction() {
		return unknownAction;
	}

	/**
	 * Register a new MceNotificationAction handler or remove a handler.
	 *
	 * @param actionType
	 *            the string to identify the action
	 * @param action
	 *            the MceNotificationAction implementation, or null if you wish
	 *            to remove a handler
	 */
	public static void registerNotificationAction(String actionType, MceNotificationAction action) {
		// Passing null unregisters, because ConcurrentHashMap rejects null values.
		if (action == null) {
			TYPE_TO_ACTION.remove(actionType);
		} else {
			TYPE_TO_ACTION.put(actionType, action);
		}
	}

	/**
	 * Register a notification action handler for unknown actions.
	 *
	 * @param action
	 *            A notification action implementation.
	 */
	public static void setUnknownAction(MceNotificationAction action) {
		unknownAction = action;
	}

}
