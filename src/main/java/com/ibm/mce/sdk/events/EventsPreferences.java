/*
 * Builds the events upload URL from the shared server base URL, the app key and the current
 * registration details.
 */
package com.ibm.mce.sdk.events;

import android.content.Context;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;

public class EventsPreferences extends Preferences
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Examplesoft 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
	public static final EventsUrl URL = new EventsUrl();

	public static class EventsUrl extends MceServerUrl
	{
		public final String getEventsUrl(final Context context)
		{
			final String baseUrl = getBaseUrl();
			RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			String appkey = MceSdk.getRegistrationClient().getAppKey(context);
			// The path segments are, in order: base URL, 3.0, apps, app key, events, users, user
			// id, channels, channel id. sendEvents checks that both ids are non-null before it
			// asks for this URL.
			return buildURL(baseUrl, "3.0", "apps", appkey, "events", "users", details.getUserId(), "channels", details.getChannelId());
		}
	}
}
