/*
 * Turns push extras into Android notifications and posts them. showNotification reads the "alert"
 * and "mce" strings from the extras and parses them with createNotificationDetails and
 * extractMCEPayload into a NotificationDetails. It asks each registered action handler whether to
 * display, builds the notification with Notification.Builder, applies sound, vibration and lights,
 * posts it, and may add a group summary. Every tappable action becomes a broadcast PendingIntent
 * to NotifActionReceiver that carries a copy of the extras plus the action's type, name and
 * payload. A custom expandable only works after setCustomLayout has stored its layout in
 * Preferences under "customNotifLayout." plus the layout name.
 */
package com.ibm.mce.sdk.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.notification.Action;
import com.ibm.mce.sdk.api.notification.Expandable;
import com.ibm.mce.sdk.api.notification.ExpandableType;
import com.ibm.mce.sdk.api.notification.MceInputNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationActionRegistry;
import com.ibm.mce.sdk.api.notification.MceNotificationPayload;
import com.ibm.mce.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.api.notification.NotificationsPreference;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CompatAction;
import unnamed.CompatNotificationBuilder;
import unnamed.ExpandableStyle;
import unnamed.ImageExpandableStyle;
import unnamed.TextExpandableStyle;

/**
 * Utility for showing notifications
 */
public final class NotificationsUtility {

	/**
	 * Keys under which getActionExtras writes the action type, action name, payload bundle,
	 * attribution and mailing id into the broadcast intent; whatever reads those intents must use
	 * the same strings.
	 */
	public static final String ACTION_TYPE_EXTRA = "MCE.notif.type";
	public static final String ACTION_NAME_EXTRA = "MCE.notif.name";
	public static final String ACTION_PAYLOAD_EXTRA = "MCE.payload";
	public static final String ATTRIBUTION_EXTRA = "MCE.attribution";
	public static final String MAILING_ID_EXTRA = "MCE.mailingId";
	/**
	 * Legacy JSON keys, read only when the newer "notification-action" or "expandable-actions" key
	 * is absent.
	 */
	public static final String OLD_NOTIFICATION_ACTION_KEY = "action";
	public static final String OLD_EXPANDABLE_ACTIONS_KEY = "actions";
	/**
	 * getExpandableActions stops at this count, so a JSON array of five actions yields an
	 * Action[3] and the last two entries are never parsed.
	 */
	public static final int MAX_ACTIONS_PER_EXPANDABLE = 3;
	public static final String TAG = "NotificationsUtility";

	public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Sample Vendor\n" + "5725E28, 5725S01, 5725I03\n"
			+ "\u05b2\u00a9 Copyright Sample Vendor 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Builder-specific twin of the Notification.Builder overload further down. It sets a text or
	 * image style, then adds one CompatAction per expandable action. A type other than text or
	 * image leaves the style untouched; createNotificationCompat converts custom types before
	 * calling this.
	 */
	public static void addExpandable(CompatNotificationBuilder builder, Expandable expObj, MceNotificationPayload payload, Context context, Bundle extras, int notifActionFlags, Class<?> actionClass, UUID notificationUuid) {
		ExpandableStyle expStyle = null;
		switch (expObj.getType()) {
			case text: {
				Logger.d(TAG, "Adding text expandable with: " + expObj.getValue());
				expStyle = new TextExpandableStyle();
				TextExpandableStyle textExpStyle = (TextExpandableStyle) expStyle;
				textExpStyle.setBigText(expObj.getValue());
				builder.setStyle(expStyle);
				break;
			}
			case image: {
				Logger.d(TAG, "Adding image expandable with: " + expObj.getValue());
				expStyle = new ImageExpandableStyle();
				ImageExpandableStyle imgExpStyle = (ImageExpandableStyle) expStyle;
				// Downloads synchronously on the calling thread; a failed download leaves the
				// image null rather than throwing.
				imgExpStyle.image = getBitmapFromURL(expObj.getValue());
				builder.setStyle(expStyle);
				break;
			}
		}

		if (expObj.getActions() != null) {
			Logger.d(TAG, "Adding " + expObj.getActions().length + " actions");
			for (int i = 0; i < expObj.getActions().length; i++) {
				// Each button gets its own PendingIntent because createActionPendingIntent uses a
				// random request code, so buttons do not overwrite each other's extras.
				PendingIntent pendingIntent = createActionPendingIntent(context, extras, expObj.getActions()[i], payload, notifActionFlags, actionClass, notificationUuid);
				Logger.d(TAG, "Adding notification #" + i + ".  type: " + expObj.getActions()[i].getType());
				String name = expObj.getActions()[i].getName();
				// The icon id is 0, so only the action name is supplied.
				CompatAction action = new CompatAction(0, name, pendingIntent);
				builder.actions.add(action);
			}
		}
	}

