// Stand-in for the push SDK's missing part: the database of the reference area's geofences and iBeacons, searched by lat/long box.
package com.ibm.mce.sdk.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ibm.mce.sdk.beacons.IBeacon;

import java.util.Set;

public class LocationsDatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE = "locations";
    public static LocationsDatabaseHelper instance;

    public LocationsDatabaseHelper(Context context) {
        super(context, "mceLocations.db", null, 1);
    }

    public static synchronized LocationsDatabaseHelper geGeofencesDatabaseHelper(Context context) {
        if (instance == null) {
            instance = new LocationsDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (id text primary key, type text, latitude real, longitude real, radius integer,"
            + " dwell integer, uuid text, major integer, minor integer, minLat real, maxLat real, minLng real, maxLng real)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE);
        onCreate(db);
    }

    /** Rows as locations; placed on the first row. */
    public static class LocationCursor extends CursorWrapper {

        public LocationCursor(Cursor cursor) {
            super(cursor);
            moveToFirst();
        }

        public LocationApi getLocation() {
            String id = getString(getColumnIndexOrThrow("id"));
            double lat = getDouble(getColumnIndexOrThrow("latitude"));
            double lng = getDouble(getColumnIndexOrThrow("longitude"));
            int dwell = getInt(getColumnIndexOrThrow("dwell"));
            if ("ibeacon".equals(getString(getColumnIndexOrThrow("type")))) {
                return new IBeacon(id, getString(getColumnIndexOrThrow("uuid")), getInt(getColumnIndexOrThrow("major")),
                    getInt(getColumnIndexOrThrow("minor")), lat, lng, dwell);
            }
            return new MceGeofence(id, lat, lng, getInt(getColumnIndexOrThrow("radius")), dwell);
        }
    }

    public LocationCursor query(String selection, String[] args) {
        return new LocationCursor(getReadableDatabase().query(TABLE, null, selection, args, null, null, null));
    }

    public LocationCursor getAllLocations() {
        return query(null, null);
    }

    public LocationCursor getLocation(String id) {
        return query("id = ?", new String[] {id});
    }

    public LocationCursor getLocations(Set<String> ids) {
        StringBuilder in = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            in.append(i == 0 ? "?" : ",?");
        }
        return query("id in (" + in + ")", ids.toArray(new String[0]));
    }

    /** Locations whose box overlaps the given {minLat, maxLat, minLng, maxLng}. */
    public LocationCursor findLocations(double[] bounds) {
        return query("minLat <= ? and maxLat >= ? and minLng <= ? and maxLng >= ?",
            new String[] {String.valueOf(bounds[1]), String.valueOf(bounds[0]), String.valueOf(bounds[3]), String.valueOf(bounds[2])});
    }

    public void deleteLocationById(String id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[] {id});
    }

    public void addGeofence(MceGeofence geofence, double[] bounds) {
        add(geofence, "geofence", bounds);
    }

    public void addIBeacon(IBeacon ibeacon, double[] bounds) {
        ContentValues values = add(ibeacon, "ibeacon", bounds);
        values.put("uuid", ibeacon.getProximityUUID());
        values.put("major", ibeacon.getMajor());
        values.put("minor", ibeacon.getMinor());
        getWritableDatabase().replace(TABLE, null, values);
    }

    public ContentValues add(LocationApi location, String type, double[] bounds) {
        ContentValues values = new ContentValues();
        values.put("id", location.getId());
        values.put("type", type);
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("radius", location.getRadius());
        values.put("dwell", location.getDwellTime());
        values.put("minLat", bounds[0]);
        values.put("maxLat", bounds[1]);
        values.put("minLng", bounds[2]);
        values.put("maxLng", bounds[3]);
        getWritableDatabase().replace(TABLE, null, values);
        return values;
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
