/*
 * Implements QueueEventsClient by handing each event to EventsManager.addEvent on a new background
 * thread.
 */
package com.ibm.mce.sdk.events;

import android.content.Context;

import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.event.QueueEventsClient;

public class QueueEventsClientImpl implements QueueEventsClient
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Examplesoft 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	@Override
	public void sendEvent(final Context context, final Event e)
	{
		// The two-argument form defaults sendNow to false, so the event is only stored.
		sendEvent(context, e, false);
	}
	
	@Override
	public void sendEvent(final Context context, final Event e, final boolean sendNow)
	{
		// Each call starts its own thread and discards the OperationResult, so the caller never
		// learns of a failure, and concurrent calls run in no fixed order.
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				EventsManager.addEvent(context, e, sendNow);
			}
		}).start();
	}
}
