// Stand-in for the push SDK's missing part: events to and from JSON.
package com.ibm.mce.sdk.events;

import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.attributes.AttributeJson;
import com.ibm.mce.sdk.util.AttributesUtil;
import com.ibm.mce.sdk.util.Iso8601;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventJson {

    public static JSONArray toJSONArray(Event[] events) throws JSONException {
        JSONArray array = new JSONArray();
        for (Event event : events) {
            array.put(toJSON(EventsDataAccess.toDbEvent(event)));
        }
        return array;
    }

    public static JSONArray toJSONArrayFromDbEvents(List<EventsDataAccess.DbEvent> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (EventsDataAccess.DbEvent event : events) {
            array.put(toJSON(event));
        }
        return array;
    }

    public static JSONObject toJSON(EventsDataAccess.DbEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", event.getType());
        json.put("name", event.getName());
        json.put("timestamp", event.getTimestamp());
        if (event.getAttributesJSON() != null) {
            json.put("attributes", new JSONArray(event.getAttributesJSON()));
        }
        json.putOpt("attribution", event.getAttribution());
        json.putOpt("mailingId", event.getMailingId());
        return json;
    }

    public static List<Event> fromJSONArray(JSONArray array) throws JSONException, ParseException {
        List<Event> events = new ArrayList<Event>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            JSONArray attributes = json.optJSONArray("attributes");
            events.add(new Event(json.getString("type"), json.getString("name"), Iso8601.toDate(json.getString("timestamp")),
                    attributes == null ? null : AttributeJson.fromJSONArray(attributes), json.optString("attribution", null), json.optString("mailingId", null)));
        }
        return events;
    }
}
