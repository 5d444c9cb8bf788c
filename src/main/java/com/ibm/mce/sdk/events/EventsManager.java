/*
 * Queues events and uploads them to the server as one JSON object holding an "events" array.
 * addEvent stores an event and can trigger sendAllEvents. sendAllEvents reads every stored row,
 * posts the rows through sendEvents and removes them only after a successful result. sendEvent
 * posts a single event directly, without storing it or broadcasting feedback. sendEvents posts
 * only when the registration has both a channel id and a user id.
 */
package com.ibm.mce.sdk.events;

import android.content.Context;
import android.os.Bundle;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.events.EventsDataAccess.DbEvent;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsManager
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Examplesoft 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
	public static final String TAG = "EventsManager";
	public static final String EVENTS_KEY = "events";

	public static OperationResult addEvent(final Context context, final Event e, final boolean sendNow)
	{
		try
		{
			Logger.d(TAG, "Adding " + e.getType() + " event with name = " + e.getName());
			EventsDataAccess ed = new EventsDataAccess(context);
			ed.addEvent(e);

			// With sendNow the result is that of sending the whole queue, so earlier stored events
			// go out too; without it, success only means the event was stored.
			return sendNow ? sendAllEvents(context) : new OperationResult(true, null, null);
		}
		catch (IOException e1)
		{
			return new OperationResult(false, null, e1);
		}
	}

	public static JSONObject createEventsJSONObject(ArrayList<EventsDataAccess.DbEvent> events) throws JSONException, ParseException
	{
		JSONObject ret = new JSONObject();

		ret.put(EVENTS_KEY, EventJson.toJSONArrayFromDbEvents(events));

		return ret;
	}

	public static OperationResult sendAllEvents(Context context)
	{
		try
		{
			Logger.d(TAG, "Trying to send all events");
			final EventsDataAccess ed = new EventsDataAccess(context);
			final ArrayList<DbEvent> events = ed.getAllEvents();

			// A null list (no cursor) and an empty list both count as nothing to send and end in a
			// success result.
			if (events != null && events.size() > 0)
			{
				Logger.d(TAG, "Found events: " + events.size());

				JSONObject json;
				try
				{
					json = createEventsJSONObject(events);
					try
					{
						final OperationResult result = sendEvents(context, json, true);
						if (result.isSuccess())
						{
							// Events are removed only after the server accepts the batch; events
							// added after the read stay stored for the next send.
							ed.removeEvents(events);

							// raise callback for all requestIds from events
							for ( DbEvent event : events){
								// A callback is sent only for events that carry a request id.
								if(event.getRequestId()!=null) {
									EventsClientImpl.sendCallback(event.getRequestId());
								}
							}
						}
						else
						{
							Logger.e(TAG, "Failed to send all events");
						}
						// On a failed result the rows stay in the table for the next attempt.
						return result;
					}
					catch (IOException e)
					{
						Logger.e(TAG, "Error while trying to send all events", e);
						Logger.event(Logger.LogEvent.MCE_SEND_EVENTS, "failed");
						return new OperationResult(false, null, e);
					}
				}
				catch (JSONException e)
				{
					// removeEvents is not reached, so the events stay stored; control falls
					// through to the final success result.
					Logger.e(TAG, "error in events Json", e);
				}
				catch (ParseException e)
				{
					Logger.e(TAG, "error in events parsing", e);
				}
			}
			else
			{
				Logger.d(TAG, "No events to send.");
			}
		}
		catch (IOException e)
		{
			return new OperationResult(false, null, e);
		}
		return new OperationResult(true, null, null);
	}

	public static OperationResult sendEvent(Context context, final Event e) throws Exception
	{
		Logger.d(TAG, "Adding event: " + e.getType());
		final ArrayList<DbEvent> events = new ArrayList<DbEvent>();
		events.add(EventsDataAccess.toDbEvent(e));
		JSONObject json = createEventsJSONObject(events);
		// Passing false skips the feedback broadcast. The event is never stored, so a failure here
		// is not retried by the queue.
		final OperationResult result = sendEvents(context, json, false);
		return result;
	}

	public static OperationResult sendEvents(Context context, JSONObject json, boolean shouldSendBroadcast) throws IOException
	{
		RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		// An unregistered device gets a failed result with no response, and no request is made.
		if (details.getChannelId() != null && details.getUserId() != null)
		{
			Logger.i(TAG, "Sending the following events json: " + json.toString());
			HttpHelper.Response response = HttpHelper.postJson(EventsPreferences.URL.getEventsUrl(context), json.toString());
			// The upload counts as accepted on code 202 or 204, or when the response message
			// equals SUCCESS ignoring case. For example, code 200 with message OK counts as a
			// failure.
			if (response.getHttpResponseCode() == 202 || response.getHttpResponseCode() == 204 || response.getResponseMessage().equalsIgnoreCase("SUCCESS"))
			{
				Logger.i(TAG, "events sent successfully");

				if (shouldSendBroadcast == true)
				{
					try
					{
						Bundle details4Feedback = new Bundle();
						// The broadcast carries the posted events array, as a string, under the
						// key com.ibm.mce.sdk.EVENTS.
						details4Feedback.putString("com.ibm.mce.sdk.EVENTS", json.getJSONArray(EVENTS_KEY).toString());
						DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, details4Feedback, null);
					}
					catch (Exception feedbackException)
					{
						Logger.e(TAG, "Failed to broadcast send events event", feedbackException);
						// A broadcast failure gives a failed result even though the server
						// accepted the events. sendAllEvents then keeps them, so they are posted
						// again on the next send.
						return new OperationResult(false, response, feedbackException);
					}
				}

				return new OperationResult(true, response, null);
			}
			return new OperationResult(false, response, null);
		}
		Logger.i(TAG, "Device not registered - not sending the following events json: " + json.toString());
		return new OperationResult(false, null, null);
	}
}
