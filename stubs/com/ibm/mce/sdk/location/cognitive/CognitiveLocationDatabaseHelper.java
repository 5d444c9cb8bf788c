// Stand-in for the push SDK's missing part: the store of custom locations (with their rules), by id.
package com.ibm.mce.sdk.location.cognitive;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CognitiveLocationDatabaseHelper extends SQLiteOpenHelper {

    public static CognitiveLocationDatabaseHelper instance;

    public CognitiveLocationDatabaseHelper(Context context) {
        super(context, "mceCognitive.db", null, 1);
    }

    public static synchronized CognitiveLocationDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CognitiveLocationDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table custom_location (id text primary key, radius integer, dwell integer, place_id text,"
            + " latitude real, longitude real, rules text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists custom_location");
        onCreate(db);
    }

    public CustomLocationAccess getCustomLocationAccess() {
        return new CustomLocationAccess();
    }

    public class CustomLocationAccess {

        public void add(CustomLocation location) {
            JSONArray rules = new JSONArray();
            try {
                for (CustomRule rule : location.getRules()) {
                    rules.put(new JSONObject().put("name", rule.parameter).put("operation", rule.operator)
                        .put("threshold", rule.value).put("delta", rule.delta));
                }
            } catch (JSONException e) {
                // numbers only
            }
            ContentValues values = new ContentValues();
            values.put("id", location.getId());
            values.put("radius", location.getRadius());
            values.put("dwell", location.getDwellTime());
            values.put("place_id", location.getPlaceId());
            values.put("latitude", location.getLatitude());
            values.put("longitude", location.getLongitude());
            values.put("rules", rules.toString());
            getWritableDatabase().replace("custom_location", null, values);
        }

        public List<CustomLocation> getInstances(Collection<String> ids) {
            List<CustomLocation> result = new LinkedList<CustomLocation>();
            for (CustomLocation location : getAll()) {
                if (ids == null || ids.contains(location.getId())) {
                    result.add(location);
                }
            }
            return result;
        }

        public List<CustomLocation> getAll() {
            List<CustomLocation> result = new LinkedList<CustomLocation>();
            Cursor cursor = getReadableDatabase().query("custom_location", null, null, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    List<CustomRule> rules = new LinkedList<CustomRule>();
                    JSONArray json = new JSONArray(cursor.getString(6));
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject r = json.getJSONObject(i);
                        rules.add(new CustomRule(id, r.getString("name"), r.getDouble("threshold"), r.getString("operation"), r.getDouble("delta")));
                    }
                    CustomLocation location = new CustomLocation(id, cursor.getInt(1), cursor.getInt(2), cursor.getString(3), rules);
                    location.setLatitude(cursor.getDouble(4));
                    location.setLongitude(cursor.getDouble(5));
                    result.add(location);
                }
            } catch (JSONException e) {
                // rules are written by add
            } finally {
                cursor.close();
            }
            return result;
        }
    }
}
