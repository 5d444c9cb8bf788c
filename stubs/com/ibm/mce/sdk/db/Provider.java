// Stand-in for the push SDK's missing part: the content provider over the SDK's database (the events table).
package com.ibm.mce.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.ibm.mce.sdk.events.EventsTable;

public class Provider extends ContentProvider {

    public static final Table[] TABLES = {new EventsTable()};

    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "mce.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Table table : TABLES) {
                    table.onCreate(db);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Table table : TABLES) {
                    table.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
        return true;
    }

    /** The table is the first path segment of the uri. */
    public static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    public static class ContentUriData {
        public final String authority;

        public ContentUriData(Context context) {
            authority = context.getPackageName() + ".MCE_PROVIDER";
        }

        public Uri getEventsContentURI() {
            return Uri.parse("content://" + authority + "/" + EventsTable.TABLE_NAME);
        }
    }
}