	/**
	 * The returned broadcast targets NotifActionReceiver. It carries a copy of the incoming extras
	 * plus the action data, the caller's flags and class, and the notification id. The receiver
	 * can use that id to cancel the posted notification.
	 */
	public static PendingIntent createActionPendingIntent(Context context, Bundle extras, Action action, MceNotificationPayload payload, int notifActionFlags, Class<?> actionClass, UUID notificationUuid) {
		Bundle actionExtras = getActionExtras(extras, action, payload);
		Intent actionIntent = new Intent(context, NotifActionReceiver.class);
		actionIntent.putExtras(actionExtras);
		actionIntent.putExtra("com.ibm.mce.sdk.NOTIF_ACTION_FLAGS", notifActionFlags);
		actionIntent.putExtra("com.ibm.mce.sdk.NOTIF_ACTION_CLASS", actionClass);
		// Same int that showNotification passes to notify(), so the id in the intent matches the
		// posted notification.
		actionIntent.putExtra("mce.notif.id", notificationUuid.hashCode());
		// A random request code makes the system treat each call as a new PendingIntent instead of
		// reusing one whose intent compares equal. That keeps each action's own extras.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, UUID.randomUUID().hashCode(), actionIntent, 0);
		return pendingIntent;
	}

	/**
	 * Posts a content-less notification flagged as the summary of the group, using the configured
	 * small icon, under a random id unrelated to the member notifications.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	public static void createGroupsSummary(Context context, NotificationManager notificationManager, String group) {
		Notification.Builder builder = new Notification.Builder(context);
		builder.setSmallIcon(MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context)).setGroup(group).setGroupSummary(true);
		Notification summary = builder.build();
		notificationManager.notify(UUID.randomUUID().hashCode(), summary);
	}

	/**
	 * Every call goes through the Notification.Builder path; the result is null when a custom
	 * expandable cannot be built.
	 */
	public static Notification createNotification(Context context, Bundle extras, NotificationDetails notificationDetails, int iconResId, int notifActionFlags, Class<?> actionClass, UUID notificationUuid) {
		int sdkVersion = Build.VERSION.SDK_INT;
		return createNotificationWithNewAPI(context, extras, notificationDetails, iconResId, notifActionFlags, actionClass, notificationUuid);
	}

	@SuppressWarnings("deprecation")
	public static Notification createNotificationCompat(Context context, Bundle extras, NotificationDetails notificationDetails, int iconResId, int notifActionFlags, Class<?> actionClass, UUID notificationUuid) {
		Logger.d(TAG, "calling old API create notification");
		CompatNotificationBuilder notificationBuilder = new CompatNotificationBuilder(context);
		notificationBuilder.notification.icon = iconResId;
		notificationBuilder.setContentTitle(notificationDetails.getSubject());
		notificationBuilder.setContentText(notificationDetails.getMessage());

		if (notificationDetails.getAction() != null) {
			Logger.d(TAG, "Adding notification");
			PendingIntent pendingIntent = createActionPendingIntent(context, extras, notificationDetails.getAction(), notificationDetails.getMceNotificationPayload(), notifActionFlags, actionClass, notificationUuid);
			notificationBuilder.contentIntent = pendingIntent;
		}

		if (notificationDetails.getExpandable() != null) {
			// This path has no custom views, so the expandable is converted in place to a regular
			// type. That mutates the object held by notificationDetails, so later readers see the
			// converted type.
			if (ExpandableType.custom.equals(notificationDetails.getExpandable().getType())) {
				Logger.w(TAG, "Custom notifications can only be used from API level 16 or above.");
				((ExpandableImpl) notificationDetails.getExpandable()).convertToRegularTypeFromCustom();
			}
			Logger.d(TAG, "Adding expandable");
			addExpandable(notificationBuilder, notificationDetails.getExpandable(), notificationDetails.getMceNotificationPayload(), context, extras, notifActionFlags, actionClass, notificationUuid);
		}

		return notificationBuilder.build();
	}

