// Stand-in for the push SDK's missing part: a task queue kept in its own SQLite table.
package com.ibm.mce.sdk.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TasksQueue extends SQLiteOpenHelper {

    public final TasksTable table;
    public final String tableName;

    public TasksQueue(Context context, String databaseName, TasksTable table, String tableName) {
        super(context, databaseName, null, 1);
        this.table = table;
        this.tableName = tableName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        table.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        table.onUpgrade(db, oldVersion, newVersion);
    }

    public synchronized void add(String task, Map<String, String> extras) {
        ContentValues values = new ContentValues();
        values.put("task", task);
        values.put("extra", extras == null ? null : new JSONObject(extras).toString());
        getWritableDatabase().insert(tableName, null, values);
    }

    public synchronized Task first() {
        Cursor cursor = getReadableDatabase().query(tableName, new String[] {"idcol", "task", "extra"}, null, null, null, null, "idcol", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Map<String, String> extras = null;
            String extra = cursor.getString(2);
            if (extra != null) {
                extras = new HashMap<String, String>();
                JSONObject json = new JSONObject(extra);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extras.put(key, json.getString(key));
                }
            }
            return new Task(cursor.getLong(0), cursor.getString(1), extras);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
    }

    public synchronized void remove(long id) {
        getWritableDatabase().delete(tableName, "idcol = ?", new String[] {String.valueOf(id)});
    }

    public synchronized void clear() {
        getWritableDatabase().delete(tableName, null, null);
    }

    public static class Task {
        public final long id;
        public final String task;
        public final Map<String, String> extras;

        public Task(long id, String task, Map<String, String> extras) {
            this.id = id;
            this.task = task;
            this.extras = extras;
        }
    }
}
