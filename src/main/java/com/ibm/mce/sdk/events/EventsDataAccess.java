/*
 * Stores analytics events in the SDK's events table through a content provider URI and reads them
 * back for upload. toDbEvent flattens an Event into string columns, addEvent inserts that row,
 * getAllEvents loads every row together with its row id, and removeEvents deletes up to the
 * largest row id of a batch, so a batch must come from getAllEvents before it is removed. Each
 * failure is logged, disables the SDK alarms and is rethrown as an IOException.
 */
package com.ibm.mce.sdk.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ibm.mce.sdk.alarm.AlarmHelper;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.db.Provider;
import com.ibm.mce.sdk.util.AttributesUtil;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EventsDataAccess
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Examplesoft 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
	public static final String TAG = "EventsDataAccess";
	/**
	 * Resolved once in the constructor from Provider; the insert, query and delete calls all
	 * target this URI.
	 */
	public final Uri eventsContentUri;

	public Context context;

	public EventsDataAccess(final Context context)
	{
		this.context = context;
		this.eventsContentUri = new Provider.ContentUriData(context).getEventsContentURI();
	}

	/**
	 * One events row in string form. rowId is set only on events read by getAllEvents and stays 0
	 * on events built by toDbEvent.
	 */
	public static class DbEvent
	{
		public String type;
		public String name;
		public String timestamp;

		public String attributesJSON;

		public String attribution;

		public String mailingId;

		/**
		 * Taken from a trailing MCE_REQUEST_ID attribute; there is no column for it, so rows read
		 * back from the table carry null here.
		 */
		public String requestId;

		public long rowId;

		public DbEvent(final String type, final String name, final String timestamp, final String attributesJSON, final String attribution, final String mailingId, final String requestId)
		{
			Logger.v(TAG,"new DB event created: type: " + type +
                                        ", name: " + name +
                                        ", attribution: " + attribution +
                                        ", mailingId: " + mailingId);
			this.type = type;
			this.name = name;
			this.timestamp = timestamp;
			this.attributesJSON = attributesJSON;
			this.attribution = attribution;
			this.mailingId = mailingId;
			this.requestId = requestId;
		}

		public String getType()
		{
			return type;
		}

		public String getName()
		{
			return name;
		}

		public String getTimestamp()
		{
			return timestamp;
		}

		public String getAttributesJSON()
		{
			return attributesJSON;
		}

		public String getAttribution()
		{
			return attribution;
		}

		public String getMailingId() {
			return mailingId;
		}

		public String getRequestId() {return requestId; }
	}

	/**
	 * The timestamp becomes an ISO 8601 string. Only the last attribute is checked: if its key is
	 * MCE_REQUEST_ID, its value becomes the request id and it is removed from the list
	 * getAttributes returned before the rest are serialized. An MCE_REQUEST_ID at any other
	 * position stays among the attributes, and a null or empty list gives no request id.
	 */
	public static DbEvent toDbEvent(final Event e) throws JSONException
	{
		String timestampString = Iso8601.toString(e.getTimestamp());

		String requestId = null;
		List<Attribute> attributes = e.getAttributes();

		if (attributes != null && !attributes.isEmpty()) {
			Attribute tempAttribute = attributes.get(attributes.size() - 1);
			if (tempAttribute.getKey().equals("MCE_REQUEST_ID")) {
				requestId = tempAttribute.getValue().toString();
				attributes.remove(tempAttribute);
			}
		}

		JSONArray jsonAttributes = AttributesUtil.createJSONAttributesArray(attributes);
		// The attributes column receives null when the helper returns no array.
		String jsonAttributesString = jsonAttributes != null ? jsonAttributes.toString() : null;

		return new DbEvent(e.getType(), e.getName(), timestampString, jsonAttributesString, e.getAttribution(), e.getMailingId(), requestId);
	}

	public void addEvent(final Event e) throws IOException
	{
		try
		{
			DbEvent dbEvent = toDbEvent(e);
			ContentValues values = new ContentValues();
			values.put(EventsTable.COLUMN_TYPE, dbEvent.getType());
			values.put(EventsTable.COLUMN_NAME, dbEvent.getName());
			values.put(EventsTable.COLUMN_TS, dbEvent.getTimestamp());
			values.put(EventsTable.COLUMN_ATTRIBUTES, dbEvent.getAttributesJSON());

			// Attribution and mailing id are optional columns, so they are put only when present.
			if(dbEvent.getAttribution() != null) {
				values.put(EventsTable.COLUMN_ATTRIBUTION, dbEvent.getAttribution());
			}

			if(dbEvent.getMailingId() != null) {
				values.put(EventsTable.COLUMN_MAILING_ID, dbEvent.getMailingId());
			}

			Logger.d(TAG, "Adding event to db: type = " + e.getType() +
								", name = " + e.getName() +
                                           ", timestamp = " + dbEvent.getTimestamp()+
                                           ", attribution = " + e.getAttribution() +
                                           ", mailingId = " + e.getMailingId() +
											" attributes json = " + dbEvent.getAttributesJSON());
			this.context.getContentResolver().insert(this.eventsContentUri, values);
			Logger.d(TAG, "Event added successfully to db");
		}
		catch (Throwable exception)
		{
			Logger.d(TAG, "Event addition to db failed", exception);
			// Alarms are disabled before rethrowing, so scheduled work stops after a storage
			// failure.
			AlarmHelper.disableSdkAlarms(context);
			throw new IOException(exception);
		}
	}

	public ArrayList<DbEvent> getAllEvents() throws IOException
	{
		try
		{
			Logger.d(TAG, "Retrieving all events from db");
			// The projection order fixes the cursor indexes used below: 0 row id, 1 type, 2 name,
			// 3 timestamp, 4 attributes, 5 attribution, 6 mailing id. Reordering one requires
			// reordering the other.
			Cursor allEventsCursor = context.getContentResolver().query(this.eventsContentUri, new String[] {EventsTable.COLUMN_ROW_ID, EventsTable.COLUMN_TYPE, EventsTable.COLUMN_NAME, EventsTable.COLUMN_TS, EventsTable.COLUMN_ATTRIBUTES, EventsTable.COLUMN_ATTRIBUTION, EventsTable.COLUMN_MAILING_ID}, null, null, null);
			if (allEventsCursor != null)
			{
				allEventsCursor.moveToFirst();
				ArrayList<DbEvent> ret = new ArrayList<DbEvent>();
				if (allEventsCursor.getCount() > 0)
				{
					allEventsCursor.moveToFirst();
					while (!allEventsCursor.isAfterLast())
					{
						// Request id is null because the table does not store it.
						DbEvent currentEvent = new DbEvent(allEventsCursor.getString(1), allEventsCursor.getString(2), allEventsCursor.getString(3), allEventsCursor.getString(4), allEventsCursor.getString(5), allEventsCursor.getString(6), null);
						currentEvent.rowId = allEventsCursor.getLong(0);
						ret.add(currentEvent);
						allEventsCursor.moveToNext();
					}
				}
				allEventsCursor.close();
				Logger.d(TAG, "All events were retrieved successfully from db: " + ret.size());
				return ret;
			}
			// A null cursor gives null, which differs from the empty list returned for an empty
			// table.
			return null;
		}
		catch (Throwable e)
		{
			Logger.e(TAG, "Retrieving all events from db failed", e);
			AlarmHelper.disableSdkAlarms(context);
			throw new IOException(e);
		}
	}

	/**
	 * Removes the given events read by getAllEvents. The row ids only grow (autoincrement), so rows
	 * added after that read have higher ids and are kept.
	 */
	public void removeEvents(final ArrayList<DbEvent> events) throws IOException
	{
		try
		{
			Logger.d(TAG, "Removing sent events from db");
			// Deletes by the largest row id instead of by each id. For example, a batch with ids
			// 3, 5 and 7 deletes every row with id 7 or less. An empty list leaves 0, which
			// deletes nothing because autoincrement ids start at 1.
			long lastRowId = 0;
			for (DbEvent event : events)
			{
				lastRowId = Math.max(lastRowId, event.rowId);
			}
			this.context.getContentResolver().delete(this.eventsContentUri, EventsTable.COLUMN_ROW_ID + " <= ?", new String[] {String.valueOf(lastRowId)});
			Logger.d(TAG, "Sent events were removed successfully from db");
		}
		catch (Throwable e)
		{
			Logger.e(TAG, "Removing sent events from db failed", e);
			AlarmHelper.disableSdkAlarms(context);
			throw new IOException(e);
		}
	}
}
