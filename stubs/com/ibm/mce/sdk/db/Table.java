// Stand-in for the push SDK's missing part: the schema of one table of the SDK's database.
package com.ibm.mce.sdk.db;

import android.database.sqlite.SQLiteDatabase;

public interface Table {
    void onCreate(SQLiteDatabase database);

    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