	/**
	 * Returns the group string of an already-built notification; showNotification uses it to
	 * decide on a summary.
	 */
	public static String getGroup(Notification notification) {
		int sdkVersion = Build.VERSION.SDK_INT;
		return getGroupForApi20Plus(notification);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
	public static String getGroupForApi20Plus(Notification notification) {
		return notification.getGroup();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Notification createNotificationWithNewAPI(Context context, Bundle extras, NotificationDetails notificationDetails, int iconResId, int notifActionFlags, Class<?> actionClass, UUID notificationUuid) {
		Logger.d(TAG, "calling new API create notification");
		Notification.Builder notificationBuilder = new Notification.Builder(context).setSmallIcon(iconResId).setContentTitle(notificationDetails.getSubject()).setContentText(notificationDetails.getMessage());
		int largeIconResId = iconResId;
		NotificationsPreference preferences = MceSdk.getNotificationsClient().getNotificationsPreference();
		int largeIconSetting = preferences.getLargeIcon(context);
		// A stored large icon of 0 or less keeps the small icon as the large icon; any positive
		// resource id replaces it.
		if (largeIconSetting > 0) {
			largeIconResId = largeIconSetting;
		}
		int sdkVersion = Build.VERSION.SDK_INT;
		Logger.d(TAG, "Setting large icon to " + largeIconResId);
		// Icon.createWithResource exists from API 23, although the method is marked for API 16.
		notificationBuilder.setLargeIcon(Icon.createWithResource(context, largeIconResId));

		// A non-empty icon URL overrides the resource icon just set. If the download fails,
		// setLargeIcon receives null.
		if (notificationDetails.getIconUrl() != null && !notificationDetails.getIconUrl().isEmpty()) {
			Bitmap icon = getBitmapFromURL(notificationDetails.getIconUrl());
			notificationBuilder.setLargeIcon(icon);
		}

		if (notificationDetails.getAction() != null) {
			Logger.d(TAG, "Adding notification action");
			PendingIntent pendingIntent = createActionPendingIntent(context, extras, notificationDetails.getAction(), notificationDetails.getMceNotificationPayload(), notifActionFlags, actionClass, notificationUuid);
			notificationBuilder.setContentIntent(pendingIntent);
		} else {
			Logger.d(TAG, "No notification action");
		}

		if (notificationDetails.getExpandable() != null) {
			if (ExpandableType.custom.equals(notificationDetails.getExpandable().getType())) {
				RemoteViews customView = getCustomNotificationView(context, notificationDetails, extras, notifActionFlags, actionClass, notificationUuid);
				if (customView != null) {
					Logger.d(TAG, "Adding custom expandable with layout: " + notificationDetails.getExpandable().getValue());
					// A custom expandable returns straight after setting bigContentView.
					setLolipopNotification(context, notificationBuilder, notificationDetails);
					Notification notification = notificationBuilder.build();
					// The custom view is attached to the built notification instead of through the
					// builder.
					notification.bigContentView = customView;
					return notification;
				} else {
					Logger.d(TAG, "Custom expandable failed.");
					// The null is passed up to showNotification, which then posts nothing.
					return null;
				}
			} else {
				Logger.d(TAG, "Adding expandable");
				addExpandable(notificationBuilder, notificationDetails.getExpandable(), notificationDetails.getMceNotificationPayload(), context, extras, notifActionFlags, actionClass, notificationUuid);
			}
		}

		setLolipopNotification(context, notificationBuilder, notificationDetails);
		return notificationBuilder.build();
	}

	/**
	 * "type" is read with getString, which throws JSONException when the key is missing. "name"
	 * uses optString and becomes "" when absent. Every other key is copied into the payload map as
	 * a string: {"type":"custom","name":"Go","value":5,"extra":{"a":1}} gives payload {value:"5",
	 * extra:"{\"a\":1}"}.
	 */
	public static Action extractAction(JSONObject actionJSON, boolean nameOptional) throws JSONException {
		String type = actionJSON.getString("type");
		if (type == null) {
			throw new JSONException("Missing notification type in action");
		}
		String name = actionJSON.optString("name");
		if (!nameOptional && name == null) {
			throw new JSONException("Missing notification name in action");
		}
		Iterator<String> keys = actionJSON.keys();
		Map<String, String> payload = new HashMap<String, String>();
		while (keys.hasNext()) {
			String key = keys.next();
			if (!("type".equals(key) || "name".equals(key))) {
				payload.put(key, actionJSON.get(key).toString());
			}
		}
		Action action = new ActionImpl(type, name, payload);
		return action;
	}

	/**
	 * The type string must match an ExpandableType constant exactly, case included. Otherwise
	 * valueOf throws IllegalArgumentException, which is rethrown as JSONException. A missing
	 * "value" becomes "". Actions come from "expandable-actions" when present, else from
	 * "actions", else stay null.
	 */
	public static Expandable extractExpandable(JSONObject expandableJSON) throws JSONException {
		Expandable expandable = null;
		try {
			ExpandableType type = ExpandableType.valueOf(expandableJSON.getString("type"));
			String value = expandableJSON.optString("value");
			Action[] expandableActions = null;
			if (expandableJSON.has("expandable-actions")) {
				expandableActions = getExpandableActions(expandableJSON, "expandable-actions");
			} else if (expandableJSON.has(OLD_EXPANDABLE_ACTIONS_KEY)) {
				expandableActions = getExpandableActions(expandableJSON, OLD_EXPANDABLE_ACTIONS_KEY);
			}
			ExpandableImpl expandableImpl = new ExpandableImpl(type, value, expandableActions);
			if (type == ExpandableType.custom) {
				// A null fallback keeps absent keys null, so getCustomNotificationView skips that
				// part of the layout.
				String customBigText = expandableJSON.optString("text", null);
				String customImageUrl = expandableJSON.optString("image", null);
				expandableImpl.setCustomProperties(customBigText, customImageUrl);
			}
			expandable = expandableImpl;
		} catch (IllegalArgumentException e) {
			throw new JSONException("Illegal expandable type: " + expandableJSON.getString("type"));
		}
		return expandable;
	}

	/**
	 * Parses the "mce" payload first, so a malformed payload throws before the alert is looked at.
	 * Each alert field falls back to the SDK notification preferences when the JSON omits it.
	 */
	public static NotificationDetails createNotificationDetails(Context context, String notificationDetailsJSONStr, String payloadJSONStr) throws JSONException {
		Logger.d(TAG, "Notification details: " + notificationDetailsJSONStr);
		MceNotificationPayload payload = extractMCEPayload(context, payloadJSONStr);
		NotificationDetails notificationDetails = null;
		NotificationsPreference preferences = MceSdk.getNotificationsClient().getNotificationsPreference();

		if (notificationDetailsJSONStr == null) {
			// With no alert JSON, the details have no subject, message or expandable, so
			// showNotification logs that there is nothing to show and posts nothing.
			notificationDetails = new NotificationDetailsImpl(null, null, null, null, null, false, false, preferences.isSoundEnabled(context), preferences.getSound(context), preferences.isVibrateEnabled(context), preferences.getVibrationPattern(context), preferences.isLightsEnabled(context), preferences.getLights(context), payload);
		} else {
			JSONObject notificationJSON = new JSONObject(notificationDetailsJSONStr);
			Expandable expandable = null;
			Action action = null;
			if (notificationJSON.has("expandable")) {
				expandable = extractExpandable(notificationJSON.getJSONObject("expandable"));
			}
			// The action name is optional here, unlike in expandable actions.
			if (notificationJSON.has("notification-action")) {
				action = extractAction(notificationJSON.getJSONObject("notification-action"), true);
			} else if (notificationJSON.has(OLD_NOTIFICATION_ACTION_KEY)) {
				action = extractAction(notificationJSON.getJSONObject(OLD_NOTIFICATION_ACTION_KEY), true);
			}
			// Missing subject or message become "", which showNotification treats as blank after
			// trimming.
			String subject = notificationJSON.optString("subject");
			String message = notificationJSON.optString("message");
			String iconUrl = notificationJSON.optString("icon");

			// The JSON flag overrides the preference only when the key is present.
			boolean soundEnabled = notificationJSON.optBoolean("soundEnabled", preferences.isSoundEnabled(context));
			Integer soundId = preferences.getSound(context);
			// The sound names a raw resource in the app package. An unknown name makes
			// getIdentifier return 0, so the preference sound id is kept; "chime" resolves to the
			// id of res/raw/chime if that exists.
			String sound = notificationJSON.optString("sound", null);
			if (sound != null) {
				int resId = context.getResources().getIdentifier(sound, "raw", context.getPackageName());
				if (resId > 0) {
					soundId = resId;
				}
			}

			boolean vibrateEnabled = notificationJSON.optBoolean("vibrate", preferences.isVibrateEnabled(context));
			long[] vibratePattern = preferences.getVibrationPattern(context);
			// Copied element by element: [0,200,100,200] becomes long[]{0,200,100,200}. A
			// non-numeric element throws JSONException and aborts the whole parse.
			JSONArray vibratePatternJSON = notificationJSON.optJSONArray("vibratePattern");
			if (vibratePatternJSON != null) {
				vibratePattern = new long[vibratePatternJSON.length()];
				for (int i = 0; i < vibratePatternJSON.length(); i++) {
					vibratePattern[i] = vibratePatternJSON.getLong(i);
				}
			}

			boolean lightsEnabled = notificationJSON.optBoolean("lights", preferences.isLightsEnabled(context));
			int[] lightsPreferences = preferences.getLights(context);
			// setNotificationPreferences reads element 0 as the LED color, 1 as on-milliseconds
			// and 2 as off-milliseconds; fewer than three elements fall back to default lights.
			JSONArray lightsPreferencesJSON = notificationJSON.optJSONArray("lightsPreferences");
			if (lightsPreferencesJSON != null) {
				lightsPreferences = new int[lightsPreferencesJSON.length()];
				for (int i = 0; i < lightsPreferencesJSON.length(); i++) {
					lightsPreferences[i] = lightsPreferencesJSON.getInt(i);
				}
			}

			// Both flags default to false; setLolipopNotification turns them into secret
			// visibility and maximum priority.
			boolean isSensitive = notificationJSON.optBoolean("sensitive", false);
			boolean isHighPriority = notificationJSON.optBoolean("highPriority", false);
			notificationDetails = new NotificationDetailsImpl(action, subject, message, iconUrl, expandable, isSensitive, isHighPriority, soundEnabled, soundId, vibrateEnabled, vibratePattern, lightsEnabled, lightsPreferences, payload);
		}
		return notificationDetails;
	}

	/**
	 * The copy constructor leaves the caller's Bundle unchanged. Every payload value is stored as
	 * a String inside its own nested Bundle. The payload argument is dereferenced, so it must not
	 * be null; extractMCEPayload never returns null.
	 */
	public static Bundle getActionExtras(Bundle originalExtras, Action action, MceNotificationPayload payload) {
		Bundle extras = new Bundle(originalExtras);
		extras.putString(ACTION_TYPE_EXTRA, action.getType());
		extras.putString(ACTION_NAME_EXTRA, action.getName());

		Bundle bundle = new Bundle();
		for (String key : action.getPayloadKeys()) {
			bundle.putString(key, action.getPayloadValue(key));
		}
		extras.putBundle(ACTION_PAYLOAD_EXTRA, bundle);

		// Attribution and mailing id are added only when set, so an absent value leaves the key
		// out rather than storing null.
		if (payload.getAttribution() != null) {
			extras.putString(ATTRIBUTION_EXTRA, payload.getAttribution());
		}
		if (payload.getMailingId() != null) {
			Logger.v(TAG, "Setting mailingId in action extra to " + payload.getMailingId());
			extras.putString(MAILING_ID_EXTRA, payload.getMailingId());
		} else {
			Logger.v(TAG, "No setting for mailingId in action extra");
		}
		return extras;
	}

	/**
	 * Blocking download on the calling thread. A malformed URL or any network error is an
	 * IOException and yields null. Data BitmapFactory cannot decode also gives null.
	 */
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap myBitmap = null;
		try {
			URL url = new URL(src);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			myBitmap = BitmapFactory.decodeStream(input);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return myBitmap;
	}

	/**
	 * Fills a registered layout. The big text and image go in only when the content exists and the
	 * layout's view id is non-zero. Actions are bound slot by slot to the layout's action views.
	 * Any failure, including a missing layout or a stored layout whose JSON cannot be parsed,
	 * returns null.
	 */
	public static RemoteViews getCustomNotificationView(Context context, NotificationDetails details, Bundle extras, int notifActionFlags, Class<?> actionClass, UUID notificationUuid) {
		try {
			String customLayoutName = details.getExpandable().getValue();
			if (customLayoutName != null) {
				CustomLayout customLayout = findCustomLayout(context, customLayoutName);
				if (customLayout != null) {
					RemoteViews remoteViews = new RemoteViews(context.getPackageName(), customLayout.getLayoutId());
					// A view id of 0 marks a layout registered without a text view, so the text is
					// skipped even when the push supplies it.
					if (details.getExpandable().getCustomBigText() != null && customLayout.getTextViewId() != 0) {
						remoteViews.setTextViewText(customLayout.getTextViewId(), details.getExpandable().getCustomBigText());
					}
					if (details.getExpandable().getCustomImageUrl() != null && customLayout.getImageViewId() != 0) {
						Bitmap image = getBitmapFromURL(details.getExpandable().getCustomImageUrl());
						remoteViews.setImageViewBitmap(customLayout.getImageViewId(), image);
					}

					if (details.getExpandable().getActions() != null && customLayout.getActions() != null) {
						Logger.d(TAG, "Adding " + details.getExpandable().getActions().length + " actions");
						// Only as many actions as both sides have: three expandable actions and a
						// layout with two action views bind just the first two.
						int numActions = Math.min(details.getExpandable().getActions().length, customLayout.getActions().length);
						for (int i = 0; i < numActions; i++) {
							PendingIntent pendingIntent = createActionPendingIntent(context, extras, details.getExpandable().getActions()[i], details.getMceNotificationPayload(), notifActionFlags, actionClass, notificationUuid);
							Logger.d(TAG, "Adding action #" + i + ".  type: " + details.getExpandable().getActions()[i].getType());
							String actionName = details.getExpandable().getActions()[i].getType();
							// The button label is set only when the slot was registered with text
							// support and the string is not blank; otherwise the view keeps its
							// layout text.
							if (customLayout.getActions()[i].isSupportText() && actionName != null && actionName.trim().length() > 0) {
								Logger.d(TAG, "Setting name of action #" + i + ".  to: " + actionName);
								remoteViews.setTextViewText(customLayout.getActions()[i].getViewId(), actionName);
							}
							// Each slot's view fires its own PendingIntent when clicked.
							remoteViews.setOnClickPendingIntent(customLayout.getActions()[i].getViewId(), pendingIntent);
							Logger.d(TAG, "Done with action #" + i + ".");
						}
					}
					return remoteViews;
				} else {
					Logger.e(TAG, "Could not find custom layout " + customLayoutName);
					return null;
				}
			} else {
				Logger.e(TAG, "No layout name received for custom layout.");
				return null;
			}
		}
		catch (Throwable t) {
			// Catching Throwable covers JSON and RemoteViews errors alike, so a bad layout leaves
			// the notification unposted instead of crashing.
			Logger.e(TAG, "Failed to create custom layout.", t);
			return null;
		}
	}

	/**
	 * Reads at most MAX_ACTIONS_PER_EXPANDABLE entries. Each element must be a JSON object, and
	 * each is parsed with the name marked required. getJSONArray throws if the key does not hold
	 * an array.
	 */
	public static Action[] getExpandableActions(JSONObject expandableJSON, String actionsKey) throws JSONException {
		JSONArray expandableActionsJSON = expandableJSON.getJSONArray(actionsKey);
		int numActions = Math.min(expandableActionsJSON.length(), MAX_ACTIONS_PER_EXPANDABLE);
		Action[] expandableActions = new Action[numActions];
		for (int i = 0; i < numActions; i++) {
			expandableActions[i] = extractAction(expandableActionsJSON.getJSONObject(i), false);
		}
		return expandableActions;
	}

	/**
	 * Always returns a payload object, empty when the string is null. Attribution and mailing id
	 * are kept only when non-blank. A non-empty "group" wins. Without one, the attribution becomes
	 * the group only when the GROUP_BY_ATTRIBUTION preference is true.
	 */
	public static MceNotificationPayload extractMCEPayload(Context context, String payloadJSONStr) throws JSONException {
		MceNotificationPayloadImpl payload = new MceNotificationPayloadImpl();
		Logger.d(TAG, "MCE payload: " + payloadJSONStr);
		if (payloadJSONStr != null) {
			JSONObject payloadJSON = new JSONObject(payloadJSONStr);
			String attribution = payloadJSON.optString("attribution");
			if (attribution != null && attribution.trim().length() > 0) {
				payload.setAttribution(attribution);
			}

			String mailingId = payloadJSON.optString("mailingId");
			Logger.v(TAG, "Searching for mailingId in message payload: " + payloadJSONStr + " and found " + mailingId);
			if (mailingId != null && mailingId.trim().length() > 0) {
				Logger.v(TAG, "Setting payload mailingId to: " + mailingId);
				payload.setMailingId(mailingId);
			}
			String group = payloadJSON.optString("group");
			if (group != null && !group.isEmpty()) {
				payload.setGroup(group);
			}
			else if (attribution != null) {
				if (Preferences.getBoolean(context, "GROUP_BY_ATTRIBUTION", false)) {
					payload.setGroup(attribution);
				}
			}
		}
		return payload;
	}

	public static NotificationDetails extractNotificationDetails(Context context, String alertJSONStr, String payloadJSONStr) throws JSONException {
		return createNotificationDetails(context, alertJSONStr, payloadJSONStr);
	}

	public static NotificationDetails extractNotificationDetails(Context context, Bundle extras) throws JSONException {
		// The alert JSON is expected under "alert" and the payload JSON under "mce"; either may be
		// absent and is then passed on as null.
		String alertStr = extras.getString("alert");
		String payloadStr = extras.getString("mce");
		return extractNotificationDetails(context, alertStr, payloadStr);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void addExpandable(Notification.Builder notificationBuilder, Expandable expObj, MceNotificationPayload payload, Context context, Bundle extras, int notifActionFlags, Class<?> actionClass, UUID notificationUuid) {
		Notification.Builder newBilder = notificationBuilder;
		Notification.Style expStyle = null;
		switch (expObj.getType()) {
			case text: {
				Logger.d(TAG, "Adding text expandable with: " + expObj.getValue());
				expStyle = new Notification.BigTextStyle().bigText(expObj.getValue());
				newBilder = notificationBuilder.setStyle(expStyle);
				break;
			}
			case image: {
				Logger.d(TAG, "Adding image expandable with: " + expObj.getValue());
				expStyle = new Notification.BigPictureStyle().bigPicture(getBitmapFromURL(expObj.getValue()));
				newBilder = notificationBuilder.setStyle(expStyle);
				break;
			}
		}

		if (expObj.getActions() != null) {
			Logger.d(TAG, "Adding " + expObj.getActions().length + " actions");
			for (int i = 0; i < expObj.getActions().length; i++) {
				PendingIntent pendingIntent = createActionPendingIntent(context, extras, expObj.getActions()[i], payload, notifActionFlags, actionClass, notificationUuid);
				Logger.d(TAG, "Adding notification #" + i + ".  type: " + expObj.getActions()[i].getType());
				if (isAndroidNorAbove()) {
					MceNotificationAction mceAction = MceNotificationActionRegistry.getNotificationAction(expObj.getActions()[i].getType());
					// instanceof is already false for null; the explicit check only makes that
					// visible.
					boolean hasInput = mceAction != null && mceAction instanceof MceInputNotificationAction;
					newBilder = addActionToBuilderApi23AndAbove(newBilder, expObj.getActions()[i].getName(), pendingIntent, hasInput);
				} else {
					newBilder = addActionToBuilderApi16To22(newBilder, expObj.getActions()[i].getName(), pendingIntent);
				}
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Notification.Builder addActionToBuilderApi16To22(Notification.Builder notificationBuilder, String name, PendingIntent pendingIntent) {
		return notificationBuilder.addAction(0, name, pendingIntent);
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static Notification.Builder addActionToBuilderApi23AndAbove(Notification.Builder notificationBuilder, String name, PendingIntent pendingIntent, boolean supportsInput) {
		Notification.Action.Builder actionBuilder = new Notification.Action.Builder(null, name, pendingIntent);
		if (supportsInput && isAndroidNorAbove()) {
			RemoteInput remoteInput = new RemoteInput.Builder("mce.input.value").setLabel(name).build();
			actionBuilder.addRemoteInput(remoteInput);
		}
		Notification.Action action = actionBuilder.build();
		return notificationBuilder.addAction(action);
	}

	public static boolean isAndroidNorAbove() {
		// Strictly greater than M, so this is true from API 24 upward.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void setLolipopNotification(Context context, Notification.Builder notificationBuilder, NotificationDetails notificationDetails) {
		if (notificationDetails.isSensitive()) {
			notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
		}
		if (notificationDetails.isHighPriority()) {
			notificationBuilder.setPriority(Notification.PRIORITY_MAX);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			setNotificationChannel(context, notificationBuilder);
		}
		MceNotificationPayload mceNotificationPayload = notificationDetails.getMceNotificationPayload();
		if (mceNotificationPayload != null && mceNotificationPayload.getGroup() != null) {
			notificationBuilder.setGroup(mceNotificationPayload.getGroup());
		}
	}

	@TargetApi(Build.VERSION_CODES.O)
	public static void setNotificationChannel(Context context, Notification.Builder notificationBuilder) {
		String notificationChannelId = Preferences.getString(context, "NOTIFICATION_CHANNEL_ID", null);
		if (notificationChannelId != null) {
			Logger.d(TAG, "Set notification channel " + notificationChannelId);
			notificationBuilder.setChannelId(notificationChannelId);
		}
	}

	/**
	 * Sound is gated by the SDK-wide preference read at display time. Vibration and lights use the
	 * flags stored in the details. Each feature uses the system default when no explicit value is
	 * present.
	 */
	public static void setNotificationPreferences(Context context, Notification notification, NotificationDetails notificationDetails) {
		if (MceSdk.getNotificationsClient().getNotificationsPreference().isSoundEnabled(context)) {
			Integer soundResource = notificationDetails.getSoundResourceId();
			if (soundResource == null) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			} else {
				Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResource);
				notification.sound = soundUri;
			}
		}

		if (notificationDetails.isVibrateEnabled()) {
			long[] vibrationPattern = notificationDetails.getVibratePattern();
			// Both a null and an empty pattern fall back to the default vibration.
			if (vibrationPattern == null || vibrationPattern.length == 0) {
				notification.defaults |= Notification.DEFAULT_VIBRATE;
			} else {
				notification.vibrate = vibrationPattern;
			}
		}

		if (notificationDetails.isLightsEnabled()) {
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			int[] lightsPreferences = notificationDetails.getLights();
			// {color, 1000, 500} gives the LED that color, on for 1000 ms and off for 500 ms. Two
			// or fewer entries use the default lights.
			if (lightsPreferences == null || lightsPreferences.length < 3) {
				notification.defaults |= Notification.DEFAULT_LIGHTS;
			} else {
				notification.ledARGB = lightsPreferences[0];
				notification.ledOnMS = lightsPreferences[1];
				notification.ledOffMS = lightsPreferences[2];
			}
		}
	}

	public static void showNotification(Context context, Bundle extras) throws JSONException {
		// Uses flags 0 and a null action class for every action intent.
		showNotification(context, extras, 0, null);
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static boolean shouldCreateGroupSummary(NotificationManager notificationManager, String groupKey) {
		StatusBarNotification[] notifications = notificationManager.getActiveNotifications();

		if (notifications != null) {
			for (StatusBarNotification notification : notifications) {
				if (groupKey.equals(notification.getNotification().getGroup())) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Parses the extras, lets registered action handlers veto the display, and skips blank
	 * notifications. It then builds, decorates and posts the notification under the hash of a
	 * fresh UUID.
	 */
	public static void showNotification(Context context, Bundle extras, int notifActionFlags, Class<?> actionClass) throws JSONException {
		NotificationDetails notificationDetails = extractNotificationDetails(context, extras);
		if (notificationDetails == null) {
			return;
		}

		boolean show = true;
		if (notificationDetails.getAction() != null) {
			Logger.d(TAG, "Found action in notification: " + notificationDetails.getAction().getType());
			// Assumes a handler is registered for the type; the result is used without a null
			// check.
			MceNotificationAction actionImpl = MceNotificationActionRegistry.getNotificationAction(notificationDetails.getAction().getType());
			Logger.d(TAG, "Found action impl : " + actionImpl);
			boolean actionShouldDisplayNotification = actionImpl.shouldDisplayNotification(context, notificationDetails, extras);
			if (!actionShouldDisplayNotification) {
				return;
			}
		}
		if (notificationDetails.getExpandable() != null && notificationDetails.getExpandable().getActions() != null) {
			Logger.d(TAG, "Found expandable actions in notification");
			Action[] actions = notificationDetails.getExpandable().getActions();
			for (int i = 0; i < actions.length; i++) {
				MceNotificationAction actionImpl = MceNotificationActionRegistry.getNotificationAction(actions[i].getType());
				Logger.d(TAG, "Found expandable action impl for " + actions[i].getType() + ": " + actionImpl);
				// All expandable handlers must agree. Once show is false, the && short-circuit
				// stops later handlers from being asked.
				show = show && actionImpl.shouldDisplayNotification(context, notificationDetails, extras);
			}
			if (!show) {
				return;
			}
		}
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Blank means null or whitespace-only subject and message and no expandable; such a push
		// is only logged.
		if ((notificationDetails.getSubject() == null || notificationDetails.getSubject().trim().length() == 0) && (notificationDetails.getMessage() == null || notificationDetails.getMessage().trim().length() == 0) && notificationDetails.getExpandable() == null) {
			Logger.d(TAG, "Nothing to show in notification");
		} else {
			Logger.d(TAG, "Showing notification...");
			UUID notificationUuid = UUID.randomUUID();
			// Written before building, because getActionExtras copies these extras into every
			// action intent.
			extras.putString("com.ibm.mce.sdk.NOTIF_SOURCE_ID", String.valueOf(notificationUuid.hashCode()));
			int iconResId = MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context);
			Notification notification = createNotification(context, extras, notificationDetails, iconResId, notifActionFlags, actionClass, notificationUuid);
			// A failed custom layout yields no notification
			if (notification == null) {
				return;
			}
			setNotificationPreferences(context, notification, notificationDetails);
			// Auto-cancel removes the notification when its content intent is tapped.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			boolean shouldCreateGroupSummary = false;
			String group = getGroup(notification);
			// Group summaries are only created on Android N and above and only for a non-empty
			// group.
			if (isAndroidNorAbove() && group != null && !group.isEmpty()) {
				shouldCreateGroupSummary = shouldCreateGroupSummary(notificationManager, group);
			}

			// The id equals the "mce.notif.id" extra put into every action intent of this
			// notification.
			notificationManager.notify(notificationUuid.hashCode(), notification);
			if (shouldCreateGroupSummary) {
				createGroupsSummary(context, notificationManager, group);
			}
		}
	}

	/**
	 * Registers a layout so a push naming it can use it. actionSupportsText must be at least as
	 * long as actionViews. A later call with the same name overwrites the earlier one. A
	 * serialization failure is logged and nothing is stored.
	 */
	public static void setCustomLayout(Context context, String layoutName, int layout, int bigText, int customImage, int[] actionViews, boolean[] actionSupportsText) {
		CustomAction[] actions = null;
		if (actionViews != null && actionViews.length > 0) {
			actions = new CustomAction[actionViews.length];
			for (int i = 0; i < actions.length; i++) {
				actions[i] = new CustomAction(actionViews[i], actionSupportsText[i]);
			}
		}
		CustomLayout layoutObj = new CustomLayout(layout, bigText, customImage, actions);
		try {
			Preferences.setString(context, "customNotifLayout." + layoutName, layoutObj.toJSON().toString());
		} catch (JSONException e) {
			Logger.e("NotificationPreferences", "Failed to create custom layout " + layoutName, e);
		}
	}

	/**
	 * Returns null for an unregistered name; stored text that is not valid JSON throws
	 * JSONException.
	 */
	public static CustomLayout findCustomLayout(Context context, String layoutName) throws JSONException {
		String json = Preferences.getString(context, "customNotifLayout." + layoutName, null);
		return json == null ? null : CustomLayout.fromJSON(new JSONObject(json));
	}

	/**
	 * Android resource ids of a registered layout. Text and image ids of 0 mean the layout has no
	 * such view. actions may be null when no action views were registered.
	 */
	public static class CustomLayout {
		public static final String ACTIONS_KEY = "actions";
		public static final String IMAGE_VIEW_KEY = "image";
		public static final String TEXT_VIEW_KEY = "text";
		public static final String LAYOUT_KEY = "layout";
		public int layoutId;
		public int textViewId;
		public int imageViewId;
		public CustomAction[] actions;

		/**
		 * Passing a null array through the varargs parameter leaves actions null, which
		 * getCustomNotificationView treats as no action slots.
		 */
		public CustomLayout(int layout, int bigText, int image, CustomAction... actions) {
			this.layoutId = layout;
			this.textViewId = bigText;
			this.imageViewId = image;
			this.actions = actions;
		}

		public CustomAction[] getActions() {
			return actions;
		}

		public int getImageViewId() {
			return imageViewId;
		}

		public int getLayoutId() {
			return layoutId;
		}

		public int getTextViewId() {
			return textViewId;
		}

		/**
		 * The actions key is written only when there is at least one action, so fromJSON restores
		 * an empty array as null.
		 */
		public JSONObject toJSON() throws JSONException {
			JSONObject json = new JSONObject();
			json.put(LAYOUT_KEY, layoutId);
			json.put(TEXT_VIEW_KEY, textViewId);
			json.put(IMAGE_VIEW_KEY, imageViewId);
			if (actions != null && actions.length > 0) {
				JSONArray actionsJSON = new JSONArray();
				for (int i = 0; i < actions.length; i++) {
					actionsJSON.put(i, actions[i].toJSON());
				}
				json.put(ACTIONS_KEY, actionsJSON);
			}
			return json;
		}

		/**
		 * getInt throws when any of the layout, text or image keys is missing. A stored layout
		 * written by toJSON always has all three.
		 */
		public static CustomLayout fromJSON(JSONObject json) throws JSONException {
			int layout = json.getInt(LAYOUT_KEY);
			int bigText = json.getInt(TEXT_VIEW_KEY);
			int customImage = json.getInt(IMAGE_VIEW_KEY);
			CustomAction[] actions = null;
			if (json.has(ACTIONS_KEY)) {
				JSONArray actionsJSON = json.getJSONArray(ACTIONS_KEY);
				actions = new CustomAction[actionsJSON.length()];
				for (int i = 0; i < actions.length; i++) {
					actions[i] = CustomAction.fromJSON(actionsJSON.getJSONObject(i));
				}
			}
			return new CustomLayout(layout, bigText, customImage, actions);
		}
	}

	/**
	 * One clickable view of a custom layout, and whether getCustomNotificationView may overwrite
	 * its text with an action label.
	 */
	public static class CustomAction {
		public static final String VIEW_KEY = "view";
		public static final String SUPPORT_TEXT_KEY = "supportText";
		public int viewId;
		public boolean supportText;

		public CustomAction(int viewId, boolean supportText) {
			this.viewId = viewId;
			this.supportText = supportText;
		}

		public int getViewId() {
			return viewId;
		}

		public boolean isSupportText() {
			return supportText;
		}

		public JSONObject toJSON() throws JSONException {
			JSONObject json = new JSONObject();
			json.put(VIEW_KEY, viewId);
			json.put(SUPPORT_TEXT_KEY, supportText);
			return json;
		}

		/**
		 * getBoolean throws when "supportText" is missing, which makes the whole layout lookup
		 * fail.
		 */
		public static CustomAction fromJSON(JSONObject json) throws JSONException {
			int viewId = json.getInt(VIEW_KEY);
			boolean supportText = json.getBoolean(SUPPORT_TEXT_KEY);
			return new CustomAction(viewId, supportText);
		}
	}
}
